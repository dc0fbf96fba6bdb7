/*
 * Passes each item event of bplein2, selection and deselection alike, to gbm(1,1), setting dash
 * index 1.
 */
package elmevia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class Geoligchooser_bplein2_itemAdapter implements ItemListener {
  Geoligchooser adaptee;

  Geoligchooser_bplein2_itemAdapter(Geoligchooser adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.gbm(1,1);
  }
}
