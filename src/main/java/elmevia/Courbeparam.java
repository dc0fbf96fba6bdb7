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

/**
 * une classe qui va r\u00E9cuperer un aspect de courbe et deux fonctions x(t) et y(t).
 */
public class Courbeparam extends Courbegeo implements  AccueilObjetg{

 /**
  * The text of x(t) is kept apart from the parsed function so sauve can write it back unchanged.
  */
 String exprx;
 String expry;
 Fonction fx;
 Fonction fy;
 /**
  * Start and end of the parameter range. dt may be greater than ft: the sampling loops then step
  * backwards.
  */
 double dt;
 double ft;
 /**
  * Current parameter of the run started by debparcours and moved forward by nextpoint.
  */
 double tparcours;
 
public Courbeparam(String nom,geopalette parent,Geoaspectligne gaspect)
{
    super(nom,parent,gaspect);
}

/**
 *Constructeur qui cr\u00E9e une courbe d\u00E9finie par deux fonctions et ins\u00E8re dans la
 * liste des objets d\u00E9pendant des fonctions
 * @param nom nom
 * @param parent palette parent
 * @param gaspect aspectligne
 * @param exprx expression de x(t)
 * @param expry expression de y(t)
 * @param objets GeoVector de tous les objets cr\u00E9\u00E9s
 * @param dt  minimum
 * @param ft  maximum
 * @param angle unit\u00E9 d'angle
 */
    public Courbeparam(String nom, geopalette parent,Geoaspectligne gaspect,String exprx,String expry,GeoVector objets,double dt,double ft,int angle) {
        // y is built before x here. Each Fonction parses its text with "t" as the variable and the
        // given angle unit.
        super(nom, parent,gaspect);
        this.exprx=exprx;
        this.expry=expry;
        fy = new Fonction("", parent, expry, objets,"t",angle);
        fx = new Fonction("", parent, exprx, objets,"t",angle);
        // Without a palette, neither function is registered to redraw this curve when it changes.
        if(parent!=null)
        {
            fx.inseredependance(this);
            fy.inseredependance(this);
            
        }
        this.dt=dt;
        this.ft=ft;
       
    }

    /**
     * construit la courbe \u00E0 partir d'un element xml
     * @param elt un element xml 
     */
    public Courbeparam(geopalette parent, Element elt,GeoVector objets,int angle) {
        // The XML constructor does not call the other constructors, so it sets parent, type and
        // gaspect itself.
        this.parent = parent;
        type = COURBE;
        NodeList list = elt.getChildNodes();
        // If several GEOASPECTLIGNE children exist, the last one wins. If none exists, gaspect
        // stays as the superclass left it.
        for (int i = 0; i < list.getLength(); i++) {
            Node n = list.item(i);
            if (n instanceof Element) {
                if ((((Element) n).getTagName()).equals("GEOASPECTLIGNE")) {
                    gaspect = new Geoaspectligne((Element) n);
                }
            }
        }
        nom = elt.getAttribute("nom");
        exprx = elt.getAttribute("exprx");
        expry = elt.getAttribute("expry");
        // A missing dt or ft attribute gives an empty string, and Double.parseDouble then throws
        // NumberFormatException.
        dt=Double.parseDouble(elt.getAttribute("dt"));
        ft=Double.parseDouble(elt.getAttribute("ft"));
        fx=new Fonction("", parent, exprx,objets,"t",angle);
        fy=new Fonction("", parent, expry,objets,"t",angle);
        
        if((parent!=null)&&(fx!=null))fx.inseredependance(this);
        if((parent!=null)&&(fy!=null))fy.inseredependance(this);
        // impossible is cleared only here. Otherwise it keeps the superclass value.
        if((fx!=null)&&(fy!=null))impossible=false;
    }

  

