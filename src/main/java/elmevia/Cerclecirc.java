/*
 * Builds a circumscribed circle, either through three points (TROISPTS) or around a polygon
 * (CPOLYGONE). The ctype field picks the branch in calcule, sauve, the XML constructor and
 * contains. For three points, the centre is the Pointinterdroite of two Mediatrice lines built on
 * p1p2 and p1p3, and the radius is the distance from that centre to p2. For a polygon, calcule
 * handles triangles and Polygonereg instances. Every path through calcule ends with prevenir.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Classe pour la construction du cercle circonsrit à trois points ou contour d'un polygone
 */
public class Cerclecirc
    extends Cerclegeo {

  /**
   * These values are stored in the ctype attribute and parsed back as integers when loading. Any
   * other value skips every branch.
   */
  final static int TROISPTS = 0;
  final static int CPOLYGONE = 1;
  int ctype;
  Pointgeo p1, p2, p3;
  Polygone poly;
  Cercle2pts c;
  /**
   * The helper lines and the centre belong to this circle and are not saved; on load they are
   * rebuilt from the named points.
   */
  Droite d1, d2;

  public Cerclecirc(String nom, geopalette parent, Geoaspectfig geoaspect, Pointgeo p1, Pointgeo p2,
                    Pointgeo p3) {
    super(nom, parent, geoaspect);
    ctype = TROISPTS;
    d1 = new Mediatrice(nom, parent, null, p1, p2);
    d2 = new Mediatrice(nom, parent, null, p1, p3);
    p = new Pointinterdroite("", parent, null, d1, d2);
    this.p1 = p1;
    this.p2 = p2;
    this.p3 = p3;
    // The dependency is registered on the centre and the two helper lines, not on p1, p2 and p3
    // directly.
    if ( parent != null ) {
      p.inseredependance(this);
      d1.inseredependance(this);
      d2.inseredependance(this);
    }
    calcule();
  }

  public Cerclecirc(String nom, geopalette parent, Geoaspectfig geoaspect, Polygone poly) {
    super(nom, parent, geoaspect);
    this.poly = poly;
    ctype = CPOLYGONE;
    if ( parent != null ) poly.inseredependance(this);
    calcule();
  }

  public Cerclecirc(geopalette parent, Element elt, GeoVector objets) {
    this.parent = parent;
    type = CERCLE;
    NodeList list = elt.getChildNodes();
    for (int i = 0; i < list.getLength(); i++) {
      Node n = list.item(i);
      if (n instanceof Element) {
        if (((Element) n).getTagName().equals("GEOASPECTFIG")) {
          gaspect = new Geoaspectfig( ( (Element) n));
        }
      }
    }
    nom = elt.getAttribute("nom");
    ctype = Integer.parseInt(elt.getAttribute("ctype"));
    if (ctype == TROISPTS) {
      p1 = (Pointgeo) objets.getbyname(elt.getAttribute("p1"));
      p2 = (Pointgeo) objets.getbyname(elt.getAttribute("p2"));
      p3 = (Pointgeo) objets.getbyname(elt.getAttribute("p3"));
      // If any named point is missing, the helpers are not built and calcule is not called, so p
      // stays null.
      if ( p1 != null && p2 != null && p3 != null ) {
        d1 = new Mediatrice(nom, parent, null, p1, p2);
        d2 = new Mediatrice(nom, parent, null, p1, p3);
        p = new Pointinterdroite("", parent, null, d1, d2);
        if ( parent != null ) {
          p.inseredependance(this);
          d1.inseredependance(this);
          d2.inseredependance(this);
        }
        calcule();
      }
    }
    if (ctype == CPOLYGONE) {
      poly = (Polygone) objets.getbyname(elt.getAttribute("poly"));
      if ( parent != null ) poly.inseredependance(this);
      calcule();
    }
  }

  public Element sauve(Document doc) {
    Element elt = doc.createElement("CERCLECIRC");
    elt.appendChild(gaspect.sauve(doc));
    elt.setAttribute("nom", nom);
    elt.setAttribute("ctype", ""+ctype);
    if (ctype == TROISPTS) {
      elt.setAttribute("p1", p1.getshortname());
      elt.setAttribute("p2", p2.getshortname());
      elt.setAttribute("p3", p3.getshortname());
    }
    if (ctype == CPOLYGONE) {
      elt.setAttribute("poly", poly.getshortname());
    }
    return elt;
  }

  public void calcule() {
    if (ctype == TROISPTS) {
      // In this mode p is read as it stands; this method does not rebuild the helper lines or the
      // centre. Example: p1 = (0,0), p2 = (4,0) and p3 = (0,2) have circumscribed centre (2,1), so
      // rayon = √5.
      if ( !p1.getimpossible() && !p2.getimpossible() && !p3.getimpossible() && !p.getimpossible() ) {
        impossible = false;
        rayon = Math.sqrt(
            Math.pow(p2.getx() - p.getx(), 2) +
            Math.pow(p2.gety() - p.gety(), 2));
      }
      else {
        impossible = true;
      }
    }
    // A triangle's bisectors and centre are rebuilt on every call from its current vertices. A
    // regular polygon supplies its own centre and vertex. Any other polygon, or an impossible
    // regular one, makes the circle impossible.
    if (ctype == CPOLYGONE) {
      if (poly.getnbsommets() == 3) {
        // médiatrices et centre recréés à chaque calcul
        Pointgeo[] pg = poly.getsommets();
        d1 = new Mediatrice("", parent, null, pg[0], pg[1]);
        d2 = new Mediatrice("", parent, null, pg[0], pg[2]);
        p = new Pointinterdroite("", parent, null, d1, d2);
        if ( !pg[0].getimpossible() && !pg[1].getimpossible() && !pg[2].getimpossible() &&
             !p.getimpossible()) {
          impossible = false;
          rayon = Math.sqrt(
              Math.pow(pg[1].getx() - p.getx(), 2) +
              Math.pow(pg[1].gety() - p.gety(), 2));
        }
        else {
          impossible = true;
        }
      }
      else if ( poly instanceof Polygonereg && !poly.getimpossible() ) {
        impossible = false;
        p = ( (Polygonereg) poly).getcentre();
        p2 = ( (Polygonereg) poly).getsommet();
        rayon = Math.sqrt(Math.pow(p2.getx() - p.getx(), 2) + Math.pow(p2.gety() - p.gety(), 2));
      }
      else impossible = true;
    } // cas d'un polygone
    prevenir();
  } // calcule

  /**
   * In three-point mode points are compared by reference, so only the objects p1, p2 and p3
   * themselves match, not another point at the same coordinates.
   */
  public boolean contains(Pointgeo a) {
    if ( ctype == TROISPTS ) {
      if ( a == p1 || a == p2 || a == p3 ) return true;
      else return false;
    }
    else if ( ctype == CPOLYGONE ) {
      return poly.contains(a);
    }
    return false;
  } // contains

}
