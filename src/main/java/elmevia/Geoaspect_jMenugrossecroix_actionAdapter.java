package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards this menu item's clicks to the panel, which selects point symbol GROSSECROIX.
 */
class Geoaspect_jMenugrossecroix_actionAdapter implements ActionListener {
  Geoaspect adaptee;

  Geoaspect_jMenugrossecroix_actionAdapter(Geoaspect adaptee) {
    this.adaptee = adaptee;
  }
  /**
   * Holds no state of its own; every action goes to the Geoaspect given at construction.
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenugrossecroix_actionPerformed(e);
  }
}
