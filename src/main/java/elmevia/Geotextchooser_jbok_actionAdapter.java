/*
 * Forwards each action event from the dialog's OK button of a Geotextchooser to that chooser's
 * jbok_actionPerformed method.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geotextchooser_jbok_actionAdapter implements ActionListener {
  Geotextchooser adaptee;
  Geotextchooser_jbok_actionAdapter(Geotextchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbok_actionPerformed(e);
  }
}
