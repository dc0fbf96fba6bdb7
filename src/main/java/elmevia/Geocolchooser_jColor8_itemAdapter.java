/*
 * Passes each item event of jColor8 to Geocolchooser.gbm, which makes that button the current
 * color source.
 */
package elmevia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class Geocolchooser_jColor8_itemAdapter implements ItemListener {
    Geocolchooser adaptee;

    Geocolchooser_jColor8_itemAdapter(Geocolchooser adaptee) {
        this.adaptee = adaptee;
    }
    public void itemStateChanged(ItemEvent e) {
        adaptee.gbm(e);
    }
}
