/*
 * Relays every action event it receives to geolabpalette.jMenuConjpar_actionPerformed, so the
 * handling stays in the palette it was built with.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_jMenuConjpar_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_jMenuConjpar_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.jMenuConjpar_actionPerformed(e);
	  }
}
