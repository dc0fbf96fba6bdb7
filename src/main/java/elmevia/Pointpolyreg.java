/*
 * A point obtained as the image of p1 under a transformation t, tied to a polygon. calcule applies
 * t to p1's coordinates, and setplace and setpoly change the inputs and recompute.
 * inseredependance is overridden so that anything depending on this point is registered with the
 * polygon instead.
 */
package elmevia;

import java.awt.geom.Point2D;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Pointpolyreg extends Pointgeo {
    Polygone poly;
    Transformation t;
    Pointgeo p1;
    
    public Pointpolyreg(String nom, geopalette parent, Geoaspectpoint gaspect, Pointgeo p1, Transformation t, Polygone poly) {
        super(nom, parent, gaspect);
	this.p1 = p1;
	this.t = t;
	this.poly = poly;
	ismovable = false;
	calcule();
    }
    
    public Pointpolyreg(geopalette parent, Element elt, GeoVector objets) {
	this.parent = parent;
	ismovable = false;
	 
	NodeList list = elt.getChildNodes();
	for (int i=0;i<list.getLength();i++) {
	    Node n = list.item(i);
	    if (n instanceof Element) {
		if (((Element)n).getTagName().equals("GEOASPECTPOINT")) {
		    gaspect = new Geoaspectpoint((Element)n);
		}
		// Only a ROTATION transformation is rebuilt here; any other type leaves t unset.
		if (((Element)n).getTagName().equals("TRANSFORMATION")) {
		    String s = ((Element)n).getAttribute("type");
		    if (s.equals("ROTATION")) t = new Rotation((Element)n, objets, parent);
		    
		}
	    }
	}
	nom = elt.getAttribute("nom");
	// This path sets neither poly nor the coordinates; they stay at their defaults until setpoly
	// or setplace runs calcule.
	p1 = (Pointgeo)(objets.getbyname(elt.getAttribute("p")));
	
    }
    
    public Element sauve(Document doc) {
	Element elt = doc.createElement("POINTPOLYREG");
	elt.appendChild(gaspect.sauve(doc));
	elt.appendChild(t.sauve(doc));
	elt.setAttribute("nom", nom);
	elt.setAttribute("p", p1.getshortname());
	return elt;
    }
    
    /**
     * Writes only the aspect and name under a tag chosen by the caller, without p or the
     * transformation.
     */
    public Element sauvespecial(Document doc, String n) {
	    Element elt = doc.createElement(n);
	    elt.appendChild(gaspect.sauve(doc));
	    elt.setAttribute("nom", nom);
	    return elt;
    }
    
    public void setpoly(Polygone poly) {
	this.poly = poly;
	calcule();
    }
    public void setplace(Pointgeo p1, Transformation t) {
	this.p1 = p1;
	this.t = t;
	calcule();
    }
    
    /**
     * The result is only stored; no prevenir call is made here.
     */
    public void calcule() {
	if (!p1.getimpossible() && !t.getimpossible()) {
	    impossible = false;
	    java.awt.geom.Point2D.Double pr = t.image(new Point2D.Double(p1.getx(), p1.gety()));
	    x = pr.getX();
	    y = pr.getY();
	} else {impossible = true;}
    }
      /**
       * Does nothing while poly is null.
       */
      public void inseredependance(Objetg ainserer) {
	if (poly != null) poly.inseredependance(ainserer);
    }
}
