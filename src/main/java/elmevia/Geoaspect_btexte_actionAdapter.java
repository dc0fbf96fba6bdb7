/*
 * Routes Texte button clicks to Geoaspect.btexte_actionPerformed, which opens the modal font
 * dialog and then returns focus to drawing.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoaspect_btexte_actionAdapter implements ActionListener {
  Geoaspect adaptee;

  Geoaspect_btexte_actionAdapter(Geoaspect adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.btexte_actionPerformed(e);
  }
}
