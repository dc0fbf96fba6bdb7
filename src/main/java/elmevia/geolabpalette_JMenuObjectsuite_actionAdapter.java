/*
 * Relays each ActionEvent, unaltered, to the held geolabpalette's
 * JMenuObjectsuite_actionPerformed, keeping only that one palette reference as state.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectsuite_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectsuite_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectsuite_actionPerformed(e);
	  }
}
