/*
 * Forwards selection changes of the minimum combo box so the matching text field is enabled or
 * disabled.
 */
package elmevia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class Geovarlibchooser_jcmin_itemAdapter implements ItemListener {
	Geovarlibchooser adaptee;

	Geovarlibchooser_jcmin_itemAdapter(Geovarlibchooser adaptee) {
		this.adaptee = adaptee;
	}
	public void itemStateChanged(ItemEvent e) {
		adaptee.jcmin_itemStateChanged(e);
	}
}
