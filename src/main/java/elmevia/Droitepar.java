/*
 * Models the line through point p parallel to line d, recomputed whenever p or d moves. calcule
 * copies d's form and coefficient and solves for b so the line passes through p. sauve and the XML
 * constructor refer to p and d by short name.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/***********************************************
la classe Droitepar
envoi un objetg AccueilObjetg prévenu à chaque fois que d ou p ont été déplacés.
************************************************/

public class Droitepar
	extends Droite
{
Pointgeo p;
Droite d;

public Droitepar(String nom,geopalette parent,Geoaspectligne gaspectligne,Pointgeo p,Droite d)
	{
	super(nom,parent,gaspectligne);
	this.p=p;this.d=d;
	if (parent!=null) {p.inseredependance(this);d.inseredependance(this);}
	calcule();
	}

public Droitepar(geopalette parent,Element elt,GeoVector objets)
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
	// calcule runs only when both names resolved; otherwise a, b and vertical keep their default
	// values.
	if (p!=null && d!=null) calcule();
	}

public Element sauve(Document doc)
	{
	Element elt=doc.createElement("DROITEPAR");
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
		// With the same form and coefficient as d, only the offset changes: for d as y = 2x + 1
		// and p=(3,4), b = 4 - 2*3 = -2.
		vertical=d.getvertical();a=d.geta();
		if (!vertical)
			b=p.gety()-a*p.getx();
		else
			b=p.getx()-a*p.gety();
		}
	prevenir();
	}

public Pointgeo getpointdebase()
	{
	return p;
	}


public Vecteurgeo getvecteurdirecteur()
	{
	return d.getvecteurdirecteur();
	}

}
