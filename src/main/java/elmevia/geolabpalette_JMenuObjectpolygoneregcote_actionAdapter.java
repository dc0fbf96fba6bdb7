/*
 * Forwards every ActionEvent to the held geolabpalette's
 * JMenuObjectpolygoneregcote_actionPerformed; the adaptee is assigned once in the constructor and
 * reused for each event.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectpolygoneregcote_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectpolygoneregcote_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectpolygoneregcote_actionPerformed(e);
	  }
}
