/*
 * Calls the Geotextchooser's evenement method on every item state change, ignoring the event
 * itself and its details.
 */
package elmevia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class Geotextchooser_jcfont_itemAdapter implements ItemListener {
  Geotextchooser adaptee;
  Geotextchooser_jcfont_itemAdapter(Geotextchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.evenement();
  }
}
