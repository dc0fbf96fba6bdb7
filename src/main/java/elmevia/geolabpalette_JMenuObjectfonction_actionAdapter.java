/*
 * Relays each received action event, unchanged, to JMenuObjectfonction_actionPerformed on the
 * geolabpalette instance stored when this listener was constructed.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectfonction_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectfonction_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectfonction_actionPerformed(e);
	  }
}
