/*
 * Delegates every received ActionEvent to the stored geolabpalette's jMenuAide_actionPerformed,
 * keeping no state beyond that single palette reference.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_jMenuAide_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_jMenuAide_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.jMenuAide_actionPerformed(e);
	  }
}
