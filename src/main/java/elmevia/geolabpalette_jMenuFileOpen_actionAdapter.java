/*
 * Delegates each ActionEvent to jMenuFileOpen_actionPerformed of the geolabpalette supplied to the
 * constructor, holding nothing else as state.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_jMenuFileOpen_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_jMenuFileOpen_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.jMenuFileOpen_actionPerformed(e);
	  }
}
