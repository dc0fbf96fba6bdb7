/*
 * Models the line through point p perpendicular to line d, recomputed whenever p or d moves.
 * calcule swaps d's form, negates its coefficient, and then solves for b through p. The direction
 * vector is d's vector turned a quarter turn.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/***************************************************
la classe Droiteperp
envoi un objetg AccueilObjetg prévenu à chaque fois que d ou p ont été déplacés.
***************************************************/

public class Droiteperp
	extends Droite
{
Pointgeo p;
Droite d;

public Droiteperp(String nom,geopalette parent,Geoaspectligne gaspectligne,Pointgeo p,Droite d)
	{
	super(nom,parent,gaspectligne);
	this.p=p;this.d=d;
	if (parent!=null) {p.inseredependance(this);d.inseredependance(this);}
	calcule();
	}

public Droiteperp(geopalette parent,Element elt,GeoVector objets)
	{
	this.parent=parent;
	NodeList list=elt.getChildNodes();
	for (int i=0;i<list.getLength();i++)
		{
		Node n=list.item(i);
		if ((n instanceof Element) && ((Element)n).getTagName().equals("GEOASPECTLIGNE")) gaspect=new Geoaspectligne((Element)n);
		}
	nom=elt.getAttribute("nom");
	p=(Pointgeo)objets.getbyname(elt.getAttribute("p"));
	d=(Droite)objets.getbyname(elt.getAttribute("d"));
	if (parent!=null && p!=null && d!=null)
		{p.inseredependance(this);d.inseredependance(this);}
	if (p!=null && d!=null) calcule();
	}

public Element sauve(Document doc)
	{
	Element elt=doc.createElement("DROITEPERP");
	elt.appendChild(gaspect.sauve(doc));
	elt.setAttribute("nom",nom);
	elt.setAttribute("p",p.getshortname());
	elt.setAttribute("d",d.getshortname());
	return elt;
	}

public void calcule()
	{
	if (p.getimpossible() || d.getimpossible())
		impossible=true;
	else
		{
		impossible=false;
		// y = a*x + b has direction (1,a), and (-a,1) is perpendicular to it, which gives x = -a*y
		// + b; the vertical case is symmetric. For d as y = 2x and p=(2,1): x = -2y + b with b = 2
		// - (-2)(1) = 4.
		if (d.getvertical()) {vertical=false;a=-d.geta();b=p.gety()-a*p.getx();}
					else {vertical=true;a=-d.geta();b=p.getx()-a*p.gety();}
		}
	prevenir();
	}

public Pointgeo getpointdebase()
	{
	return p;
	}


public Vecteurgeo getvecteurdirecteur()
	{
	Vecteurgeo v1=d.getvecteurdirecteur();
	// Turning (x,y) into (-y,x) keeps the length and gives a perpendicular vector.
	return new Vecteurgeo(null,null,null,-v1.gety(),v1.getx());
	}

}
