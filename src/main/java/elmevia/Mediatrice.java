/*
 * Maintains the perpendicular bisector of two points as a Droite. It is recomputed from a helper
 * line through both points and from their midpoint, and both helpers are built without a parent.
 * Each calcule refreshes these helpers first, derives the coefficients, then warns dependents
 * through prevenir, even when the result is impossible.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Mediatrice extends Droite  {

	Pointgeo p1, p2;
	Droitepts d;
	Pointmilieu milieu;

	public Mediatrice(String nom, geopalette parent,
			Geoaspectligne gaspectligne, Pointgeo p1, Pointgeo p2) {
		super(nom, parent, gaspectligne);
		this.p1 = p1;
		this.p2 = p2;
		if (parent != null) {
			p1.inseredependance(this);
			p2.inseredependance(this);
		}
		d = new Droitepts(null, null, p1, p2);
		milieu = new Pointmilieu("milieu", null, null, p1, p2);
		this.calcule();
	}

	public Mediatrice(geopalette parent, Element elt, GeoVector objets) {
		this.parent = parent;
		NodeList list = elt.getChildNodes();
		for (int i = 0; i < list.getLength(); i++) {
			Node n = list.item(i);
			if (n instanceof Element) {
				if (((Element) n).getTagName().equals("GEOASPECTLIGNE")) {
					this.gaspect = new Geoaspectligne((Element) n);
				}
			}
		}
		nom = (elt.getAttribute("nom"));
		this.p1 = (Pointgeo) objets.getbyname(elt.getAttribute("p1"));
		this.p2 = (Pointgeo) objets.getbyname(elt.getAttribute("p2"));
		if ((parent != null) && (p1 != null) && (p2 != null)) {
			p1.inseredependance(this);
			p2.inseredependance(this);
		}
		// Without both points the helpers stay unbuilt and calcule is not run.
		if ((p1 == null) || (p2 == null))
			return;
		d = new Droitepts(null, null, p1, p2);
		milieu = new Pointmilieu("milieu", null, null, p1, p2);
		this.calcule();
	}

	public Element sauve(Document doc) {
		Element elt = doc.createElement("MEDIATRICE");
		elt.appendChild(gaspect.sauve(doc));
		elt.setAttribute("p1", p1.getshortname());
		elt.setAttribute("p2", p2.getshortname());
		elt.setAttribute("nom", nom);
		return elt;
	}

	public void calcule() {
		if (p1.getimpossible() || p2.getimpossible()) {
			this.impossible = true;
		} else {

			this.impossible = false;
			d.calcule();
			milieu.calcule();
			// The bisector takes the negated coefficient of d in the opposite orientation, and b
			// places it through the midpoint. With a coefficient of 1 for d and midpoint (1,1), a
			// is -1 and b = 1 - (-1)(1) = 2.
			if (d.getvertical()) {
				this.vertical = false;
				a = -d.geta();
				b = milieu.gety() - a * milieu.getx();
			} else {
				vertical = true;
				a = -d.geta();
				b = milieu.getx() - a * milieu.gety();
			}
		}
		this.prevenir();
	}

	public Pointgeo getpointdebase() {
		return milieu;
	}

	public Vecteurgeo getvecteurdirecteur() {

		// on calcule un vecteur perpendiculaire au vecteur p1p2
		Vecteurgeo v1 = new Vecteurpts(null, null, p1, p2);
		// Rotates p1p2 a quarter turn, so going from (0,0) to (3,1) gives (-1,3).
		return new Vecteurgeo(null, null, null, -v1.gety(), v1.getx());

	}
}
