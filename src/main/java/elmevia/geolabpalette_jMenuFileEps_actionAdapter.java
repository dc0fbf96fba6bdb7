/*
 * Passes every ActionEvent straight to the held geolabpalette's jMenuFileEps_actionPerformed; all
 * handling of the event lives in that palette method.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_jMenuFileEps_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_jMenuFileEps_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.jMenuFileEps_actionPerformed(e);
	  }
}
