/*
 * Relays each ActionEvent it receives, unchanged, to JMenuObjectobservexpr_actionPerformed on the
 * geolabpalette given to its constructor, and keeps no other state.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectobservexpr_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectobservexpr_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectobservexpr_actionPerformed(e);
	  }
}
