/*
 * Relays every action event it receives to geolabpalette.jMenuFileClose_actionPerformed, so the
 * handling stays in the palette it was built with.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_jMenuFileClose_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_jMenuFileClose_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.jMenuFileClose_actionPerformed(e);
	  }
}
