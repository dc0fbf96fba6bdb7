/*
 * Forwards selection changes of the maximum combo box so the matching text field is enabled or
 * disabled.
 */
package elmevia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class Geovarlibchooser_jcmax_itemAdapter implements ItemListener {
	Geovarlibchooser adaptee;

	Geovarlibchooser_jcmax_itemAdapter(Geovarlibchooser adaptee) {
		this.adaptee = adaptee;
	}
	public void itemStateChanged(ItemEvent e) {
		adaptee.jcmax_itemStateChanged(e);
	}
}
