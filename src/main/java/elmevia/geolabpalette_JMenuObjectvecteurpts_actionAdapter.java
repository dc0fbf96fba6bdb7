/*
 * Delegates each ActionEvent, as received, to JMenuObjectvecteurpts_actionPerformed of the held
 * geolabpalette, without doing any work of its own.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectvecteurpts_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectvecteurpts_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectvecteurpts_actionPerformed(e);
	  }
}
