/*
 * Calls the Geotextchooser's evenement method on every action event, ignoring the event itself and
 * its details.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geotextchooser_jcfont_actionAdapter implements ActionListener {
  Geotextchooser adaptee;
  Geotextchooser_jcfont_actionAdapter(Geotextchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.evenement();
  }
}
