package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoaccueilchooser_jButton1_actionAdapter implements ActionListener {
  Geoaccueilchooser adaptee;

  Geoaccueilchooser_jButton1_actionAdapter(Geoaccueilchooser adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
