/*
 * Passes each action event on to the geolabpalette given to the constructor, by calling its
 * jbtoolbardeplacer_actionPerformed method unchanged.
 */
package elmevia;

import java.awt.event.ActionEvent;

class geolabpalette_jbtoolbardeplacer_actionAdapter implements java.awt.event.ActionListener {
  geolabpalette adaptee;

  geolabpalette_jbtoolbardeplacer_actionAdapter(geolabpalette adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jbtoolbardeplacer_actionPerformed(e);
  }
}
