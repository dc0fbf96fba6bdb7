/*
 * Hands every ActionEvent to the stored geolabpalette's JMenuObjectvecteurnormal_actionPerformed;
 * the palette is fixed in the constructor and reused for each event.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectvecteurnormal_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectvecteurnormal_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectvecteurnormal_actionPerformed(e);
	  }
}
