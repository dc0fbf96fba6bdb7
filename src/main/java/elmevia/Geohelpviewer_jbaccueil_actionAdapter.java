/*
 * Forwards action events from the Sommaire button to the help viewer's jbaccueil_actionPerformed.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geohelpviewer_jbaccueil_actionAdapter implements ActionListener {
  Geohelpviewer adaptee;

  Geohelpviewer_jbaccueil_actionAdapter(Geohelpviewer adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbaccueil_actionPerformed(e);
  }
}
