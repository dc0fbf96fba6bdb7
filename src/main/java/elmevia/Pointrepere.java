package elmevia;

import java.awt.geom.Point2D;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A free point whose coordinates come from expressions. Without a host they are x and y in the
 * plane; with a host, expr1 alone places the point on it.
 */
public class Pointrepere extends Pointlibre
{
	AccueilObjetg pere;
	/**
	 * These codes are written as the "type" attribute and read back with parseInt, so their values
	 * must not change.
	 */
	final static int DANSPLAN=0;
	final static int SURCERCLE=1;
	final static int SURCOURBEREP=2;
	final static int SURCOURBEPARAM=3;
	int type;
	Expression expr1,expr2;
	// un pointrepère est un pointlibre dont les coordonnées
	// sont données en coordonnées de reperes particuliers
	// le père est soit null pour un repère du plan, 
	// soit un cercle, une courbe cartesienne ou une courbe param.
	// les angles servent pour un repère polaire 
	// pour les angles, l'unité est déterminée par la variable angle
	// pour la conversion des angles saisis, se référer à la classe Expression
	int angle;
	
	public Pointrepere(String nom, geopalette parent,Geoaspectpoint gaspect,AccueilObjetg aobj,String cexpr1,String cexpr2, GeoVector objets,int angle)
	{
		super(nom,parent,gaspect,0,0);
		ismovable=false;
		pere=aobj;
		this.angle=angle;
		// construction dans le plan
		if(pere==null)
		{
			// les coordonées sont des expressions
			type=DANSPLAN;
			// expr2 exists only in the plane case; for a point on a host it stays null.
			expr1=new Expression("",parent,cexpr1,objets,angle);
			expr2=new Expression("",parent,cexpr2,objets,angle);			
			if(parent!=null)
			{
				// The expressions register this point so it is recomputed when an object they use
				// changes; with no palette nothing is registered.
				expr1.inseredependance(this);
				expr2.inseredependance(this);
			}
		}
		else
		{
			if(pere instanceof Cerclegeo)
			{
				type=SURCERCLE;
				expr1=new Expression("",parent,cexpr1,objets,angle);
				if(parent!=null) expr1.inseredependance(this);
			}	
			if(pere instanceof Courberep)
			{
				type=SURCOURBEREP;
				expr1=new Expression("",parent,cexpr1,objets,angle);
				if(parent!=null) expr1.inseredependance(this);
			}	
			if(pere instanceof Courbeparam)
			{
				type=SURCOURBEPARAM;
				expr1=new Expression("",parent,cexpr1,objets,angle);
				if(parent!=null) expr1.inseredependance(this);
			}			
			// Registering on the host makes the point follow it when the host is recomputed.
			if(parent!=null) ((Objetg)pere).inseredependance(this);
		}
		calcule();
	}
	
	public Pointrepere(geopalette parent, Element elt, GeoVector objets,int angle)
	{
		this.parent=parent;
		this.angle=angle;
		type=DANSPLAN;
		ismovable=false;
		NodeList list=elt.getChildNodes();
		for(int i=0;i<list.getLength();i++)
		{
			Node n=list.item(i);
			// on ignore tous les noeuds qui ne sont pas des éléments
			if(!(n instanceof Element)) continue;
			if(((Element)n).getTagName().equals("GEOASPECTPOINT")) gaspect=new Geoaspectpoint((Element)n);
		}
		nom=elt.getAttribute("nom");
		// The type read here decides whether "accueil" and "expr2" are read, matching what sauve
		// writes.
		type=Integer.parseInt(elt.getAttribute("type"));
		// on a besoin du père
		if(type!=DANSPLAN)
		{
			// The host must already be in objets under its short name, so it has to be loaded
			// before this point.
			pere=(AccueilObjetg)(objets.getbyname(elt.getAttribute("accueil")));
			// insertion des dépendance dans le parent
			if(parent!=null) ((Objetg)pere).inseredependance(this);
		}
		String cexpr1=elt.getAttribute("expr1");
		expr1=new Expression("",parent,cexpr1,objets,angle);			
		if(parent!=null) expr1.inseredependance(this);
		if(type==DANSPLAN)
		{
			String cexpr2=elt.getAttribute("expr2");
			expr2=new Expression("",parent,cexpr2,objets,angle);			
			if(parent!=null) expr2.inseredependance(this);
		}
		// on appelle la methode de calcul
		calcule();
	}
	
	/**
	 * "accueil" is written only for a point on a host and "expr2" only for a plane point; the XML
	 * constructor reads exactly these.
	 */
	public Element sauve(Document doc)
	{
		Element elt=doc.createElement("POINTREPERE");
		elt.appendChild(gaspect.sauve(doc));
		elt.setAttribute("nom",nom);
		elt.setAttribute("type",""+type);
		// si le point a un père, on doit mettre son nom
		if(type!=DANSPLAN)
		{
			elt.setAttribute("accueil",""+((Objetg)pere).getshortname());
		}
		elt.setAttribute("expr1",expr1.getexpr());
		if(type==DANSPLAN)
		{		
			elt.setAttribute("expr2",expr2.getexpr());
		}
		return elt;
	}
	
	public AccueilObjetg getaccueil()
	{
		return pere;
	}
	
	public void calcule()
	{
		// The flag is reset on every pass, and prevenir runs even when the point ends impossible.
		impossible=false;
		double mangle;
		Point2D.Double pb;
		double t;
		switch(type)
		{
			case DANSPLAN :
				x=expr1.getValue();
				if(expr1.hasError()) impossible=true;
				y=expr2.getValue();
				if(expr2.hasError()) impossible=true;
				break;
			case SURCERCLE :
				// pour les angles,il faut mettre en radian
				mangle=expr1.getValue();
				// seulement degrés et grad sont à convertir
				if((angle==0)||(angle==2)) mangle=mangle*Math.PI/180;
				if(expr1.hasError())
				{
					impossible=true;
					break;
				}
				pb=((Cerclegeo)pere).placeangle(mangle);
				x=pb.getX();
				y=pb.getY();
				break;
			case SURCOURBEREP :
				x=expr1.getValue();
				// The abscissa must lie in [getdx, getfx], bounds included. When it does not, x
				// already holds the rejected value and y keeps its previous one.
				if(expr1.hasError() || (x<((Courberep)pere).getdx()) || (x>((Courberep)pere).getfx()))
				{
					impossible=true;
					break;
				}
				// Only y is taken from the projection; the 0 passed as ordinate is not used.
				pb=((Courberep)pere).place(new Point2D.Double(x,0));
				y=pb.getY();
				break;
			case SURCOURBEPARAM :
				t=expr1.getValue();
				// The parameter must lie in [getdt, getft], bounds included.
				if(expr1.hasError() || (t<((Courbeparam)pere).getdt()) || (t>((Courbeparam)pere).getft()))
				{
					impossible=true;
					break;
				}
				Point2D.Double pprov=((Courbeparam)pere).getpoint(t);
				x=pprov.getX();
				y=pprov.getY();
				break;
			}	
		prevenir();
	}
	
	public void setangle(int angle)
	{
		// régler la variable
		this.angle=angle;
		// mettre à jour les expressions
		expr1.setangle(angle);
		// expr2 is null for a point on a host.
		if(expr2!=null) expr2.setangle(angle);
		// recalculer
		calcule();
	}
	
	public boolean isangledependant()
	{
		return true;		
	}
}
