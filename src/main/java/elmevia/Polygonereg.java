package elmevia;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A regular polygon defined by a centre and a first vertex; the other vertices are that vertex
 * rotated about the centre.
 */
public class Polygonereg extends Polygone
{
	Pointgeo centre,sommet;
	
	public Polygonereg()
	{
		dependance=new Vector<Objetg>();
	}
	
	public Polygonereg(String nom,geopalette parent, GeoVector objets, Geoaspectfig gaspect, Geoaspectpoint gpoint,Geoaspectsegment gsegment,Pointgeo centre, Pointgeo sommet,int nbcotes) 
	{
		// initialisation
		dependance=new Vector<Objetg>();
		this.nom=nom;
		this.gaspect=gaspect;
		this.parent=parent;
		type=POLYGONE;
		ismovable=false;
		impossible=false;
		this.centre=centre;
		this.sommet=sommet;
		if(parent!=null)
		{
			centre.inseredependance(this);
			sommet.inseredependance(this);
		}
		// construction des sommets
		sommets=new Pointgeo[nbcotes];
		// nbcotes must be at least 1, since sommets[0] and aretes[0] are always set.
		aretes=new Segment[nbcotes];
		// le premier sommet est le sommet
		sommets[0] = sommet;
	
		for(int i=1;i<nbcotes;i++)
		{
			// on crée le sommet
	  		Rotation r=new Rotation("",parent,2*i*Math.PI/nbcotes,centre);
			// on trouve un nom
			String npoints;
			// With a palette the auto-naming scheme is used; otherwise the first free name
			// starting from 'A' is taken.
			if(parent!=null) npoints=Geoservice.nompoint(parent.nommageautopoint,parent,parent.objets);
			else npoints=objets.proposepoint('A');
			sommets[i] = new Pointpolyreg(npoints,parent,new Geoaspectpoint(gpoint),sommets[0],r,this);
			// on ajoute ce sommet
			objets.add(sommets[i]);
		}
		// les segments
		for(int i=1;i<nbcotes;i++)
		{
			// Unlike in Polygone, these edges get the palette and are added to objets as named
			// objects.
			aretes[i]=new Segmentpoly(parent,new Geoaspectsegment(gsegment),sommets[i-1],sommets[i],this);
			objets.add(aretes[i]);
		}
		aretes[0]=new Segmentpoly(parent,new Geoaspectsegment(gsegment),sommets[0],sommets[nbcotes-1],this);
		objets.add(aretes[0]);
	}