    /**
     * renvoi un  element xml avec ses coordonnees
     * @param doc un document xml
     * @return un element xml
     */
    public  Element  sauve(Document doc)
    {
        // The angle unit is not saved. The loader passes it to the constructor again.
        Element elt = doc.createElement("COURBEPARAM");
        elt.appendChild(gaspect.sauve(doc));
        elt.setAttribute("exprx", exprx);
        elt.setAttribute("expry", expry);
        elt.setAttribute("nom", nom);
        elt.setAttribute("dt",""+dt);
        elt.setAttribute("ft",""+ft);
      

       return elt;
    }

    public String getexprx() {
        return exprx;
    }
     public String getexpry() {
        return expry;
    }
     public double getdt() {
        return dt;
    }
     public double getft() {
        return ft;
    }


    /**
     * dessine la courbe
     * @param g un objet graphics
     * @param debx coordonn\u00E9es courantes du rep\u00E8re en bas \u00E0 gauche
     * @param deby
     * @param finx coordonn\u00E9es courantes du rep\u00E8re en haut \u00E0 droite
     * @param finy
     * @param largeur taille du panel
     * @param hauteur taille du panel
     */
    public void dessine(Graphics g,double debx, double deby,double finx,double finy,int largeur,int hauteur) {
        Graphics2D g2d = (Graphics2D) g;
        if(!gaspect.getvisible())return;
        // impossible is checked after visibility, so a hidden curve returns before anything else.
        if((impossible)) return;
        GeneralPath gp=getcourbe(dt, ft, debx, deby, finx, finy, largeur, hauteur);
        g2d.setColor(gaspect.getcouleur());
        g2d.setStroke(gaspect.getStroke());
        g2d.draw(gp);
    }
    /**
     * renvoie la courbe sous forme d'un GeneralPath pour le dessin
     * @param dt minimum du parametre
     * @param ft maximum du parametre
     * @param debx coordonn\u00E9es courantes du rep\u00E8re en bas \u00E0 gauche
     * @param deby
     * @param finx coordonn\u00E9es courantes du rep\u00E8re en haut \u00E0 droite
     * @param finy
     * @param largeur taille du panel
     * @param hauteur taille du panel
     */
    protected GeneralPath getcourbe(double dt, double ft,double debx, double deby, double finx, double finy, int largeur, int hauteur)
    {
         boolean move=true;
        GeneralPath gp=new GeneralPath();
        // The cast is redundant because ft-dt is already a double.
        double inc=(ft -dt)/ 1000;
        // The test accepts either sign of inc, so a reversed range is traced from dt down to ft.
        for (double t =dt; (inc > 0) && (t < ft) || (inc<0) && (t>ft); t += inc) {
           
            double x=fx.getValue(t);
            double y=fy.getValue(t);
            // A point where either function fails is skipped, and the next valid point starts a
            // new subpath. This keeps a line from joining across a gap in the domain.
            if ((!fx.haserror()) && (!fy.haserror())) {
                
                if (move) {
                    gp.moveTo(Placement.xcoor2ecran(x,debx,finx, largeur), Placement.ycoor2ecran(y,deby,finy,hauteur));
                   
                } else {
                    gp.lineTo( Placement.xcoor2ecran(x, debx, finx, largeur), Placement.ycoor2ecran(y, deby, finy, hauteur));
                    
                }
				// A point outside the panel is still joined to the one before it, but the next
				// point starts with moveTo. This keeps a long segment from crossing the screen
				// after a jump such as an asymptote.
				if (
					(Placement.xcoor2ecran(x,debx,finx, largeur)<0) || (Placement.xcoor2ecran(x,debx,finx, largeur)>largeur) ||
					(Placement.ycoor2ecran(y,deby,finy,hauteur)<0) || (Placement.ycoor2ecran(y,deby,finy,hauteur)>hauteur)
					) {
	                 move = true;
	                  
                    } else
                    move=false;
                 
             
            } else {
                move = true;
            }

            }
        
        return gp;
    }

    public Point2D.Double getpoint(double t)
    {
         return new Point2D.Double(fx.getValue(t),fy.getValue(t));
    }

