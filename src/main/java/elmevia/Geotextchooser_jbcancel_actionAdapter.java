/*
 * Forwards each action event from the dialog's cancel button of a Geotextchooser to that chooser's
 * jbcancel_actionPerformed method.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geotextchooser_jbcancel_actionAdapter implements ActionListener {
  Geotextchooser adaptee;
  Geotextchooser_jbcancel_actionAdapter(Geotextchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbcancel_actionPerformed(e);
  }
}
