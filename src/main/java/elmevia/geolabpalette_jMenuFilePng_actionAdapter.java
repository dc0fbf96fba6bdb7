/*
 * Relays every received ActionEvent to the held geolabpalette's jMenuFilePng_actionPerformed; the
 * palette reference is fixed at construction and never replaced.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_jMenuFilePng_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_jMenuFilePng_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.jMenuFilePng_actionPerformed(e);
	  }
}
