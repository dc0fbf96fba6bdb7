/*
 * Hands every ActionEvent to the adaptee geolabpalette's jMenuFileNew_actionPerformed, unchanged;
 * a null adaptee would throw as soon as an event arrives.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_jMenuFileNew_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_jMenuFileNew_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.jMenuFileNew_actionPerformed(e);
	  }
}
