/*
 * Forwards clicks on the third angle button to jbangle3_actionPerformed of the dialog, setting the
 * angle style to 3.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoautchooser_jbangle3_actionAdapter implements ActionListener {
  Geoautchooser adaptee;

  Geoautchooser_jbangle3_actionAdapter(Geoautchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbangle3_actionPerformed(e);
  }
}
