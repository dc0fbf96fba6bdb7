/*
 * Relays every action event it receives to geolabpalette.jMenuConjperp_actionPerformed, so the
 * handling stays in the palette it was built with.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_jMenuConjperp_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_jMenuConjperp_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.jMenuConjperp_actionPerformed(e);
	  }
}
