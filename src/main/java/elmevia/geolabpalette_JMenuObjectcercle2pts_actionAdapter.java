/*
 * Relays every action event it receives, unchanged, to
 * geolabpalette.JMenuObjectcercle2pts_actionPerformed, so the handling stays in the palette it was
 * built with.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectcercle2pts_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectcercle2pts_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectcercle2pts_actionPerformed(e);
	  }
}
