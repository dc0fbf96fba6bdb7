/*
 * Places the orthogonal projection of point proj onto line d by building a perpendicular to d
 * through proj and intersecting it with d. The point registers with proj and d. calcule refreshes
 * the perpendicular before the crossing, then copies its coordinates or marks the point
 * impossible.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Pointprojorth extends Pointgeo {
    Pointgeo proj;
    Droite d;
    
    Droiteperp d1;
    Pointinterdroite pinter;
    
    public Pointprojorth(String nom, geopalette parent, Geoaspectpoint gaspect, Pointgeo proj, Droite d) {
	super(nom, parent, gaspect);
	this.proj = proj;
	this.d = d;
	
	// Helpers get no palette here, whereas the element constructor passes the parent to them.
	d1 = new Droiteperp("", null, null, proj, d);
	
	pinter = new Pointinterdroite("", null, null, d1, d);
	
	if (parent != null) {
	    d.inseredependance(this);
	    proj.inseredependance(this);
	}
	calcule();
    }
    public Pointprojorth(geopalette parent, Element elt, GeoVector objets) {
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
	
	proj = (Pointgeo)objets.getbyname(elt.getAttribute("proj"));
	d = (Droite)objets.getbyname(elt.getAttribute("d"));
	
	// Helpers are only built when both inputs resolve; registering and the first calcule also need
	// a palette.
	if (proj!=null && d!=null) {
		d1 = new Droiteperp("", parent, null, proj, d);
		pinter = new Pointinterdroite("", parent, null, d1, d);
	}
	if ((proj!=null) && (d!=null) && (parent !=null)) {proj.inseredependance(this); d.inseredependance(this); calcule();}
    }
    
    public Element sauve(Document doc) {
	Element elt = doc.createElement("POINTPROJORTH");
	elt.appendChild(gaspect.sauve(doc));
	elt.setAttribute("nom", nom);
	elt.setAttribute("proj", proj.getshortname());
	elt.setAttribute("d", d.getshortname());
	return elt;
    }
    
    /**
     * d1 must be recomputed before pinter, which intersects it with d. For proj = (2, 3) and d the
     * x-axis, d1 is x = 2 and the result is (2, 0).
     */
    public void calcule() {
	d1.calcule();
	pinter.calcule();
	if (pinter.getimpossible()) impossible =true;
	else {
	    impossible = false;
	    x = pinter.getx();
	    y = pinter.gety();
	}
    	prevenir();
    }
}
