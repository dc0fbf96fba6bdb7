/*
 * Forwards clicks on Annuler to jbcancel_actionPerformed of the dialog, which restores the old
 * values and closes it.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoautchooser_jbcancel_actionAdapter implements ActionListener {
  Geoautchooser adaptee;

  Geoautchooser_jbcancel_actionAdapter(Geoautchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbcancel_actionPerformed(e);
  }
}
