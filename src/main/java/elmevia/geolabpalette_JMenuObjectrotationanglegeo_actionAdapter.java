/*
 * Relays every received ActionEvent to JMenuObjectrotationanglegeo_actionPerformed on its
 * geolabpalette; the listener only stores that palette and calls it.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectrotationanglegeo_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectrotationanglegeo_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectrotationanglegeo_actionPerformed(e);
	  }
}
