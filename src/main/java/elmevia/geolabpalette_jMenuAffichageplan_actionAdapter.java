/*
 * Relays every action event it receives, unchanged, to
 * geolabpalette.jMenuAffichageplan_actionPerformed, so the handling stays in the palette it was
 * built with.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_jMenuAffichageplan_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_jMenuAffichageplan_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.jMenuAffichageplan_actionPerformed(e);
	  }
}
