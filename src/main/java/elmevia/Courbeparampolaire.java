/*
 * Draws and queries a polar curve whose radius r(t) comes from the single function fr, with each
 * point obtained as (r(t)cos t, r(t)sin t). It replaces the parent's use of separate x and y
 * functions. Drawing, hit testing, bounds, nearest-parameter search and tangents all sample t in
 * 1000 equal steps from dt toward ft. Each sample is converted through calculex/calculey or the
 * matching inline code. The angle field chooses whether t is taken in radians or converted from
 * degrees. The debparcours, nextpoint and isfinparcours calls share tparcours to step a point
 * along the curve in order.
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

/**
 *une courbe param\u00E9trique o\u00F9 x=f(t)cos(t) et y=f(t)sin(t)
 */
public class Courbeparampolaire extends Courbeparam {

 /**
  * Source text of r(t), written back unchanged by sauve.
  */
 String exprr;
 /**
  * Evaluates r for the variable "t"; callers read its error flag right after calling getValue to
  * skip undefined samples.
  */
 Fonction fr;
 /**
  * Angle unit code: for 0 and 2, t is multiplied by PI/180 before cos and sin; any other value
  * uses t directly as radians.
  */
 int angle;

    /**
     * Constructeur qui cr\u00E9e une courbe d\u00E9finie par une fonction et ins\u00E8re dans la
     * liste des objets d\u00E9pendant de la fonction
     * @param nom nom
     * @param parent palette parent
     * @param gaspect aspectligne
     * @param exprr expression de la fonction
     * @param objets GeoVector de tous les objets cr\u00E9\u00E9s
     * @param dt  minimum
     * @param ft  maximum
     * @param angle unit\u00E9 d'angle
     */
    public Courbeparampolaire(String nom, geopalette parent,Geoaspectligne gaspect,String exprr,GeoVector objets,double dt,double ft,int angle) {
        super(nom, parent,gaspect);
        this.exprr=exprr;
        fr = new Fonction("", parent, exprr, objets,"t",angle);
        // Registers this curve as depending on fr, but only when there is a palette to track
        // dependencies.
        if(parent!=null)
        {
          fr.inseredependance(this);
        }
        this.dt=dt;
        this.ft=ft;
        this.angle=angle;

    }

    /**
     * construit la courbe \u00E0 partir d'un element xml
     * @param elt un element xml
     */
    public Courbeparampolaire(geopalette parent, Element elt,GeoVector objets,int angle) {
        // The parent constructor gets null name and aspect; both are then read from the element
        // below.
        super(null,parent,null);
        this.type = COURBE;
        this.angle=angle;
        NodeList list = elt.getChildNodes();
        for (int i = 0; i < list.getLength(); i++) {
            Node n = list.item(i);
            if (n instanceof Element) {
                if ((((Element) n).getTagName()).equals("GEOASPECTLIGNE")) {
                    gaspect = new Geoaspectligne((Element) n);
                }
            }
        }
        nom = elt.getAttribute("nom");
        exprr = elt.getAttribute("exprr");
        // dt and ft come back as text written by sauve with ""+dt, so Double.parseDouble restores
        // the same values.
        dt=Double.parseDouble(elt.getAttribute("dt"));
        ft=Double.parseDouble(elt.getAttribute("ft"));
        
        fr=new Fonction("", parent, exprr,objets,"t",angle);
        // The curve is marked drawable once fr has been built.
        if((parent!=null)&&(fr!=null))fr.inseredependance(this);
        
        if((fr!=null))impossible=false;
    }



    /**
     * renvoi un  element xml avec ses coordonnees
     * @param doc un document xml
     * @return un element xml
     */
    public  Element  sauve(Document doc)
    {
        Element elt = doc.createElement("COURBEPARAMPOLAIRE");
        elt.appendChild(gaspect.sauve(doc));
        elt.setAttribute("exprr", exprr);
        elt.setAttribute("nom", nom);
        // Stored as decimal strings that the XML constructor parses back.
        elt.setAttribute("dt",""+dt);
        elt.setAttribute("ft",""+ft);


       return elt;
    }

