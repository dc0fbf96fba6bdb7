/*
 * Forwards each incoming ActionEvent to JMenuObjectvecteurmult_actionPerformed on the
 * geolabpalette given at construction; all handling happens in that palette method.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class geolabpalette_JMenuObjectvecteurmult_actionAdapter implements ActionListener{
	  geolabpalette adaptee;

	  geolabpalette_JMenuObjectvecteurmult_actionAdapter(geolabpalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.JMenuObjectvecteurmult_actionPerformed(e);
	  }
}
