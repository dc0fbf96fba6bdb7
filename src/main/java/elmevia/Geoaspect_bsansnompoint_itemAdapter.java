/*
 * Forwards state changes of the hide-name toggle to Geoaspect.gnompoint, the same handler that the
 * show-name toggle uses.
 */
package elmevia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class Geoaspect_bsansnompoint_itemAdapter implements ItemListener {
  Geoaspect adaptee;

  Geoaspect_bsansnompoint_itemAdapter(Geoaspect adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.gnompoint(e);
  }
}
