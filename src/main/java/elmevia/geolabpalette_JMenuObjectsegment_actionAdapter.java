/*
 * Forwards each ActionEvent to JMenuObjectsegment_actionPerformed on the geolabpalette given at
 * construction, with no state besides that reference.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectsegment_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectsegment_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectsegment_actionPerformed(e);
	  }
}
