/*
 * Forwards clicks on the first angle button to jbangle1_actionPerformed of the dialog, setting the
 * angle style to 1.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoautchooser_jbangle1_actionAdapter implements ActionListener {
  Geoautchooser adaptee;

  Geoautchooser_jbangle1_actionAdapter(Geoautchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbangle1_actionPerformed(e);
  }
}
