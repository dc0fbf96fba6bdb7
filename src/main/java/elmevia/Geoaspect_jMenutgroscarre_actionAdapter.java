package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards this menu item's clicks to the panel, which selects point symbol TGROSCARRE.
 */
class Geoaspect_jMenutgroscarre_actionAdapter implements ActionListener {
  Geoaspect adaptee;

  Geoaspect_jMenutgroscarre_actionAdapter(Geoaspect adaptee) {
    this.adaptee = adaptee;
  }
  /**
   * Holds no state of its own; every action goes to the Geoaspect given at construction.
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenutgroscarre_actionPerformed(e);
  }
}
