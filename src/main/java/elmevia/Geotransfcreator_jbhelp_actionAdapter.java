/*
 * Forwards each click on a Geotransfcreator help button to jbhelp_actionPerformed, which opens the
 * help viewer on helpfile.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geotransfcreator_jbhelp_actionAdapter implements ActionListener {
	Geotransfcreator adaptee;

	Geotransfcreator_jbhelp_actionAdapter(Geotransfcreator adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jbhelp_actionPerformed(e);
	}
}
