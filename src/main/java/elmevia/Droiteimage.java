/*
 * Models the line that is the image of line d under transformation t, recomputed whenever d or t
 * changes. calcule maps two points of d through t and fits a Droitepts through the images. The
 * base point and direction vector are likewise the images of d's own. sauve stores d and t by
 * short name, and the XML constructor looks them up among the already loaded objects.
 */
package elmevia;

import java.awt.geom.Point2D;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*********************************************************************************
la classe Droiteimage : c'est l'image de la droite d par la transformation t
*********************************************************************************/

public class Droiteimage
	extends Droite
{
Transformation t;
Droite d;
Pointgeo p1,p2;

public Droiteimage(String nom,geopalette parent,Geoaspectligne gaspect,Droite d,Transformation t)
	{
	super(nom,parent,gaspect);
	this.d=d;this.t=t;
	if (parent!=null) {d.inseredependance(this);t.inseredependance(this);}
	// An image line follows d and t and cannot be dragged on its own.
	ismovable=false;
	calcule();
	}

public Droiteimage(geopalette parent,Element elt,GeoVector objets)
	{
	type=DROITE;
	this.parent=parent;ismovable=false;
	NodeList list=elt.getChildNodes();
	for (int i=0;i<list.getLength();i++)
		{
		Node n=list.item(i);
		if ((n instanceof Element) && ((Element)n).getTagName().equals("GEOASPECTLIGNE")) gaspect=new Geoaspectligne((Element)n);
		}
	nom=elt.getAttribute("nom");
	d=(Droite)objets.getbyname(elt.getAttribute("d"));
	t=(Transformation)objets.getbyname(elt.getAttribute("t"));
	// Without d, t or a parent, the line is left uncomputed and unregistered.
	if (d!=null && t!=null && parent!=null) {d.inseredependance(this);t.inseredependance(this);calcule();}
	}

public Element sauve(Document doc)
	{
	Element elt=doc.createElement("DROITEIMAGE");
	elt.appendChild(gaspect.sauve(doc));
	elt.setAttribute("t",t.getshortname());
	elt.setAttribute("nom",nom);
	elt.setAttribute("d",d.getshortname());
	return elt;
	}

public void calcule()
	{
	Droitepts d2=null;
	if (d.getimpossible() || t.getimpossible())
		impossible=true;
	else
		{
		impossible=false;
		Point2D.Double p1,p2;
		// Takes two points five units apart along d's free coordinate: y=0 and y=5 in vertical
		// form, x=0 and x=5 otherwise.
		if (d.getvertical())
			{
			p1=d.place(new Point2D.Double(0,0));
			p2=d.place(new Point2D.Double(0,5));
			}
		else
			{
			p1=d.place(new Point2D.Double(0,0));
			p2=d.place(new Point2D.Double(5,0));
			}
		Pointimage pp1=new Pointimage("",null,null,new Pointgeo("",null,null,p1.getX(),p1.getY()),t);
		Pointimage pp2=new Pointimage("",null,null,new Pointgeo("",null,null,p2.getX(),p2.getY()),t);
		// Built with a null parent so the temporary line registers no dependencies; only its a, b
		// and vertical are kept.
		d2=new Droitepts(null,null,pp1,pp2);
		a=d2.geta();vertical=d2.getvertical();b=d2.getb();
		}	
	prevenir();
	}

public Pointgeo getpointdebase()
	{
	return new Pointimage(null,null,null,d.getpointdebase(),t);
	}

public Vecteurgeo getvecteurdirecteur()
	{
	return new Vecteurimage(null,null,null,d.getvecteurdirecteur(),t);
	}


}
