/*
 * Builds the bisector of the angle p1 p2 p3 as a line through the vertex p2. Its direction is half
 * the sum of the unit vectors from p2 toward p1 and from p2 toward p3. calcule turns that
 * direction into the a, b and vertical fields. It marks the line impossible when any point is
 * impossible, or when p1 or p3 coincides with p2. The XML constructor looks up p1, p2 and p3 by
 * name and skips registration and calcule if any of them is missing; sauve writes the same
 * attribute names.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Bissectrice d'un angle matérialisé par 3 points
 */
public class Bissectrice
extends Droite {

  Pointgeo p1, p2, p3; // angle p1p2p3 p2 point de base

  public Bissectrice(String nom, geopalette parent, Geoaspectligne gaspectligne, Pointgeo p1, Pointgeo p2,
                     Pointgeo p3) {
    super(nom, parent, gaspectligne);
    this.p1 = p1;
    this.p2 = p2;
    this.p3 = p3;
    if (parent != null) {
      p1.inseredependance(this);
      p2.inseredependance(this);
      p3.inseredependance(this);
    }
    calcule();
  }

  public Bissectrice(geopalette parent, Element elt, GeoVector objets) {
    this.parent = parent;
    type = DROITE;
    NodeList list = elt.getChildNodes();
    for (int i = 0; i < list.getLength(); i++) {
      Node n = list.item(i);
      if (n instanceof Element) {
        if ( ( (Element) n).getTagName().equals("GEOASPECTLIGNE")) {
          gaspect = new Geoaspectligne( ( (Element) n));
        }
      }
    }
    p1 = (Pointgeo) objets.getbyname(elt.getAttribute("p1"));
    p2 = (Pointgeo) objets.getbyname(elt.getAttribute("p2"));
    p3 = (Pointgeo) objets.getbyname(elt.getAttribute("p3"));
    nom = elt.getAttribute("nom");
    if (parent != null) {
      if ( p1 != null && p2 != null && p3 != null) {
        p1.inseredependance(this);
        p2.inseredependance(this);
        p3.inseredependance(this);
      }
    }
    if ( p1 != null && p2 != null && p3 != null) calcule();
  }

  public Element sauve(Document doc) {
    Element elt = doc.createElement("BISSECTRICE");
    elt.appendChild(gaspect.sauve(doc));
    elt.setAttribute("nom", nom);
    elt.setAttribute("p1", p1.getshortname());
    elt.setAttribute("p2", p2.getshortname());
    elt.setAttribute("p3", p3.getshortname());
    return elt;
  }

  public Pointgeo getpointdebase() {
    return p2;
  }

  /**
   * Returns the same half-sum of unit vectors that calcule uses, as a free vector. It returns null
   * when p1 or p3 coincides with p2, so callers must check for null.
   */
  public Vecteurgeo getvecteurdirecteur() {
    double ux, uy, vx, vy, nu, nv;
    ux = p1.getx() - p2.getx();
    uy = p1.gety() - p2.gety();
    nu = Math.sqrt(ux * ux + uy * uy);
    vx = p3.getx() - p2.getx();
    vy = p3.gety() - p2.gety();
    nv = Math.sqrt(vx * vx + vy * vy);
    if ( nv != 0 && nu != 0 ) {
      double wx,wy;
      wx=  ( ux / nu + vx / nv) / 2.0;
      wy = (uy/nu + vy/nv)/2.0;
      return new Vecteurgeo(null, null, null, wx, wy);
    }
    else {
      return null; // point confondu:  impossible
    }
  }

  public void calcule() {
    double wx, wy;
    if (!p1.getimpossible() && !p2.getimpossible() && !p3.getimpossible()) {
      impossible = false;
      double ux, uy, vx, vy, nu, nv;
      ux = p1.getx() - p2.getx();
      uy = p1.gety() - p2.gety();
      nu = Math.sqrt(ux * ux + uy * uy);
      vx = p3.getx() - p2.getx();
      vy = p3.gety() - p2.gety();
      nv = Math.sqrt(vx * vx + vy * vy);
      if ( nv != 0 && nu != 0) {
        // Example: p2 = (0,0), p1 = (2,0) and p3 = (0,3) give the unit vectors (1,0) and (0,1), so
        // w = (0.5,0.5). That yields a = 1 and b = 0, the line y = x.
        wx = (ux / nu + vx / nv) / 2.0;
        wy = (uy / nu + vy / nv) / 2.0;
        // A zero wx means the direction is parallel to the y axis, so the line is stored with
        // vertical set, a = 0 and b = p2.x, which is the line x = b.
        if (wx == 0) {
          vertical = true;
          a = 0;
          b = p2.getx();
        }
        else {
          vertical = false;
          a = wy / wx;
          b = -a * p2.getx() + p2.gety();
          // A steep slope is swapped to the form x = a·y + b so that a stays within [-1, 1].
          // Example: w = (0.25, 0.75) gives a = 3, which is replaced by 1/3, and b becomes p2.x −
          // p2.y/3.
          if (Math.abs(a) > 1) {
            a = 1 / a;
            b = p2.getx() - a * p2.gety();
            vertical = true;
          }
        }
      }
      else {
        impossible = true;
      }
    }
    else {
      impossible = true;
    }
    prevenir();
  }
}
