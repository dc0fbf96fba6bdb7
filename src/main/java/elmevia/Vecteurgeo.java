/*
 * Represents a vector given by its components x and y and anchored at p1. dessine draws the shaft
 * from p1 to p1+(x,y), a short tick perpendicular to the shaft through p1, and a filled arrowhead
 * at the tip. The tick and the arrowhead are found with temporary geometry objects that have no
 * parent, so they are rebuilt on every draw. Visibility is read from and written to gaspect, and
 * estproche tests only the shaft.
 */
package elmevia;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;

public class Vecteurgeo extends Objetg {

	/**
	 * The components are in figure coordinates, not screen pixels.
	 */
	double x,y;
	
	Pointgeo p1;
	Geoaspectligne gaspect;

    public Vecteurgeo() {
	type=VECTEUR;
	}
	
    public Vecteurgeo(String nom, geopalette parent, Geoaspectligne gaspect, double x, double y) {
	super(nom,parent);
	this.x=x;
	this.y=y;
	this.gaspect=gaspect;
	type=VECTEUR;
	// Without an anchor, p1 is an unparented point at the origin.
	p1 = new Pointgeo("",null,null,0,0);
	}
	
    public Vecteurgeo(String nom, geopalette parent, Geoaspectligne gaspect, Pointgeo p1, double x, double y) {
	super(nom,parent);
	this.x=x;
	this.y=y;
	this.p1=p1;
	this.gaspect=gaspect;
	type=VECTEUR;
	}

public Pointgeo getp1() {return p1;}

/**
 * Each call returns a new point at the tip, so two calls never return the same object.
 */
public Pointgeo getp2() {return new Pointlibre(null,null,null,p1.getx()+x,p1.gety()+y);}

public double getx() {return x;}
public double gety() {return y;}

public String getname() {return "Vecteur "+getshortname();}

public Geoaspectligne getaspect() {return gaspect;}
	
/**
 * A new Geoaspectligne built from the argument is stored instead of the argument itself.
 */
public void setaspect(Geoaspectligne gaspect){this.gaspect = new Geoaspectligne(gaspect);}

