/*
 * Listener that passes graduation checkbox events to Geoparamchooser, which stores the flag and
 * enables or disables the two interval fields.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoparamchooser_jcbgradaxe_actionAdapter implements ActionListener {
  Geoparamchooser adaptee;

  Geoparamchooser_jcbgradaxe_actionAdapter(Geoparamchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jcbgradaxe_actionPerformed(e);
  }
}
