/*
 * Passes every selection change of the jltrace list, adjusting events included, on to
 * jltrace_valueChanged of the Geoanimchooser.
 */
package elmevia;

import javax.swing.event.ListSelectionEvent;

class Geoanimchooser_jltrace_listSelectionAdapter implements javax.swing.event.ListSelectionListener {
  Geoanimchooser adaptee;

  Geoanimchooser_jltrace_listSelectionAdapter(Geoanimchooser adaptee) {
    this.adaptee = adaptee;
  }

  public void valueChanged(ListSelectionEvent e) {
    adaptee.jltrace_valueChanged(e);
  }
}
