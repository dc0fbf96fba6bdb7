/*
 * Passes item state changes of the jbvariable control on to jbvariable_itemStateChanged of the
 * owning Geoanimchooser.
 */
package elmevia;

import java.awt.event.ItemEvent;

class Geoanimchooser_jbvariable_itemAdapter implements java.awt.event.ItemListener {
  Geoanimchooser adaptee;

  Geoanimchooser_jbvariable_itemAdapter(Geoanimchooser adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.jbvariable_itemStateChanged(e);
  }
}