    /**
     * Hit test on the 1000 samples only, with strict inequalities on each axis separately. A point
     * between two distant samples can be missed.
     */
    public boolean estproche(double x,double y,double tolx,double toly)
    {
        double cx;
        double cy;
         if(!gaspect.getvisible())return false;
        
        double inc=(ft -dt)/ 1000;
        for (double t =dt; (inc > 0) && (t < ft) || (inc<0) && (t>ft); t += inc) {
            cx=fx.getValue(t);
            cy=fy.getValue(t);
            if((!fx.haserror())&&(!fy.haserror())) {
                if((Math.abs(x-cx)<tolx)&&(Math.abs(y-cy)<toly))return true;
            }
        }
        return false;
    }

    /**
     * Returns 0 when no sample is valid, which cannot be told apart from a real maximum of 0. The
     * same holds for the three methods below.
     */
    public double evaluemaxx()
    {
         double max = 0;
        boolean first = true;
        double inc=(ft -dt)/ 1000;
        for (double t = dt; (inc > 0) && (t < ft) || (inc<0) && (t>ft); t += inc) {
            double x = fx.getValue(t);

            if (!fx.haserror()) {
                if (first) {
                    max = x;
                    first = false;
                } else {
                    if (x > max) {
                        max = x;
                    }
                }
            }
        }
        return max;
    }
    public double evalueminx()
    {
         double min = 0;
        boolean first = true;
        double inc=(ft -dt)/ 1000;
        for (double t = dt; (inc > 0) && (t < ft) || (inc<0) && (t>ft); t += inc) {
            double x = fx.getValue(t);

            if (!fx.haserror()) {
                if (first) {
                    min = x;
                    first = false;
                } else {
                    if (x <min) {
                        min = x;
                    }
                }
            }
        }
        return min;
    }
    public double evaluemaxy()
    {
            double max = 0;
        boolean first = true;
        double inc=(ft -dt)/ 1000;
        for (double t = dt; (inc > 0) && (t < ft) || (inc<0) && (t>ft); t += inc) {
            double y = fy.getValue(t);

            if (!fy.haserror()) {
                if (first) {
                    max = y;
                    first = false;
                } else {
                    if (y > max) {
                        max = y;
                    }
                }
            }
        }
        return max;
    }
    public double evalueminy()
    {
          double min = 0;
        boolean first = true;
        double inc=(ft -dt)/ 1000;
        for (double t = dt; (inc > 0) && (t < ft) || (inc<0) && (t>ft); t += inc) {
            double y = fy.getValue(t);

            if (!fy.haserror()) {
                if (first) {
                    min = y;
                    first = false;
                } else {
                    if (y < min) {
                        min = y;
                    }
                }
            }
        }
        return min;
    }
    public Point2D.Double place(Point2D.Double p)
    {
      
      // The point is snapped to the nearest sampled parameter, not to the exact projection.
      double sauvt=reperet(p);
    
       return getpoint(sauvt);
    }
    /**
     * renvoie la valeur du parametre dont le point de la courbe est le plus proche de p
     */
   private double reperet(Point2D.Double p)
    {
        double inc=(ft -dt)/ 1000;
       
        double t = dt;
        double sauvt=t;
        double x=fx.getValue(t);
        double y=fy.getValue(t);
        // When dt itself is outside the domain, the starting error is infinite, so any defined
        // sample wins.
        double error=Math.abs(p.getX()-x)+Math.abs(p.getY()-y);
        if (fx.haserror()||fy.haserror()) error=Double.POSITIVE_INFINITY;
        for (; (inc > 0) && (t < ft) || (inc<0) && (t>ft); t += inc) {
            x=fx.getValue(t);
            y=fy.getValue(t);
            if((!fx.haserror())&&(!fy.haserror())) {
                double errorp=Math.abs(p.getX()-x)+Math.abs(p.getY()-y);
                if(errorp<error)
                {
                    sauvt=t;
                    error=errorp;
                }
            }
        }
        return sauvt;
    }
    public Point2D.Double placeversd(Point2D.Double p,double vitesse)
    {
      
      double r=reperet(p);
      // vitesse is a step in the parameter, not a distance. The result is not limited to [dt, ft].
      return getpoint(r+vitesse);
      
    }
    public Point2D.Double placeversg(Point2D.Double p,double vitesse)
    {
        double r=reperet(p);
      return getpoint(r-vitesse);
    }
    /**
     * Up and down have no separate meaning on a parametric curve, so they map to forward and
     * backward in t.
     */
    public Point2D.Double placeversh(Point2D.Double p,double vitesse)
    {
        return placeversd(p,vitesse);
    }
    public Point2D.Double placeversb(Point2D.Double p,double vitesse)
    {
      return  placeversg(p,vitesse);
    }

