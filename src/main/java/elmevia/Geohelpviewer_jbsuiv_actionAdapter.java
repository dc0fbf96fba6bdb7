/*
 * Forwards action events from the Suivant button to the help viewer's jbsuiv_actionPerformed.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geohelpviewer_jbsuiv_actionAdapter implements ActionListener {
  Geohelpviewer adaptee;

  Geohelpviewer_jbsuiv_actionAdapter(Geohelpviewer adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbsuiv_actionPerformed(e);
  }
}
