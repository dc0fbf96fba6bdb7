/*
 * Holds the dialog it was built for and calls its handler on each event. The handler only sets the
 * orth flag; rebalancing of the bounds waits for preview or OK.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the orthonormal checkbox event to Geoparamchooser.jcborth_actionPerformed.
 */
class Geoparamchooser_jcborth_actionAdapter implements ActionListener {
  Geoparamchooser adaptee;

  Geoparamchooser_jcborth_actionAdapter(Geoparamchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jcborth_actionPerformed(e);
  }
}
