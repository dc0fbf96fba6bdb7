package elmevia;

import java.awt.geom.Point2D;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** symétrie axiale */
public class Symetrieaxiale extends Transformation {

     /** droite servant d'axe de symetrie */
     Droite d;

     /** creation d'une symetrie axiale 
	 @param parent le parent
	 @param nom le nom
	 @param d la droite servant d'axe de symétrie
     */
     public Symetrieaxiale(String nom,geopalette parent,Droite d) {
	  super(nom,parent);
	  this.d=d;
	  if(parent!=null) d.inseredependance(this);
     }

     /** creation d'une symetrie a partir d'un element XML
	 @param parent le parent
	 @param objets le GeoVector contenant la liste des objets graphiques auquel la symetrie peut se referer
	 @param elt l'element XML contenant les données
     */
     public Symetrieaxiale(geopalette parent,Element elt,GeoVector objets) {
	  this.parent=parent;
	  chargecommun(elt);
	  // The axis is looked up by name, so it must already be loaded before this symmetry; when no
	  // object has that name, d stays null and no dependency is recorded.
	  d=(Droite)objets.getbyname(elt.getAttribute("d"));
	  if(d!=null) d.inseredependance(this);
     }

     /** sauvegarde la symetrie au format XML
	 @param doc le document en XML sauvegardé 
     */
     public Element sauve(Document doc) {
	  Element elt=doc.createElement("SYMETRIEAXIALE");
	  elt.setAttribute("d",d.getshortname());
	  elt.setAttribute("nom",nom);
	  return elt;
     }

     /** donne le rapport de la symetrie (qui est bien entendue toujours égal à 1) */
     public double rapport() { return 1; }

     /** renvoie l'image d'un point par la transformation */
     public Point2D.Double image(Point2D.Double point) {
	  Pointlibre p=new Pointlibre("",null,null,point.getX(),point.getY());
	  // A point lying on the axis is its own image.
	  if(d.appartient(p)) return point;
	  Droiteperp myd=new Droiteperp("",null,null,p,d);
	  Pointinterdroite pinter=new Pointinterdroite(null,null,null,myd,d);
	  // When the point is closer to the axis than the calculation precision, it is treated as
	  // lying on the axis and returned unchanged.
	  if(Calculgeo.dist(p,pinter)<Objetg.precisioncalcul) return point;
	  // The circle centred on the foot of the perpendicular and passing through the point cuts the
	  // perpendicular at the point itself and at its mirror image.
	  Cerclegeo c=new Cerclegeo(null,null,null,pinter,Calculgeo.dist(pinter,p));
	  Pointinterdroitecercle pretour1=new Pointinterdroitecercle(null,null,null,myd,c,false,true),
	       pretour2=new Pointinterdroitecercle(null,null,null,myd,c,true,true);
	  // Of the two intersections, the one farther from the original point is the reflection; the
	  // other coincides with the point.
	  if(Calculgeo.dist(pretour1,p)>Calculgeo.dist(pretour2,p)) return new Point2D.Double(pretour1.getx(),pretour1.gety());
	  else return new Point2D.Double(pretour2.getx(),pretour2.gety());
     }
     
     /** renvoie un nom long de l'objet graphique */
     public String getname() {
	  return "Symétrie "+getshortname();
     }

     public String getdescription() { return "Symétrie d'axe "+d.getshortname(); }

}
