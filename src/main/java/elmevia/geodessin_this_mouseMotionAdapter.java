package elmevia;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Forwards mouse drags on the drawing to the geopalette.
 */
class geodessin_this_mouseMotionAdapter extends MouseMotionAdapter{
	  /**
	   * The palette that gets every drag; set once by the constructor.
	   */
	  geopalette adaptee;

	  geodessin_this_mouseMotionAdapter(geopalette adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void mouseDragged(MouseEvent e) {
	    adaptee.this_mouseDragged(e);
	  }
}
