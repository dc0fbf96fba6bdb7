/*
 * Relays every action event it receives, unchanged, to
 * geolabpalette.jCheckBoxMenuToolDelete_actionPerformed, so the handling stays in the palette it
 * was built with.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_jCheckBoxMenuToolDelete_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_jCheckBoxMenuToolDelete_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.jCheckBoxMenuToolDelete_actionPerformed(e);
	  }
}
