package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards menu item 6 actions to the owning Geoaspect, which does the actual work.
 */
class Geoaspect_jMenuItem6_actionAdapter implements ActionListener {
  Geoaspect adaptee;

  Geoaspect_jMenuItem6_actionAdapter(Geoaspect adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem6_actionPerformed(e);
  }
}
