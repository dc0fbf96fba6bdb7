/*
 * Places a point at one of the two crossings of a line d and a circle c. It substitutes the line's
 * equation into the circle's and solves the resulting quadratic. The constructors that take a
 * palette register the point as a dependant of d and c, then run calcule. calcule picks a crossing
 * by the prem flag, marks the point impossible when there is no crossing or either parent is
 * impossible, and calls prevenir last. setautre instead jumps to the crossing farther from the
 * current position, and calculerapide is a lighter pass used by the constructor taking rapidos.
 */
package elmevia;

import java.awt.geom.Point2D;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;


public class Pointinterdroitecercle extends Pointgeo implements Pointinter {
    Droite d;
    Cerclegeo c;
    int orientation;
    /**
     * Chooses which of the two crossings calcule keeps; sauve writes it as the prem attribute.
     */
    boolean prem;
    /**
     * Set back to true by calcule whenever the point turns out impossible.
     */
    boolean firstcalcul = true;
    boolean observation = false;
    public Pointinterdroitecercle(String nom, geopalette parent, Geoaspectpoint gaspect, Droite d, Cerclegeo c, boolean prem) {
	super(nom, parent, gaspect, 0.0, 0.0);
	this.d = d;
	this.c = c;
	this.prem = prem;
	// Dependencies are only registered for a point that lives in a palette; with a null parent the
	// point is computed once but not registered.
	if (parent != null) {
	    d.inseredependance(this);
	    c.inseredependance(this);
	}
	ismovable = false;
	calcule();
    }
    /**
     * Rebuilds the point from a saved element; the circle and line are looked up by the names
     * sauve wrote, so they must be loaded before this point, and an object of the wrong type fails
     * on the cast.
     */
    public Pointinterdroitecercle(geopalette parent, Element elt, GeoVector objets) {
	this.parent = parent;
	type = POINT;
	ismovable = false;
	NodeList list = elt.getChildNodes();
	for (int i=0;i<list.getLength();i++) {
	    Node n = list.item(i);
	    if (n instanceof Element) {
		if (((Element)n).getTagName().equals("GEOASPECTPOINT")) {
		    gaspect = new Geoaspectpoint((Element)n);
		}
	    }
	}
	nom = elt.getAttribute("nom");
	
	c = (Cerclegeo)objets.getbyname(elt.getAttribute("c"));
	d = (Droite)objets.getbyname(elt.getAttribute("d"));
	// Only the exact text false, after trimming, selects the second crossing; any other value,
	// including an absent attribute, selects the first.
	String s = elt.getAttribute("prem").trim();
	if (s.equals("false")) {
	    prem = false;
	}
	else {
	    prem = true;
	}
	if (parent != null) {
	    c.inseredependance(this);
	    d.inseredependance(this);
	}
	calcule();
    }
    
    /**
     * Builds the point without registering it with d or c and computes it with calculerapide, so
     * prem picks by root order alone.
     */
    public Pointinterdroitecercle(String nom, geopalette parent, Geoaspectpoint gaspect, Droite d, Cerclegeo c, boolean prem, boolean rapidos) {
	super(nom, parent, gaspect, 0.0, 0.0);
	this.d = d;
	this.c = c;
	this.prem = prem;
	calculerapide();
    }
    
