package elmevia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse presses and releases on the drawing to the geopalette.
 */
class geodessin_this_mouseAdapter extends MouseAdapter{
	  /**
	   * The palette that gets every press and release; set once by the constructor.
	   */
	  geopalette adaptee;

	  geodessin_this_mouseAdapter(geopalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void mousePressed(MouseEvent e) {
	    adaptee.this_mousePressed(e);
	  }

	  public void mouseReleased(MouseEvent e) {
	    adaptee.this_mouseReleased(e);
	  }
}
