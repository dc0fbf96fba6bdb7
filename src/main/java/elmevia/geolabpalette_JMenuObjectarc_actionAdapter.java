/*
 * Forwards every action event it receives, unchanged, to JMenuObjectarc_actionPerformed on the
 * geolabpalette instance that was passed to its constructor.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectarc_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectarc_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectarc_actionPerformed(e);
	  }
}
