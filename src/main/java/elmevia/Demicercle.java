/*
 * Builds the half of the circle on diameter p1p3 that lies on the side of a third point. Only the
 * sign of that side is kept, in prodvect, which is saved to XML in place of the point.
 * determinecentre picks the arc's midpoint p2, and calcule derives the centre, radius and three
 * angles from p1, p2 and p3 each time it runs.
 */
package elmevia;

import java.awt.geom.Point2D;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Demicercle extends Arc {
    /**
     * Determinant of p1→p3 with p1→c; only its sign matters, as it picks the side of the arc.
     */
    double prodvect;
    Vecteurgeo v1,v2,v3;
    Mediatrice d;
    Cerclegeo cer;

    public Demicercle(String nom,geopalette parent,Geoaspectfig gaspect,Pointgeo a,Pointgeo b,Pointgeo c) {
        super(nom,parent,gaspect);
        p1 = a;
        p3 = b;
        v1 = new Vecteurpts(null,null,p1,p3);
        v2 = new Vecteurpts(null,null,p1,c);
        prodvect = Calculgeo.det(v1,v2);
        determinecentre();
        if (parent != null) {
            p1.inseredependance(this);
            p3.inseredependance(this);
        }
        calcule();
    }

    public Demicercle(geopalette parent,Element elt,GeoVector objets) {
        this.parent = parent;
        type = CERCLE;
        NodeList list = elt.getChildNodes();
        Node n;
        for(int i=0;i < list.getLength();i++) 
            if ((n = list.item(i)) instanceof org.w3c.dom.Element) {
                if (((Element)n).getTagName().equals("GEOASPECTFIG")) {
                    gaspect = new Geoaspectfig((Element)n);
		}
	    }
        nom = elt.getAttribute("nom");
        p1 = (Pointgeo)(objets.getbyname(elt.getAttribute("p1")));
        p3 = (Pointgeo)(objets.getbyname(elt.getAttribute("p3")));
        prodvect = Double.parseDouble(elt.getAttribute("prodvect"));
        v1 = new Vecteurpts(null,null,p1,p3);
        determinecentre();
	    if (parent != null) {
            p1.inseredependance(this);
            p3.inseredependance(this);
        }
        calcule();
    }

    public Element sauve(Document doc) {
        Element elt = doc.createElement("DEMICERCLE");
        elt.appendChild(gaspect.sauve(doc));
        elt.setAttribute("p1",p1.getshortname());
        elt.setAttribute("p3",p3.getshortname());
        elt.setAttribute("prodvect",""+prodvect);
        elt.setAttribute("nom",nom);
        return elt;
    }
    
    public String getname() {return new String("Demi-cercle "+getshortname());}
    
    /**
     * p2 is where the perpendicular bisector of p1p3 meets the circle with diameter p1p3; the
     * other intersection is taken when the first lies on the side opposite to prodvect, and with
     * prodvect 0 the first one is kept.
     */
    private void determinecentre() {
        v1.calcule();
        d = new Mediatrice(null,null,null,p1,p3);
        cer = new Cerclediam(null,null,null,p1,p3);
        p2 = new Pointinterdroitecercle(null,null,null,d,cer,true);
        v3 = new Vecteurpts(null,null,p1,p2);
        // le point milieu doit etre du meme cote que le point d'origine
        if (!( ((prodvect >= 0)&&(Calculgeo.det(v1,v3)>=0))||
            ((prodvect <= 0)&&(Calculgeo.det(v1,v3)<=0)))) 
            p2 = new Pointinterdroitecercle(null,null,null,d,cer,false);
    }
    
    public void calcule() {
    	if ((p1.getimpossible())||(p3.getimpossible())) impossible = true;
		else {
	        // Rerun here because p1 or p3 may have moved since the last computation.
	        determinecentre();
    	    // The centre is where the bisectors of p1p2 and p1p3 meet.
    	    d1 = new Mediatrice(nom,parent,null,p1,p2);
			d2 = new Mediatrice(nom,parent,null,p1,p3);
	        p = new Pointinterdroite("",parent,null,d1,d2);
	        impossible = false;
	        rayon = Math.sqrt(Math.pow(p2.getx()-p.getx(),2)+Math.pow(p2.gety()-p.gety(),2));
	        angledeb = getangle(new Point2D.Double(p1.getx(),p1.gety()));
	        anglemil = getangle(new Point2D.Double(p2.getx(),p2.gety()));
	        anglefin = getangle(new Point2D.Double(p3.getx(),p3.gety()));
	        // Angles are made to grow from angledeb, e.g. angledeb=3.0 and anglefin=0.1 give
	        // anglefin≈6.38, so the arc runs from start through middle to end.
	        if (anglefin < angledeb) anglefin += 2*Math.PI;
	        if (anglemil < angledeb) anglemil += 2*Math.PI;
		}
		// Reached in both branches, so dependents are told even when an end point is impossible.
		prevenir();
    }
}
