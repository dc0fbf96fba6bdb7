/*
 * Builds a circle from a centre p and a point p2 on the circle. calcule sets the radius to the
 * distance between them, or marks the circle impossible when either point is impossible, and then
 * notifies dependents. The XML constructor looks up p and p2 by name and skips registration and
 * calcule if either is missing; sauve writes the matching p, p2 and nom attributes.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Classe pour la construction d'un cercle
 */
public class Cercle2pts
    extends Cerclegeo {

  Pointgeo p2; // point sur le cercle, p est le centre

  public Cercle2pts(String nom, geopalette parent, Geoaspectfig gaspect, Pointgeo p1, Pointgeo p2) {
    super(nom, parent, gaspect);
    this.p2 = p2;
    // The centre is stored in the inherited field p, which calcule and sauve read.
    p = p1;
    if ( parent != null ) {
      p1.inseredependance(this);
      p2.inseredependance(this);
    }
    calcule();
  }

  public Cercle2pts(geopalette parent, Element elt, GeoVector objets) {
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
    p = (Pointgeo) objets.getbyname(elt.getAttribute("p"));
    p2 = (Pointgeo) objets.getbyname(elt.getAttribute("p2"));
    if ( parent != null && p != null && p2 != null ) {
      p.inseredependance(this);
      p2.inseredependance(this);
    }
    if ( p != null && p2 != null ) calcule();
  }

  public Element sauve(Document doc) {
    Element elt = doc.createElement("CERCLE2PTS");
    elt.appendChild(gaspect.sauve(doc));
    elt.setAttribute("p", p.getshortname());
    elt.setAttribute("p2", p2.getshortname());
    elt.setAttribute("nom", nom);
    return elt;
  }

  public void calcule() {
    if ( !p.getimpossible() && !p2.getimpossible() ) {
      impossible = false;
      // Example: p = (1,1) and p2 = (4,5) give rayon = √(9+16) = 5. In the impossible branch,
      // rayon keeps its previous value.
      rayon = Math.sqrt(Math.pow(p2.getx()-p.getx(), 2)+
                        Math.pow(p2.gety()-p.gety(), 2));
    }
    else {
      impossible = true;
    }
    prevenir();
  }
}
