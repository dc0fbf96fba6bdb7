package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Cette classe représente une rotation géométrique qui rédéfinie la rotation générique en prenant comme angle la donnée
 *  d'un angle géométrique. Cette rotation a donc comme attributs son centre et les trois points définissant son angle.
 */

public class Rotationanglegeo extends Rotation {
    
   Pointgeo p1,p2,p3;            // points définissant l'angle de la rotation

   
   /**
    * Constructeur
    */
   public Rotationanglegeo(String nom,geopalette parent,Pointgeo p,Pointgeo p1,Pointgeo p2,Pointgeo p3)  {
    // The angle is set to 0 here and then replaced by calcule from the three points.
    super(nom,parent,0.0,p);
    this.p1=p1; this.p2=p2; this.p3=p3;
    if (parent!=null) {
     p1.inseredependance(this);
     p2.inseredependance(this);
     p3.inseredependance(this);
    };
    calcule();
   }
   
   /**
    * Constructeur
    */
   public Rotationanglegeo(geopalette parent,Element elt,GeoVector objets) {
    
    this.parent=parent;
    type=TRANSFORMATION;
    nom=elt.getAttribute("nom");
    p=(Pointgeo)objets.getbyname(elt.getAttribute("p"));
    p1=(Pointgeo)objets.getbyname(elt.getAttribute("p1"));
    p2=(Pointgeo)objets.getbyname(elt.getAttribute("p2"));
    p3=(Pointgeo)objets.getbyname(elt.getAttribute("p3"));
    // Dependencies and the first computation happen only when all points were found by name;
    // otherwise the angle stays at 0.
    if((parent!=null)&&(p!=null)&&(p1!=null)&&(p2!=null)&&(p3!=null)){
     p.inseredependance(this);
     p1.inseredependance(this);
     p2.inseredependance(this);
     p3.inseredependance(this);
    calcule();
    }
   }
   
   
   
   /**
    * Sauvegarde de rotation
    */
    public Element sauve(Document doc) {
    Element elt=doc.createElement("ROTATIONANGLEGEO");
    elt.setAttribute("p",p.getshortname());
    elt.setAttribute("p1",p1.getshortname());
    elt.setAttribute("p2",p2.getshortname());
    elt.setAttribute("p3",p3.getshortname());
    elt.setAttribute("nom",nom);
    return elt;
    }
    
   /**
    * Calcul de l'angle de la rotation : il n'y a pas de rapport de similitude dans cette rotation
    */
    public void calcule() {
    // The angle is taken at p2, between p1 and p3, and recomputed each time, so the rotation
    // follows those points.
    angle=Calculgeo.angle(p1,p2,p3);
    this.prevenir();
    }

   /**
    * Retourne le nom affiché
    */
    public String getname(){
     return "Rotation "+this.getshortname();
    }
 
     
   /**
    * Retourne la description affichée dans l'arbre
    */
   public String getdescription(){
   // The angle is shown by the three point names, with the vertex in the middle.
   return "Rotation de centre "+p.getshortname()+" et d'angle "+p1.getshortname()+p2.getshortname()+p3.getshortname();
    }
    
}      // Fin de Rotationanglegeo
