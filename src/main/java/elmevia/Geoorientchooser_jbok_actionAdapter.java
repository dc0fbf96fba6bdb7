package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends OK clicks to Geoorientchooser.jbok_actionPerformed, which confirms the choice.
 */
class Geoorientchooser_jbok_actionAdapter implements ActionListener {
  Geoorientchooser adaptee;

  Geoorientchooser_jbok_actionAdapter(Geoorientchooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbok_actionPerformed(e);
  }
}
