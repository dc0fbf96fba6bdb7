package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the check box action to jCheckBox1_actionPerformed on the dialog.
 */
class Geoautchooser_jCheckBox1_actionAdapter implements ActionListener {
  Geoautchooser adaptee;

  Geoautchooser_jCheckBox1_actionAdapter(Geoautchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBox1_actionPerformed(e);
  }
}
