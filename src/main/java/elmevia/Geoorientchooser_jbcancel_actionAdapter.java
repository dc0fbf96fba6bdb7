package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends Annuler clicks to Geoorientchooser.jbcancel_actionPerformed, which cancels the dialog.
 */
class Geoorientchooser_jbcancel_actionAdapter implements ActionListener {
  Geoorientchooser adaptee;

  Geoorientchooser_jbcancel_actionAdapter(Geoorientchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbcancel_actionPerformed(e);
  }
}
