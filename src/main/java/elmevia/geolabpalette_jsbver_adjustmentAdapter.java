/*
 * Passes each scroll bar adjustment event on to the geolabpalette given to the constructor,
 * through its jsbver_adjustmentValueChanged method.
 */
package elmevia;

import java.awt.event.AdjustmentEvent;

class geolabpalette_jsbver_adjustmentAdapter implements java.awt.event.AdjustmentListener {
  geolabpalette adaptee;

  geolabpalette_jsbver_adjustmentAdapter(geolabpalette adaptee) {
    this.adaptee = adaptee;
  }

  public void adjustmentValueChanged(AdjustmentEvent e) {
    adaptee.jsbver_adjustmentValueChanged(e);
  }
}
