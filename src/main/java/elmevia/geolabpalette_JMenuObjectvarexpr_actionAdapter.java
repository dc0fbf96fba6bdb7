/*
 * Relays each ActionEvent directly to JMenuObjectvarexpr_actionPerformed on the held
 * geolabpalette, with no filtering, checking or change of the event.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectvarexpr_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectvarexpr_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectvarexpr_actionPerformed(e);
	  }
}
