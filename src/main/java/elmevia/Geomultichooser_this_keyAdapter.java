/*
 * Forwards keyTyped events to the wrapped Geomultichooser, where Enter confirms and Escape
 * cancels.
 */
package elmevia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Geomultichooser_this_keyAdapter extends KeyAdapter {
  Geomultichooser adaptee;

  Geomultichooser_this_keyAdapter(Geomultichooser adaptee) {
    this.adaptee = adaptee;
  }
  public void keyTyped(KeyEvent e) {
    adaptee.this_keyTyped(e);
  }
}
