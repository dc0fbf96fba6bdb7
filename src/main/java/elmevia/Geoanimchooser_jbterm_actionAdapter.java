/*
 * Passes the jbterm button's action events on to jbterm_actionPerformed of the Geoanimchooser it
 * was built with.
 */
package elmevia;

import java.awt.event.ActionEvent;

class Geoanimchooser_jbterm_actionAdapter implements java.awt.event.ActionListener {
  Geoanimchooser adaptee;

  Geoanimchooser_jbterm_actionAdapter(Geoanimchooser adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jbterm_actionPerformed(e);
  }
}
