/*
 * Passes each ActionEvent unchanged to the stored geolabpalette's
 * JMenuObjecttexte_actionPerformed, holding only that palette reference as its state.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjecttexte_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjecttexte_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjecttexte_actionPerformed(e);
	  }
}
