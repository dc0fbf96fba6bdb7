/*
 * Delegates every ActionEvent to JMenuObjectpointrepere_actionPerformed on the geolabpalette
 * supplied at construction, without filtering or changing the event.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectpointrepere_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectpointrepere_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectpointrepere_actionPerformed(e);
	  }
}
