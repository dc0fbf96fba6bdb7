/*
 * Passes each item event of bplein3, selection and deselection alike, to gbm(1,2), setting dash
 * index 2.
 */
package elmevia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class Geoligchooser_bplein3_itemAdapter implements ItemListener {
  Geoligchooser adaptee;

  Geoligchooser_bplein3_itemAdapter(Geoligchooser adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.gbm(1,2);
  }
}
