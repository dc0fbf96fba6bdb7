/*
 * Builds the circle whose diameter is p1p2. Its centre is a private Pointmilieu of the two
 * endpoints with a fixed black Geoaspectpoint, and its radius is the distance from that centre to
 * p2. calcule refreshes the centre before measuring, marks the circle impossible when either
 * endpoint is impossible, and then calls prevenir. The XML constructor looks up p1 and p2 by name
 * and builds the centre only when both exist; sauve writes p1, p2 and nom.
 */
package elmevia;

import java.awt.Color;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Classe pour le cercle de diamètre p1p2
 */
public class Cerclediam
    extends Cerclegeo {

  Pointgeo p1, p2; // extrémités du diamètre, le centre est leur milieu

  public Cerclediam(String nom, geopalette parent, Geoaspectfig gaspect, Pointgeo p1, Pointgeo p2) {
    super(nom, parent, gaspect);
    this.p2 = p2;
    this.p1 = p1;
    // The centre is not registered as a dependent here; calcule recomputes it explicitly instead.
    p = new Pointmilieu("", parent, new Geoaspectpoint(Color.BLACK, Geoaspectpoint.POINT, false), p1, p2);
    p1.inseredependance(this);
    p2.inseredependance(this);
    calcule();
  }

  public Cerclediam(geopalette parent, Element elt, GeoVector objets) {
    this.parent = parent;
    type = CERCLE;
    NodeList list = elt.getChildNodes();
    for (int i = 0; i < list.getLength(); i++) {
      Node n = list.item(i);
      if ( n instanceof Element ) {
        if (((Element) n).getTagName().equals("GEOASPECTFIG")) {
          gaspect = new Geoaspectfig(( (Element) n));
        }
      }
    }
    nom = elt.getAttribute("nom");
    p1 = (Pointgeo) objets.getbyname(elt.getAttribute("p1"));
    p2 = (Pointgeo) objets.getbyname(elt.getAttribute("p2"));
    if ( parent != null && p1 != null && p2 != null ) {
      p1.inseredependance(this);
      p2.inseredependance(this);
    }
    if ( p1 != null && p2 != null ) {
      p = new Pointmilieu("", parent, new Geoaspectpoint(Color.BLACK, Geoaspectpoint.POINT, false), p1, p2);
      calcule();
    }
  }

  public Element sauve(Document doc) {
    Element elt = doc.createElement("CERCLEDIAM");
    elt.appendChild(gaspect.sauve(doc));
    elt.setAttribute("p1", p1.getshortname());
    elt.setAttribute("p2", p2.getshortname());
    elt.setAttribute("nom", nom);
    return elt;
  }

  public void calcule() {
    if ( !p1.getimpossible() && !p2.getimpossible() ) {
      impossible = false;
      // Refreshing the centre first keeps the radius in step with the current positions of the
      // endpoints. Example: p1 = (0,0) and p2 = (6,8) give centre (3,4) and rayon 5.
      p.calcule();
      rayon = Math.sqrt(
          Math.pow(p2.getx() - p.getx(), 2) +
          Math.pow(p2.gety() - p.gety(), 2));
    }
    else {
      impossible = true;
    }
    prevenir();
  }
}
