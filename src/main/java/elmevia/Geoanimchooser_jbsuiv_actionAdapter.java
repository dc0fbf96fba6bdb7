/*
 * Passes the jbsuiv button's action events on to jbsuiv_actionPerformed of the Geoanimchooser it
 * was built with.
 */
package elmevia;

import java.awt.event.ActionEvent;

class Geoanimchooser_jbsuiv_actionAdapter implements java.awt.event.ActionListener {
  Geoanimchooser adaptee;

  Geoanimchooser_jbsuiv_actionAdapter(Geoanimchooser adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jbsuiv_actionPerformed(e);
  }
}
