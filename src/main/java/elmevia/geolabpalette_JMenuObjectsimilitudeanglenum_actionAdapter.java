/*
 * Delegates each received ActionEvent to JMenuObjectsimilitudeanglenum_actionPerformed of the
 * adaptee geolabpalette, which is fixed by the constructor and never changed afterwards.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectsimilitudeanglenum_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectsimilitudeanglenum_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectsimilitudeanglenum_actionPerformed(e);
	  }
}
