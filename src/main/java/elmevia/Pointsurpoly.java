/*
 * A point on a polygon whose sauve writes only an empty POINTSURPOLY element; its full state goes
 * through sauvespecial.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Pointsurpoly extends Pointsur
{
	public Pointsurpoly(String nom,geopalette parent,Geoaspectpoint gaspect,AccueilObjetg pere,double x,double y)
	{
		super(nom,parent,gaspect,pere,x,y);
	}
	
	public Element sauve(Document doc)
	{
		Element elt=doc.createElement("POINTSURPOLY");
		return elt;
	}

	/**
	 * The caller picks the tag name; no host name is written, unlike Pointsur.sauve.
	 */
	public Element sauvespecial(Document doc,String n)
	{
		Element elt=doc.createElement(n);
		elt.appendChild(gaspect.sauve(doc));
		elt.setAttribute("nom",nom);
		elt.setAttribute("x",""+x);
		elt.setAttribute("y",""+y);
		return elt;
	}
}
