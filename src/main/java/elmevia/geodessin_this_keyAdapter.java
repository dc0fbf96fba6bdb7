/*
 * Relays each key press, with its event, to geopalette.this_keyPressed, so the palette handles
 * keyboard input.
 */
package elmevia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class geodessin_this_keyAdapter extends KeyAdapter{
	  geopalette adaptee;

	  geodessin_this_keyAdapter(geopalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void keyPressed(KeyEvent e) {
	    adaptee.this_keyPressed(e);
	  }
}
