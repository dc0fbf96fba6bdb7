/*
 * Draws the graph of y = f(x) over the x range from dx to fx and lets points be attached to it.
 * The expression is parsed into a Fonction, which registers this curve as a dependent when a
 * palette is given. Drawing, extrema, hit tests and tangents all evaluate that Fonction, and a
 * sample is skipped when the error flag is set after evaluation. A walk along the curve keeps its
 * position in xparcours, so debparcours must run before nextpoint and isfinparcours.
 */
package elmevia;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Courberep extends Courbegeo implements AccueilObjetg {
    /**
     * Source text of the expression, kept so sauve can write it back as given.
     */
    String chaineexpr;
    Fonction f;
    /**
     * Ends of the x range; getcourbe and the extrema handle either order, while estproche, place
     * and the walk treat dx as the lower end.
     */
    double dx,fx;
    /**
     * Current x of the walk started by debparcours.
     */
    double xparcours;

    public Courberep(String nom,geopalette parent,Geoaspectligne gaspect,String chaineexpr,GeoVector objets,double dx,double fx,int angle) {
        super(nom,parent,gaspect);
        this.chaineexpr = chaineexpr;
        f = new Fonction("",parent,chaineexpr,objets,angle);
        if (parent != null) f.inseredependance(this);
        this.dx = dx;
        this.fx = fx;
    }

    public Courberep(geopalette parent,Element elt,GeoVector objets,int angle) {
        this.parent = parent;
        type = COURBE;
        NodeList list = elt.getChildNodes();
        Node n;
        for(int i=0;i < list.getLength();i++) 
            if ((n = list.item(i)) instanceof org.w3c.dom.Element) {
                if (((Element)n).getTagName().equals("GEOASPECTLIGNE")) {
                    gaspect = new Geoaspectligne((Element)n);
		}
	    }
        nom = elt.getAttribute("nom");
        chaineexpr = elt.getAttribute("expr");
        // getAttribute gives an empty string for a missing attribute, and parseDouble then throws
        // NumberFormatException.
        dx = Double.parseDouble(elt.getAttribute("dx"));
        fx = Double.parseDouble(elt.getAttribute("fx"));
        f = new Fonction("",parent,chaineexpr,objets,angle);
        if ((parent != null)&&(f!=null)) f.inseredependance(this);
        if (f != null) calcule();
    }
    
    public Element sauve(Document doc) {
        Element elt = doc.createElement("COURBEREP");
        elt.appendChild(gaspect.sauve(doc));
        elt.setAttribute("expr",chaineexpr);
        elt.setAttribute("nom",nom);
        elt.setAttribute("dx",""+dx);
        elt.setAttribute("fx",""+fx);
        return elt;
    }
    public Fonction getf() { return f; }
    public String getexpr() { return chaineexpr; }
    public double getdx() { return dx; }
    public double getfx() { return fx; }
    
    public void dessine(Graphics g,double debx,double deby,double finx,double finy,int largeur,int hauteur) {
        boolean move = true;
    	Graphics2D g2d = (Graphics2D)g;
    	GeneralPath gp;
    	if ((gaspect.getvisible())&&(!impossible)) {
	    gp = getcourbe(dx,fx,debx,deby,finx,finy,largeur,hauteur);
	    g2d.setColor(gaspect.getcouleur());
	    g2d.setStroke(gaspect.getStroke()); 
	    g2d.draw(gp);
        }
    }
    
    /**
     * Steps x from dx toward fx by a thousandth of the range, e.g. dx=0, fx=10 gives inc=0.01 and
     * samples 0, 0.01, ... up to just below 10; equal ends give inc=0 and an empty path.
     */
    private GeneralPath getcourbe(double dx,double fx,double debx,double deby,double finx,double finy,int largeur,int hauteur) {
        double x,y,yprec1,yprec2;
        boolean move = true;
	GeneralPath gp = new GeneralPath();
	double inc = (fx-dx)/1000.00;
	x = dx;
	while ((((inc > 0.00)&&(x < fx))||((inc <0.00)&&(x > fx)))) {
            yprec1 = f.getValue(x-inc);
            yprec2 = f.getValue(x-inc/2.0);
            y = f.getValue(x);
            // An undefined sample makes the next defined point start a new subpath, so no segment
            // bridges a gap in the domain.
            if (f.haserror()) move = true;
            else {
              if (move) gp.moveTo(Placement.xcoor2ecran(x,debx,finx,largeur),Placement.ycoor2ecran(y,deby,finy,hauteur));
              else gp.lineTo(Placement.xcoor2ecran(x,debx,finx,largeur),Placement.ycoor2ecran(y,deby,finy,hauteur));
              // A point outside the drawing area is still reached by a lineTo, but the line does
              // not continue from it, so values far off screen do not produce strokes across the
              // view.
              if ((Placement.xcoor2ecran(x,debx,finx,largeur) < 0)||(Placement.xcoor2ecran(x,debx,finx,largeur) > largeur)||
                 (Placement.ycoor2ecran(y,deby,finy,hauteur) < 0)||(Placement.ycoor2ecran(y,deby,finy,hauteur) > hauteur)) {
                move = true;
              }
              else move = false;
            }
            x += inc;
        }
        return gp;
    }

    /**
     * Largest defined value over the same 1000 samples as the drawing; when no sample is defined,
     * or dx equals fx, it returns 0.
     */
    public double evaluemax() {
        boolean first = true;
	double max = 0.00,y;
	double x = dx;
	double inc = (fx-dx)/1000.00;
	while ((((inc > 0.00)&&(x < fx))||((inc <0.00)&&(x > fx)))) {
            y = f.getValue(x);
            if (!f.haserror()) {
                if (first) {
                    max = y;
                    first = false;
                }
                else if (y > max) max = y;
            }
            x += inc;
        }
        return max;
    }
    
    /**
     * Same sampling as evaluemax, keeping the smallest value, with 0 when nothing is defined.
     */
    public double evaluemin() {
        boolean first = true;
	double min = 0.00,y;
	double x = dx;
	double inc = (fx-dx)/1000.00;
	while ((((inc > 0.00)&&(x < fx))||((inc <0.00)&&(x > fx)))) {
            y = f.getValue(x);
            if (!f.haserror()) {
                if (first) {
                    min = y;
                    first = false;
                }
                else if (y < min) min = y;
            }
            x += inc;
        }
        return min;
    }
    
    /**
     * Only the vertical gap counts: the point is near when |y - f(x)| is below toly, e.g. f(2)=4,
     * y=4.05, toly=0.1 gives true.
     */
    public boolean estproche(double x,double y,double tolx,double toly) {
        if ((x<dx)||(x>fx)) return false;
        if (!gaspect.getvisible()) return false;
        else return (Math.pow(y-f.getValue(x),2.00) < Math.pow(toly,2.00));
    }
    
    /**
     * Projects a point onto the curve by clamping its x to the range and taking f there, e.g.
     * range 0..10 and p=(12,3) gives (10, f(10)); the y of p is ignored.
     */
    public Point2D.Double place(Point2D.Double p) {
        double x = p.getX();
        if (x < dx) x = dx;
        if (x > fx) x = fx;
        return new Point2D.Double(x,f.getValue(x));
    }
    public Point2D.Double placeversd(Point2D.Double p,double vitesse) {
        return place(new Point2D.Double(p.getX()+vitesse,p.getY()));
    }
    public Point2D.Double placeversg(Point2D.Double p,double vitesse) {
        return place(new Point2D.Double(p.getX()-vitesse,p.getY()));
    }
    /**
     * A point on this curve is fixed by its x alone, so vertical moves leave it where it is.
     */
    public Point2D.Double placeversh(Point2D.Double p,double vitesse) {
        return p;
    }
    public Point2D.Double placeversb(Point2D.Double p,double vitesse) {
        return p;
    }
    /**
     * Requires f defined at x and at x-h or x+h, with h=0.0001, so gettangente has a difference to
     * work with.
     */
    public boolean istangentepossible(Pointgeo p) {
        double h = 0.0001;
        double y1,y2,a;
        double x = p.getx();
        y1 = f.getValue(x);
        if (f.haserror()) return false;
        // une tangente est possible si la fonction est definie d'un cote au moins
        y1 = f.getValue(x-h);
        if (!f.haserror()) return true;
        y1 = f.getValue(x+h);
        if (f.haserror()) return false;
        return true;
    }
    /**
     * Slope by finite differences with h=0.0001: central (f(x+h)-f(x-h))/2h when both sides are
     * defined, e.g. f=x² at x=1 gives 2, otherwise the one-sided difference; the line goes through
     * p with direction (1, slope).
     */
    public Droite gettangente(Pointgeo p) {
        double h = 0.0001;
        double y1,y2,a;
        double x = p.getx();
        y1 = f.getValue(x-h);
        if (f.haserror()) a = (f.getValue(x+h)-f.getValue(x))/h;
        else {
          y2 = f.getValue(x+h);
          if (f.haserror()) 
            a = (f.getValue(x)-y1)/h;
          else {
            a = (y2-y1)/(2.00*h);
          }
        }
        return new Droiteptvecteur(null,null,null,p,new Vecteurgeo(null,null,null,1.00,a));
    }
    public Shape getcourbe(Pointgeo p1,Pointgeo p2,int orientation,double debx,double deby,double finx,double finy,int largeur,int hauteur) {
        return getcourbe(p1.getx(),p2.getx(),debx,deby,finx,finy,largeur,hauteur);
    }
    public Point2D.Double debparcours() {
        xparcours = dx;
        return new Point2D.Double(xparcours,f.getValue(xparcours));
    }
    /**
     * Stops at fx, so the last point is exactly the right end and isfinparcours then turns true.
     */
    public Point2D.Double nextpoint(double vitesse) {
        xparcours += vitesse;
        if (xparcours > fx) xparcours = fx;
        return new Point2D.Double(xparcours,f.getValue(xparcours));
    }
    public boolean isfinparcours() {
        return (xparcours >= fx);
    }
    /**
     * Step that covers the range in pas moves, e.g. dx=0, fx=10, pas=100 gives 0.1.
     */
    public double getvitesse(double pas) {
        return (fx-dx)/pas;
    }
    
    public boolean isangledependant() { return true;}
    public void setangle(int angle) {f.setangle(angle);}
}
