/*
 * Forwards state changes of the show-name toggle to Geoaspect.gnompoint, which sets whether point
 * names are displayed.
 */
package elmevia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class Geoaspect_bnompoint_itemAdapter implements ItemListener {
  Geoaspect adaptee;

  Geoaspect_bnompoint_itemAdapter(Geoaspect adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.gnompoint(e);
  }
}
