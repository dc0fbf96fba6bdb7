/*
 * Computes the weighted centre of gravity of a set of points whose weights are Expressions,
 * re-evaluated on each recompute. Both constructors register the instance as a dependent of every
 * point and weight when a palette is given, then call calcule. calcule sums the weights, averages
 * the weighted coordinates and notifies dependents through prevenir. sauve writes the same nom,
 * nbpoint, Pj and exprj attributes that the XML constructor reads back.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Barycentre de points pondérés par des expressions
 */
public class Barycentre
extends Pointgeo {

  Pointgeo[] pts;
  /**
   * Parallel to pts: expr[j] is the weight of pts[j], and both arrays always have the same length.
   */
  Expression[] expr; // les coefficients

  public Barycentre(String nom, geopalette parent, Geoaspectpoint gaspect, Pointgeo[] pts, String[] cexpr,
                    GeoVector objets, int angle) {
    super(nom, parent, gaspect);
    ismovable = false;
    this.pts = new Pointgeo[pts.length];
    this.pts = pts;
    expr = new Expression[pts.length];
    for ( int j=0; j < pts.length; j++) {
      // cexpr must hold at least pts.length entries; each weight is parsed against objets using
      // the current angle setting.
      expr[j] = new Expression("", parent, cexpr[j], objets, angle);
      if ( parent != null ) {
        pts[j].inseredependance(this);
        expr[j].inseredependance(this);
      }
    }
    calcule();
  }

  public Barycentre(geopalette parent, Element elt, GeoVector objets, int angle) {
    this.parent = parent;
    type = POINT;
    ismovable = false;
    NodeList list = elt.getChildNodes();
    for ( int i=0; i < list.getLength(); i++ ) {
      Node n = list.item(i);
      if ( n instanceof Element ) {
        if ( ((Element) n).getTagName().equals("GEOASPECTPOINT") ) {
          gaspect = new Geoaspectpoint(( (Element) n));
        }
      }
    }
    nom = elt.getAttribute("nom");
    // nbpoint sets the size of both arrays; if the attribute is missing or not a number, parseInt
    // throws NumberFormatException.
    int nbpoints = Integer.parseInt(elt.getAttribute("nbpoint"));
    pts = new Pointgeo[nbpoints];
    expr = new Expression[nbpoints];
    for (int j=0; j<nbpoints; j++ ) {
      pts[j] = (Pointgeo) objets.getbyname(elt.getAttribute("P"+j));
      expr[j] = new Expression("", parent, elt.getAttribute("expr"+j), objets, angle);
      if ( parent != null ) {
        pts[j].inseredependance(this);
        expr[j].inseredependance(this);
      }
    }
    calcule();
  }

  public Element sauve(Document doc) {
    Element elt = doc.createElement("BARYCENTRE");
    elt.appendChild(gaspect.sauve(doc));
    elt.setAttribute("nom", nom);
    elt.setAttribute("nbpoint", ""+pts.length);
    for (int j=0; j<pts.length; j++ ) {
      elt.setAttribute("P"+j, pts[j].getshortname());
      elt.setAttribute("expr"+j, expr[j].getexpr());
    }
    return elt;
  }

  public void calcule() {
    double total = 0;
    impossible = false;
    for (int j=0; j < pts.length; j++ ) {
      total += expr[j].getValue(); // infaisabilité des expressions à revoir
      if ( expr[j].hasError() ) impossible = true;
    }
    // Example: weights 1 and 3 on (0,0) and (4,2) give total 4, so x = 12/4 = 3 and y = 6/4 = 1.5.
    // A zero total, as with weights 1 and -1, keeps the previous x and y and marks the point
    // impossible. An expression error sets impossible, but the coordinates are still computed.
    if ( total != 0 ) {
      x = 0;
      y = 0;
      for (int j=0; j < pts.length; j++ ) {
        x += expr[j].getValue()*pts[j].getx();
        y += expr[j].getValue()*pts[j].gety();
      }
      x /= total;
      y /= total;
    }
    else {
      impossible = true;
    }
    prevenir();
  }

  /**
   * Passes the angle setting on to every weight expression; this method does not recompute the
   * coordinates itself.
   */
  public void setangle(int angle) {
    for (int j=0; j < pts.length; j++) {
      expr[j].setangle(angle);
    }
  }

  public boolean isangledependant() {
    return true;
  }
}
