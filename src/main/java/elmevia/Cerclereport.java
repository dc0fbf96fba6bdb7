/*
 * Circle with centre p whose radius is carried over from another object: the length of a segment
 * or the norm of a vector. It registers with both objects, and calcule derives the radius from the
 * current state of the report object.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Classe pour les Cerclereport(P,O) 
 * P est le centre et le rayon 
 * est représenté par O (longueur ou vecteur)
 */
public class Cerclereport extends Cerclegeo {
   Objetg report;

   public Cerclereport(String nom, geopalette parent, Geoaspectfig gaspect,
	     Pointgeo p, Objetg report)
   {
     super(nom,parent,gaspect);
     this.p=p;
     this.report=report;
     if (parent != null)
     {
       p.inseredependance(this);
       report.inseredependance(this);
     }
     calcule();
   }

   public Cerclereport(geopalette parent, Element elt, GeoVector objets)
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
      report = objets.getbyname(elt.getAttribute("report"));

      // Dependencies are registered and the radius computed only when both names were found.
      if (parent != null && p != null && report != null)
      {
        p.inseredependance(this);
        report.inseredependance(this); 
      }
      if (p != null && report != null)
	calcule();
   }
	
   public Element sauve(Document doc)
   {
     Element elt = doc.createElement("CERCLEREPORT");
     elt.appendChild(gaspect.sauve(doc));
     elt.setAttribute("p",p.getshortname());
     elt.setAttribute("report",report.getshortname());
     elt.setAttribute("nom",nom);
     return elt;
   }

   public void calcule()
   {
     // An impossible centre or source makes the circle impossible and leaves the radius at its
     // last value.
     if (p.getimpossible() || report.getimpossible())
        impossible = true;
     else
     {
       impossible = false;
       // A segment gives the distance between its ends, so (0,0)–(3,4) gives 5. For a report
       // object of neither type, rayon keeps its previous value, which is 0 for a new circle.
       if (report instanceof Segment)
         rayon = Calculgeo.dist( ((Segment)report).getp1(),
                         ((Segment)report).getp2());
       if (report instanceof Vecteurgeo)
         rayon = Calculgeo.norme((Vecteurgeo)report);
     }
     prevenir();
    
   }
}
