/*
 * Forwards mouse press and release events to the geolabpalette's jsbver handlers; every other
 * mouse event falls to MouseAdapter's empty defaults.
 */
package elmevia;

import java.awt.event.MouseEvent;

class geolabpalette_jsbver_mouseAdapter extends java.awt.event.MouseAdapter {
  geolabpalette adaptee;

  geolabpalette_jsbver_mouseAdapter(geolabpalette adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseReleased(MouseEvent e) {
    adaptee.jsbver_mouseReleased(e);
  }

  public void mousePressed(MouseEvent e) {
    adaptee.jsbver_mousePressed(e);
  }
}
