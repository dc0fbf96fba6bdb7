/*
 * Similarity applied as the rotation r followed by the homothety h; subclasses set both, and every
 * method here reads them.
 */
package elmevia;

import java.awt.geom.Point2D;

public class Similitude extends Transformation{
	Rotation r;
	Homothetie h;
	public Similitude(String nom,geopalette parent){
		super(nom,parent);
	}
	
	public double rapport(){
		return h.rapport();
	}
	public Point2D.Double image(Point2D.Double p){
		return h.image(r.image(p));
	}
	public boolean getimpossible(){
		return (r.getimpossible() || h.getimpossible());
	}
	
}
