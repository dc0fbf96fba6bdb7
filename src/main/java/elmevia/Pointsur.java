/*
 * A point held on a host object (pere), movable by dragging or by arrow steps, whose position is
 * projected onto the host through place() whenever it is recomputed. Both constructors register
 * the point as a dependant of the host when a palette is present. deplace stores a raw position,
 * then calcule snaps it onto the host and notifies dependants through prevenir. While the host is
 * impossible, the point is flagged impossible and keeps its previous coordinates.
 */
package elmevia;

import java.awt.geom.Point2D;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Pointsur extends Pointlibre implements MovableObjetg
{
	AccueilObjetg pere;
	
	public Pointsur(String nom,geopalette parent,Geoaspectpoint gaspect,AccueilObjetg pere,double x,double y)
	{
		super(nom,parent,gaspect,x,y);
		ismovable=true;
		this.pere=pere;
		// With an impossible host, x and y stay exactly as passed to the superclass and are not
		// projected.
		if(((Objetg)pere).getimpossible()) impossible=true;
		else
		{	
			Point2D.Double p=pere.place(new Point2D.Double(x,y));
			this.x=p.getX();
			this.y=p.getY();
		}
		
		// Registration lets a recomputed host call back into this point so it follows the host.
		if(parent!=null) ((Objetg)pere).inseredependance(this);
	}
	
	public Pointsur(geopalette parent, Element elt, GeoVector objets)
	{
		this.parent=parent;
		type=POINT;
		ismovable=true;
		NodeList list=elt.getChildNodes();
		for(int i=0;i<list.getLength();i++)
		{
			Node n=list.item(i);
			// on ignore tous les noeuds qui ne sont pas des éléments
			if(!(n instanceof Element)) continue;
			if(((Element)n).getTagName().equals("GEOASPECTPOINT")) gaspect=new Geoaspectpoint((Element)n);
		}
		nom=elt.getAttribute("nom");
		// The saved coordinates are only a starting position: calcule reprojects them onto the
		// host just read.
		x=Double.parseDouble(elt.getAttribute("x"));
		y=Double.parseDouble(elt.getAttribute("y"));
		// The host must already be in objets under this name when the point is read back.
		pere=(AccueilObjetg)(objets.getbyname(elt.getAttribute("accueil")));
		// insertion des dépendance dans le parent
		if(parent!=null) ((Objetg)pere).inseredependance(this);
		// on appelle la méthode de calcul
		calcule();
	}
	
	public Element sauve(Document doc)
	{
		Element elt=doc.createElement("POINTSUR");
		elt.appendChild(gaspect.sauve(doc));
		elt.setAttribute("nom",nom);
		elt.setAttribute("accueil",""+((Objetg)pere).getshortname());
		elt.setAttribute("x",""+x);
		elt.setAttribute("y",""+y);
		return elt;
	}

	/**
	 * Raw coordinates, for example from a mouse drag, may lie off the host until calcule snaps
	 * them.
	 */
	public void deplace(double x,double y)
	{
		this.x=x;
		this.y=y;
		// recalculer
		// la notification est prise en compte dans calcule()
		calcule();
	}
	
	public void deplacedroite(double debx,double deby,double finx,double finy)
	{
		if(((Objetg)pere).getimpossible()) impossible=true;
		else
		{
			Point2D.Double p;
			// On a circle the step is an angle of PI/12; otherwise it is a twenty-fifth of the
			// visible height, so a window from -5 to 5 gives a step of 0.4.
			if(pere instanceof Cerclegeo)
				p=pere.placeversd(new Point2D.Double(x,y),Math.PI/12);
			else
				p=pere.placeversd(new Point2D.Double(x,y),(finy-deby)/25.0);
			this.x=p.getX();
			this.y=p.getY();
		}	
		// notification
		prevenir();
	}
	
	public void deplacegauche(double debx,double deby,double finx,double finy)
	{
		if(((Objetg)pere).getimpossible()) impossible=true;
		else
		{
			Point2D.Double p;
			if(pere instanceof Cerclegeo)
				p=pere.placeversg(new Point2D.Double(x,y),Math.PI/12);
			else
				p=pere.placeversg(new Point2D.Double(x,y),(finy-deby)/25.0);
			this.x=p.getX();
			this.y=p.getY();
		}
		// notification
		prevenir();
	}
	
	public void deplacehaut(double debx,double deby,double finx,double finy)
	{
		if(((Objetg)pere).getimpossible()) impossible=true;
		else
		{
			Point2D.Double p;
			if(pere instanceof Cerclegeo)
				p=pere.placeversh(new Point2D.Double(x,y),Math.PI/12);
			else
				p=pere.placeversh(new Point2D.Double(x,y),(finy-deby)/25.0);
			this.x=p.getX();
			this.y=p.getY();
		}
		// notification
		prevenir();
	}
	
	public void deplacebas(double debx,double deby,double finx,double finy)
	{
		if(((Objetg)pere).getimpossible()) impossible=true;
		else
		{
			Point2D.Double p;
			if(pere instanceof Cerclegeo)
				p=pere.placeversb(new Point2D.Double(x,y),Math.PI/12);
			else
				p=pere.placeversb(new Point2D.Double(x,y),(finy-deby)/25.0);
			this.x=p.getX();
			this.y=p.getY();
		}
		// notification
		prevenir();
	}
	
	public void calcule()
	{
		if(((Objetg)pere).getimpossible()) impossible=true;
		else
		{
			// The flag is cleared here only, so a point becomes possible again once its host is.
			impossible=false;
			Point2D.Double p=pere.place(new Point2D.Double(x,y));
			x=p.getX();
			y=p.getY();
		}
		// notification
		prevenir();
	}
	
	public AccueilObjetg getaccueil()
	{
		return pere;
	}
}
