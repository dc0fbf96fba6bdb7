package elmevia;

import java.awt.geom.Point2D;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Cette classe représente une rotation : elle ne prend en charge que l'angle et le centre
 *  car l'aspect de la rotation ne nous interesse pas outre mesure.
 */

public class Rotation extends Transformation {

    /**
     * Angle in radians, counter-clockwise in the usual orientation of the axes, about the point p.
     */
    double angle;
    Pointgeo p;

   public Rotation() {
    }
   
    /**
     * Constructeur
     */
   
    public Rotation(String nom, geopalette parent,double angle,Pointgeo p) {
     
    super(nom,parent);
    this.angle=angle;this.p=p;
    // A ghost rotation, made with no parent, is not listed as a dependant of its centre; the
    // polygon builds such rotations for every vertex on every calcule.
    if(parent!=null)p.inseredependance(this);
    }    // Fin de constructeur
   
    /**
     * Constructeur
     */
    
    public Rotation(Element elt,GeoVector objets,geopalette parent) {
    angle=Double.parseDouble(elt.getAttribute("angle"));
    p=(Pointgeo)objets.getbyname(elt.getAttribute("p"));
   }
    
   /**
    * Sauvegarde de rotation
    */
     public Element sauve(Document doc) {
     Element elt=doc.createElement("TRANSFORMATION");
     elt.setAttribute("type","ROTATION");
     elt.setAttribute("angle",""+angle);
     elt.setAttribute("p",""+p.getshortname());
     return elt;
    }
    
    /**
     * A rotation keeps distances, so its ratio is always 1.
     */
    public double rapport(){
     return 1.0;
     }
    public Point2D.Double image(Point2D.Double p1){
     Point2D.Double pc=new Point2D.Double(p.getx(),p.gety());
     Point2D.Double vect=new Point2D.Double(p1.getX()-pc.getX(),p1.getY()-pc.getY());
     // Standard rotation matrix applied to the vector from the centre: (x,y) → (x·cosθ − y·sinθ,
     // x·sinθ + y·cosθ); for θ=π/2, (1,0) becomes (0,1).
     return new Point2D.Double(pc.getX()+vect.getX()*Math.cos(angle)-vect.getY()*Math.sin(angle),pc.getY()+vect.getX()*Math.sin(angle)+vect.getY()*Math.cos(angle));
     }  // Fin de image
     
}      //  Fin de Rotation