	// affichage de l'objet 
	
public void setvisible(boolean b) {
	gaspect.setvisible(b);
	}

public boolean getvisible() {
	return gaspect.getvisible();
	}

public void dessine(Graphics g,double debx,double deby,double finx,double finy,int largeur,int hauteur) {
	double oudx,oudy,oufx,oufy;
	Graphics2D gprov;
	
    	// action du buffer avec ou sans gomme
 	if ((gaspect.gettrace())&&(parent!=null))  {
	        preparebuffer(largeur,hauteur);
	    	gprov=gbuffer;
		}
	else  {
		gprov=(Graphics2D) g;
		setnullbuffer();
		}
  if ((gaspect.getvisible())&&(impossible!=true)) {
	Graphics2D g2d = gprov;
	g2d.setColor(gaspect.getcouleur());
	g2d.setStroke(gaspect.getStroke());

	oudx=Placement.xcoor2ecran(p1.getx(),debx,finx,largeur);
	oufx=Placement.xcoor2ecran(p1.getx()+x,debx,finx,largeur);
	oudy=Placement.ycoor2ecran(p1.gety(),deby,finy,hauteur);
	oufy=Placement.ycoor2ecran(p1.gety()+y,deby,finy,hauteur);

	g2d.draw(new Line2D.Double(oudx,oudy,oufx,oufy));
	// The tick is made by rotating the line p1–tip by π/2 about p1 and cutting it with a circle
	// around p1 of about 6 pixels. For a view 10 units high and 20 wide in an 800×600 window, the
	// radius is 6×10/800 = 0.075 units.
	Pointgeo p=new Pointgeo("",null,null,p1.getx()+x,p1.gety()+y);
	Rotation r= new Rotation ("",null,Math.PI/2,p1);
	Droite dpts=new Droitepts(null,null,p1,p);
	Droite d= new Droiteimage("",null,new Geoaspectligne(),dpts,r);
	Cerclegeo c= new Cerclegeo ("",null,new Geoaspectfig(false),p1,6.0*Math.min((finx-debx),(finy-deby))/Math.max(largeur,hauteur));
	Pointgeo pp1 = new Pointinterdroitecercle("",null,null,d,c,true);
	Pointgeo pp2 = new Pointinterdroitecercle("",null,null,d,c,false);
	oudx=Placement.xcoor2ecran(pp1.getx(),debx,finx,largeur);
	oufx=Placement.xcoor2ecran(pp2.getx(),debx,finx,largeur);
	oudy=Placement.ycoor2ecran(pp1.gety(),deby,finy,hauteur);
	oufy=Placement.ycoor2ecran(pp2.gety(),deby,finy,hauteur);

	g2d.draw(new Line2D.Double(oudx,oudy,oufx,oufy));
	
	Rotation r1= new Rotation ("",null,Math.PI/6,p);
	Rotation r2= new Rotation ("",null,-Math.PI/6,p);
	// The arrowhead sides are the half-line from the tip toward p1 rotated by ±π/6, cut by a
	// circle of about 15 pixels around the tip. The false intersection is tried first, and the
	// true one is used when false is impossible.
	c= new Cerclegeo ("",null,new Geoaspectfig(false),p,15.0*Math.min((finx-debx),(finy-deby))/Math.max(largeur,hauteur));
	Demidroite dp = new Demidroite(null,null,p,p1);
	Droite dd1= new Demidroiteimage("",null,new Geoaspectligne(),dp,r1);
	Droite dd2= new Demidroiteimage("",null,new Geoaspectligne(),dp,r2);
	Pointgeo ppp2 = new Pointinterdroitecercle("",null,null,dd1,c,false);
	if (ppp2.getimpossible()) ppp2 = new Pointinterdroitecercle("",null,null,dd1,c,true);
	Pointgeo ppp3 = new Pointinterdroitecercle("",null,null,dd2,c,false);
	if (ppp3.getimpossible()) ppp3 = new Pointinterdroitecercle("",null,null,dd2,c,true);
	GeneralPath gp = new GeneralPath();
	gp.moveTo(Placement.xcoor2ecran(p.getx(),debx,finx,largeur),Placement.ycoor2ecran(p.gety(),deby,finy,hauteur));
	gp.lineTo(Placement.xcoor2ecran(ppp2.getx(),debx,finx,largeur),Placement.ycoor2ecran(ppp2.gety(),deby,finy,hauteur));
	gp.lineTo(Placement.xcoor2ecran(ppp3.getx(),debx,finx,largeur),Placement.ycoor2ecran(ppp3.gety(),deby,finy,hauteur));
	gp.lineTo(Placement.xcoor2ecran(p.getx(),debx,finx,largeur),Placement.ycoor2ecran(p.gety(),deby,finy,hauteur));
	g2d.setPaint(gaspect.getcouleur());
	g2d.setStroke(new BasicStroke());
	g2d.fill(gp);

  	// The buffered drawing is copied onto g only in trace mode.
  	if (gaspect.gettrace()) g.drawImage(buffer,0,0,parent);
  	};
  	}
  	
/**
 * Hidden or impossible vectors are never picked; otherwise a temporary segment from p1 to the tip
 * decides. this.x is needed because the parameter x hides the field.
 */
public boolean estproche(double x, double y, double tolx, double toly) {
	if (!gaspect.getvisible()) return false;
	if (impossible) return false;
	Segment s = new Segment(null,new Geoaspectsegment(false),p1,new Pointgeo("",null,null,p1.getx()+this.x,p1.gety()+this.y));
	return  s.estproche(x,y,tolx,toly);
	}

public boolean appartient(Pointgeo p) {return false;}

}
