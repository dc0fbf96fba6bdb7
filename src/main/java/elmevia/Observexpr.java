package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

// Texte d'observation affichant el resultat d'une expression

public class Observexpr extends Observation{

    String sexpr; // expression sous la forme d'une chaine
    /**
     * Parsed form of sexpr; sexpr is kept because it is what gets written back on save.
     */
    Expression expr; 

    public Observexpr(String nom, geopalette parent, Geoaspectobserv gaspect, double x, double y, String expr, GeoVector objets, int degre)
    {// creation libre
       super(nom,parent);
       constrcommun(gaspect);
       p=new Pointgeo(null,null,null,x,y);
       decx=0.;decy=0.;ispdependent=false;
       constrobserv(parent,expr,objets,degre);
    }
    public Observexpr(String nom, geopalette parent, Geoaspectobserv gaspect, Pointgeo p, String expr, GeoVector objets, int degre)
    {// dependance d'un point
       super(nom,parent);
       constrcommun(gaspect);
       this.p=p;if (parent!=null) {p.inseredependance(this);}
       if (parent!=null) {decx=(parent.gdm.finx-parent.gdm.debx)/50.;decy=(parent.gdm.finy-parent.gdm.deby)/40.;}
       ispdependent=true;
       constrobserv(parent,expr,objets,degre);
   }


 public Observexpr(geopalette parent, Element elt, GeoVector objets,int degre)
    {   
       super("",parent);
       charge(elt,objets);
       sexpr=elt.getAttribute("expr");
       // The unit code is passed through so the expression evaluates angles in the palette's
       // current unit.
       specialobserv(parent,sexpr,objets,degre);// pour ce qui concerne les expressions
    }
    
    public Element sauve(Document doc)
    {
        Element elt=doc.createElement("OBSERVEXPR");
        sauver(elt,doc);
        elt.setAttribute("expr",sexpr);
        return elt;
    } 



     private void specialobserv(geopalette parent, String expr, GeoVector objets,int angle)
     {
        sexpr=expr;// on memorise l'expression
        // Each rebuild replaces the parsed expression and registers the new one as the thing this
        // observation depends on.
        this.expr=new Expression("",parent,sexpr,objets,angle);
        if (parent!=null) {
            this.expr.inseredependance(this);
        }
    }

    private void constrobserv(geopalette parent, String expr, GeoVector objets,int angle)
    {
       lignes=new String[1];lignes2=new String[1];
       specialobserv(parent,expr,objets,angle);
       lignes2[0]="";lignes[0]="";// par defaut les lignes ne comportent rien
    }

    public String getobserv()
    {
      // The value is computed before checking the error flag because the flag reflects the latest
      // evaluation.
      double val=expr.getValue();
      if (expr.hasError()) { return "Expression non valide actuellement";}
      return retouraffichage(val);
    }

    public void setangle(int angle) // affectation de l'unite d'angles (degres ou radians) a une classe indique dans la class observation
     {
        expr.setangle(angle);
    }

    /**
     * Always true, so a change of angle unit is forwarded to this observation through setangle.
     */
    public boolean isangledependant(){return true;}

}
