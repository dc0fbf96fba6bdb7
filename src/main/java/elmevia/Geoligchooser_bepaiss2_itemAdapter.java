/*
 * Passes each item event of bepaiss2, selection and deselection alike, to gbm(0,1), setting
 * thickness index 1.
 */
package elmevia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class Geoligchooser_bepaiss2_itemAdapter implements ItemListener {
  Geoligchooser adaptee;

  Geoligchooser_bepaiss2_itemAdapter(Geoligchooser adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.gbm(0,1);
  }
}
