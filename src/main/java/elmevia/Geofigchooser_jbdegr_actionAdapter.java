/*
 * Forwards action events from the gradient radio button to the dialog's jbdegr_actionPerformed.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geofigchooser_jbdegr_actionAdapter implements ActionListener {
  Geofigchooser adaptee;

  Geofigchooser_jbdegr_actionAdapter(Geofigchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbdegr_actionPerformed(e);
  }
}
