package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Classe pour les cercles dans un plan avec un rayon de calcul
 * ( et un centre défini par un ou plusieurs points)
 * Le calcul du rayon se fait par une expression
 */
 
public class Cercleray extends Cerclegeo {
   String chaineexpr;
   Expression expr;

   public Cercleray(String nom, geopalette parent, Geoaspectfig gaspect,
	     Pointgeo p, String chaineexpr, GeoVector objets, int degre)
   {
     // The base constructor registers the dependency on p. The radius of 0 is replaced by calcule.
     super(nom,parent,gaspect,p,0);
     this.chaineexpr = chaineexpr;
     expr = new Expression("",parent,chaineexpr,objets,degre);
    
     if (parent != null)
     {
       expr.inseredependance(this);
     }
     calcule();
   }


   public Cercleray(geopalette parent, Element elt, GeoVector objets,int angle)
   {
      this.parent = parent;
      type=CERCLE;
      int i;
      NodeList list = elt.getChildNodes();
      for (i=0;i<list.getLength();i++)
      {
          Node n = list.item(i);  
          if (n instanceof Element
              && ((Element)n).getTagName().equals("GEOASPECTFIG"))
          {
            gaspect = new Geoaspectfig((Element)n);
          }
      }

      nom = elt.getAttribute("nom");
      p = (Pointgeo)objets.getbyname(elt.getAttribute("p"));
      chaineexpr = elt.getAttribute("expr");
      // Only the expression text is saved, so on load it is parsed again against the objects read
      // so far.
      expr = new Expression("",parent,chaineexpr,objets,angle);

      if (parent != null && p != null && expr != null)
      {
        p.inseredependance(this);
        expr.inseredependance(this); 
      }
      if (p != null && expr != null)
	calcule();
   }
	
   public Element sauve(Document doc)
   {
     Element elt = doc.createElement("CERCLERAY");
     elt.appendChild(gaspect.sauve(doc));
     elt.setAttribute("p",p.getshortname());
     elt.setAttribute("expr",chaineexpr);
     elt.setAttribute("nom",nom);
     return elt;
   }

   public void calcule()
   {
     // A negative value, an evaluation error or an impossible centre makes the circle impossible.
     // A radius of exactly 0 is accepted.
     rayon = expr.getValue();

     if (rayon < 0 || expr.hasError() || p.getimpossible())
          impossible = true;
     else impossible = false;
      
     prevenir();
   }
   /**
    * The angle setting is forwarded to the expression, which is why this circle always reports
    * itself as angle dependent.
    */
   public void setangle(int angle) 
     { expr.setangle(angle); }
   public boolean isangledependant() { return true; }
}
