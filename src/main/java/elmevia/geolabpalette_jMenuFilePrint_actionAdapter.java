/*
 * Passes each ActionEvent unchanged to jMenuFilePrint_actionPerformed on the stored geolabpalette,
 * doing no work of its own before the call.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_jMenuFilePrint_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_jMenuFilePrint_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.jMenuFilePrint_actionPerformed(e);
	  }
}