    public String getexprr() {
        return exprr;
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
        // Step size is a thousandth of the range, for example dt=0 and ft=360 gives inc=0.36; a
        // negative range walks downward and dt equal to ft gives an empty path.
        double inc=(ft -dt)/ 1000;
       
        for (double t =dt; (inc > 0) && (t < ft) || (inc<0) && (t>ft); t += inc) {

            double x;
            double y;
           if((angle!=0)&&(angle!=2))
            {
                x=fr.getValue(t)*Math.cos(t);
                 y=fr.getValue(t)*Math.sin(t);
            } else {
                 x=fr.getValue(t)*Math.cos(t*Math.PI/180);
                 y=fr.getValue(t)*Math.sin(t*Math.PI/180);
            }
            // The flag reflects the last getValue call above, so an undefined r(t) drops the
            // sample and lifts the pen.
            if (!fr.haserror()) {

                if (move) {
                    gp.moveTo(Placement.xcoor2ecran(x,debx,finx, largeur), Placement.ycoor2ecran(y,deby,finy,hauteur));

                } else {
                    gp.lineTo( Placement.xcoor2ecran(x, debx, finx, largeur), Placement.ycoor2ecran(y, deby, finy, hauteur));

                }
                // A sample outside the panel is still joined from the previous point, but the next
                // sample starts a new subpath, so lines do not run far off screen.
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

    /**
     * Same conversion as calculex and calculey, with no error check, so an undefined r(t) yields
     * whatever value fr returns.
     */
    public Point2D.Double getpoint(double t)
    {
        if((angle!=0)&&(angle!=2))
        {
             return new Point2D.Double(fr.getValue(t)*Math.cos(t),fr.getValue(t)*Math.sin(t));
        }
        return new Point2D.Double(fr.getValue(t)*Math.cos(t*Math.PI/180),fr.getValue(t)*Math.sin(t*Math.PI/180));
    }

    private double calculex(double t)
    {
        if((angle!=0)&&(angle!=2))
        {
            return fr.getValue(t)*Math.cos(t);
           
        } else return fr.getValue(t)*Math.cos(t*Math.PI/180);
    }

    private double calculey(double t)
    {
        if((angle!=0)&&(angle!=2))
        {
            return fr.getValue(t)*Math.sin(t);
          
        } else return fr.getValue(t)*Math.sin(t*Math.PI/180);
    }

    /**
     * Returns true at the first defined sample within both tolerances (strict comparisons); a
     * hidden curve is never close.
     */
    public boolean estproche(double x,double y,double tolx,double toly)
    {
        double cx;
        double cy;
         if((!gaspect.getvisible()))return false;
        double inc=(ft -dt)/ 1000;
        for (double t =dt; (inc > 0) && (t < ft) || (inc<0) && (t>ft); t += inc) {
            if((angle!=0)&&(angle!=2)) {
                cx=fr.getValue(t)*Math.cos(t);
                cy=fr.getValue(t)*Math.sin(t);} else {
                cx=fr.getValue(t)*Math.cos(t*Math.PI/180);
                cy=fr.getValue(t)*Math.sin(t*Math.PI/180);
            }
            if(!fr.haserror())
            {
                if((Math.abs(x-cx)<tolx)&&(Math.abs(y-cy)<toly))return true;
            }
        }
        return false;
    }


    public Point2D.Double place(Point2D.Double p)
    {

      // Projects p onto the curve by using the nearest sampled parameter, so the result lies on
      // one of the 1000 samples.
      double sauvt=reperet(p);

       return getpoint(sauvt);
    }

    public Point2D.Double placeversd(Point2D.Double p,double vitesse)
    {

      // The shifted parameter is not clamped to [dt, ft], so the point can move past either end of
      // the drawn arc.
      double r=reperet(p);
      return getpoint(r+vitesse);

    }
    public Point2D.Double placeversg(Point2D.Double p,double vitesse)
    {
        double r=reperet(p);
      return getpoint(r-vitesse);
    }
    /**
     * Up and down reuse the right and left moves, since the curve has only one direction of
     * travel.
     */
    public Point2D.Double placeversh(Point2D.Double p,double vitesse)
    {
        return placeversd(p,vitesse);
    }
    public Point2D.Double placeversb(Point2D.Double p,double vitesse)
    {
      return  placeversg(p,vitesse);
    }
    public double evaluemaxx()
    {
         // If no sample is defined, the initial 0 is returned; the first defined sample then seeds
         // the running maximum.
         double max = 0;
        boolean first = true;
        double inc=(ft -dt)/ 1000;
        for (double t = dt; (inc > 0) && (t < ft) || (inc<0) && (t>ft); t += inc) {
            // The same sampling is repeated for each bound; each call scans all 1000 steps again.
            double x = calculex(t);

            if (!fr.haserror()) {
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
            double x = calculex(t);

            if (!fr.haserror()) {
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
            double y = calculey(t);

            if (!fr.haserror()) {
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
            double y = calculey(t);

            if (!fr.haserror()) {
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


    /**
     * renvoie la valeur du parametre dont le point de la courbe est le plus proche de p
     */
   private double reperet(Point2D.Double p)
    {
        double inc=(ft -dt)/ 1000;

        double t = dt;
        double cx;
        double cy;
        double sauvt=t;
        cx = calculex(t);
        cy = calculey(t);
        // Distance is |dx|+|dy|, not Euclidean; only a strictly smaller error replaces the best,
        // so ties keep the earliest t.
        double error=Math.abs(p.getX()-cx)+Math.abs(p.getY()-cy);
        // The loop starts again at t=dt, so the first sample is evaluated twice without changing
        // the result.
        for (; (inc > 0) && (t < ft) || (inc<0) && (t>ft); t += inc) {
            cx = calculex(t);
            cy = calculey(t);
            if(!fr.haserror()) {
                double errorp=Math.abs(p.getX()-cx)+Math.abs(p.getY()-cy);
                if(errorp<error)
                {
                    sauvt=t;
                    error=errorp;
                }
            }
        }
        return sauvt;
    }


    public boolean istangentepossible(Pointgeo p)
    {
       double h = 0.0001;
       // The tangent is tested at the parameter nearest p, not at p's exact position.
       double t = reperet(new Point2D.Double(p.getx(), p.gety()));
       double x = calculex(t);
       double y1 = calculey(t);
       if(fr.haserror())return false;
     
       y1 = calculey(t-h);
        x = calculex(t-h);
        // A defined neighbour at t-h is enough; otherwise the answer depends on t+h.
        if(!fr.haserror())return true;
        y1 = calculey(t+h);
        x = calculex(t+h);
       
        if(fr.haserror())return false;
        return true;
    }


     public Droite gettangente(Pointgeo p) {
        // Step used for the difference quotients; smaller than the parent's 0.0001.
        double h = 0.00001;
        double t = reperet(new Point2D.Double(p.getx(), p.gety()));
        double x1 = calculex(t+h);
        double y1 = calculey(t+h);
        double y2, x2, vx, vy;

        if (!fr.haserror()) {
            y2 = calculey(t - h);
            x2 = calculex(t - h);
            if (!fr.haserror()) {
                // Central difference from t+h to t-h; a direction works with either sign because
                // only the line is built.
                vx = (x2 - x1) / (2 * h);
                vy = (y2 - y1) / (2 * h);
            } else {
                // t-h is undefined, so this uses a one-sided difference between t+h and t.
                vx = (x1 - calculex(t)) / h;
                vy = (y1 - calculey(t)) / h;
            }

        } else {
            // t+h is undefined, so this uses a one-sided difference between t and t-h.
            vx = (calculex(t) - calculex(t-h)) / h;
            vy = (calculey(t) - calculey(t-h)) / h;
        }
         // The line passes through p with the estimated direction vector, not through the sampled
         // curve point.
         return new Droiteptvecteur(null, null, null, p, new Vecteurgeo(null, null, null,vx, vy));

    }

    public void setangle(int angle)
    {
        fr.setangle(angle);
        // Both must change: fr uses the unit when it evaluates, and this field picks the cos/sin
        // conversion here.
        this.angle=angle;
    }
    public Point2D.Double debparcours()
    {
        // Resets the shared run parameter; nextpoint and isfinparcours read it afterwards.
        tparcours=dt;
       return getpoint(dt);
    }
 public Point2D.Double nextpoint(double vitesse)
 {
     tparcours += vitesse;
     // Clamping to ft makes the last step land exactly on the end, so isfinparcours becomes true
     // there.
     if(tparcours>ft)tparcours=ft;
     return getpoint(tparcours);
 }
 public boolean isfinparcours()
 {
     return (tparcours>=ft);
 }
 public double getvitesse(double pas)
 {
     // Step that reaches ft in pas calls, for example dt=0, ft=10, pas=50 gives 0.2.
     return (ft-dt)/pas;
 }
 public Shape getcourbe(Pointgeo p1,Pointgeo p2,int orientation,double debx, double deby,double finx,double finy,int largeur,int hauteur)
    {
      // Draws the arc between the parameters nearest p1 and p2; if p1 maps to the larger t, the
      // sampling runs backward.
      return  getcourbe(reperet(new Point2D.Double(p1.getx(),p1.gety())),reperet(new Point2D.Double(p2.getx(),p2.gety())),debx,deby,finx,finy,largeur,hauteur);
    }

}
