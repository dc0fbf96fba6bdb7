/*
 * Passes each action event on to the geolabpalette given to the constructor, by calling its
 * jbtoolbarmagnetique_actionPerformed method with the same event.
 */
package elmevia;

import java.awt.event.ActionEvent;

class geolabpalette_jbtoolbarmagnetique_actionAdapter implements java.awt.event.ActionListener {
  geolabpalette adaptee;

  geolabpalette_jbtoolbarmagnetique_actionAdapter(geolabpalette adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jbtoolbarmagnetique_actionPerformed(e);
  }
}
