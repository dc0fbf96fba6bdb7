/*
 * Relays every action event it receives, unchanged, to
 * geolabpalette.jMenuAffichageeffacetrace_actionPerformed, so the handling stays in the palette it
 * was given at construction.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_jMenuAffichageeffacetrace_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_jMenuAffichageeffacetrace_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.jMenuAffichageeffacetrace_actionPerformed(e);
	  }
}
