/*
 * Passes each action event on to the geolabpalette given to the constructor by calling its
 * Editionundo method.
 */
package elmevia;

import java.awt.event.ActionEvent;

class geolabpalette_jbundo_actionAdapter implements java.awt.event.ActionListener {
  geolabpalette adaptee;

  geolabpalette_jbundo_actionAdapter(geolabpalette adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.Editionundo(e);
  }
}
