/*
 * Forwards a click on the OK button of a Geoaccueilchooser to its jbok_actionPerformed, leaving
 * all the handling to the dialog.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoaccueilchooser_jbok_actionAdapter implements ActionListener {
  Geoaccueilchooser adaptee;

  Geoaccueilchooser_jbok_actionAdapter(Geoaccueilchooser adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jbok_actionPerformed(e);
  }
}
