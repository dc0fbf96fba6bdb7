/*
 * Relays every action event it receives, unchanged, to
 * geolabpalette.jMenuEditionprefconstr_actionPerformed, so the handling stays in the palette it
 * was built with.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_jMenuEditionprefconstr_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_jMenuEditionprefconstr_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.jMenuEditionprefconstr_actionPerformed(e);
	  }
}
