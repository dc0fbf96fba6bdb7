/*
 * Forwards only mouse drag events to the geolabpalette's jsbver_mouseDragged; plain mouse moves
 * fall to the empty default.
 */
package elmevia;

import java.awt.event.MouseEvent;

class geolabpalette_jsbver_mouseMotionAdapter extends java.awt.event.MouseMotionAdapter {
  geolabpalette adaptee;

  geolabpalette_jsbver_mouseMotionAdapter(geolabpalette adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseDragged(MouseEvent e) {
    adaptee.jsbver_mouseDragged(e);
  }
}
