/*
 * Hands every ActionEvent on to JMenuObjecttriangle_actionPerformed of the geolabpalette supplied
 * to the constructor, keeping no other state of its own.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjecttriangle_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjecttriangle_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjecttriangle_actionPerformed(e);
	  }
}
