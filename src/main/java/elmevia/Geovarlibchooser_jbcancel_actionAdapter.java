/*
 * Forwards each click on a Geovarlibchooser cancel button to jbcancel_actionPerformed, which calls
 * cancel() to clear isvalide.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geovarlibchooser_jbcancel_actionAdapter implements ActionListener {
	Geovarlibchooser adaptee;

	Geovarlibchooser_jbcancel_actionAdapter(Geovarlibchooser adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jbcancel_actionPerformed(e);
	}
}
