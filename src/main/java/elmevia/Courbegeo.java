/*
 * Base curve object that holds a line aspect and the COURBE type. Its drawing does nothing and its
 * hit tests always return false. setaspect stores a copy of the given aspect, not the caller's
 * instance.
 */
package elmevia;

import java.awt.Graphics;

/**
Courbe geometrique
*/
public class Courbegeo extends Objetg {
	Geoaspectligne gaspect;

// constructeurs 
	public Courbegeo() {}

	public Courbegeo(String nom,geopalette parent,Geoaspectligne gaspect) {
		super(nom,parent);
		this.gaspect=gaspect;
		type=COURBE;
	}

	public Geoaspectligne getaspect() {return gaspect;}
	public void setaspect(Geoaspectligne gaspect) {this.gaspect=new Geoaspectligne(gaspect);}
	public void setvisible(boolean b) {gaspect.setvisible(b);}
	public boolean getvisible() {return gaspect.getvisible();}
	public String getname() {return "Courbe "+getshortname();}
	public void dessine(Graphics g,double debx,double deby,double finx,double finy,int largeur,int hauteur) {}
	public boolean estproche(double x,double y,double tolx,double toly) {return false;}	
	public boolean appartient(Pointgeo p) {return false;}
}
