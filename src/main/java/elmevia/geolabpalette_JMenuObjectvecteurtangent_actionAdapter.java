/*
 * Forwards every ActionEvent to the held geolabpalette's
 * JMenuObjectvecteurtangent_actionPerformed; this listener only keeps the palette reference and
 * makes the call.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectvecteurtangent_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectvecteurtangent_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectvecteurtangent_actionPerformed(e);
	  }
}
