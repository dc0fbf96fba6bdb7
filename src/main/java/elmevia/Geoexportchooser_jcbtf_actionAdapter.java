/*
 * Forwards action events from the file-type combo to Geoexportchooser.jcbtf_actionPerformed, which
 * may switch between the PNG and EPS modes.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoexportchooser_jcbtf_actionAdapter implements ActionListener {
	Geoexportchooser adaptee;

	Geoexportchooser_jcbtf_actionAdapter(Geoexportchooser adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jcbtf_actionPerformed(e);
	}
}
