/*
 * Shared base for filled regions; subclasses supply saving, computing and drawing. setaspect
 * stores a new Geoaspectfig built from the argument, while the three-argument constructor keeps
 * the reference it is given. The default appartient and getname throw
 * UnsupportedOperationException until a subclass overrides them.
 */
package elmevia;

import java.awt.Graphics;

/**
 * Base class for filled regions; type FIGURE is set by every constructor.
 */
public abstract class Figure extends Objetg{
    Geoaspectfig gaspect;
    public Figure(String nom, geopalette parent) {
        super(nom,parent);
        type=FIGURE;
    }
    public Figure(String nom, geopalette parent, Geoaspectfig gaspect) {
        super(nom,parent);
        type=FIGURE;
        this.gaspect = gaspect;
    }
    public Figure(){
        type=FIGURE;
    }
    public void setaspect(Geoaspectfig gaspect){
        this.gaspect = new Geoaspectfig(gaspect);
    }
	public Geoaspectfig getaspect(){
	return gaspect;
	}
    /**
     * Requires gaspect to be set; the two-argument and no-argument constructors leave it null.
     */
    public void setvisible(boolean b){
        gaspect.setvisible(b);
    }
    public boolean appartient(Pointgeo p) {
        throw new UnsupportedOperationException("La méthode appartient() n'est pas encore implémentée.");
    }
    public String getname(){
        throw new UnsupportedOperationException("La méthode getname() n'est pas encore implémentée.");
    }
    public void dessine(Graphics g, double debx, double deby, double finx, double finy, int largeur, int hauteur){}
    public boolean estproche(double x, double y, double tolx, double toly){
        return(false);
    }
}