	/**
	 * The element must hold children "p1".."p(l-1)" and "seg0".."seg(l-1)". There is no "p0": the
	 * first vertex is the existing point named by "sommet".
	 */
	public Polygonereg(geopalette parent, Element elt, GeoVector objets)
	{
		this.parent=parent;
		type=POLYGONE;
		int l=Integer.parseInt(elt.getAttribute("nbpoint"));
		Geoaspectpoint[] gpoint = new Geoaspectpoint[l];
		Element[] eltpoint = new Element[l];
		Element[] eltseg = new Element[l];
		Geoaspectsegment[] gsegment = new Geoaspectsegment[l];
		// liste des noeuds descendants
		NodeList list=elt.getChildNodes();
		for(int i=0;i<list.getLength();i++)
		{
			// on lit le noeud courant
			Node n=list.item(i);
			// on ignore tous les noeuds qui ne sont pas des éléments
			if(!(n instanceof Element)) continue;
			// lecture de l'aspect du polygone
			if(((Element)n).getTagName().equals("GEOASPECTFIG")) gaspect=new Geoaspectfig((Element)n);
			// on récupère les éléments de chaque point
			for(int j=0;j<l;j++)
				if(((Element)n).getTagName().equals("p"+j))
				{
					// on récupère le point lui-même
					eltpoint[j]=(Element)n;
					// puis son aspect
					NodeList list2=eltpoint[j].getChildNodes();
					for(int k=0;k<list2.getLength();k++)
					{
						Node m=list2.item(k);
						// on ignore tous les noeuds qui ne sont pas des éléments
						if(!(m instanceof Element)) continue;
						if(((Element)m).getTagName().equals("GEOASPECTPOINT"))
							gpoint[j]=new Geoaspectpoint((Element)m);
					}
				}
			// on récupère les éléments de chaque segment
			for(int j=0;j<l;j++)
				if(((Element)n).getTagName().equals("seg"+j))
				{
					// on récupère le segment lui-même
					eltseg[j]=(Element)n;
					// puis son aspect
					NodeList list2=eltseg[j].getChildNodes();
					for(int k=0;k<list2.getLength();k++)
					{
						Node m=list2.item(k);
						// on ignore tous les noeuds qui ne sont pas des éléments
						if(!(m instanceof Element)) continue;
						if(((Element)m).getTagName().equals("GEOASPECTSEGMENT"))
							gsegment[j]=new Geoaspectsegment((Element)m);						
					}
				}
				
		}
		nom=elt.getAttribute("nom");
		// on récupère le centre et le sommet
		centre=(Pointgeo)objets.getbyname(elt.getAttribute("centre"));
		sommet=(Pointgeo)objets.getbyname(elt.getAttribute("sommet"));
		if(parent!=null)
		{
			centre.inseredependance(this);
			sommet.inseredependance(this);
		}
		// construction du polygone
		// le tableau des points
		sommets=new Pointgeo[l];
		// le premier sommet est le sommet...
		sommets[0] = sommet;
		for(int i=1;i<l;i++)
		{
			// on crée la rotation précédente
	  		Rotation r=new Rotation("",parent,2*i*Math.PI/l,centre);
			// on crée le sommet associé
			sommets[i]=new Pointpolyreg(eltpoint[i].getAttribute("nom"),parent,gpoint[i],sommet,r,this);
			objets.add(sommets[i]);
		}
		// le tableau des segments
		aretes=new Segment[l];
		for(int i=1;i<l;i++)
		{
			aretes[i]=new Segmentpoly(parent,gsegment[i],sommets[i-1],sommets[i],this);
			objets.add(aretes[i]);
		}
		// le dernier reliant le sommet au dernier
		aretes[0]=new Segmentpoly(parent,gsegment[0],sommets[0],sommets[l-1],this);
		objets.add(aretes[0]);
	}

	/**
	 * Point tags start at 1 because sommets[0] is saved only by name under "sommet"; segment tags
	 * start at 0.
	 */
	public Element sauve(Document doc)
	{
		Element elt=doc.createElement("POLYGONEREG");
		elt.appendChild(gaspect.sauve(doc));
		elt.setAttribute("nom",nom);
		elt.setAttribute("centre",centre.getshortname());
		elt.setAttribute("sommet",sommet.getshortname());
		elt.setAttribute("nbpoint",""+sommets.length);
		// On sauve d'abord les sommets et leur aspect
		for(int i=1;i<sommets.length;i++)
			elt.appendChild(((Pointpolyreg)sommets[i]).sauvespecial(doc,"p"+i));
    		// puis les segments aussi
		for(int i=0;i<sommets.length;i++)
			elt.appendChild(((Segmentpoly)aretes[i]).sauvespecial(doc,"seg"+i));
		return elt;
	}
	
	public Pointgeo getcentre()
	{
		return centre;
	}
	
	public Pointgeo getsommet()
	{
		return sommet;
	}
	
	/**
	 * Only vertices 1 to n-1 are recomputed, by rotating the first vertex. Edges and the
	 * impossible flag are left as they are.
	 */
	public void calcule()
	{
		// on ne recalcule pas les cotés
		// on recalcule uniquement les points
		for(int i=1;i<sommets.length;i++) sommets[i].calcule();
		// et c'est tout
		prevenir();
	}
}
