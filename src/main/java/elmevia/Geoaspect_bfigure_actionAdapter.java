/*
 * Routes Figure button clicks to Geoaspect.bfigure_actionPerformed, which opens the modal fill
 * dialog and stores the figure attribute it returns.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoaspect_bfigure_actionAdapter implements ActionListener {
  Geoaspect adaptee;

  Geoaspect_bfigure_actionAdapter(Geoaspect adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.bfigure_actionPerformed(e);
  }
}
