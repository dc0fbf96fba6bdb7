/*
 * Forwards clicks of the Cadrage automatique button to Geoexportchooser.jzoomauto_actionPerformed,
 * which calls zoomauto on the preview panel.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoexportchooser_jzoomauto_actionAdapter implements ActionListener {
	Geoexportchooser adaptee;

	Geoexportchooser_jzoomauto_actionAdapter(Geoexportchooser adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jzoomauto_actionPerformed(e);
	}
}
