/*
 * Relays each ActionEvent to the adaptee geolabpalette's JMenuObjectpolygone_actionPerformed; all
 * handling happens there, this listener only keeps the reference.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectpolygone_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectpolygone_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectpolygone_actionPerformed(e);
	  }
}
