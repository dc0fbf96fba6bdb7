/*
 * Relays every action event it receives, unchanged, to
 * geolabpalette.jCheckBoxMenuToolCreate_actionPerformed, so the handling stays in the palette it
 * was built with.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_jCheckBoxMenuToolCreate_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_jCheckBoxMenuToolCreate_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.jCheckBoxMenuToolCreate_actionPerformed(e);
	  }
}
