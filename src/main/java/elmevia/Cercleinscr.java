/*
 * Computes the inscribed circle of a triangle, given either as three points or as a polygon, and
 * for a regular polygon the circle tangent to its sides. The centre is the intersection of two
 * angle bisectors built on the vertices. The radius is the distance from the centre to its
 * orthogonal projection on the side from the first to the second vertex. The helper lines and
 * points are created with a null parent, so only this circle registers with the vertices, and
 * calcule recomputes the helpers itself.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Cercles géo qui se calculent à partir de polygones
 */
 
public class Cercleinscr extends Cerclegeo {
   // 2 syntaxes : 3 points définissant un triangle
   //	  obligatoire soit avec 3 points (0)
   //		   soit avec un polygone : seulement pour les
   //					 triangles ou les réguliers(1)
   static final int TROISPTS = 0;
   static final int CPOLYGONE = 1;

   /**
    * Selects which of the two groups of fields below is in use; it is also saved and read back as
    * the ctype attribute.
    */
   int ctype;

   // Petites variables (éventuellement masquées aux lecteurs) 
   // ctype TROISPTS :
   Pointgeo p1,p2,p3;
   Pointgeo proj;		// P sur un côté
   Droite d1,d2,d3;		// les 2 bissectrices + un coté
   // ctype CPOLYGONE :
   Polygone poly;

   public Cercleinscr(String nom,geopalette parent,
		   Geoaspectfig geoaspect, 
		   Pointgeo p1,Pointgeo p2,Pointgeo p3)
   {
     super(nom,parent,geoaspect);
     ctype = TROISPTS;
     this.p1=p1;
     this.p2=p2;
     this.p3=p3;
     d1 = new Bissectrice("",null,null,p1,p2,p3);
     d2 = new Bissectrice("",null,null,p1,p3,p2);
     d3 = new Droitepts(null,null,p1,p2);
     p = new Pointinterdroite("",null,null,d1,d2);
     proj = new Pointprojorth("",null,null,p,d3);
     if (parent != null)
     {
       p1.inseredependance(this); 
       p2.inseredependance(this); 
       p3.inseredependance(this);
     }
     calcule();
   }

   public Cercleinscr(String nom,geopalette parent,
		 Geoaspectfig geoaspect, 
		 Polygone poly)
   {
     super(nom,parent,geoaspect);
     this.poly=poly;
     ctype = CPOLYGONE;
     if (parent != null) poly.inseredependance(this);
     calcule();
   }
	
   public Cercleinscr(geopalette parent, Element elt, GeoVector objets)
   {
    int i;
    this.parent = parent;
    type=CERCLE;

    NodeList list = elt.getChildNodes();
    for (i=0;i<list.getLength();i++)
    {
      Node n = list.item(i);  
      if (n instanceof Element
          && ((Element)n).getTagName().equals("GEOASPECTFIG"))
        gaspect = new Geoaspectfig((Element)n);
    }

    nom = elt.getAttribute("nom");
    // Integer.parseInt throws NumberFormatException when the ctype attribute is missing or is not
    // a number.
    ctype = Integer.parseInt(elt.getAttribute("ctype")); 
    if (ctype == TROISPTS)
    { 
      p1 = (Pointgeo)objets.getbyname(elt.getAttribute("p1"));
      p2 = (Pointgeo)objets.getbyname(elt.getAttribute("p2"));
      p3 = (Pointgeo)objets.getbyname(elt.getAttribute("p3"));
      // If any vertex is not found, the constructor stops here, leaving the helpers null and
      // calcule not run.
      if (p1 == null || p2 == null || p3 == null)
	return;
      d1 = new Bissectrice("",null,null,p1,p2,p3);
      d2 = new Bissectrice("",null,null,p1,p3,p2);
      d3 = new Droitepts(null,null,p1,p2);
      p = new Pointinterdroite("",null,null,d1,d2);
      proj = new Pointprojorth("",null,null,p,d3);
      if (parent != null)
      {
        p1.inseredependance(this); 
        p2.inseredependance(this); 
        p3.inseredependance(this);
      }
      calcule();
    }
    if (ctype == CPOLYGONE)
    { 
      poly = (Polygone)objets.getbyname(elt.getAttribute("poly"));
      if (parent != null)
        poly.inseredependance(this);
      calcule();
    }
  }

  public Element sauve(Document doc)
  {
    Element elt = doc.createElement("CERCLEINSCR");
    elt.appendChild(gaspect.sauve(doc));
    elt.setAttribute("nom",nom);
    elt.setAttribute("ctype",""+ctype);
    if (ctype == TROISPTS)
    {
	  elt.setAttribute("p1",p1.getshortname());
	  elt.setAttribute("p2",p2.getshortname());
	  elt.setAttribute("p3",p3.getshortname());
    }
    if (ctype == CPOLYGONE)
      elt.setAttribute("poly",poly.getshortname());
    return elt;
  }

  public void calcule()
  {
     if ( ctype == TROISPTS)
     { 
      // The order matters: p is built from d1 and d2, and proj from p and d3, so each is
      // recomputed after what it depends on.
      d1.calcule();
      d2.calcule();
      d3.calcule();
      p.calcule(); 
      proj.calcule();
      // Si une droite est impossible, les autres sont fausses 
      if ( p1.getimpossible() || p2.getimpossible() 
	 ||p3.getimpossible() || p.getimpossible() || proj.getimpossible())
	impossible = true;
      else
      {
	impossible = false;
	rayon = Calculgeo.dist(p,proj);
      }
     }	   
     if (ctype == CPOLYGONE)
     {
      // For a triangle, the helpers are rebuilt from the current vertices on every call, so they
      // follow changes to the polygon's vertices.
      if (poly.getnbsommets() == 3)
      { 
	Pointgeo[] pg = poly.getsommets();
        d1 = new Bissectrice("",null,null,pg[0],pg[1],pg[2]);
        d2 = new Bissectrice("",null,null,pg[0],pg[2],pg[1]);
	d3 = new Droitepts(null,null,pg[0],pg[1]);
        p = new Pointinterdroite("",null,null,d1,d2);
        proj = new Pointprojorth("",null,null,p,d3);
	if ( pg[0].getimpossible() || pg[1].getimpossible() 
	 || pg[2].getimpossible() || p.getimpossible())
	    impossible = true;
	else
	{
	  impossible = false;
	  rayon = Calculgeo.dist(p,proj);
	}
      }
      else
	 if (poly instanceof Polygonereg && !poly.getimpossible() )
	 {
	   // dans ce cas p se prend au centre d'un poly régulier
	   impossible = false;
	   // For a regular polygon the centre is the polygon's own centre, and the radius is its
	   // distance to the first side pg[0]pg[1], the apothem; a square of side 2 gives 1. Any other
	   // polygon, or an impossible regular one, makes the circle impossible.
	   p = ((Polygonereg)poly).getcentre();
	   Pointgeo[] pg = poly.getsommets();
     	   d3 = new Droitepts(null,null,pg[0],pg[1]);
           proj = new Pointprojorth("",null,null,p,d3);	
	   rayon = Calculgeo.dist(p,proj);
      	 }
	 else impossible = true;
     }
     prevenir();
  }
}
