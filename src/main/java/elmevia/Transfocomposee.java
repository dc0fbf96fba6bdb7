package elmevia;

import java.awt.geom.Point2D;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** composée de 2 transformations */
public class Transfocomposee extends Transformation {

     /** la première (elle est appliquée en premier) */
     Transformation t1;

     /** la deuxième (elle est appliquée en deuxième) */
     Transformation t2;

     /** création d'une transformation composée
	 @param nom le nom
	 @param parent le parent
	 @param t1 la première transformation
	 @param t2 la deuxième transformation
     */
     public Transfocomposee(String nom,geopalette parent,Transformation t1,Transformation t2) {
	  super(nom,parent);
	  this.t1=t1;
	  this.t2=t2;
	  if(parent!=null) {
	       t1.inseredependance(this);
	       t2.inseredependance(this);
	  }
     }

     /** creation d'une transfomée à partir d'un élément XML
	 @param parent le parent
	 @param objets le GeoVector contenant la liste des objets graphiques auquel la transformation peut se référer
	 @param elt l'élément XML
     */
     public Transfocomposee(geopalette parent,Element elt,GeoVector objets) {
	  this.parent=parent;
	  type=TRANSFORMATION;
	  nom=elt.getAttribute("nom");
	  // Both transformations are looked up by name and must already be loaded; with a parent they
	  // are dereferenced without a null check.
	  t1=(Transformation)objets.getbyname(elt.getAttribute("t1"));
	  t2=(Transformation)objets.getbyname(elt.getAttribute("t2"));
	  if(parent!=null) {
	       t1.inseredependance(this);
	       t2.inseredependance(this);
	  }
     }

     public Element sauve(Document doc) {
	  Element elt=doc.createElement("TRANSFOCOMPOSEE");
	  elt.setAttribute("t1",t1.getshortname());
	  elt.setAttribute("t2",t2.getshortname());
	  elt.setAttribute("nom",nom);
	  return elt;
     }

     /** donne le rapport de la composée (produit des rapports des deux transformations) */
     public double rapport() { return t1.rapport()*t2.rapport(); }

     public Point2D.Double image(Point2D.Double point) {
	  // t1 is applied first, and t2 is applied to its result.
	  return t2.image(t1.image(point));
     }

     /**
      * The description names t1 first and then t2, in the order the transformations are applied.
      */
     public String getdescription() { return "Composée de "+t1.getname()+" suivie de "+t2.getname(); }

}
