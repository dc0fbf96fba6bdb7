/*
 * Listener that passes grid snapping checkbox events to Geoparamchooser, which copies the checkbox
 * state into the settings' aligngrille flag at once.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoparamchooser_jcaligngrille_actionAdapter implements ActionListener {
  Geoparamchooser adaptee;

  Geoparamchooser_jcaligngrille_actionAdapter(Geoparamchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jcaligngrille_actionPerformed(e);
  }
}
