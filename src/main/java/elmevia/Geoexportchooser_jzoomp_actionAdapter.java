/*
 * Forwards clicks of the Zoom avant button to Geoexportchooser.jzoomp_actionPerformed, which zooms
 * the preview by a factor of 0.8.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoexportchooser_jzoomp_actionAdapter implements ActionListener {
	Geoexportchooser adaptee;

	Geoexportchooser_jzoomp_actionAdapter(Geoexportchooser adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jzoomp_actionPerformed(e);
	}
}
