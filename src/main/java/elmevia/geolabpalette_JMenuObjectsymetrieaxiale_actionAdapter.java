/*
 * Forwards every ActionEvent to JMenuObjectsymetrieaxiale_actionPerformed on the geolabpalette
 * stored in adaptee; the listener itself neither inspects nor changes the event.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectsymetrieaxiale_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectsymetrieaxiale_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectsymetrieaxiale_actionPerformed(e);
	  }
}
