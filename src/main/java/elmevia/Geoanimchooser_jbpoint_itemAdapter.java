/*
 * Passes item state changes of the jbpoint control of a Geoanimchooser on to that dialog's
 * jbpoint_itemStateChanged.
 */
package elmevia;

import java.awt.event.ItemEvent;

class Geoanimchooser_jbpoint_itemAdapter implements java.awt.event.ItemListener {
  Geoanimchooser adaptee;

  Geoanimchooser_jbpoint_itemAdapter(Geoanimchooser adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.jbpoint_itemStateChanged(e);
  }
}
