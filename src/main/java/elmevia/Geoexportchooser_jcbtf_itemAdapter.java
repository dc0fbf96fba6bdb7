/*
 * Forwards selection changes of the file-type combo to Geoexportchooser.jcbtf_itemStateChanged,
 * once for the deselected and once for the selected item.
 */
package elmevia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class Geoexportchooser_jcbtf_itemAdapter implements ItemListener {
	Geoexportchooser adaptee;

	Geoexportchooser_jcbtf_itemAdapter(Geoexportchooser adaptee) {
		this.adaptee = adaptee;
	}
	public void itemStateChanged(ItemEvent e) {
		adaptee.jcbtf_itemStateChanged(e);
	}
}
