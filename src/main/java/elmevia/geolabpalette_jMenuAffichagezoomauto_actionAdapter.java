/*
 * Relays every action event it receives, unchanged, to
 * geolabpalette.jMenuAffichagezoomauto_actionPerformed, so the handling stays in the palette it
 * was built with.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_jMenuAffichagezoomauto_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_jMenuAffichagezoomauto_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.jMenuAffichagezoomauto_actionPerformed(e);
	  }
}
