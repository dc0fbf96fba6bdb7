package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards menu item 7 actions to the owning Geoaspect, which does the actual work.
 */
class Geoaspect_jMenuItem7_actionAdapter implements ActionListener {
  Geoaspect adaptee;

  Geoaspect_jMenuItem7_actionAdapter(Geoaspect adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem7_actionPerformed(e);
  }
}
