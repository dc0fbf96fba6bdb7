package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards menu item 5 actions to the owning Geoaspect, which does the actual work.
 */
class Geoaspect_jMenuItem5_actionAdapter implements ActionListener {
  Geoaspect adaptee;

  Geoaspect_jMenuItem5_actionAdapter(Geoaspect adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem5_actionPerformed(e);
  }
}
