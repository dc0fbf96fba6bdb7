/*
 * Builds a ray that is the image of another ray d under a transformation t. Its two defining
 * points are Pointimage objects that map d's p1 and p2 through t, and calcule derives the line
 * from them. The ray registers itself as a dependant of both d and t, cannot be moved directly,
 * and is saved by name with references to d and t.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Demi droite image
 */
public class Demidroiteimage extends Demidroite {
  Transformation t;
  Demidroite d;

  public Demidroiteimage(String nom, geopalette parent, Geoaspectligne gaspect, Demidroite d, Transformation t) {
    this.nom=nom;
    this.d=d;
    this.t=t;
    this.gaspect=gaspect;
    type=DEMIDROITE;
    // Dependencies are registered only when a parent palette is given.
    if(parent!=null){ d.inseredependance(this); t.inseredependance(this); }
    ismovable=false;
    p1=new Pointimage("", parent, null, d.getp1(), t );
    p2=new Pointimage("", parent, null, d.getp2(), t );
    calcule();
  }

  /**
   * Only the source ray and the transformation are read from XML; p1, p2 and calcule follow only
   * when d, t and parent are all present.
   */
  public Demidroiteimage(geopalette parent, Element elt, GeoVector objets) {
    type=DEMIDROITE;
    this.parent=parent;
    ismovable=false;
    Node n;
    NodeList list=elt.getChildNodes();
    for(int i=0; i<list.getLength(); i++) {
        n=list.item(i);
        if(n instanceof Element)
          { if(((Element)n).getTagName().equals("GEOASPECTLIGNE")) gaspect=new Geoaspectligne((Element)n); }
    }

    nom=elt.getAttribute("nom");
    d=(Demidroite) objets.getbyname(elt.getAttribute("d"));
    t=(Transformation) objets.getbyname(elt.getAttribute("t"));

  	if((d!=null) && (t!=null) && (parent!=null))  {
  			d.inseredependance(this); t.inseredependance(this);
  			p1=new Pointimage("", parent, null, d.getp1(), t );
  			p2=new Pointimage("", parent, null, d.getp2(), t );
  			calcule();
  			}
  }


  /**
   * sauve pour la sauvegarde XML
   */
  public Element sauve(Document doc) {
    // Only the short names of t and d are written, so on reload both must already be present in
    // objets under those names.
    Element elt=doc.createElement("DEMIDROITEIMAGE");
    elt.appendChild(gaspect.sauve(doc));
  	elt.setAttribute("t", t.getshortname());
  	elt.setAttribute("nom", nom);
  	elt.setAttribute("d", d.getshortname());
  	return elt;
  }

  /**
   * Returns the stored name instead of the bracketed point form of a plain ray, so other objects
   * refer to this image by nom.
   */
  public String getshortname() { return nom; }
}
