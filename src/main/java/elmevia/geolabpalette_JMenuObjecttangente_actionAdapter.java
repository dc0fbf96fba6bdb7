/*
 * Delegates every ActionEvent to JMenuObjecttangente_actionPerformed on the geolabpalette given at
 * construction, doing nothing else with the event.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjecttangente_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjecttangente_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjecttangente_actionPerformed(e);
	  }
}
