/*
 * Relays each received action event, unchanged and without doing any work itself, to
 * JMenuObjectcourbesuiterec_actionPerformed on the geolabpalette instance stored at construction.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectcourbesuiterec_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectcourbesuiterec_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectcourbesuiterec_actionPerformed(e);
	  }
}
