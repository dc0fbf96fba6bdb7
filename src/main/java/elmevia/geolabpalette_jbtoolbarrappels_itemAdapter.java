/*
 * Passes each item state change on to the geolabpalette given to the constructor, by calling its
 * jbtoolbarrappels_itemStateChanged method.
 */
package elmevia;

import java.awt.event.ItemEvent;

class geolabpalette_jbtoolbarrappels_itemAdapter implements java.awt.event.ItemListener {
  geolabpalette adaptee;

  geolabpalette_jbtoolbarrappels_itemAdapter(geolabpalette adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.jbtoolbarrappels_itemStateChanged(e);
  }
}
