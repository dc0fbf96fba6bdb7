/*
 * Forwards clicks on OK, or Enter as default button, to jbok_actionPerformed, which parses the
 * precision and closes.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoautchooser_jbok_actionAdapter implements ActionListener {
  Geoautchooser adaptee;

  Geoautchooser_jbok_actionAdapter(Geoautchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbok_actionPerformed(e);
  }
}
