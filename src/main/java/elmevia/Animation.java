/*
 * Abstract base for animations that moves a point (ANIMPOINT) or varies a variable (ANIMVAR). It
 * keeps the name and the type, and declares the lifecycle that subclasses implement: init first,
 * then play, pause, bystep or stop, plus setsize when the view is resized.
 */
package elmevia;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

public abstract class Animation {
    public static final int ANIMPOINT = 0;
    public static final int ANIMVAR = 1;
    String nom;
    int type;
    
    public String getname() {
        return this.nom;
    }
     public void setname(String name) {
        this.nom = name;
    }
     
      public int gettype() {
        return this.type;
    }
      
       public abstract boolean isdependant(Objetg obj);
    
       public abstract void init(Component parent, GeoVector objets, Graphics g, Dimension d, double debx, double deby, double finx, double finy);
    
       public abstract void play();
    
       public abstract void pause();
    
       public abstract void bystep();
    
       public abstract void stop();
    
       public abstract void setsize(Dimension d);

}
