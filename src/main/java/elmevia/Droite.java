/*
 * Models a straight line stored in one of two explicit forms: y = a*x + b, or x = a*y + b when
 * vertical is set. It supplies the drawing, hit testing, point moving and traversal shared by the
 * subclasses, which fill a, b and vertical from their own inputs. dessine records the visible
 * window in debx, deby, finx and finy, and debparcours, nextpoint and getvitesse read those
 * fields, so a line must be drawn before it is traversed. The place methods keep a point on the
 * line by recomputing one coordinate from the other.
 */
package elmevia;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

/*****************************************
la classe Droite : hérite de la classe Objetg
******************************************/

public class Droite
extends Objetg
implements AccueilObjetg
{
double a,b;
/**
 * When true the line is x = a*y + b, a form that also covers lines with no y = a*x + b form;
 * Droitepts and Droiteeq choose it whenever the slope exceeds 1 in absolute value.
 */
boolean vertical; // droite verticale d'équation   x=ay+b
Geoaspectligne gaspect;

/**
 * Traversal state: finparcours turns true once absencours, the current free coordinate (y when
 * vertical, x otherwise), reaches the upper window bound; the bounds below are copied in by
 * dessine.
 */
boolean finparcours;
double debx,deby,finx,finy,absencours;

public Droite(String nom,geopalette parent,Geoaspectligne gaspect)
	{
	super(nom,parent);
	type=DROITE;
	this.gaspect=gaspect;
	}

public Droite(String nom,geopalette parent,Geoaspectligne gaspect,double a,double b,boolean vertical)
	{
	super(nom,parent);
	type=DROITE;
	this.gaspect=gaspect;
	this.a=a;this.b=b;this.vertical=vertical;
	}
public Droite()
	{
	type=DROITE;
	}

public String getname()
	{ return new String("Droite "+getshortname());
	
	}


/**
 * Stores the window bounds for later traversal, then draws the line edge to edge. In vertical form
 * it runs from the bottom row at y=deby to the top row at y=finy; otherwise it runs from column 0
 * at x=debx to column largeur at x=finx. When tracing is on and a parent exists, it draws into an
 * off-screen buffer that is then copied onto g; otherwise the buffer is cleared and g is used
 * directly.
 */
public void dessine(Graphics g,double debx,double deby,double finx,double finy,int largeur,int hauteur)
	{
	int oudx,oudy,oufx,oufy;
	Graphics2D gprov;
	
	this.debx=debx;
	this.deby=deby;
	this.finx=finx;
	this.finy=finy;
	if (gaspect.gettrace() && parent!=null)
		{
		preparebuffer(largeur,hauteur);
		gprov=gbuffer;
		}
	else
		{
		gprov=(Graphics2D)g;
		setnullbuffer();
		}
	
	if (!impossible && gaspect.getvisible())
		{
		gprov.setColor(gaspect.getcouleur());
		gprov.setStroke(gaspect.getStroke());
		if (vertical)
			{
			oudx=Placement.xcoor2ecran(a*deby+b,debx,finx,largeur);
			oufx=Placement.xcoor2ecran(a*finy+b,debx,finx,largeur);
			oudy=hauteur;oufy=0;
			gprov.draw(new Line2D.Double(oudx,oudy,oufx,oufy));
			}
		else
			{
			oudx=0; oudy=Placement.ycoor2ecran(a*debx+b,deby,finy,hauteur);
			oufx=largeur;oufy=Placement.ycoor2ecran(a*finx+b,deby,finy,hauteur);
			gprov.draw(new Line2D.Double(oudx,oudy,oufx,oufy));
			}
		// Restores the default stroke so the line's own stroke does not carry over to later
		// drawing on the same graphics.
		gprov.setStroke(new BasicStroke());
		if (gaspect.gettrace() && parent!=null) g.drawImage(buffer,0,0,parent);
		}
	}

/**
 * Hit test measured along one axis, not perpendicular to the line: for y = 2x + 1, the point
 * (1,3.4) with tolx=toly=0.5 gives |3.4-3| = 0.4 < 0.5, so it is near. A hidden line is never
 * near.
 */
public boolean estproche(double x,double y,double tolx,double toly)
	{
	if (!gaspect.getvisible()) return false;
	if (vertical) return (Math.abs(x-(a*y+b))<(tolx+toly)/2) ; else return (Math.abs(y-(a*x+b))<(tolx+toly)/2);
	}

public boolean appartient(Pointgeo p)
	{
	// Same axis-aligned gap as estproche, compared with the inherited precisioncalcul instead of a
	// tolerance.
	if (vertical)
		return (Math.abs(p.getx()-(a*p.gety()+b))<precisioncalcul);
	else
		return (Math.abs(p.gety()-(a*p.getx()+b))<precisioncalcul);
	}

public boolean appartientinter(Point2D.Double p)
{
return true;
}

public boolean getvertical()
	{
	return vertical;
	}
public double geta()
	{
	return a;
	}

public double getb()
	{
	return b;
	}

public void setaspect(Geoaspectligne gaspect)
	{
	this.gaspect=new Geoaspectligne(gaspect);
	}
public Geoaspectligne getaspect()
	{
	return gaspect;
	}

public void setvisible(boolean b)
{
gaspect.setvisible(b);
}
public boolean getvisible()
{
return gaspect.getvisible();
}

/**
fonction qui prend un point de la droite et le place sur la droite après déplacement
*/
public Point2D.Double place(Point2D.Double p)
	{
	// Keeps the free coordinate and recomputes the other, so the point is brought onto the line
	// parallel to an axis, not perpendicularly.
	Point2D.Double pb=new Point2D.Double();
	if (vertical) pb.setLocation(a*p.getY()+b,p.getY());
			else pb.setLocation(p.getX(),a*p.getX()+b);
	return pb;
	}

/**
fonction qui prend un point de la droite et le place sur la droite après déplacement dans le sens 1
*/
public Point2D.Double placeversd(Point2D.Double p,double vitesse)
	{
	// Steps the free coordinate by vitesse. In vertical form the sign of a sets the direction of y
	// so that x grows: a=-2 steps y down, and x rises by 2*vitesse. With a=0 in vertical form x
	// cannot change, and y goes down.
	Point2D.Double pb=new Point2D.Double();
	if (vertical) {
				if (a>0) pb.setLocation(a*(p.getY()+vitesse)+b,p.getY()+vitesse);else pb.setLocation(a*(p.getY()-vitesse)+b,p.getY()-vitesse);}
			else pb.setLocation(p.getX()+vitesse,a*(p.getX()+vitesse)+b);
	return pb;
	}

public Point2D.Double placeversg(Point2D.Double p,double vitesse)
	{
	// Mirror of placeversd: every step has the opposite sign.
	Point2D.Double pb=new Point2D.Double();
	if (vertical) {
				if (a>0) pb.setLocation(a*(p.getY()-vitesse)+b,p.getY()-vitesse);else pb.setLocation(a*(p.getY()+vitesse)+b,p.getY()+vitesse);}
			else pb.setLocation(p.getX()-vitesse,a*(p.getX()-vitesse)+b);
	return pb;
	}
public Point2D.Double placeversh(Point2D.Double p,double vitesse)
	{
	// Moves so that y grows: directly in vertical form, otherwise by stepping x in the sign of a.
	// With a=0 in the y = a*x + b form, y stays put and x goes down.
	Point2D.Double pb=new Point2D.Double();
	if (vertical) pb.setLocation(a*(p.getY()+vitesse)+b,p.getY()+vitesse);
			else {
				if (a>0) pb.setLocation(p.getX()+vitesse,a*(p.getX()+vitesse)+b);
					else pb.setLocation(p.getX()-vitesse,a*(p.getX()-vitesse)+b);
			    }
	return pb;
	}
public Point2D.Double placeversb(Point2D.Double p,double vitesse)
	{
	// Mirror of placeversh with every step reversed.
	Point2D.Double pb=new Point2D.Double();
	if (vertical) pb.setLocation(a*(p.getY()-vitesse)+b,p.getY()-vitesse);
			else {
				if (a>0) pb.setLocation(p.getX()-vitesse,a*(p.getX()-vitesse)+b);
					else pb.setLocation(p.getX()+vitesse,a*(p.getX()+vitesse)+b);
			    }
	return pb;
	}

public boolean istangentepossible(Pointgeo p)
	{
	return true;
	}

/**
 * A line is its own tangent at any point, matching istangentepossible.
 */
public Droite gettangente(Pointgeo p)
	{
	return this;
	}

/**
 * Returns the segment between the screen images of p1 and p2; the line's equation plays no part.
 */
public Shape getcourbe(Pointgeo p1,Pointgeo p2,int orientation,double debx,double deby,double finx,double finy,int largeur,int hauteur)
	{
	double oudx,oudy,oufx,oufy;
	oudx=Placement.xcoor2ecran(p1.getx(),debx,finx,largeur); oufx=Placement.xcoor2ecran(p2.getx(),debx,finx,largeur);
	oudy=Placement.ycoor2ecran(p1.gety(),deby,finy,hauteur); oufy=Placement.ycoor2ecran(p2.gety(),deby,finy,hauteur);
	return new Line2D.Double(oudx,oudy,oufx,oufy);
	}

/**
 * Starts a traversal at the lower window bound of the free coordinate and returns the first point
 * without moving.
 */
public Point2D.Double debparcours()
	{
	finparcours=false;
	if (vertical) absencours=deby;else absencours=debx;
	return nextpoint(0);
	}

/**
 * Advances the free coordinate by vitesse and returns the matching point; the flag is set once the
 * upper bound is reached, so the last point returned may lie past it.
 */
public Point2D.Double nextpoint(double vitesse)
	{
	absencours+=vitesse;
	if (vertical)
		{
		if (absencours>=finy) finparcours=true;
		return new Point2D.Double(a*absencours+b,absencours);
		}
	else
		{
		if (absencours>=finx) finparcours=true;
		return new Point2D.Double(absencours,a*absencours+b);
		}
	}

/**
 * Step size that covers the window in pas steps: debx=-5, finx=5 and pas=100 give 0.1.
 */
public double getvitesse(double pas)
	{
	if (vertical) return (finy-deby)/pas;else return (finx-debx)/pas;
	}

public boolean isfinparcours()
	{
	return finparcours;
	}

/**
 * The base class has no base point or direction vector; each subclass here overrides both.
 */
public Pointgeo getpointdebase()
	{return null;}

public Vecteurgeo getvecteurdirecteur()
	{return null;}



}