    public Element sauve(Document doc) {
	Element elt = doc.createElement("POINTINTERDROITECERCLE");
	elt.appendChild(gaspect.sauve(doc));
	elt.setAttribute("nom", nom);
	elt.setAttribute("c", c.getshortname());
	elt.setAttribute("d", d.getshortname());
	elt.setAttribute("prem", ""+prem);
	return elt;
    }
    public boolean getprem() {return prem;}
    public void setprem(boolean p) {
	prem = p;
	calcule();
    }
    /**
     * Moves the point to the other crossing by solving the same quadratic as calcule and keeping
     * the root farther from the current (x, y). For the unit circle at the origin and the line y =
     * 0 the roots are x1 = -1 and x2 = 1; from (1, 0), p1 is 2 away and p2 is 0 away, so the point
     * jumps to (-1, 0).
     */
    public void setautre(){
	double a, b, constante;
	double delta;
	// For a non-vertical line y = a·x + b the coefficients come from (1 + a²)x² + (2ab − 2cx −
	// 2a·cy)x + cx² + (b − cy)² − r² = 0; the vertical branch swaps the roles of x and y, treating
	// the line as x = a·y + b, as the root formulas below show.
	if (!d.getvertical()) {
	    a = 1 + Math.pow(d.geta(), 2);
	    b = 2*d.geta()*d.getb()-2*c.getx() - 2*d.geta()*c.gety();
	    constante = Math.pow(c.getx(), 2) + Math.pow(d.getb(), 2) + Math.pow(c.gety(), 2) - 2*c.gety()*d.getb() - Math.pow(c.getr() , 2);
	}
	else {
	    a = 1 + Math.pow(d.geta(), 2);
	    b = 2*d.geta()*d.getb()-2*c.gety() - 2*d.geta()*c.getx();
	    constante = Math.pow(c.getx(), 2) + Math.pow(d.getb(), 2) + Math.pow(c.gety(), 2) - 2*c.getx()*d.getb() - Math.pow(c.getr() , 2);
	}
	delta = Math.pow(b,2) - 4*a*constante;
	// A negative delta means the line misses the circle: the point is impossible and keeps its
	// place.
	if (delta < 0) { impossible = true; prevenir(); return; }
	double x1, y1, x2, y2;
	if (!d.getvertical()) {
	    x1 = (-b - Math.sqrt(delta))/(2*a);
	    y1 = (d.geta())*x1 +(d.getb());
	    x2 = (-b + Math.sqrt(delta))/(2*a);
	    y2 = (d.geta())*x2 +(d.getb());
	}
	else {
	    y1 = (-b + Math.sqrt(delta))/(2*a);
	    x1 = (d.geta())*y1 +(d.getb());
	    y2 = (-b - Math.sqrt(delta))/(2*a);
	    x2 = (d.geta())*y2 +(d.getb());
	}
	// origine holds the current position only to measure distances; these temporary points have no
	// palette.
	Pointgeo origine = new Pointgeo("", null, null, x, y);
	Pointgeo p1 = new Pointgeo("", null, null, x1, y1);
	Pointgeo p2 = new Pointgeo("", null, null, x2, y2);
	if (Calculgeo.dist(origine, p1) < Calculgeo.dist(origine, p2)) {
	    x = x2; y = y2;
	}
	else {
	    x = x1; y = y1;
	}
	prevenir(); 
    }
    
    /**
     * Same solve as calcule but without the ordering along the line, the membership check or
     * prevenir: prem takes the root with the minus sign before the square root for a non-vertical
     * line, and the plus sign for a vertical one.
     */
    public void calculerapide() {		
	if (!d.getimpossible() && !c.getimpossible()) {
	    impossible = false;
	    double a, b, constante;
	    double delta;
	    if (!d.getvertical()) {
		a = 1 + Math.pow(d.geta(), 2);
		b = 2*d.geta()*d.getb()-2*c.getx() - 2*d.geta()*c.gety();
		constante = Math.pow(c.getx(), 2) + Math.pow(d.getb(), 2) + Math.pow(c.gety(), 2) - 2*c.gety()*d.getb() - Math.pow(c.getr() , 2);
	    }
	    else {
		a = 1 + Math.pow(d.geta(), 2);
		b = 2*d.geta()*d.getb()-2*c.gety() - 2*d.geta()*c.getx();
		constante = Math.pow(c.getx(), 2) + Math.pow(d.getb(), 2) + Math.pow(c.gety(), 2) - 2*c.getx()*d.getb() - Math.pow(c.getr() , 2);
	    }
	    delta = Math.pow(b,2) - 4*a*constante;
	    if (delta < 0) impossible = true;
	    else 
		{
		double x1, y1, x2, y2;
		if (!d.getvertical()) {
		    x1 = (-b - Math.sqrt(delta))/(2*a);
		    y1 = (d.geta())*x1 +(d.getb());
		    x2 = (-b + Math.sqrt(delta))/(2*a);
		    y2 = (d.geta())*x2 +(d.getb());
		}
		else {
		    y1 = (-b + Math.sqrt(delta))/(2*a);
		    x1 = (d.geta())*y1 +(d.getb());
		    y2 = (-b - Math.sqrt(delta))/(2*a);
		    x2 = (d.geta())*y2 +(d.getb());
		}
		if (prem) {
		    x = x1;
		    y = y1;
		}
		else {
		    y = y2;
		    x = x2;
		}
		}
	} else {impossible = true;}
	
    }
    
