/*
 * Forwards each action event unchanged to jMenucroixdroite_actionPerformed on the Geoaspect passed
 * to the constructor.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoaspect_jMenucroixdroite_actionAdapter implements ActionListener {
  Geoaspect adaptee;

  Geoaspect_jMenucroixdroite_actionAdapter(Geoaspect adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenucroixdroite_actionPerformed(e);
  }
}
