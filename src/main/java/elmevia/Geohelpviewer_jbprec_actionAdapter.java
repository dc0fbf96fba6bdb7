/*
 * Forwards action events from the Précédent button to the help viewer's jbprec_actionPerformed.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geohelpviewer_jbprec_actionAdapter implements ActionListener {
  Geohelpviewer adaptee;

  Geohelpviewer_jbprec_actionAdapter(Geohelpviewer adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbprec_actionPerformed(e);
  }
}
