/*
 * Forwards clicks on the third segment button to jbmarque2_actionPerformed, which stores
 * Geoaspectsegment.MARQUE2 as the chosen style.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoautchooser_jbmarque2_actionAdapter implements ActionListener {
  Geoautchooser adaptee;

  Geoautchooser_jbmarque2_actionAdapter(Geoautchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbmarque2_actionPerformed(e);
  }
}
