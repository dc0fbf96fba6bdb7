/*
 * Relays every action event it receives, unchanged, to
 * geolabpalette.jMenuFenetrecommentaires_actionPerformed, so the handling stays in the palette it
 * was given at construction.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_jMenuFenetrecommentaires_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_jMenuFenetrecommentaires_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.jMenuFenetrecommentaires_actionPerformed(e);
	  }
}
