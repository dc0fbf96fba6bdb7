/*
 * A free point the user can move: it stores its own coordinates, reads and writes them as the x
 * and y attributes of a POINTLIBRE element, and each deplace method shifts it and then calls
 * prevenir.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Pointlibre extends Pointgeo implements MovableObjetg {
    public Pointlibre() {
    }
    public Pointlibre(String nom, geopalette parentg, Geoaspectpoint gp, double x, double y) {
	super(nom, parentg, gp, x, y);
	ismovable = true;
    }
    public Pointlibre(geopalette parent, Element elt) {
	this.parent = parent;
	ismovable = true;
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
	// parseDouble throws NumberFormatException when an attribute is missing or not a number.
	x = Double.parseDouble(elt.getAttribute("x"));
	y = Double.parseDouble(elt.getAttribute("y"));
    }
    
    public Element sauve(Document doc) {
	Element elt = doc.createElement("POINTLIBRE");
	elt.appendChild(gaspect.sauve(doc));
	elt.setAttribute("nom", nom);
	elt.setAttribute("x", ""+x);
	elt.setAttribute("y", ""+y);
	return elt;
    }
    /**
     * Moves along one axis by a 25th of the drag distance, e.g. a drag from x = 100 to 150 adds 2;
     * deplacegauche and deplacebas subtract instead, so the same drag moves the point the other
     * way.
     */
    public void deplacedroite(double oldx, double oldy, double newx, double newy) {
	x += (newx-oldx)/25;
	prevenir();
    }
    public void deplacegauche(double oldx, double oldy, double newx, double newy) {
	x -= (newx-oldx)/25;
	prevenir();
    }
    public void deplacehaut(double oldx, double oldy, double newx, double newy) {
	y += (newy-oldy)/25;
	prevenir();
    }
    public void deplacebas(double oldx, double oldy, double newx, double newy) {
	y -= (newy-oldy)/25;
	prevenir();
    }
}
