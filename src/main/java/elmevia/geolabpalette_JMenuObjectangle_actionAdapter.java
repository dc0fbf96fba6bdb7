/*
 * Forwards every action event it receives, unchanged, to JMenuObjectangle_actionPerformed on the
 * geolabpalette instance that was passed to its constructor.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectangle_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectangle_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectangle_actionPerformed(e);
	  }
}
