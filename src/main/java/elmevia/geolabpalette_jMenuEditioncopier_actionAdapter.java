/*
 * Relays every action event it receives, unchanged, to
 * geolabpalette.jMenuEditioncopier_actionPerformed, so the handling stays in the palette it was
 * built with.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_jMenuEditioncopier_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_jMenuEditioncopier_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.jMenuEditioncopier_actionPerformed(e);
	  }
}
