/*
 * Passes each action event on to geowebpalette.jdeplacer_actionPerformed, which sets the palette's
 * etat to the move value 1000.
 */
package elmevia;

import java.awt.event.ActionEvent;

class geowebpalette_jdeplacer_actionAdapter
    implements java.awt.event.ActionListener
    {
      geowebpalette adaptee;
      geowebpalette_jdeplacer_actionAdapter (
                geowebpalette adaptee)
          {
            this.adaptee = adaptee;
          }

      public void actionPerformed (ActionEvent e)
          {
            adaptee.jdeplacer_actionPerformed (e);
          }
    }
