/*
 * Sends the checkbox's action events to Geocommentaires.jcbauto_actionPerformed, which copies its
 * checked state into gdm.comauto.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geocommentaires_jcbauto_actionAdapter implements ActionListener {
    Geocommentaires adaptee;

    Geocommentaires_jcbauto_actionAdapter(Geocommentaires adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jcbauto_actionPerformed(e);
    }
}
