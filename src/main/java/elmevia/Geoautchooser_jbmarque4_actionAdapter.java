/*
 * Forwards clicks on the segrond icon button to jbmarque4_actionPerformed, which stores
 * Geoaspectsegment.ROND as the chosen style.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoautchooser_jbmarque4_actionAdapter implements ActionListener {
  Geoautchooser adaptee;

  Geoautchooser_jbmarque4_actionAdapter(Geoautchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbmarque4_actionPerformed(e);
  }
}
