/*
 * Forwards clicks of the Zoom arrière button to Geoexportchooser.jzoomm_actionPerformed, which
 * zooms the preview by a factor of 1.2.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoexportchooser_jzoomm_actionAdapter implements ActionListener {
	Geoexportchooser adaptee;

	Geoexportchooser_jzoomm_actionAdapter(Geoexportchooser adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jzoomm_actionPerformed(e);
	}
}
