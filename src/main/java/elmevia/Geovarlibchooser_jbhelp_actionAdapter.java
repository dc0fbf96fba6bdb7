/*
 * Passes the jbhelp button's action events on to jbhelp_actionPerformed of the Geovarlibchooser
 * given at construction.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geovarlibchooser_jbhelp_actionAdapter implements ActionListener {
  Geovarlibchooser adaptee;

  Geovarlibchooser_jbhelp_actionAdapter(Geovarlibchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbhelp_actionPerformed(e);
  }
}
