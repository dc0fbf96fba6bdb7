/*
 * Forwards Enter in the size field to evenement, so a typed size updates the aspect and the
 * preview.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geotextchooser_jttaille_actionAdapter implements ActionListener {
    Geotextchooser adaptee;
    Geotextchooser_jttaille_actionAdapter(Geotextchooser adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.evenement();
    }
}
