package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**mod√®le d'image d'un arc du plan g√©n√©ralement dans les transformations du plan.
 * C'est √† dire qu'un arc de cet objet est une transformation d'un autre arc
 * √† partir d'une transformation g√©n√©ralement pr√©cis√©e*/
public class Arcimage extends  Arc {

  Transformation t;//: la transformation en entrer∏e

  Arc a;
//: l'arc dont on veut pr√©ciser l'image par la dite transformation

  /**constructeur de l'arc
   * @param nom :le nom
   * @param parent : le document
   * @param gaspect : l'aspect graphique
   * @param a : l'arc transform√©
   * @param t : la transformation en jeu
   */
  public Arcimage(String nom, geopalette parent,Geoaspectfig gaspect,Arc a,Transformation t){
    // Each defining point becomes the image of the source point by t, so the arc follows both a
    // and t.
    super(nom,parent,gaspect);
    this.a=a;
    this.t=t;
    // Without a parent, no dependency is made and the image is not recomputed when a or t change.
    if (parent!=null){
      a.inseredependance(this);
      t.inseredependance(this);
    }
    p1=new Pointimage(null, parent,null,a.getp1(),t);
    p2=new Pointimage(null, parent,null,a.getp2(),t);
    p3=new Pointimage(null, parent,null,a.getp3(),t);
    constrcentre();
    calcule();

  }


  /**
   * constructeur de l'arc par le document xml.
   * @param parent le document g√©n√©ral
   * @param elt l'√©l√©ment √† construire
   * @param objets la liste des objets
   */
  public Arcimage(geopalette parent, Element elt,GeoVector objets){
    type=CERCLE;
    this.parent=parent;
    // An image arc depends on its source and cannot be dragged itself.
    ismovable=false;
    NodeList list = elt.getChildNodes();
    for (int i = 0; i < list.getLength(); i++) {
	Node n = list.item(i);
	if (n instanceof Element) {
	    if (((Element)n).getTagName().equals("GEOASPECTFIG")) {
		gaspect = new Geoaspectfig((Element)n);
	    }
	}
    }
    nom=elt.getAttribute("nom");
    a=(Arc)objets.getbyname(elt.getAttribute("a"));
    t=(Transformation)objets.getbyname(elt.getAttribute("t"));
    // With a missing source, transformation or parent, the points stay null and calcule is not
    // called.
    if (a==null || t==null || parent==null) {
    }
    else {
      a.inseredependance(this);
      t.inseredependance(this);
      p1=new Pointimage(null, parent,null,a.getp1(),t);
      p2=new Pointimage(null, parent,null,a.getp2(),t);
      p3=new Pointimage(null, parent,null,a.getp3(),t);
      constrcentre();
      calcule();
    }
  }

  /**sauvegarde des donn√©es dans l'ensemble g√©n√©ral
   * @param doc c'est le document xml qui en auvegarde les donn√©es
   * @return les octects dans l'√©l√©ment pour la sauvegarde du jeu
   */
  public Element sauve(Document doc){
    Element elt=doc.createElement("ARCIMAGE");
    elt.appendChild(gaspect.sauve(doc));
    elt.setAttribute("t",t.getshortname());
    elt.setAttribute("nom",nom);
    // Stores short names only; reading needs a and t loaded earlier in the object list.
    elt.setAttribute("a",a.getshortname());
    return elt;
  }



}
