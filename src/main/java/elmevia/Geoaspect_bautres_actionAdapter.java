/*
 * Routes Codage button clicks to Geoaspect.bautres_actionPerformed, which opens the modal dialog
 * for segment and angle coding.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoaspect_bautres_actionAdapter implements ActionListener {
  Geoaspect adaptee;

  Geoaspect_bautres_actionAdapter(Geoaspect adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.bautres_actionPerformed(e);
  }
}
