/*
 * Forwards each click on a Geotransfcreator OK button to jbok_actionPerformed, which sets isvalide
 * and closes the dialog.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geotransfcreator_jbok_actionAdapter implements ActionListener {
	Geotransfcreator adaptee;

	Geotransfcreator_jbok_actionAdapter(Geotransfcreator adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jbok_actionPerformed(e);
	}
}
