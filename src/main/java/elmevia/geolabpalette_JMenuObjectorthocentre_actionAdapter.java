/*
 * Forwards each received ActionEvent to JMenuObjectorthocentre_actionPerformed of the
 * geolabpalette held in adaptee, doing no work of its own.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectorthocentre_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectorthocentre_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectorthocentre_actionPerformed(e);
	  }
}
