/*
 * Models the line through two points p1 and p2, recomputed when either moves; Droiteimage also
 * uses it as a helper with a null parent. calcule picks the explicit form whose coefficient stays
 * within -1..1. The direction vector runs from p1 to p2, and the short name is the two point names
 * in parentheses.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*******************************************
la classe Droitepts : c'est une droite définie par deux points p1 et p2
********************************************/

public class Droitepts
	extends Droite
{
Pointgeo p1;
Pointgeo p2;

public Droitepts(geopalette parent,Geoaspectligne gaspectligne,Pointgeo p1,Pointgeo p2)
	{
	super("",parent,gaspectligne);
	this.p1=p1;this.p2=p2;
	if (parent!=null) {p1.inseredependance(this);p2.inseredependance(this);}
	if (p1!=null && p2!=null) calcule();
	}

public Droitepts(geopalette parent,Element elt,GeoVector objets)
	{
	this.parent=parent;
	NodeList list=elt.getChildNodes();
	for (int i=0;i<list.getLength();i++)
		{
		Node n=list.item(i);
		if ((n instanceof Element) && ((Element)n).getTagName().equals("GEOASPECTLIGNE")) gaspect=new Geoaspectligne((Element)n);
		}
	p1=(Pointgeo)objets.getbyname(elt.getAttribute("p1"));
	p2=(Pointgeo)objets.getbyname(elt.getAttribute("p2"));
	if (parent!=null && p1!=null && p2!=null)
		{p1.inseredependance(this);p2.inseredependance(this);}
	if (p1!=null && p2!=null) calcule();
	}

public Droitepts()
	{
	type=DROITE;
	}

public Element sauve(Document doc)
	{
	Element elt=doc.createElement("DROITEPTS");
	elt.appendChild(gaspect.sauve(doc));
	elt.setAttribute("p1",p1.getshortname());
	elt.setAttribute("p2",p2.getshortname());
	return elt;
	}

public String getshortname()
	{
	return "("+p1.getshortname()+p2.getshortname()+")";
	}

public void calcule()
	{
	// The line is impossible when either point is, or when the points coincide, since two equal
	// points fix no line.
	if (p1.getimpossible() || p2.getimpossible() || p1.getx()==p2.getx() && p1.gety()==p2.gety())
		impossible=true;
	else
		{
		impossible=false;
		// Equal x values give a truly vertical line, x = 0*y + p1.x.
		if (p1.getx()==p2.getx()) {a=0;b=p1.getx();vertical=true;}
			else
				{
				vertical=false;
				a=(p1.gety()-p2.gety())/(p1.getx()-p2.getx());
				// A slope beyond 1 in absolute value switches to x = a*y + b: p1=(0,0) and
				// p2=(1,3) give slope 3, then a = 1/3 and b = 0.
				b=p1.gety()-a*p1.getx();if (Math.abs(a)>1) {a=(p1.getx()-p2.getx())/(p1.gety()-p2.gety());b=p1.getx()-a*p1.gety();vertical=true;}
				}
		}
	prevenir();
	}


public Pointgeo getpointdebase()
	{
	return p1;
	}

public Vecteurgeo getvecteurdirecteur()
	{
	return new Vecteurpts(null,null,p1,p2);
	}

}
