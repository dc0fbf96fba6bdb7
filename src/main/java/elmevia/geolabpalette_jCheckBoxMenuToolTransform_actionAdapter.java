/*
 * Hands each ActionEvent on to jCheckBoxMenuToolTransform_actionPerformed of the geolabpalette
 * given at construction, without reading, checking or changing the event.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_jCheckBoxMenuToolTransform_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_jCheckBoxMenuToolTransform_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.jCheckBoxMenuToolTransform_actionPerformed(e);
	  }
}
