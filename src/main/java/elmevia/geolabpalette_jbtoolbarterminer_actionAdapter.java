/*
 * Passes each action event on to the geolabpalette given to the constructor, by calling its
 * jbtoolbarterminer_actionPerformed method unchanged.
 */
package elmevia;

import java.awt.event.ActionEvent;

class geolabpalette_jbtoolbarterminer_actionAdapter implements java.awt.event.ActionListener {
  geolabpalette adaptee;

  geolabpalette_jbtoolbarterminer_actionAdapter(geolabpalette adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jbtoolbarterminer_actionPerformed(e);
  }
}
