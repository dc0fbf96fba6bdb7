/*
 * Relays every received ActionEvent to JMenuObjecttransfocomposee_actionPerformed of the adaptee
 * geolabpalette; any change in behaviour must be made in that method.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjecttransfocomposee_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjecttransfocomposee_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjecttransfocomposee_actionPerformed(e);
	  }
}
