/*
 * Listener that passes OK clicks to Geoparamchooser.jbok_actionPerformed, which checks every field
 * and closes the dialog only when all are valid.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoparamchooser_jbok_actionAdapter implements ActionListener {
    Geoparamchooser adaptee;

    Geoparamchooser_jbok_actionAdapter(Geoparamchooser adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jbok_actionPerformed(e);
    }
}
