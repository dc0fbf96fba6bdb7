/*
 * Hands each ActionEvent on to the held geolabpalette's
 * JMenuObjectrotationanglenum_actionPerformed, unchanged; a null adaptee would fail with a
 * NullPointerException when an event arrives.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectrotationanglenum_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectrotationanglenum_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectrotationanglenum_actionPerformed(e);
	  }
}
