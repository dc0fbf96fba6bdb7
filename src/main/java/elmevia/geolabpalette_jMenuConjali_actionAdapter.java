/*
 * Relays every action event it receives to geolabpalette.jMenuConjali_actionPerformed, so the
 * handling stays in the palette it was built with.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_jMenuConjali_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_jMenuConjali_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.jMenuConjali_actionPerformed(e);
	  }
}
