/*
 * Forwards each ActionEvent to the held geolabpalette's JMenuObjecttranslation_actionPerformed,
 * unaltered; a null adaptee would throw when the first event arrives.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjecttranslation_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjecttranslation_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjecttranslation_actionPerformed(e);
	  }
}
