/*
 * Forwards clicks on the Aide button to jbaide_actionPerformed of the given dialog, which opens
 * the help page.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoautchooser_jbaide_actionAdapter implements ActionListener {
  Geoautchooser adaptee;

  Geoautchooser_jbaide_actionAdapter(Geoautchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbaide_actionPerformed(e);
  }
}
