/*
 * Listener that forwards clicks on the Annuler button to Geoparamchooser.jbcancel_actionPerformed,
 * which restores the saved settings and closes the dialog.
 */
package elmevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Geoparamchooser_jbcancel_actionAdapter implements ActionListener {
    Geoparamchooser adaptee;

    Geoparamchooser_jbcancel_actionAdapter(Geoparamchooser adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jbcancel_actionPerformed(e);
    }
}
