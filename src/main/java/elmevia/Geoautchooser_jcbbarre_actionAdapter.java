package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the check box action to jcbbarre_actionPerformed on the dialog.
 */
class Geoautchooser_jcbbarre_actionAdapter implements ActionListener {
  Geoautchooser adaptee;

  Geoautchooser_jcbbarre_actionAdapter(Geoautchooser adaptee) {
    this.adaptee = adaptee;
  }
  /**
   * Holds no state of its own; each check box action reaches the Geoautchooser given here.
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.jcbbarre_actionPerformed(e);
  }
}
