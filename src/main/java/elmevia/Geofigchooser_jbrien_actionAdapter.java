/*
 * Forwards action events from the no-fill radio button to the dialog's jbrien_actionPerformed.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geofigchooser_jbrien_actionAdapter implements ActionListener {
  Geofigchooser adaptee;

  Geofigchooser_jbrien_actionAdapter(Geofigchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbrien_actionPerformed(e);
  }
}
