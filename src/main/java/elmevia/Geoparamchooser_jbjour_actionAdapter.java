/*
 * Listener that passes Prévisualiser clicks to Geoparamchooser.jbjour_actionPerformed, which
 * parses the bounds and refreshes the preview panel.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoparamchooser_jbjour_actionAdapter implements ActionListener {
  Geoparamchooser adaptee;

  Geoparamchooser_jbjour_actionAdapter(Geoparamchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbjour_actionPerformed(e);
  }
}
