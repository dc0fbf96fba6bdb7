/*
 * Passes every ActionEvent directly to the stored geolabpalette's
 * JMenuObjectsimilitudeanglegeo_actionPerformed; all event handling lives in that palette method,
 * not here.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectsimilitudeanglegeo_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectsimilitudeanglegeo_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectsimilitudeanglegeo_actionPerformed(e);
	  }
}
