package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends OK clicks to Geoorientchooser.jButton1_actionPerformed, which confirms the choice.
 */
class Geoorientchooser_jButton1_actionAdapter implements ActionListener {
  Geoorientchooser adaptee;

  Geoorientchooser_jButton1_actionAdapter(Geoorientchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
