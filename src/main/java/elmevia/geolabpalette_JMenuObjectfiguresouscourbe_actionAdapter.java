/*
 * Relays each received action event, unchanged and without doing any work itself, to
 * JMenuObjectfiguresouscourbe_actionPerformed on the geolabpalette instance stored at
 * construction.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectfiguresouscourbe_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectfiguresouscourbe_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectfiguresouscourbe_actionPerformed(e);
	  }
}
