/*
 * Sends jColor14's action events to Geocolchooser.jColor14_actionPerformed, which opens the color
 * dialog and repaints that button with the user's pick.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geocolchooser_jColor14_actionAdapter implements ActionListener {
    Geocolchooser adaptee;

    Geocolchooser_jColor14_actionAdapter(Geocolchooser adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jColor14_actionPerformed(e);
    }
}
