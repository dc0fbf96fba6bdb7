/*
 * Passes the jbannul button's action events of a Geoanimchooser straight on to that dialog's
 * jbannul_actionPerformed.
 */
package elmevia;

import java.awt.event.ActionEvent;

class Geoanimchooser_jbannul_actionAdapter implements java.awt.event.ActionListener {
  Geoanimchooser adaptee;

  Geoanimchooser_jbannul_actionAdapter(Geoanimchooser adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jbannul_actionPerformed(e);
  }
}
