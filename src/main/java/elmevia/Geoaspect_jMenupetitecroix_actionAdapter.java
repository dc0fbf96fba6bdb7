/*
 * Forwards each action event unchanged to jMenupetitecroix_actionPerformed on the Geoaspect passed
 * to the constructor.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoaspect_jMenupetitecroix_actionAdapter implements ActionListener {
  Geoaspect adaptee;

  Geoaspect_jMenupetitecroix_actionAdapter(Geoaspect adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenupetitecroix_actionPerformed(e);
  }
}
