/*
 * Forwards each received ActionEvent to jMenuFileExit_actionPerformed on the stored geolabpalette,
 * adding no logic and no checks of its own.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_jMenuFileExit_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_jMenuFileExit_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.jMenuFileExit_actionPerformed(e);
	  }
}
