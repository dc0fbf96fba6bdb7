/*
 * Passes each action event on to the geolabpalette given to the constructor, by calling its
 * jbtoolbarzoomm_actionPerformed method unchanged.
 */
package elmevia;

import java.awt.event.ActionEvent;

class geolabpalette_jbtoolbarzoomm_actionAdapter implements java.awt.event.ActionListener {
  geolabpalette adaptee;

  geolabpalette_jbtoolbarzoomm_actionAdapter(geolabpalette adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jbtoolbarzoomm_actionPerformed(e);
  }
}
