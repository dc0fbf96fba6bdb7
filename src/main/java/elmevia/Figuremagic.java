/*
 * Fills a closed region whose boundary passes through a list of vertices. Each edge follows either
 * a supporting object's curve or a straight segment. Vertices, supporting objects and orientations
 * are parallel arrays: edge i runs from vertex i to vertex i+1, and the last edge closes back to
 * vertex 0. Only the vertices are registered as dependencies. calcule marks the region impossible
 * if any vertex or supporting object is impossible. dessine joins the edges into one GeneralPath
 * and fills it. sauve and the XML constructor use the numbered attributes p0, obj0, orient0 and so
 * on.
 */
package elmevia;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

import org.jibble.epsgraphics.EpsGraphics2D;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Figuremagic extends Figure {
    Pointgeo[] lpoint;
    AccueilObjetg[] lobj;
    int[] orientation;
     public Figuremagic(String nom, geopalette parent, Geoaspectfig gaspect) {
        super(nom, parent);
        this.gaspect=gaspect;
    }
    public Figuremagic(String nom, geopalette parent, Geoaspectfig gaspect, Pointgeo[] lsommets, AccueilObjetg[] aobj,int[] orientation) {
        super(nom, parent);
        this.gaspect=gaspect;
        lpoint=lsommets;
        lobj=aobj;
        this.orientation=orientation;
        // The arrays are stored as given. dessine indexes lobj and orientation by vertex index, so
        // all three arrays are expected to have the same length.
        if (parent!=null) for (int i=0;i<lsommets.length;i++) lpoint[i].inseredependance(this);
    }
    public Figuremagic(geopalette parent, Element elt, GeoVector objets) {
        super("", parent);
        NodeList list = elt.getChildNodes();
        for (int i=0;i<list.getLength();i++)  {
            Node n = list.item(i);
            if ((n instanceof Element) && ((Element)n).getTagName().equals("GEOASPECTFIG"))         gaspect = new Geoaspectfig((Element)n);
        }
        nom = elt.getAttribute("nom");
        // nbpoint sizes all three arrays. A missing or non-numeric nbpoint or orient attribute
        // makes Integer.parseInt throw NumberFormatException.
        int l = Integer.parseInt(elt.getAttribute("nbpoint"));
		lpoint= new Pointgeo[l];
		lobj= new AccueilObjetg[l];
		orientation= new int[l];
		for (int i=0;i<l;i++){
				lpoint[i] = (Pointgeo) objets.getbyname(elt.getAttribute("p"+i));
				lobj[i] = (AccueilObjetg) objets.getbyname(elt.getAttribute("obj"+i));
				orientation[i] = Integer.parseInt(elt.getAttribute("orient"+i));
		}
        if (parent!=null) for (int i=0;i<l;i++) lpoint[i].inseredependance(this);
        calcule();
    }
    public Element sauve(Document doc) {
        Element elt = doc.createElement("FIGUREMAGIC");
        elt.appendChild(gaspect.sauve(doc));
        elt.setAttribute("nom", nom);
        elt.setAttribute("nbpoint", lpoint.length+"");
        for(int i=0;i<lpoint.length;i++)      {
                elt.setAttribute("p"+i, lpoint[i].getshortname());
                // A null supporting object marks a straight edge and is written as an empty obj
                // attribute.
                if (lobj[i]!=null) elt.setAttribute("obj"+i, ((Objetg) lobj[i]).getshortname());
       					else elt.setAttribute("obj"+i, "");
                elt.setAttribute("orient"+i, orientation[i]+"");
        }
        return elt;
    }
    public void calcule(){
        impossible=false;
        // The region is impossible as soon as any vertex or supporting object is impossible.
        for(int i=0;i<lpoint.length;i++) impossible=impossible||lpoint[i].getimpossible();
        for(int i=0;i<lobj.length;i++) if (lobj[i]!=null) impossible=impossible|| ((Objetg)lobj[i]).getimpossible();
        prevenir();
    }

	public String getname() {
		return ("Figure "+getshortname());
	}

	public void dessine(Graphics g, double debx, double deby, double finx, double finy, int largeur, int hauteur) {
        Graphics2D g2d = (Graphics2D) g;
        GeneralPath gp = new GeneralPath();
        if (!impossible  && gaspect.getvisible()) {
			// The loop covers edges 0 to n-2, and the closing edge is appended afterwards. With
			// vertices A, B, C the loop adds A to B and B to C, then the closing step adds C to A.
			// Passing true to append connects each piece to the path.
			for (int i=0;i<lpoint.length-1;i++){
					if (lobj[i]!=null)	gp.append(lobj[i].getcourbe(lpoint[i], lpoint[i+1],orientation[i], debx, deby, finx, finy, largeur, hauteur), true);
							else {
									 // A Segment with no name and no palette is built only to
									 // produce straight-edge geometry between the two vertices.
									 Segment s = new Segment(null,null, lpoint[i], lpoint[i+1]);
									 gp.append(s.getcourbe(lpoint[i], lpoint[i+1], orientation[i], debx, deby, finx, finy, largeur, hauteur), true);
							}
			}
            if (lobj[lobj.length-1]!=null) gp.append(lobj[lobj.length-1].getcourbe(lpoint[lobj.length-1], lpoint[0],orientation[lobj.length-1], debx, deby, finx, finy, largeur, hauteur), true);
							else {
									 Segment s = new Segment(null,null, lpoint[lobj.length-1], lpoint[0]);
									 gp.append(s.getcourbe(lpoint[lobj.length-1], lpoint[0], orientation[lobj.length-1], debx, deby, finx, finy, largeur, hauteur), true);
							}

	    g2d.setPaint(gaspect.getpaint());
            // EpsGraphics2D targets get no fill, although the path is still built.
            if (!(g2d instanceof EpsGraphics2D)) g2d.fill(gp);
        }
    }
    public boolean estproche(double x, double y, double tolx, double toly) {
		return false;
    }
    public boolean appartient(Pointgeo p) {
		return false;
    }
}
