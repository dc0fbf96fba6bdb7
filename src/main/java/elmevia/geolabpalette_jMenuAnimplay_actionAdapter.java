/*
 * Relays each ActionEvent, unaltered, to jMenuAnimplay_actionPerformed on the adaptee
 * geolabpalette, which is set once in the constructor.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_jMenuAnimplay_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_jMenuAnimplay_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.jMenuAnimplay_actionPerformed(e);
	  }
}
