/*
 * Passes each scroll bar adjustment event on to the geolabpalette given to the constructor,
 * through its jsbhor_adjustmentValueChanged method.
 */
package elmevia;

import java.awt.event.AdjustmentEvent;

class geolabpalette_jsbhor_adjustmentAdapter implements java.awt.event.AdjustmentListener {
  geolabpalette adaptee;

  geolabpalette_jsbhor_adjustmentAdapter(geolabpalette adaptee) {
    this.adaptee = adaptee;
  }

  public void adjustmentValueChanged(AdjustmentEvent e) {
    adaptee.jsbhor_adjustmentValueChanged(e);
  }
}
