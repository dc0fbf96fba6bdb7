/*
 * Passes each incoming ActionEvent unchanged to JMenuObjectpolygoneregcentre_actionPerformed on
 * the geolabpalette stored when the listener was built, holding nothing else.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectpolygoneregcentre_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectpolygoneregcentre_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectpolygoneregcentre_actionPerformed(e);
	  }
}
