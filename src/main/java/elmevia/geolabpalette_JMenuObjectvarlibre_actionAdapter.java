/*
 * Passes every ActionEvent to the adaptee geolabpalette's JMenuObjectvarlibre_actionPerformed,
 * unchanged; the listener holds nothing but that palette reference.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectvarlibre_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectvarlibre_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectvarlibre_actionPerformed(e);
	  }
}
