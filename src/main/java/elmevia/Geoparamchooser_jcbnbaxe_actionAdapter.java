/*
 * Listener that passes step-label checkbox events to Geoparamchooser, which copies the checkbox
 * state into the settings' visnb flag at once.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoparamchooser_jcbnbaxe_actionAdapter implements ActionListener {
  Geoparamchooser adaptee;

  Geoparamchooser_jcbnbaxe_actionAdapter(Geoparamchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jcbnbaxe_actionPerformed(e);
  }
}
