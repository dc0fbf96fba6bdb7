/*
 * Relays every action event it receives to geolabpalette.jMenuConjapp_actionPerformed, so the
 * handling stays in the palette it was built with.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_jMenuConjapp_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_jMenuConjapp_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.jMenuConjapp_actionPerformed(e);
	  }
}
