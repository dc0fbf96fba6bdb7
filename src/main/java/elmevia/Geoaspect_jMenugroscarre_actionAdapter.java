/*
 * Forwards each action event unchanged to jMenugroscarre_actionPerformed on the Geoaspect passed
 * to the constructor.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoaspect_jMenugroscarre_actionAdapter implements ActionListener {
  Geoaspect adaptee;

  Geoaspect_jMenugroscarre_actionAdapter(Geoaspect adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenugroscarre_actionPerformed(e);
  }
}
