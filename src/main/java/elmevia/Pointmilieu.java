/*
 * Keeps a point at the midpoint of two other points, registering with both so it is recomputed,
 * and saving them by short name in a POINTMILIEU element.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Pointmilieu extends Pointgeo {
    Pointgeo p1, p2;
    public Pointmilieu(String nom, geopalette parent, Geoaspectpoint gaspect, Pointgeo p1, Pointgeo p2) {
	// Starts at p1's position only as a seed; calcule below overwrites it.
	super(nom, parent, gaspect, p1.getx(), p1.gety());
	this.p1 = p1;
	this.p2 = p2;
	if (parent != null) {
	    p1.inseredependance(this);
	    p2.inseredependance(this);
	}
	ismovable = false;
	calcule();
    }
    public Pointmilieu(geopalette parent, Element elt, GeoVector objets) {
	this.parent = parent;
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
	
	p1 = (Pointgeo)objets.getbyname(elt.getAttribute("p1"));
	p2 = (Pointgeo)objets.getbyname(elt.getAttribute("p2"));
	// Registration and the first calcule happen only when both points were found and there is a
	// palette; otherwise the point keeps its default coordinates.
	if ((p1!=null) && (p2!=null) && (parent !=null)) {p1.inseredependance(this); p2.inseredependance(this); calcule();}
    }
    
    public Element sauve(Document doc) {
	Element elt = doc.createElement("POINTMILIEU");
	elt.appendChild(gaspect.sauve(doc));
	elt.setAttribute("nom", nom);
	elt.setAttribute("p1", p1.getshortname());
	elt.setAttribute("p2", p2.getshortname());
	return elt;
    }
    /**
     * Averages the coordinates, e.g. (0, 0) and (4, 2) give (2, 1); if either end is impossible so
     * is this point, which keeps its old place.
     */
    public void calcule() {
	if (!p1.getimpossible() && !p2.getimpossible()) {
	    impossible = false;
	    x = (p1.getx()+p2.getx())/2;
	    y = (p1.gety()+p2.gety())/2;
	} else {impossible = true;}
	prevenir();
    }
}
