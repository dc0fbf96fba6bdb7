package elmevia;

import java.awt.Graphics;
import java.awt.geom.Point2D;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** une transformation du plan qui doit être définie par l'utilisateur */
public abstract class Transformation extends Objetg {

     /** creation d'une transformation
	 @param nom le nom de la transformation
	 @param parent le parent
     */
     public Transformation(String nom,geopalette parent) { 
	  super(nom,parent);
	  // Every transformation shares type code TRANSFORMATION, whatever its subclass.
	  type=TRANSFORMATION;
     }

     /** création d'une vide */
     public Transformation() { type=TRANSFORMATION; }

     /** creation d'une transformation à partir d'un élément XML
	 @param objets le GeoVector contenant la liste des objets graphiques auquel la transformation peut se référer
	 @param parent le parent
	 @param elt l'élément XML contenant toutes les données de la transformation
     */
     public Transformation(Element elt,GeoVector objets,geopalette parent) {
     }

     /** sauvegarde la transformation au format XML
	 @param doc le document en XML sauvegardé
     */
     public Element sauve(Document doc) {
	  // Subclasses are expected to override this; the base class saves nothing and returns null.
	  return null;
     }

     /** fonction qui renvoie le point image du paramètre
	 @param p le point réel dont on cherche l'image
	 @return le point image du paramètre 
     */
     public abstract Point2D.Double image(Point2D.Double p);

     /** donne le rapport de la transformation (calcul nécessaire pour appliquer sur certains objets) */
     public abstract double rapport();

     /** objet générique. Ne peut pas être dessiné */
     public void dessine(Graphics g,double debx,double deby,double finx,double finy,int largeur,int hauteur) { }

     /**
      * A transformation is never drawn, so it can never be picked by a click.
      */
     public boolean estproche(double x,double y,double tolx,double toly) { return false; }

     /** chargement des données communes depuis un élément XML */
     protected void chargecommun(Element elt) {
	  // Subclasses that load from XML call this helper instead of a super constructor with a name,
	  // so the type code and name are set here.
	  type=TRANSFORMATION;
	  nom=elt.getAttribute("nom");
	  nom=nom;
     }

     /** renvoie un nom long de l'objet graphique */
     public String getname() {
	  return "Transformation "+getshortname();
     }

     /** <code>true</code> si le point appartient à l'objet */
     public boolean appartient(Pointgeo p) { return false; }
}
