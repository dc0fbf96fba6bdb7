/*
 * Makes the vector that is the image of v under transformation t. The anchor p1 is the image of
 * v's anchor under t. calcule translates p1 by v, maps both p1 and that point through t, and takes
 * the difference as the components. If t is a translation, the components equal v's.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
Vecteur image d'un vecteur par une transformation
**/

public class Vecteurimage extends Vecteurgeo {

	Transformation t;
	Vecteurgeo v;

    public Vecteurimage (String nom, geopalette parent, Geoaspectligne gaspect, Vecteurgeo v, Transformation t) {
	// super creates a throwaway anchor at the origin with zero components; p1 is replaced once v
	// and t are known.
	super(nom,parent,gaspect,0,0);
	this.v=v;
	this.t=t;
	if (parent!=null)
		{
		v.inseredependance(this);
		t.inseredependance(this);
		}
    	p1 = new Pointimage("",parent,null,v.getp1(),t);
	calcule();
	}

    /***************************************************************************
    Constructeur fichier
    @param elt l'element XML decrit dans le fichier
    @param parent l'element parent de cet element
    @param objets l'ensemble des objets deja crees
    ***************************************************************************/
    public Vecteurimage (geopalette parent, Element elt, GeoVector objets) {
	// If v or t cannot be found, or there is no palette, p1 is left unset and the components stay
	// 0.
	type=VECTEUR;
	this.parent=parent;
	ismovable=false;
	NodeList list=elt.getChildNodes();
	for (int i=0;i<list.getLength();i++) {
		Node n=list.item(i);
		if (n instanceof Element) {
			// The aspect is read from a GEOASPECTSEGMENT child, the same tag sauve writes through
			// gaspect.
			if (((Element) n).getTagName().equals("GEOASPECTSEGMENT")) gaspect = new Geoaspectsegment((Element) n);
			};
		};
	nom=elt.getAttribute("nom");
    	v=(Vecteurgeo) objets.getbyname(elt.getAttribute("v"));
	t=(Transformation) objets.getbyname(elt.getAttribute("t"));
	if ((v!=null)&&(t!=null)&&(parent!=null))
		{
    		p1 = new Pointimage("",parent,null,v.getp1(),t);
		t.inseredependance(this);
		v.inseredependance(this);
		calcule();
		}
	}

    /***************************************************************************
    sauve
    @param doc Document representant le fichier XML
    ***************************************************************************/

    public Element sauve(Document doc) {
    Element elt=doc.createElement("VECTEURIMAGE");
    elt.appendChild(gaspect.sauve(doc));
    // v and t are saved by short name, so the file constructor needs them loaded first.
    elt.setAttribute("t",t.getshortname());
    elt.setAttribute("nom",nom);
    elt.setAttribute("v",v.getshortname());
    return elt;
     }

public void calcule() {
	Pointgeo p2=new Pointimage(null,null,null,p1,new Translation(null,null,v));
	Pointgeo pp0=new Pointimage(null,null,null,p1,t);
	Pointgeo pp1=new Pointimage(null,null,null,p2,t);
	x=pp1.getx()-pp0.getx();
	y=pp1.gety()-pp0.gety();
	// prevenir runs after x and y are updated, so dependents see the new components.
	prevenir();
	}
}
