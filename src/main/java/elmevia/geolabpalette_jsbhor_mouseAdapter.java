/*
 * Forwards mouse press and release events to the geolabpalette's jsbhor handlers; every other
 * mouse event falls to MouseAdapter's empty defaults.
 */
package elmevia;

import java.awt.event.MouseEvent;

 class geolabpalette_jsbhor_mouseAdapter extends java.awt.event.MouseAdapter {
  geolabpalette adaptee;

  geolabpalette_jsbhor_mouseAdapter(geolabpalette adaptee) {
    this.adaptee = adaptee;
  }

  public void mousePressed(MouseEvent e) {
    adaptee.jsbhor_mousePressed(e);
  }

  public void mouseReleased(MouseEvent e) {
    adaptee.jsbhor_mouseReleased(e);
  }
}
