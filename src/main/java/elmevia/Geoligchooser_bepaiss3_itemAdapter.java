/*
 * Passes each item event of bepaiss3, selection and deselection alike, to gbm(0,2), setting
 * thickness index 2.
 */
package elmevia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class Geoligchooser_bepaiss3_itemAdapter implements ItemListener {
  Geoligchooser adaptee;

  Geoligchooser_bepaiss3_itemAdapter(Geoligchooser adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.gbm(0,2);
  }
}
