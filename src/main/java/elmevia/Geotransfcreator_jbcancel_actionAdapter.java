/*
 * Forwards each click on a Geotransfcreator cancel button to jbcancel_actionPerformed, which
 * clears isvalide and closes it.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geotransfcreator_jbcancel_actionAdapter implements ActionListener {
	Geotransfcreator adaptee;

	Geotransfcreator_jbcancel_actionAdapter(Geotransfcreator adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jbcancel_actionPerformed(e);
	}
}
