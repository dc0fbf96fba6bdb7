/*
 * Calls the Geotextchooser's evenement method on every item state change, ignoring the event
 * itself and its details.
 */
package elmevia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class Geotextchooser_jcaspect_itemAdapter implements ItemListener {
  Geotextchooser adaptee;
  Geotextchooser_jcaspect_itemAdapter(Geotextchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.evenement();
  }
}
