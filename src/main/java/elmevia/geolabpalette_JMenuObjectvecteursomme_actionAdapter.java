/*
 * Passes each received ActionEvent unchanged to JMenuObjectvecteursomme_actionPerformed on the
 * geolabpalette stored when this listener was built.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectvecteursomme_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectvecteursomme_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectvecteursomme_actionPerformed(e);
	  }
}
