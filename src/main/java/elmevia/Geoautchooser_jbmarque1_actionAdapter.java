/*
 * Forwards clicks on the second segment button to jbmarque1_actionPerformed, which stores
 * Geoaspectsegment.MARQUE1 as the chosen style.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoautchooser_jbmarque1_actionAdapter implements ActionListener {
  Geoautchooser adaptee;

  Geoautchooser_jbmarque1_actionAdapter(Geoautchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbmarque1_actionPerformed(e);
  }
}