    /**
     * A tangent needs the curve defined at t and at t-h or t+h (h=0.0001). The x and y values are
     * computed only for the error flags.
     */
    public boolean istangentepossible(Pointgeo p)
    {
       double h = 0.0001;
       double t = reperet(new Point2D.Double(p.getx(), p.gety()));
       double x = fx.getValue(t);
       double y1 = fy.getValue(t);
       
       if(fx.haserror()||fy.haserror())return false;
       y1 = fy.getValue(t-h);
        x = fx.getValue(t-h);
       if(!fx.haserror()&&!fy.haserror())return true;
        y1 = fy.getValue(t+h);
        x = fx.getValue(t+h);
      if(!fx.haserror()&&!fy.haserror())return true;
       return false;
    }


     public Droite gettangente(Pointgeo p) {

        double h = 0.0001;
        double t = reperet(new Point2D.Double(p.getx(),p.gety()));
        // Central difference over t±h. Because x1 is at t+h and x2 at t-h, the vector points
        // toward decreasing t. Only its direction matters for the line.
        double x1 = fx.getValue(t+h);
        double y1 = fy.getValue(t+h);
        double y2, x2, vx, vy;

        if ((!fx.haserror()) && (!fy.haserror())) {
            y2 = fy.getValue(t - h);
            x2 = fx.getValue(t - h);
            if ((!fx.haserror()) && (!fy.haserror())) {
                vx = (x2 - x1) / (2 * h);
                vy = (y2 - y1) / (2 * h);
            } else {
                vx = (x1 - fx.getValue(t)) / h;
                vy = (y1 - fy.getValue(t)) / h;
            }

        } else {
            // Backward difference when t+h falls outside the domain.
            vx = (fx.getValue(t) - fx.getValue(t-h)) / h;
            vy = (fy.getValue(t) - fy.getValue(t-h)) / h;
        }
        // The line goes through p itself, not through the curve point at t.
        return new Droiteptvecteur(null, null, null, p, new Vecteurgeo(null, null, null,vx, vy));
    }
     public Point2D.Double debparcours()
    {
        tparcours=dt;
       return getpoint(dt);
    }
 public Point2D.Double nextpoint(double vitesse)
 {
     // The run is clamped at ft, so isfinparcours becomes true exactly when ft is reached, in
     // either direction.
     tparcours += vitesse;
     if((dt<ft)?(tparcours>ft):(tparcours<ft))tparcours=ft;
     return getpoint(tparcours);
 }
 public boolean isfinparcours()
 {
     return (dt<ft)?(tparcours>=ft):(tparcours<=ft);
 }
 public double getvitesse(double pas)
 {
     // Parameter step that covers the range in pas steps. Example: dt=0, ft=10, pas=100 gives 0.1.
     return (ft-dt)/pas;
 }
 /**
  * orientation is not used. The arc goes from the parameter of p1 to that of p2, backwards if p2
  * comes first.
  */
 public Shape getcourbe(Pointgeo p1,Pointgeo p2,int orientation,double debx, double deby,double finx,double finy,int largeur,int hauteur)
    {
      return  getcourbe(reperet(new Point2D.Double(p1.getx(),p1.gety())),reperet(new Point2D.Double(p2.getx(),p2.gety())),debx,deby,finx,finy,largeur,hauteur);
    }

 /**
  * Always true, because the functions read angles in the current unit and must be rebuilt by
  * setangle.
  */
 public boolean isangledependant()
 {
     return true;
 }
 public void setangle(int angle)
 {
     fx.setangle(angle);
     fy.setangle(angle);
 }

}
