package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Same name as the inner class in Geomultichooser, but forwards the help click to a
 * Geovarlibchooser.
 */
class Geomultichooser_jbhelp_actionAdapter implements ActionListener {
  Geovarlibchooser adaptee;

  Geomultichooser_jbhelp_actionAdapter(Geovarlibchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbhelp_actionPerformed(e);
  }
}
