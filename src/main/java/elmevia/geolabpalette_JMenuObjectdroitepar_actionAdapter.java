/*
 * Relays each received action event, unchanged, to JMenuObjectdroitepar_actionPerformed on the
 * geolabpalette instance stored when this listener was constructed.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectdroitepar_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectdroitepar_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectdroitepar_actionPerformed(e);
	  }
}
