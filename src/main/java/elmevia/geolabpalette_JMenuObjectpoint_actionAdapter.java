/*
 * Hands each ActionEvent, as received, to the held geolabpalette's
 * JMenuObjectpoint_actionPerformed; a null adaptee would throw on the first event.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectpoint_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectpoint_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectpoint_actionPerformed(e);
	  }
}
