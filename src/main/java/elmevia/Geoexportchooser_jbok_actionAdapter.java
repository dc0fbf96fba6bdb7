/*
 * Forwards each click of the OK button to Geoexportchooser.jbok_actionPerformed, which checks
 * units and selection before closing the dialog.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoexportchooser_jbok_actionAdapter implements ActionListener {
	Geoexportchooser adaptee;

	Geoexportchooser_jbok_actionAdapter(Geoexportchooser adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jbok_actionPerformed(e);
	}
}
