package elmevia;

import java.awt.geom.Point2D;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** une translation d'un vecteur donné */
public class Translation extends Transformation {

     /** le vecteur de la translation */
     Vecteurgeo v;

     /** creation d'une translation 
	 @param nom le nom
	 @param parent le parent
	 @param v le vecteur de la translation
     */
     public Translation(String nom,geopalette parent,Vecteurgeo v) { 
	  super(nom,parent);
	  this.v=v;
	  // The dependency is registered only when there is a parent, so that changes to the vector
	  // reach this translation.
	  if(parent!=null) v.inseredependance(this);
     }

     /** creation d'une translation à partir d'un élément XML
	 @param parent le parent
	 @param objets le GeoVector contenant les objets graphiques du dessin
	 @param elt l'élément XML contenant les informations pour calculer la translation
     */
     public Translation(geopalette parent,Element elt,GeoVector objets) {
	  this.parent=parent;
	  chargecommun(elt);
	  // The vector must already be loaded under the saved name; when no object has that name, v
	  // stays null and no dependency is recorded.
	  v=(Vecteurgeo)objets.getbyname(elt.getAttribute("v"));
	  if(v!=null) v.inseredependance(this);
     }

     /** sauvegarde la translation au format XML
	 @param doc le document en XML sauvegardé
     */
     public Element sauve(Document doc) {
	  Element elt=doc.createElement("TRANSLATION");
	  elt.setAttribute("v",v.getshortname());
	  elt.setAttribute("nom",nom);
	  return elt;
     }

     /** donne le rapport de la translation (toujours égal à 1) */
     public double rapport() { return 1; }

     public Point2D.Double image(Point2D.Double point) {
	  // The image is the point shifted by the vector's current coordinates, read again on each
	  // call, so it follows any change to the vector.
	  return new Point2D.Double(point.getX()+v.getx(),
				    point.getY()+v.gety());
     }

     /** renvoie un nom long de l'objet graphique */
     public String getname() {
	  return "Translation "+getshortname();
     }

     public String getdescription() { return "Translation de vecteur "+v.getshortname(); }

}
