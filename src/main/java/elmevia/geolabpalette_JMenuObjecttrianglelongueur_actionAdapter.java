/*
 * Delegates each received ActionEvent to the stored geolabpalette's
 * JMenuObjecttrianglelongueur_actionPerformed; the reference is assigned once and never replaced
 * afterwards.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjecttrianglelongueur_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjecttrianglelongueur_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjecttrianglelongueur_actionPerformed(e);
	  }
}
