package elmevia;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.util.Vector;

import org.jibble.epsgraphics.EpsGraphics2D;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

// objet graphique représentant un polygone
// construit à partir d'un tableau de points géométriques
public class Polygone extends Objetg
{
	// les pointgeo et segments composants le polygone
	Pointgeo[] sommets;
	/**
	 * aretes[i] joins sommets[i-1] to sommets[i], and aretes[0] closes the outline from sommets[0]
	 * to the last vertex. For A,B,C,D: aretes[1]=AB, [2]=BC, [3]=CD, [0]=AD.
	 */
	Segment[] aretes;
	Geoaspectfig gaspect;
	
	/**
	 * Only the dependence list is created here; sommets and aretes stay null.
	 */
	public Polygone()
	{
		dependance=new Vector<Objetg>();
	}
	
	public Polygone(String nom,geopalette parent)
	{
		super(nom,parent);
		type=POLYGONE;
	}
	
	public Polygone(String nom,geopalette parent,Geoaspectfig gaspect,Pointgeo[] lsommets)
	{
		super(nom,parent);
		type=POLYGONE;
		this.gaspect=gaspect;
		construire(lsommets,parent);
		calcule();
	}
	
	/**
	 * Needs at least one point, since sommets[0] is always read. With a single point, aretes[0]
	 * joins it to itself.
	 */
	public void construire(Pointgeo[] lsommets,geopalette parent)
	{
		sommets=new Pointgeo[lsommets.length];
		aretes=new Segment[lsommets.length];
		for(int i=0;i<lsommets.length;i++)
		{
			sommets[i]=lsommets[i];
			if(parent!=null) sommets[i].inseredependance(this);
			if(i>=1)
				// les segments sont créés avec le parent null
				aretes[i]=new Segmentpoly(null,new Geoaspectsegment(true),sommets[i-1],sommets[i],this);
		}
		aretes[0]=new Segmentpoly(null,new Geoaspectsegment(true),sommets[0],sommets[lsommets.length-1],this);
	}

	public Polygone(geopalette parent, Element elt, GeoVector objets)
	{
		this.parent=parent;
		type=POLYGONE;
		NodeList list=elt.getChildNodes();
		for(int i=0;i<list.getLength();i++)
		{
			Node n=list.item(i);
			// on ignore tous les noeuds qui ne sont pas des éléments
			if(!(n instanceof Element)) continue;
			if(((Element)n).getTagName().equals("GEOASPECTFIG")) gaspect=new Geoaspectfig((Element)n);
		}
		nom=elt.getAttribute("nom");
		// on récupère les points
		int l=Integer.parseInt(elt.getAttribute("nbpoint"));
		Pointgeo[] lpoint=new Pointgeo[l];
		for(int i=0;i<l;i++)
			lpoint[i]=(Pointgeo)(objets.getbyname(elt.getAttribute("p"+i)));
		// on construit le polygone
		construire(lpoint,parent);
		// on calcule
		calcule();
	}

	public Element sauve(Document doc)
	{
		Element elt=doc.createElement("POLYGONE");
		elt.appendChild(gaspect.sauve(doc));
		elt.setAttribute("nom",nom);
		elt.setAttribute("nbpoint",""+sommets.length);
		for(int i=0;i<sommets.length;i++) elt.setAttribute("p"+i,sommets[i].getshortname());
		return elt;
	}

	public String getname()
	{
		return getpolygonename()+getshortname();
	}
	
	public String getpolygonename()
	{
		// Sizes 7 and above 8 fall back to the generic name.
		switch(sommets.length)
		{
			case 3 : return "Triangle ";
			case 4 : return "Quadrilatère ";
			case 5 : return "Pentagone ";
			case 6 : return "Hexagone ";
			case 8 : return "Octogone ";
			default : return "Polygone ";
		}
	}
	
	public Pointgeo[] getsommets()
	{
		return sommets;
	}
	
	public int getnbsommets()
	{
		return sommets.length;
	}
	
	public Segment[] getaretes()
	{
		return aretes;
	}
	
	public void dessine(Graphics g,double debx,double deby,double finx,double finy,int largeur,int hauteur)
	{
		Graphics2D g2d=(Graphics2D)g;
		// An impossible polygon draws nothing at all.
		if(!impossible)
		{
			int[] xpoints=new int[sommets.length];
			int[] ypoints=new int[sommets.length];
			for(int i=0;i<sommets.length;i++)
			{
				xpoints[i]=Placement.xcoor2ecran(sommets[i].getx(),debx,finx,largeur);
				ypoints[i]=Placement.ycoor2ecran(sommets[i].gety(),deby,finy,hauteur);
			}
			Polygon p=new Polygon(xpoints,ypoints,sommets.length);
			// remplissage
			g2d.setPaint(gaspect.getpaint());
			// on ne peut pas remplir avec Epsgraphics2D
			if(!(g2d instanceof EpsGraphics2D)) g2d.fill(p);
			g2d.setColor(gaspect.getcouleur());
			// tracé du contour seulement sans parent
			if(parent==null)
			{
				g2d.setStroke(gaspect.getStroke());
				g2d.draw(p);
			}
		}
	}
	
	public boolean estproche(double x,double y,double tolx,double toly)
	{
		// suffit qu'on soit proche d'un des côtes
		boolean retour=false;
		// An invisible polygon can never be picked.
		if(!gaspect.getvisible()) return false;
		for(int i=0;i<sommets.length;i++)
		{
			retour=retour || (aretes[i].estproche(x,y,tolx,toly));
		}
		return retour;
	}
	
	public void calcule()
	{
		// le polygone est impossible si:
		// - il y a moins de trois sommets
		// - un sommet est impossible
		impossible=false;
		if(sommets.length<3) impossible=true;
		// Edges are recomputed before the vertices are checked, and a polygon with fewer than
		// three vertices stays impossible whatever they hold.
		for(int i=0;i<sommets.length;i++) aretes[i].calcule();
		// si un des sommets est impossible, le polygone l'est aussi
		for(int i=0;i<sommets.length;i++) impossible=impossible || sommets[i].getimpossible();
		// notification
		prevenir();
	}
	
	public void setaspect(Geoaspectfig gaspect)
	{
		// A new Geoaspectfig is built from the argument rather than storing the argument itself.
		this.gaspect=new Geoaspectfig(gaspect);
	}
	
	public Geoaspectfig getaspect()
	{
		return gaspect;
	}
	
	public void setvisible(boolean b)
	{
		gaspect.setvisible(b);
	}
	
	public boolean contains(Pointgeo point)
	{
		// Vertices are compared by identity, not by position.
		for(int i=0;i<sommets.length;i++)
			if(sommets[i]==point) return true;
		return false;
	}
	
	public boolean appartient(Pointgeo p)
	{
		return false;
	}
}
