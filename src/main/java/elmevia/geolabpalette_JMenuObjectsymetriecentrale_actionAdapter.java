/*
 * Hands each incoming ActionEvent to the held geolabpalette's
 * JMenuObjectsymetriecentrale_actionPerformed; the palette is set once in the constructor and
 * reused for every call.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectsymetriecentrale_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectsymetriecentrale_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectsymetriecentrale_actionPerformed(e);
	  }
}
