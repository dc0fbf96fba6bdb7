/*
 * Forwards each action event from the dialog's help button of a Geotextchooser to that chooser's
 * jbaide_actionPerformed method.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geotextchooser_jbaide_actionAdapter implements ActionListener {
  Geotextchooser adaptee;
  Geotextchooser_jbaide_actionAdapter(Geotextchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbaide_actionPerformed(e);
  }
}
