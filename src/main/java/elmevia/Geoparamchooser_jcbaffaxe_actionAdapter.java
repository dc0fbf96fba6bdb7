/*
 * Listener that passes axis display checkbox events to Geoparamchooser, which copies the checkbox
 * state into the settings' visaxe flag at once.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoparamchooser_jcbaffaxe_actionAdapter implements ActionListener {
  Geoparamchooser adaptee;

  Geoparamchooser_jcbaffaxe_actionAdapter(Geoparamchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jcbaffaxe_actionPerformed(e);
  }
}
