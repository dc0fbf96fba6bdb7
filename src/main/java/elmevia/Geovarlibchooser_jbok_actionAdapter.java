/*
 * Forwards each click on a Geovarlibchooser OK button to jbok_actionPerformed, which runs the
 * input checks in ok().
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geovarlibchooser_jbok_actionAdapter implements ActionListener {
	Geovarlibchooser adaptee;

	Geovarlibchooser_jbok_actionAdapter(Geovarlibchooser adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jbok_actionPerformed(e);
	}
}
