/*
 * Forwards mouse enter and exit events to the geolabpalette's jbundo handlers; every other mouse
 * event falls to MouseAdapter's empty defaults.
 */
package elmevia;

import java.awt.event.MouseEvent;

class geolabpalette_jbundo_mouseAdapter extends java.awt.event.MouseAdapter {
  geolabpalette adaptee;

  geolabpalette_jbundo_mouseAdapter(geolabpalette adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseEntered(MouseEvent e) {
    adaptee.jbundo_mouseEntered(e);
  }

  public void mouseExited(MouseEvent e) {
    adaptee.jbundo_mouseExited(e);
  }
}
