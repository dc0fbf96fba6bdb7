/*
 * Passes the jbprec button's action events on to jbprec_actionPerformed of the Geoanimchooser it
 * was built with.
 */
package elmevia;

import java.awt.event.ActionEvent;

class Geoanimchooser_jbprec_actionAdapter implements java.awt.event.ActionListener {
  Geoanimchooser adaptee;

  Geoanimchooser_jbprec_actionAdapter(Geoanimchooser adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jbprec_actionPerformed(e);
  }
}
