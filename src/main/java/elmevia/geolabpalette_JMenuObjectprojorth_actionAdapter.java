/*
 * Delegates each ActionEvent to JMenuObjectprojorth_actionPerformed of the stored geolabpalette,
 * adding no logic, so behaviour changes belong in that method.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectprojorth_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectprojorth_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectprojorth_actionPerformed(e);
	  }
}
