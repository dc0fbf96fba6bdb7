/*
 * Forwards each action event unchanged to jMenupetitcarre_actionPerformed on the Geoaspect passed
 * to the constructor.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoaspect_jMenupetitcarre_actionAdapter implements ActionListener {
  Geoaspect adaptee;

  Geoaspect_jMenupetitcarre_actionAdapter(Geoaspect adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenupetitcarre_actionPerformed(e);
  }
}
