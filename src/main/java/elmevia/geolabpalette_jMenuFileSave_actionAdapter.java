/*
 * Hands each received ActionEvent on to jMenuFileSave_actionPerformed of the geolabpalette given
 * at construction, without filtering or changing it.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_jMenuFileSave_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_jMenuFileSave_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.jMenuFileSave_actionPerformed(e);
	  }
}
