/*
 * Passes each item event of jColor11 to Geocolchooser.gbm, which makes that button the current
 * color source.
 */
package elmevia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class Geocolchooser_jColor11_itemAdapter implements ItemListener {
    Geocolchooser adaptee;

    Geocolchooser_jColor11_itemAdapter(Geocolchooser adaptee) {
        this.adaptee = adaptee;
    }
    public void itemStateChanged(ItemEvent e) {
        adaptee.gbm(e);
    }
}
