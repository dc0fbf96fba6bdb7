/*
 * Relays every action event it receives to geolabpalette.jMenuAnimcreate_actionPerformed, so the
 * handling stays in the palette it was built with.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_jMenuAnimcreate_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_jMenuAnimcreate_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.jMenuAnimcreate_actionPerformed(e);
	  }
}
