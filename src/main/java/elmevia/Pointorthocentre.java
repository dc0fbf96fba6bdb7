/*
 * Finds the orthocentre of a triangle given either as three points or as the first three vertices
 * of a polygon. construire builds helper objects without a palette: the side lines p1p2 and p2p3,
 * the heights through p3 and p1 perpendicular to them, and the crossing of those heights. calcule
 * refreshes that chain in order and copies the crossing's coordinates, or marks the point
 * impossible when the heights do not meet.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Pointorthocentre extends Pointgeo {
    static final int TROISPTS = 0;
    static final int CTRIANGLE = 1;
    /**
     * Records which constructor form was used; sauve and the element constructor use it to choose
     * between the p1..p3 attributes and poly.
     */
    int ctype;
    Pointgeo p1;
    Pointgeo p2;
    Pointgeo p3;
    Polygone poly;
    
    Droite d1;
    Droite d2;
    Droite haut1;
    Droite haut2;
    Pointgeo pinter;
    
    public Pointorthocentre(String nom, geopalette parent, Geoaspectpoint gaspect, Pointgeo p1, Pointgeo p2, Pointgeo p3) {
	super(nom, parent, gaspect);
	ctype = TROISPTS;
	this.p1 = p1;
	this.p2 = p2;
	this.p3 = p3;
	
	if (parent != null) {
	    p1.inseredependance(this);
	    p2.inseredependance(this);
	    p3.inseredependance(this);
	}
	construire(parent);
    }
    public Pointorthocentre(String nom, geopalette parent, Geoaspectpoint gaspect, Polygone poly) {
	super(nom, parent, gaspect);
	ctype = CTRIANGLE;
	this.poly = poly;
	
	if (parent != null) {
	    poly.inseredependance(this);
	}
	// The polygon must have at least three vertices; any beyond the third are ignored.
	Pointgeo[] pts;
	pts = new Pointgeo[poly.getnbsommets()];
	pts = poly.getsommets();
	p1 = pts[0];
	p2 = pts[1];
	p3 = pts[2];
	construire(parent);
    }
    
    
    public Pointorthocentre(geopalette parent, Element elt, GeoVector objets) {
	this.parent = parent;
	type = TROISPTS;
	 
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
	// ctype selects how the triangle is read back: TROISPTS looks up three points by name and
	// CTRIANGLE the polygon, which is only built when a palette is given.
	ctype = Integer.parseInt(elt.getAttribute("ctype"));
	if (ctype == TROISPTS) {
	    p1 = (Pointgeo)objets.getbyname(elt.getAttribute("p1"));
	    p2 = (Pointgeo)objets.getbyname(elt.getAttribute("p2"));
	    p3 = (Pointgeo)objets.getbyname(elt.getAttribute("p3"));
	    if ((p1!=null) && (p2!=null) && (p3!=null)) {
		p1.inseredependance(this);
		p2.inseredependance(this);
		p3.inseredependance(this);
		construire(parent);
	    }
	}
	if (ctype == CTRIANGLE) {
	    poly = (Polygone)objets.getbyname(elt.getAttribute("poly"));
	    if (parent !=null) {
		poly.inseredependance(this);
		Pointgeo[] pts;
		pts = new Pointgeo[poly.getnbsommets()];
		pts = poly.getsommets();
		p1 = pts[0];
		p2 = pts[1];
		p3 = pts[2];
	    	construire(parent);
	    }
	}
    }
    
    public Element sauve(Document doc) {
	Element elt = doc.createElement("ORTHOCENTRE");
	elt.appendChild(gaspect.sauve(doc));
	elt.setAttribute("nom", nom);
	elt.setAttribute("ctype", ""+ctype);
	if (ctype == TROISPTS) {
	    elt.setAttribute("p1", p1.getshortname());
	    elt.setAttribute("p2", p2.getshortname());
	    elt.setAttribute("p3", p3.getshortname());
	}
	if (ctype == CTRIANGLE) elt.setAttribute("poly", poly.getshortname());
	return elt;
    }
    
    /**
     * Only two heights are needed, since the third passes through the same point.
     */
    private void construire(geopalette parent) {
	d1 = new Droitepts(null, null, p1, p2);
	haut1 = new Droiteperp("", null, null, p3, d1);
	d2 = new Droitepts(null, null, p2, p3);
	haut2 = new Droiteperp("", null, null, p1, d2);
	pinter = new Pointinterdroite("", null, null, haut1, haut2);
	calcule();
    }
    
    /**
     * Each helper depends on the one before, so the order matters: a height computed before its
     * side line would use stale data. For (0, 0), (4, 0), (0, 3), d1 is y = 0, haut1 is x = 0 and
     * haut2 goes through the origin, so the result is (0, 0).
     */
    public void calcule() {
	d1.calcule();
	haut1.calcule();
	d2.calcule();
	haut2.calcule();
	pinter.calcule();
	if (pinter.getimpossible()) impossible = true;
	else {
	    impossible = false;
	    x = pinter.getx();
	    y = pinter.gety();
	}
	prevenir();
    }
}
