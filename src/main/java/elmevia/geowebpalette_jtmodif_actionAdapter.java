/*
 * Passes each action event on to geowebpalette.jtmodif_actionPerformed, which sets the palette's
 * etat to the modify value 2000.
 */
package elmevia;

import java.awt.event.ActionEvent;

class geowebpalette_jtmodif_actionAdapter
    implements java.awt.event.ActionListener
    {
      geowebpalette adaptee;
      geowebpalette_jtmodif_actionAdapter (
                geowebpalette adaptee)
          {
            this.adaptee = adaptee;
          }

      public void actionPerformed (ActionEvent e)
          {
            adaptee.jtmodif_actionPerformed (e);
          }
    }
