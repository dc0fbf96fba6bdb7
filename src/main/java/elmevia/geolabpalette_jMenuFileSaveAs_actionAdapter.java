/*
 * Forwards every ActionEvent to the adaptee geolabpalette's jMenuFileSaveAs_actionPerformed; any
 * change in behaviour belongs in that palette method, not here.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_jMenuFileSaveAs_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_jMenuFileSaveAs_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.jMenuFileSaveAs_actionPerformed(e);
	  }
}