    /**
     * Recomputes the crossing. Example: a circle centred at (0, 0) with r = 5 and the line y = x
     * give a = 2, b = 0, constante = −25 and delta = 200, so the roots are about (−3.54, −3.54)
     * and (3.54, 3.54).
     */
    public void calcule() {
	if (!d.getimpossible() && !c.getimpossible()) {
	    impossible = false;
	    double a, b, constante;
	    double delta;
	    if (!d.getvertical()) {
		a = 1 + Math.pow(d.geta(), 2);
		b = 2*d.geta()*d.getb()-2*c.getx() - 2*d.geta()*c.gety();
		constante = Math.pow(c.getx(), 2) + Math.pow(d.getb(), 2) + Math.pow(c.gety(), 2) - 2*c.gety()*d.getb() - Math.pow(c.getr() , 2);
	    }
	    else {
		a = 1 + Math.pow(d.geta(), 2);
		b = 2*d.geta()*d.getb()-2*c.gety() - 2*d.geta()*c.getx();
		constante = Math.pow(c.getx(), 2) + Math.pow(d.getb(), 2) + Math.pow(c.gety(), 2) - 2*c.getx()*d.getb() - Math.pow(c.getr() , 2);
		
	    }
	    delta = Math.pow(b,2) - 4*a*constante;
	    if (delta < 0) impossible = true;
	    else {
		double x1, y1, x2, y2;
		if (!d.getvertical()) {
		    x1 = (-b - Math.sqrt(delta))/(2*a);
		    y1 = (d.geta())*x1 +(d.getb());
		    x2 = (-b + Math.sqrt(delta))/(2*a);
		    y2 = (d.geta())*x2 +(d.getb());
		}
		else {
		    y1 = (-b + Math.sqrt(delta))/(2*a);
		    x1 = (d.geta())*y1 +(d.getb());
		    y2 = (-b - Math.sqrt(delta))/(2*a);
		    x2 = (d.geta())*y2 +(d.getb());
		}
		Pointgeo p1 = new Pointgeo("", null, null, x1, y1);
		Pointgeo p2 = new Pointgeo("", null, null, x2, y2);
		// k1 and k2 come from Calculgeo.coli applied to the line's direction vector and the vector
		// from its base point to each root. prem keeps the root with the smaller value and !prem
		// the larger. Equal values, as with a tangent where delta is 0, take the second root,
		// which is then the same point.
		double k1 = Calculgeo.coli(d.getvecteurdirecteur(), new Vecteurpts(null, null, d.getpointdebase(), p1));
		double k2 = Calculgeo.coli(d.getvecteurdirecteur(), new Vecteurpts(null, null, d.getpointdebase(), p2));
		if (prem) {
		    if (k1 < k2) {
			x = x1;
			y = y1;
		    }
		    else {
			y = y2;
			x = x2;
		    }
		}
		else {
		    if (k1 > k2) {
			x = x1;
			y = y1;
		    }
		    else {
			y = y2;
			x = x2;
		    }
		}
	    }
	    
	} else {impossible = true;}
	
	// Even a valid root is rejected when d.appartientinter refuses it; whenever the point is
	// impossible, x and y keep their last values.
	impossible = impossible || !d.appartientinter(new Point2D.Double(x, y));
	if (impossible) firstcalcul = true;
	prevenir();
    }
    public Objetg getobj1() {return d;}
    public Objetg getobj2() {return c;}
}
