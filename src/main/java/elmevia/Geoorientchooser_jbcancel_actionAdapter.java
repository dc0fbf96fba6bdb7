package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends Annuler clicks to Geoorientchooser.jButton2_actionPerformed, which cancels the dialog.
 */
class Geoorientchooser_jButton2_actionAdapter implements ActionListener {
  Geoorientchooser adaptee;

  Geoorientchooser_jButton2_actionAdapter(Geoorientchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton2_actionPerformed(e);
  }
}
