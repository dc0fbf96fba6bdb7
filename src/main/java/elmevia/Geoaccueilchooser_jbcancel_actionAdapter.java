/*
 * Forwards a click on the cancel button of a Geoaccueilchooser to its jbcancel_actionPerformed, so
 * the dialog handles the event itself.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoaccueilchooser_jbcancel_actionAdapter implements ActionListener {
  Geoaccueilchooser adaptee;

  Geoaccueilchooser_jbcancel_actionAdapter(Geoaccueilchooser adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jbcancel_actionPerformed(e);
  }
}
