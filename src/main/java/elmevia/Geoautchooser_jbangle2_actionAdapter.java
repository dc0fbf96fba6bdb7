/*
 * Forwards clicks on the second angle button to jbangle2_actionPerformed of the dialog, setting
 * the angle style to 2.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoautchooser_jbangle2_actionAdapter implements ActionListener {
  Geoautchooser adaptee;

  Geoautchooser_jbangle2_actionAdapter(Geoautchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbangle2_actionPerformed(e);
  }
}
