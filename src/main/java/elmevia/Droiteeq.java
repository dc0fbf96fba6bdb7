/*
 * Models a line given by the equation a*x + b*y + c = 0, whose three coefficients are Expression
 * objects parsed from text, so the line follows any objects those expressions refer to. calcule
 * evaluates the coefficients and converts them to Droite's explicit form. sauve writes the
 * expression texts back to XML, where the XML constructor parses them again.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/************************************************
la classe Droiteeq : c'est une droite définie par son équation
************************************************/


public class Droiteeq
	extends Droite
{
String cexpra,cexprb,cexprc;
Expression expra,exprb,exprc;

public Droiteeq(String nom,geopalette parent,Geoaspectligne gaspectligne,String cexpra,String cexprb,String cexprc,GeoVector objets,int degre)
	{
	super(nom,parent,gaspectligne);
	this.cexpra=cexpra;this.cexprb=cexprb;this.cexprc=cexprc;
	expra=new Expression("",parent,cexpra,objets,degre);
	exprb=new Expression("",parent,cexprb,objets,degre);
	exprc=new Expression("",parent,cexprc,objets,degre);
	if (parent!=null)
		{
		// Registering with each expression makes it call back when the objects it depends on
		// change.
		expra.inseredependance(this);exprb.inseredependance(this);exprc.inseredependance(this);
		}
	calcule();
	}

public Droiteeq(geopalette parent,Element elt,GeoVector objets,int degre)
	{
	this.parent=parent;
	type=DROITE;
	NodeList list=elt.getChildNodes();
	for (int i=0;i<list.getLength();i++)
		{
		Node n=list.item(i);
		// If several GEOASPECTLIGNE children exist, the last one supplies the line style.
		if ((n instanceof Element) && ((Element)n).getTagName().equals("GEOASPECTLIGNE")) gaspect=new Geoaspectligne((Element)n);
		}
	nom=elt.getAttribute("nom");
	cexpra=elt.getAttribute("a");
	cexprb=elt.getAttribute("b");
	cexprc=elt.getAttribute("c");
	expra=new Expression("",parent,cexpra,objets,degre);
	exprb=new Expression("",parent,cexprb,objets,degre);
	exprc=new Expression("",parent,cexprc,objets,degre);
	if (parent!=null)
		{
		expra.inseredependance(this);exprb.inseredependance(this);exprc.inseredependance(this);
		}
	calcule();
	}

public Droiteeq()
	{
	type=DROITE;
	}

public Element sauve(Document doc)
	{
	Element elt=doc.createElement("DROITEEQ");
	elt.appendChild(gaspect.sauve(doc));
	elt.setAttribute("nom",nom);
	elt.setAttribute("a",expra.getexpr());elt.setAttribute("b",exprb.getexpr());elt.setAttribute("c",exprc.getexpr());
	return elt;
	}

public void calcule()
	{
	double ap,bp,cp;
	ap=expra.getValue();bp=exprb.getValue();cp=exprc.getValue();
	if (expra.hasError() || exprb.hasError() || exprc.hasError())
		{ impossible=true;prevenir();return; }
	// With both the x and y coefficients at zero the equation describes no line.
	if (ap==0 && bp==0) {impossible=true;prevenir();return;} else impossible=false;
	// A ratio above 1 selects x = a*y + b: for 2x + y - 4 = 0, 2/1 > 1 gives a=-0.5 and b=2, so x
	// = -y/2 + 2. bp=0 always takes this branch, and ap is then nonzero.
	if (bp==0 || Math.abs(ap/bp)>1)
		{
		vertical=true;
		a=-bp/ap;b=-cp/ap;
		}
	else
		{
		vertical=false;
		a=-ap/bp;b=-cp/bp;
		}
	// Dependents are notified here and on each early return above, so they also learn when the
	// line becomes impossible.
	prevenir();
	}

/**
 * Left side of the equation at (x,y): zero on the line, with its sign telling which side the point
 * lies on.
 */
public double getvalue(double x,double y)
	{
	double ap,bp,cp;
	ap=expra.getValue();bp=exprb.getValue();cp=exprc.getValue();
	return ap*x+bp*y+cp;
	}

/**
 * Point where the line crosses y=0 in vertical form, or x=0 otherwise.
 */
public Pointgeo getpointdebase()
	{
	if (vertical)
		return new Pointgeo("",null,null,b,0);
	else
		return new Pointgeo("",null,null,0,b);
	}

/**
 * The vector (-b, a) built from the coefficients is parallel to the line, since a*(-b) + b*a = 0.
 */
public Vecteurgeo getvecteurdirecteur()
	{
	double ap=expra.getValue();
	double bp=exprb.getValue();
	return new Vecteurgeo("",null,null,-bp,ap);
	}

/**
 * Passes the angle setting to all three expressions, which is why isangledependant answers true.
 */
public void setangle(int angle)
	{
	expra.setangle(angle);exprb.setangle(angle);exprc.setangle(angle);
	}

public boolean isangledependant()
	{
	return true;
	}



}
