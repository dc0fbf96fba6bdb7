/*
 * Circle that is the image of circle c under transformation t. Its centre is a Pointimage of c's
 * centre under t, and its radius is c's radius times |t.rapport()|.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Cercleimage extends Cerclegeo {
   Transformation t;
   Cerclegeo c;

   public Cercleimage(String nom, geopalette parent,
		      Geoaspectfig gaspect,
		      Cerclegeo c, Transformation t)
   {
     super(nom,parent,gaspect);
     this.c=c;
     this.t=t;
     if (parent != null) 
     {
	c.inseredependance(this);
	t.inseredependance(this);
     }
     ismovable = false;
     p = new Pointimage("",parent,null,c.getp(),t);
     calcule();
   }
   public Cercleimage(geopalette parent, Element elt, GeoVector objets)
   {
     type = CERCLE;
     this.parent = parent;
     int i;
     ismovable = false;

     NodeList list = elt.getChildNodes();
      for (i=0;i<list.getLength();i++)
      {
        Node n = list.item(i);  
        if (n instanceof Element
            && ((Element)n).getTagName().equals("GEOASPECTFIG"))
          gaspect = new Geoaspectfig((Element)n);
      }

     nom = elt.getAttribute("nom");
     c = (Cerclegeo)objets.getbyname(elt.getAttribute("c"));
     t = (Transformation)objets.getbyname(elt.getAttribute("t"));

     // If c or t is not found by name, or parent is null, nothing is registered, the centre stays
     // null and calcule is not run.
     if (c != null && t != null && parent != null)
     {
       c.inseredependance(this);
       t.inseredependance(this);
       p= new Pointimage("",parent,null,c.getp(),t);
       calcule();
     }
   }

   public Element sauve(Document doc)
   {
     Element elt = doc.createElement("CERCLEIMAGE");
  
     elt.appendChild(gaspect.sauve(doc));
     elt.setAttribute("t",t.getshortname());
     elt.setAttribute("nom",nom);
     elt.setAttribute("c",c.getshortname());

     return elt;
   }

   public void calcule()
   {
      if (c.getimpossible() || t.getimpossible() )
        impossible =true;
      else
      { 
        impossible = false;
        // The absolute value keeps the radius non-negative for negative ratios: r = 3 with rapport
        // −2 gives an image radius of 6.
        rayon = c.getr()*Math.abs(t.rapport());
      }
      prevenir();
    }
}
