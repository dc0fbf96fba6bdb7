package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards this menu item's clicks to the panel, which selects point symbol 5.
 */
class Geoaspect_jMenuItem3_actionAdapter implements ActionListener {
  Geoaspect adaptee;

  Geoaspect_jMenuItem3_actionAdapter(Geoaspect adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem3_actionPerformed(e);
  }
}
