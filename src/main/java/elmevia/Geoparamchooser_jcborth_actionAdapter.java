package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the orthonormal checkbox event to Geoparamchooser.jCheckBox1_actionPerformed.
 */
class Geoparamchooser_jCheckBox1_actionAdapter implements ActionListener {
  Geoparamchooser adaptee;

  Geoparamchooser_jCheckBox1_actionAdapter(Geoparamchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBox1_actionPerformed(e);
  }
}
