/*
 * Passes each item event of bepaiss4, selection and deselection alike, to gbm(0,3), setting
 * thickness index 3.
 */
package elmevia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class Geoligchooser_bepaiss4_itemAdapter implements ItemListener {
  Geoligchooser adaptee;

  Geoligchooser_bepaiss4_itemAdapter(Geoligchooser adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.gbm(0,3);
  }
}
