/*
 * Forwards clicks on the first segment button to jbmarque0_actionPerformed, which stores
 * Geoaspectsegment.MARQUE0 as the chosen style.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoautchooser_jbmarque0_actionAdapter implements ActionListener {
  Geoautchooser adaptee;

  Geoautchooser_jbmarque0_actionAdapter(Geoautchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbmarque0_actionPerformed(e);
  }
}
