/*
 * Relays every action event it receives to geolabpalette.Editionredo, so the handling stays in the
 * palette it was built with.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_jMenuEditionredo_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_jMenuEditionredo_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.Editionredo(e);
	  }
}
