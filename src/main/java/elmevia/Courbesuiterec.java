/*
 * Draws the cobweb diagram of a recursive sequence: a vertical segment from (u0,0) to (u0,u1),
 * then for each further term a horizontal step to the diagonal point (un,un) and a vertical step
 * to (un,un+1). Terms come from a Suiterec built from the step expression and the initial value,
 * which registers this curve as a dependent when a palette is given. Drawing also rebuilds the
 * control point at (u0,0) that the hit tests use, so nothing is near before the first draw.
 */
package elmevia;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Courbesuiterec extends Courbegeo {
    String cexpr,cvarinit;
    /**
     * Number of terms shown; 1 or less draws only the first vertical segment.
     */
    int nbtermes;
    Suiterec suite;
    /**
     * Whether the start point may be grabbed; only estcontrolproche reads it.
     */
    boolean moveinit;
    // le pointgeo de controle
    Pointgeo myp; // cree dans dessine
    public Courbesuiterec(String nom,geopalette parent,Geoaspectligne gaspect,String expr,int nbtermes,String varinit,boolean moveinit,GeoVector objets,int angle) {
        super(nom,parent,gaspect);
        this.moveinit = moveinit;
		this.nbtermes = nbtermes;
		cexpr = expr;
		cvarinit = varinit;
		suite = new Suiterec(nom,parent,expr,varinit,objets,angle);
		if (parent != null) suite.inseredependance(this);
    }

    public Courbesuiterec(geopalette parent,Element elt,GeoVector objets,int angle) {
        this.parent = parent;
        type = COURBE;
        NodeList list = elt.getChildNodes();
        Node n;
        for(int i=0;i < list.getLength();i++) {
            if ((n = list.item(i)) instanceof org.w3c.dom.Element) {
                if (((Element)n).getTagName().equals("GEOASPECTLIGNE")) {
                    gaspect = new Geoaspectligne((Element)n);
		    	}
	    	}
		}
        nom = elt.getAttribute("nom");
        cexpr = elt.getAttribute("expr");
        cvarinit = elt.getAttribute("varinit");
		// A missing attribute gives an empty string here, and parseInt then throws
		// NumberFormatException.
		nbtermes = Integer.parseInt(elt.getAttribute("nbtermes"));
		// Any value other than "false" after trimming, including a missing attribute, turns
		// dragging on.
		String s = elt.getAttribute("moveinit").trim();
		if (s.equals("false")) moveinit = false;
		else moveinit = true;
		suite = new Suiterec(nom,parent,cexpr,cvarinit,objets,angle);
		if (parent != null) suite.inseredependance(this);
    }
    public Element sauve(Document doc) {
        Element elt = doc.createElement("COURBESUITEREC");
        elt.appendChild(gaspect.sauve(doc));
        elt.setAttribute("expr",cexpr);
        elt.setAttribute("nom",nom);
        elt.setAttribute("nbtermes",""+nbtermes);
        elt.setAttribute("moveinit",""+moveinit);
        // The initial value is read from the sequence's init object rather than from cvarinit.
        elt.setAttribute("varinit",suite.init.getexpr());
        return elt;
    }
    public void dessine(Graphics g,double debx,double deby,double finx,double finy,int largeur,int hauteur) {
		Graphics2D g2d = (Graphics2D)g;
		double x0,x1,y0,y1;
		if ((gaspect.getvisible())&&(!impossible)) {
			g2d.setColor(gaspect.getcouleur());
	        g2d.setStroke(gaspect.getStroke());
	        x0 =suite.getValue(0.00); y0 = 0.00;
	        myp = new Pointgeo("",null,null,x0,y0);
	        x1 = x0; y1 = suite.getValue(1.00);
	        // A segment is drawn only when both its ends lie strictly inside the visible window;
	        // otherwise it is dropped whole rather than clipped.
	        if ((x1 > debx)&&(x1 < finx)&&(x0 > debx)&&(x0 < finx)&&(y1 > deby)&&(y1 < finy)&&(y0 > deby)&&(y0 < finy))
	        g2d.draw(new Line2D.Double(Placement.xcoor2ecran(x0,debx,finx,largeur),
	       	    Placement.ycoor2ecran(y0,deby,finy,hauteur),
	       	    Placement.xcoor2ecran(x1,debx,finx,largeur),
	       	    Placement.ycoor2ecran(y1,deby,finy,hauteur)));
	        for(int i=1;i<nbtermes;i++) {
	    	    // Trace for u0=1, u1=2, u2=3: at i=1 this draws (2,2) to (1,2), then (2,2) to
	    	    // (2,3).
	    	    x0 = y1; y0 = y1;
	    	    if ((x1 > debx)&&(x1 < finx)&&(x0 > debx)&&(x0 < finx)&&(y1 > deby)&&(y1 < finy)&&(y0 > deby)&&(y0 < finy))
	    	    g2d.draw(new Line2D.Double(Placement.xcoor2ecran(x0,debx,finx,largeur),
		        Placement.ycoor2ecran(y0,deby,finy,hauteur),
		        Placement.xcoor2ecran(x1,debx,finx,largeur),
		        Placement.ycoor2ecran(y1,deby,finy,hauteur)));
	    	    x1 = x0; y1 =suite.getValue(i+1);
	    	    if ((x1 > debx)&&(x1 < finx)&&(x0 > debx)&&(x0 < finx)&&(y1 > deby)&&(y1 < finy)&&(y0 > deby)&&(y0 < finy))
	    	    g2d.draw(new Line2D.Double(Placement.xcoor2ecran(x0,debx,finx,largeur),
		        Placement.ycoor2ecran(y0,deby,finy,hauteur),
		        Placement.xcoor2ecran(x1,debx,finx,largeur),
	        	Placement.ycoor2ecran(y1,deby,finy,hauteur)));
	        }
		}
    }

    public boolean estcontrolproche(double x,double y,double tolx,double toly) {
    	// Dragging off means the start point is never offered as a control, even when estproche
    	// would find it.
    	if (!moveinit) return false;
        if (myp != null) return myp.estproche(x,y,tolx,toly);
        else return false;
    }

    public boolean estproche(double x,double y,double tolx,double toly) {
    	if (myp != null) return myp.estproche(x,y,tolx,toly);
		else return false;
    }

    public boolean isangledependant() { return true;}
    public void setangle(int angle) {suite.setangle(angle);}
	public void setinitvalue(double v) {suite.setinitvalue(v);prevenir();}
}
