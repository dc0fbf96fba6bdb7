/*
 * Produces a text observation stating whether three points look collinear. The label is anchored
 * either at fixed coordinates with no offset, or on an existing point, which it then follows with
 * a small offset. In every constructor the three observed points register this object as a
 * dependent when a parent exists, so it is recalculated when they change.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Observali extends Observation {
	Pointgeo p1, p2, p3;

	public Observali(String nom, geopalette parent, Geoaspectobserv gaspect,
			double x, double y, Pointgeo p1, Pointgeo p2, Pointgeo p3) {
		super(nom, parent);
		this.constrcommun(gaspect);
		p = new Pointgeo(null, null, null, x, y);
		decx = 0;
		decy = 0;
		ispdependent = false;
		constrobserv(p1, p2, p3);
	}

	public Observali(String nom, geopalette parent, Geoaspectobserv gaspect,
			Pointgeo p, Pointgeo p1, Pointgeo p2, Pointgeo p3) {
		super(nom, parent);
		this.constrcommun(gaspect);
		this.p = p;
		if (parent != null)
			p.inseredependance(this);
		// decalage d'un cinquantieme de la largeur et d'un quarantieme
		// de la hauteur de la fenetre ; sans parent, pas de decalage
		if (parent != null) {
			// For a window from -10 to 10 across and -8 to 8 high, both offsets are 0.4.
			decx = (parent.gdm.finx - parent.gdm.debx) / 50;
			decy = (parent.gdm.finy - parent.gdm.deby) / 40;
		}

		ispdependent = true;

		constrobserv(p1, p2, p3);
	}

	// Constructeur pour le chargement xml
	public Observali(geopalette parent, Element elt, GeoVector objets) {
		super("", parent);
		charge(elt, objets);
		p1 = (Pointgeo) objets.getbyname(elt.getAttribute("p1"));
		p2 = (Pointgeo) objets.getbyname(elt.getAttribute("p2"));
		p3 = (Pointgeo) objets.getbyname(elt.getAttribute("p3"));
		if (parent != null) {
			p1.inseredependance(this);
			p2.inseredependance(this);
			p3.inseredependance(this);
		}
	}

	public Element sauve(Document doc) {
		Element elt = doc.createElement("OBSERVALI");
		sauver(elt, doc);
		elt.setAttribute("p1", p1.getshortname());
		elt.setAttribute("p2", p2.getshortname());
		elt.setAttribute("p3", p3.getshortname());
		return elt;
	}

	private void constrobserv(Pointgeo p1, Pointgeo p2, Pointgeo p3) {
		// Both text arrays start with a single empty line.
		lignes = new String[1];
		lignes2 = new String[1];
		this.p1 = p1;
		this.p2 = p2;
		this.p3 = p3;
		if (parent != null) {
			p1.inseredependance(this);
			p2.inseredependance(this);
			p3.inseredependance(this);
		}
		lignes2[0] = "";
		lignes[0] = "";
	}

	// renvoie le texte de l'observation
	public String getobserv() {
		String s = "Les points " + p1.getshortname() + ","
				+ p2.getshortname() + "," + p3.getshortname() + " ";
		double det = Calculgeo.det(new Vecteurpts(null, null, p1, p3),
				new Vecteurpts(null, null, p1, p2));
		// The determinant is compared to precisioncalcul (1e-8) rather than zero to absorb
		// rounding. For p1(0,0), p2(1,1), p3(2,2) the vectors (2,2) and (1,1) give 0, so the
		// points are reported as aligned.
		if (Math.abs(det) < precisioncalcul)
			return s + "semblent alignés.";
		else
			return s + "ne semblent pas alignés.";
	}

}
