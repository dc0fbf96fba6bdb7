/*
 * Relays every ActionEvent to the adaptee geolabpalette's JMenuObjectvecteurrep_actionPerformed; a
 * null adaptee would raise a NullPointerException on the first event.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectvecteurrep_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectvecteurrep_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectvecteurrep_actionPerformed(e);
	  }
}
