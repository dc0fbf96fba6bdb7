/*
 * Passes every ActionEvent straight on to the stored geolabpalette's
 * JMenuObjectobservlongueur_actionPerformed; the palette reference is fixed once, at construction,
 * and never replaced.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectobservlongueur_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectobservlongueur_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectobservlongueur_actionPerformed(e);
	  }
}
