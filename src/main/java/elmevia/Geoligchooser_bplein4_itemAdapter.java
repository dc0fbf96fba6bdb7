/*
 * Passes each item event of bplein4, selection and deselection alike, to gbm(1,3), setting dash
 * index 3.
 */
package elmevia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class Geoligchooser_bplein4_itemAdapter implements ItemListener {
  Geoligchooser adaptee;

  Geoligchooser_bplein4_itemAdapter(Geoligchooser adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.gbm(1,3);
  }
}
