/*
 * Routes Ligne button clicks to Geoaspect.bligne_actionPerformed, which opens the line dialog and
 * then redraws the button's preview.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoaspect_bligne_actionAdapter implements ActionListener {
  Geoaspect adaptee;

  Geoaspect_bligne_actionAdapter(Geoaspect adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.bligne_actionPerformed(e);
  }
}
