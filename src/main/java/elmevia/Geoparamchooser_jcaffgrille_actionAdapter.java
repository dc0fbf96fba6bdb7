/*
 * Listener that passes grid display checkbox events to Geoparamchooser, which stores the flag and
 * enables or disables the grid step fields.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoparamchooser_jcaffgrille_actionAdapter implements ActionListener {
  Geoparamchooser adaptee;

  Geoparamchooser_jcaffgrille_actionAdapter(Geoparamchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jcaffgrille_actionPerformed(e);
  }
}
