/*
 * Forwards clicks on the Aide button to jbaide_actionPerformed, which opens the help page in a
 * modal viewer.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoligchooser_jbaide_actionAdapter implements ActionListener {
  Geoligchooser adaptee;

  Geoligchooser_jbaide_actionAdapter(Geoligchooser adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jbaide_actionPerformed(e);
  }
}
