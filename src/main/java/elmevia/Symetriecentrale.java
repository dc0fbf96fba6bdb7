package elmevia;

import java.awt.geom.Point2D;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** symétrie centrale */
public class Symetriecentrale extends Transformation {

     /** point servant de centre de symétrie */
     Pointgeo p;

     /** creation d'une symétrie centrale 
	 @param parent le parent
	 @param nom le nom
	 @param p le point servant de centre de symétrie
     */
     public Symetriecentrale(String nom,geopalette parent,Pointgeo p) { 
	  super(nom,parent);
	  this.p=p;
	  if(parent!=null) p.inseredependance(this);
     }

     /** creation d'une symétrie a partir d'un element XML
	 @param objets le GeoVector contenant la liste des objets graphiques auquel la transformation peut se referer
	 @param parent le parent
	 @param elt l'element XML contenant les données
     */
     public Symetriecentrale(geopalette parent,Element elt,GeoVector objets) {
	  this.parent=parent;
	  chargecommun(elt);
	  // The centre must already be loaded under the saved name; when the lookup fails, p stays
	  // null.
	  p=(Pointgeo)objets.getbyname(elt.getAttribute("p"));
	  if(p!=null) p.inseredependance(this);
     }

     /** sauvegarde la symetrie au format XML
	 @param doc le document en XML sauvegardé
     */
     public Element sauve(Document doc) {
	  Element elt=doc.createElement("SYMETRIECENTRALE");
	  elt.setAttribute("p",p.getshortname());
	  elt.setAttribute("nom",nom);
	  return elt;
     }

     /** donne le rapport de la symetrie (qui est bien entendue toujours égal à 1) */
     public double rapport() { return 1; }

     /** renvoie l'image d'un point par la transformation */
     public Point2D.Double image(Point2D.Double point) {
	  Point2D.Double pc=new Point2D.Double(p.getx(),p.gety());
	  Point2D.Double vect=new Point2D.Double(point.getX()-pc.getX(),
						 point.getY()-pc.getY());
	  // This is a rotation by pi about the centre, giving pc minus vect; for example, centre (1,1)
	  // and point (3,2) give (-1,0), up to floating-point rounding in sin(pi).
	  return new Point2D.Double(pc.getX()+vect.getX()*Math.cos(Math.PI)-
				    vect.getY()*Math.sin(Math.PI),
				    pc.getY()+vect.getX()*Math.sin(Math.PI)+
				    vect.getY()*Math.cos(Math.PI));
     }

     /** renvoie un nom long de l'objet graphique */
     public String getname() {
	  return "Symétrie centrale "+getshortname();
     }

     public String getdescription() { return "Symétrie de centre "+p.getshortname(); }

}
