package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Cette classe réalise une rotation numérique : les paramètres sont un point et un angle.
 */

public class Rotationanglenum extends Rotation {
    
   String chaineexpr;   // Chaîne de l'expression de l'angle
   Expression expr;    // L'expression de l'angle de la rotation
   int degre;       // Unité de l'angle (0 ou 2 : degrés, sinon radians)
   
   /**
    * Constructeur
    */
   public Rotationanglenum(String nom,geopalette parent,Pointgeo p,String chaineexpr,GeoVector objets,int angle)  {
    super(nom,parent,0.0,p);
    this.chaineexpr=chaineexpr;
    // The unit code goes to the expression, which may rely on it when it evaluates trigonometric
    // parts.
    expr=new Expression("",parent,chaineexpr,objets,angle);
    degre=angle;
    if (parent!=null) {
     expr.inseredependance(this);
    };
    calcule();
   }
   
   /**
    * Constructeur
    */
   public Rotationanglenum(geopalette parent,Element elt,GeoVector objets,int angle) {
    
    this.parent=parent;
    type=TRANSFORMATION;
    nom=elt.getAttribute("nom");
    p=(Pointgeo)objets.getbyname(elt.getAttribute("p"));
    chaineexpr=elt.getAttribute("expr");
    expr=new Expression("",parent,chaineexpr,objets,angle);
    if((parent!=null)&&(p!=null)&&(expr!=null)) {
     p.inseredependance(this);
     expr.inseredependance(this);
    };
   degre=angle;
    // Without a found centre or expression, no computation is done and the angle stays at 0.
    if((p!=null)&&(expr!=null)) calcule();
   }
   
   /**
    * Sauvegarde de rotation
    */
    public Element sauve(Document doc) {
    Element elt=doc.createElement("ROTATIONANGLENUM");
    elt.setAttribute("p",p.getshortname());
    // The unit is not saved; the loader gets it as a parameter, so a file read under another unit
    // setting can give another angle.
    elt.setAttribute("expr",chaineexpr);
    elt.setAttribute("nom",nom);
    return elt;
    }
    
   /**
    * Calcul de l'angle de la rotation : il n'y a pas de rapport de similitude dans cette rotation
    */
    public void calcule() {
    angle=expr.getValue();
    if(expr.hasError())impossible=true;
    else impossible=false;     // S'il y a une erreur dans l'expression, la rotation est impossible
    // Codes 0 and 2 mean degrees, turned into radians for image: 90 becomes π/2.
    if(degre==0||degre==2)angle=angle*Math.PI/180;
    this.prevenir();
    }

    /**
     * Used when the unit setting changes; the angle is recomputed in the new unit right away.
     */
    public void setangle(int angle) {
     degre=angle;
     expr.setangle(angle);
     this.calcule();
    }
   
    public boolean isangledependant(){
    return true;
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
    String s=" radians";
    if(degre==0||degre==2)s=" degrés";
   return "Rotation de centre "+p.getshortname()+" et d'angle "+expr.getexpr()+s;
    }
    
}      // Fin de Rotationanglenum
