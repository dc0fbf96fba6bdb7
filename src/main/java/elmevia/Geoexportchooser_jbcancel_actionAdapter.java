/*
 * Forwards each click of the Annuler button to Geoexportchooser.jbcancel_actionPerformed, which
 * clears the result flag and disposes the dialog.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoexportchooser_jbcancel_actionAdapter implements ActionListener {
	Geoexportchooser adaptee;

	Geoexportchooser_jbcancel_actionAdapter(Geoexportchooser adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jbcancel_actionPerformed(e);
	}
}
