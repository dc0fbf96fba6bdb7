/*
 * Fills the region bounded by a curve between two bounds given as expression strings. Four helper
 * points come from those expressions: p1 and p2 are tied to the curve, while pp1 and pp2 use the
 * same expressions with no curve and "0" as their second expression. calcule marks the region
 * impossible if any helper point is impossible. dessine traces the curve from p1 to p2, then
 * straight segments p2 to pp2 to pp1 to p1, and fills the result. sauve writes only the curve name
 * and the two expressions, so the helper points are rebuilt on load.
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

public class Figuresouscourbe extends Figure {
    Courberep c;
    String expr1, expr2;
    Pointrepere p1,p2,pp1,pp2;
     public Figuresouscourbe(String nom, geopalette parent, Geoaspectfig gaspect, Courberep c, String expr1, String expr2, GeoVector objets, int angle) {
        super(nom, parent,gaspect);
        this.c = c;
        this.expr1 = expr1;
        this.expr2 = expr2;
        // The helper points have empty names, and this class registers no dependency on them or on
        // c; calcule only reads their impossible flags.
        p1 = new Pointrepere("", parent, null, c, expr1, "", objets, angle);
        p2 = new Pointrepere("", parent, null, c, expr2, "", objets, angle);
        pp1 = new Pointrepere("", parent, null, null, expr1, "0", objets, angle);
        pp2 = new Pointrepere("", parent, null, null, expr2, "0", objets, angle);
    }
    /**
     * If no GEOASPECTFIG child is present, gaspect stays null. The curve is resolved by name from
     * objets.
     */
    public Figuresouscourbe(geopalette parent, Element elt, GeoVector objets, int angle) {
        super("", parent);
        NodeList list = elt.getChildNodes();
        for (int i=0;i<list.getLength();i++)  {
            Node n = list.item(i);
            if ((n instanceof Element) && ((Element)n).getTagName().equals("GEOASPECTFIG"))         gaspect = new Geoaspectfig((Element)n);
        }
        nom = elt.getAttribute("nom");
        c = (Courberep) objets.getbyname(elt.getAttribute("c"));
        expr1 = elt.getAttribute("expr1");
        expr2 = elt.getAttribute("expr2");
        p1 = new Pointrepere("", parent, null, c, expr1, "", objets, angle);
        p2 = new Pointrepere("", parent, null, c, expr2, "", objets, angle);
        pp1 = new Pointrepere("", parent, null, null, expr1, "0", objets, angle);
        pp2 = new Pointrepere("", parent, null, null, expr2, "0", objets, angle);
	}
    public Element sauve(Document doc) {
        Element elt = doc.createElement("DOMAINESOUSCOURBE");
        elt.appendChild(gaspect.sauve(doc));
        elt.setAttribute("nom", nom);
        elt.setAttribute("c", c.getshortname());
        elt.setAttribute("expr1", expr1);
        elt.setAttribute("expr2", expr2);
        return elt;
    }
    public void calcule(){
        impossible=false;
        impossible =  p1.getimpossible()||  pp1.getimpossible()|| pp2.getimpossible()|| p2.getimpossible();
        prevenir();
    }
    public String getname() {
        return(("Figure "+getshortname()));
    }
    public void dessine(Graphics g, double debx, double deby, double finx, double finy, int largeur, int hauteur) {
        Graphics2D g2d = (Graphics2D) g;
        GeneralPath gp = new GeneralPath();
        if (!impossible  && gaspect.getvisible()) {
            // Orientation 1 is passed to every getcourbe call. The four pieces are connected in
            // order, so the boundary ends back at p1 and forms one closed fill area.
            gp.append(c.getcourbe(p1, p2 ,1,debx, deby, finx, finy, largeur, hauteur), true);
            Segment s = new Segment(null,null, p2, pp2);
            gp.append(s.getcourbe(p2, pp2, 1,debx, deby, finx, finy, largeur, hauteur),true);
            Segment s2 = new Segment(null,null, pp2, pp1);
            gp.append(s2.getcourbe(pp2, pp1, 1,debx, deby, finx, finy, largeur, hauteur),true);
            Segment s3 = new Segment(null,null, pp1, p1);
            gp.append(s3.getcourbe(pp1, p1, 1,debx, deby, finx, finy, largeur, hauteur),true);
            g2d.setPaint(gaspect.getpaint());
            // EpsGraphics2D targets get no fill.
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
