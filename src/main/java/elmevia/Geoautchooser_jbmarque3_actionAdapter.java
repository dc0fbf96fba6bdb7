/*
 * Forwards clicks on the fourth segment button to jbmarque3_actionPerformed, which stores
 * Geoaspectsegment.MARQUE3 as the chosen style.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoautchooser_jbmarque3_actionAdapter implements ActionListener {
  Geoautchooser adaptee;

  Geoautchooser_jbmarque3_actionAdapter(Geoautchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbmarque3_actionPerformed(e);
  }
}
