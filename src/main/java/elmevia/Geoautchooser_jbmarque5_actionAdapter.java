/*
 * Forwards clicks on the segcroix icon button to jbmarque5_actionPerformed, which stores
 * Geoaspectsegment.CROIX as the chosen style.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoautchooser_jbmarque5_actionAdapter implements ActionListener {
  Geoautchooser adaptee;

  Geoautchooser_jbmarque5_actionAdapter(Geoautchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbmarque5_actionPerformed(e);
  }
}
