/*
 * Models a homothety given by a centre point and a ratio; image maps a point through it.
 */
package elmevia;

import java.awt.geom.Point2D;

public class Homothetie extends Transformation {
Pointgeo p;
double rapport;

public Homothetie(){
	
}
public Homothetie(String nom,geopalette parent,Pointgeo p,double rapport){
	super(nom,parent);
	this.rapport=rapport;
	this.p=p;
	if (parent!=null)
		p.inseredependance(this);
}
public double rapport(){
	return rapport;
}
/**
 * Returns centre + rapport × (point − centre): centre (1,1), ratio 2 and point (3,2) give (5,3).
 */
public Point2D.Double image(Point2D.Double point){
	Point2D.Double pc=new Point2D.Double(p.getx(),p.gety());
	Point2D.Double vect=new Point2D.Double(point.getX()-pc.getX(),point.getY()-pc.getY());
	return new Point2D.Double(pc.getX()+vect.getX()*rapport,pc.getY()+vect.getY()*rapport);
}

}
