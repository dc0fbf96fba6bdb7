package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards this menu item's clicks to the panel, which selects point symbol POINT.
 */
class Geoaspect_jMenupoint_actionAdapter implements ActionListener {
  Geoaspect adaptee;

  Geoaspect_jMenupoint_actionAdapter(Geoaspect adaptee) {
    this.adaptee = adaptee;
  }
  /**
   * Holds no state of its own; every action goes to the Geoaspect given at construction.
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenupoint_actionPerformed(e);
  }
}
