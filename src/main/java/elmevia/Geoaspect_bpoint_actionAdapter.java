/*
 * Routes clicks of the point-symbol button to Geoaspect.bpoint_actionPerformed, which opens the
 * symbol popup menu at the button.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoaspect_bpoint_actionAdapter implements ActionListener {
  Geoaspect adaptee;

  Geoaspect_bpoint_actionAdapter(Geoaspect adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.bpoint_actionPerformed(e);
  }
}
