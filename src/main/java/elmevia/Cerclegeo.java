/*
 * Models a circle by a centre point and a radius, and holds the routines the derived circles
 * share: drawing, hit testing, snapping and moving a point along the curve, arcs, tangents and a
 * step-by-step walk around it. getangle turns a point into its angle from the centre in [0, 2π),
 * and placeangle turns an angle back into a point, so each placevers method works on angles.
 * Subclasses set p and rayon, and their calcule sets the impossible flag that dessine and
 * getcourbe check. A walk starts with debparcours, which resets the angcour and finparcours state
 * that nextpoint and isfinparcours use.
 */
package elmevia;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

import org.jibble.epsgraphics.EpsGraphics2D;

/**
 * Classe de base pour les cercles
 * Contient les routines pour les cercles
 */
 
public class Cerclegeo extends Objetg implements AccueilObjetg {
   Pointgeo p;
   double rayon;
   Geoaspectfig gaspect;
   
   /**
    * Walk state kept by debparcours and nextpoint: the current angle in radians, and whether it
    * has reached 2π.
    */
   boolean finparcours;
   double angcour;

   /**
   * Cercles géo qui ne sont pas des fonctions d'autres.
   * On n'a pas besoin de recalculs donc il suffit de stocker des coordonnées
   */
   public Cerclegeo(String nom, geopalette parent, Geoaspectfig gaspect)
   {
     // Leaves the centre null and the radius at 0; subclasses that use this constructor set p and
     // compute the radius themselves.
     super(nom,parent);
     type = CERCLE;
     this.gaspect = gaspect;
     rayon = 0;
   }

   public Cerclegeo(String nom, geopalette parent, Geoaspectfig gaspect, Pointgeo p, double r)
   {
     super(nom,parent);
     type = CERCLE;
     this.gaspect = gaspect;
     this.p = p;
     rayon = r;
     if (parent != null)
       p.inseredependance(this);
   }

   public Cerclegeo() {type = CERCLE;}
   
   public String getname()
    {return new String("Cercle "+getshortname());}

   public void dessine(Graphics g,
	 double debx, double deby, double finx, double finy, 
	 int largeur, int hauteur)
   {
     double oudx, oudy, rayonx, rayony;
     int i;		    // parcours divers
     Graphics2D gprov;
     GeneralPath gp;

     // In trace mode with a parent, the drawing goes to an off-screen buffer that is copied onto g
     // at the end; otherwise it goes straight to g.
     if (gaspect.gettrace() && parent != null)
     {
       preparebuffer(largeur,hauteur);
       gprov = gbuffer;
     }
     else
     {
       gprov =(Graphics2D)g; 
       setnullbuffer();
     }
     if (!impossible && gaspect.getvisible())
     {
       // Placement du centre
       oudx = Placement.dxcoor2ecran(p.getx(),debx,finx,largeur);
       oudy = Placement.dycoor2ecran(p.gety(),deby,finy,hauteur);
       // The screen radii are measured separately on x and y, so unequal axis scales give an
       // ellipse on screen.
       rayonx = Placement.xcoor2ecran(p.getx()+rayon,debx,finx,largeur) - oudx;
       rayony = Placement.ycoor2ecran(p.gety()+rayon,deby,finy,hauteur) - oudy;
       // An on-screen radius over 10000 times the view size is not drawn, and the method returns
       // before the buffer copy at the end.
       if (rayonx > 10000*largeur) return;
       if (rayony > 10000*hauteur) return;
      
       gprov.setPaint(gaspect.getpaint());
       gp = new GeneralPath();

       // 501 points at steps of 2π/500 from angle 0; the last repeats the first, closing the path
       // for both fill and draw.
       gp.moveTo((float)(oudx+rayonx),(float)oudy);
       for (i=0;i<=500;i++)
        gp.lineTo((float)(oudx + rayonx*Math.cos(2*Math.PI*i/500.)),
                  (float)(oudy + rayony*Math.sin(2*Math.PI*i/500.)));   
       if (!(gprov instanceof EpsGraphics2D))    // Si on enregistre un Eps,
										// on n'a pas besoin de remplir 
										// (et cela fausse le rendu)
         gprov.fill(gp);
       gprov.setColor(gaspect.getcouleur());
       gprov.setStroke(gaspect.getStroke());
        
       gprov.draw(gp);
      }
      if (gaspect.gettrace() && parent != null)
       g.drawImage(buffer,0,0,parent); 
   }

   /**
    * A hidden circle never matches. The click is snapped onto the circle with place, and the test
    * is handed to a temporary point there, so only clicks near the curve count, not clicks inside
    * the disc.
    */
   public boolean estproche(double x, double y, double tolx, double toly)
   {
     if (!gaspect.getvisible()) return false;
     Point2D.Double p2prov = place(new Point2D.Double(x,y));

     Pointgeo pprov = new Pointgeo(null,null, 
        new Geoaspectpoint(Color.red,Geoaspectpoint.POINT,true),
        p2prov.getX(),p2prov.getY()); 
     return pprov.estproche(x,y,tolx,toly);
   }
   
   /**
    * Compares the squared distance with r², so the tolerance bounds (d − r)(d + r); with centre
    * (0,0), r = 2 and point (2,0) the difference is 0 and the point belongs.
    */
   public boolean appartient(Pointgeo p)
   {
     if (Math.abs(Math.pow(p.getx()-this.p.getx(),2)+
             Math.pow(p.gety()-this.p.gety(),2)-
             Math.pow(rayon,2)) < precisioncalcul) return true;
     else return false; 
   }
  
   public double getx()
   {
     return p.getx();
   }

   public double gety()
   {
     return p.gety();
   }

   public double getr()
   {
     return rayon;
   }
   
   public Pointgeo getp()
   {return p;}

   public void setaspect(Geoaspectfig gaspect)
   {
     this.gaspect = new Geoaspectfig(gaspect);
   }


   public Geoaspectfig getaspect()
   {
     return gaspect;
   }

   public void setvisible(boolean b)
   {
     gaspect.setvisible(b);
   }

   public boolean getvisible()
   {
     return gaspect.getvisible();
   }


   /*
   * Pour placer un point mobile sur un cercle simple
   * Renvoie un point du cercle proche de p, obtenu en gardant
   * l'abscisse ou l'ordonnée de p selon la zone du cercle
   */
   public Point2D.Double place(Point2D.Double p)
   {
     // Snaps p onto the circle. The first pass keeps p's abscissa, clamped to [cx − r, cx + r],
     // and takes the point in p's upper or lower half.
     Point2D.Double pb = new Point2D.Double();
     if (p.getX() >= this.p.getx())
     {
       if (p.getY() >= this.p.gety()) pb.setLocation(Math.min(p.getX(),this.p.getx()+rayon),this.p.gety()+Math.sqrt(rayon*rayon-Math.min(Math.pow(p.getX()-this.p.getx(),2),rayon*rayon)));
       else pb.setLocation(Math.min(p.getX(),this.p.getx()+rayon),this.p.gety()-Math.sqrt(rayon*rayon-Math.min(Math.pow(p.getX()-this.p.getx(),2),rayon*rayon)));
     }
     else
     {
       if (p.getY() >= this.p.gety()) pb.setLocation(Math.max(p.getX(),this.p.getx()-rayon),this.p.gety()+Math.sqrt(rayon*rayon-Math.min(Math.pow(p.getX()-this.p.getx(),2),rayon*rayon)));
       else pb.setLocation(Math.max(p.getX(),this.p.getx()-rayon),this.p.gety()-Math.sqrt(rayon*rayon-Math.min(Math.pow(p.getX()-this.p.getx(),2),rayon*rayon)));
     }
    
     // Within π/4 of angles 0 and π the circle is steep, so the point is recomputed keeping p's
     // ordinate, clamped to [cy − r, cy + r], on p's side. Example: centre (0,0), r = 1, p = (2,
     // 0.1): the first pass gives (1, 0) at angle 0, the second gives (0.995, 0.1). Math.max(0, …)
     // keeps rounding out of the square root.
     if ( (getangle(pb) >= 7*Math.PI/4 && getangle(pb) <= 2*Math.PI)
       || (getangle(pb) >= 3*Math.PI/4 && getangle(pb) <= 5*Math.PI/4)
       || (getangle(pb) >= 0 && getangle(pb) <= Math.PI/4) )
     {
       double provy ;
       if (p.getY() >= this.p.gety()) provy = Math.min(p.getY(),this.p.gety()+rayon);
       else provy = Math.max(p.getY(),this.p.gety()-rayon);
       if (p.getX() >= this.p.getx())
       pb.setLocation(this.p.getx()+Math.sqrt(Math.max(0,rayon*rayon-(provy-this.p.gety())*(provy-this.p.gety()))),
                      provy);
       else
       pb.setLocation(this.p.getx()-Math.sqrt(Math.max(0,rayon*rayon-(provy-this.p.gety())*(provy-this.p.gety()))),
                      provy);
     }
     
     return pb;
   }
   /*
   * Pour renvoyer un point qui va le plus vite possible
   * sur le cercle vers la droite (ie vers 0)
   */ 
   public Point2D.Double placeversd(Point2D.Double p, double vitesse)
   {
     // Moves the angle by vitesse towards 0. The upper half decreases and the lower half
     // increases, clamped at 0 or 2π, which are the same point.
     Point2D.Double pb = new Point2D.Double();
     
     double theta = getangle(p);
     if (theta < Math.PI)
       theta = Math.max(0,theta-vitesse);
     else theta = Math.min(2*Math.PI,theta+vitesse);
     pb = placeangle(theta);

     return pb;
   }
   /*
   * Pour renvoyer un point qui va le plus vite possible
   * sur le cercle vers la gauche (ie vers pi)
   * sens trigo !
   */
   public Point2D.Double placeversg(Point2D.Double p, double vitesse)
   {
     // Works like placeversd, but towards π, clamped at π from both halves.
     Point2D.Double pb = new Point2D.Double();
     
     double theta = getangle(p);
     if (theta < Math.PI)
       theta = Math.min(Math.PI,theta+vitesse);
     else theta = Math.max(Math.PI,theta-vitesse);
     pb = placeangle(theta);

     return pb;
   }

   /*
   * Pour renvoyer un point qui va le plus vite possible
   * sur le cercle vers le haut (ie vers pi/2)
   */
   public Point2D.Double placeversh(Point2D.Double p, double vitesse)
   {
     // Moves towards π/2. The upper quadrants are clamped there; the lower ones rise through π, or
     // past 2π, with no clamp, which placeangle accepts because it only uses cos and sin.
     Point2D.Double pb = new Point2D.Double();
     
     double theta = getangle(p);
     if (theta < Math.PI/2 && theta >= 0)
       theta=Math.min(Math.PI/2,theta+vitesse);
     if (theta >= Math.PI/2 && theta < Math.PI)
       theta=Math.max(Math.PI/2,theta-vitesse);
     if (theta >=Math.PI && theta < 3*Math.PI/2)
       theta+=-vitesse;
     if (theta >=3*Math.PI/2)
       theta+=+vitesse;
     pb = placeangle(theta);

     return pb;
   }
   /*
   * Pour renvoyer un point qui va le plus vite possible
   * sur le cercle vers le bas (ie vers 3/2pi;
   * a ne pas confondre avec placeversd
   * qui est dans le sens trigo !)
   */
   public Point2D.Double placeversb(Point2D.Double p, double vitesse)
   {
     // Mirror of placeversh towards 3π/2. The lower quadrants are clamped there; the upper ones
     // move down through 0, possibly to a negative angle, or through π.
     Point2D.Double pb = new Point2D.Double();
     
     double theta = getangle(p);
     if (theta < Math.PI/2 && theta >= 0)
       theta += -vitesse;
     if (theta >= Math.PI/2 && theta < Math.PI)
       theta +=+vitesse;
     if (theta >= Math.PI && theta < 3*Math.PI/2)
       theta=Math.min(3*Math.PI/2,theta+vitesse);
     if (theta >= 3*Math.PI/2)
       theta=Math.max(theta-vitesse,3*Math.PI/2);
     pb = placeangle(theta);
     
     return pb;
   }
   public boolean istangentepossible(Pointgeo p){return true;}
   /**
    * The tangent is the perpendicular at p to the line through p and the centre; it is exact when
    * p lies on the circle.
    */
   public Droite gettangente(Pointgeo p)
   {
     Droite d = new Droitepts(null,null,p,this.p);
     return new Droiteperp(null,null,null,p,d);
   }
   /**
    * Builds the arc from p1 to p2 as 501 points, by increasing angle when orientation > 0 and by
    * decreasing angle otherwise. An impossible or oversized circle gives an empty path.
    */
   public Shape getcourbe(Pointgeo p1, Pointgeo p2, int orientation, double debx, double deby, double finx, double finy, int largeur, int hauteur)
   {
     GeneralPath gp = new GeneralPath();

     double angle1 = getangle(new Point2D.Double(p1.getx(),p1.gety()));
     double angle2 = getangle(new Point2D.Double(p2.getx(),p2.gety()));
     double increase;
     if (!impossible)
     {
       // Placement du centre
       double oudx = Placement.dxcoor2ecran(p.getx(),debx,finx,largeur);
       double oudy = Placement.dycoor2ecran(p.gety(),deby,finy,hauteur);
       double rayonx = Placement.xcoor2ecran(p.getx()+rayon,debx,finx,largeur) - oudx;
       double rayony = Placement.ycoor2ecran(p.gety()+rayon,deby,finy,hauteur) - oudy;
       if (rayonx > 10000*largeur) return gp;
       if (rayony > 10000*hauteur) return gp;
      
       gp.moveTo((float)(oudx+rayonx*Math.cos(angle1)),(float)(oudy + rayony*Math.sin(angle1)));
       // The step adds or removes 2π so the sweep runs the requested way: angle1 = 3π/2, angle2 =
       // π/2 and orientation 1 give π/500, a half-turn through angle 0.
       if (angle1 < angle2)
       {
         if (orientation > 0) increase = (angle2-angle1)/500.;
         else increase = (angle2-2*Math.PI-angle1)/500.;
       }
       else
       {
         if (orientation > 0) increase = (angle2+2*Math.PI-angle1)/500.;
         else increase = (angle2-angle1)/500.;
       }
       
       for (int i=0;i<=500;i++)
        gp.lineTo((float)(oudx + rayonx*Math.cos(angle1+i*increase)),
                  (float)(oudy + rayony*Math.sin(angle1+i*increase)));   
     }
     return gp;
   } // getcourbe

   /**
    * Must precede nextpoint, because it resets the angle to 0 and clears the end flag.
    */
   public Point2D.Double debparcours() 
   { 
      angcour=0;
      finparcours = false; 
      return placeangle(angcour);
   }
   public Point2D.Double nextpoint(double vitesse)
   {
      angcour += vitesse;
      // The call that reaches 2π sets the flag and still returns its point, which is back at the
      // start.
      if (angcour >= 2*Math.PI) finparcours=true;
      return placeangle(angcour); 
   }
   public boolean isfinparcours()
   { return finparcours; }
   protected double getangle(Point2D.Double pb)
   {
     double theta;
     // A vertical offset avoids division by zero: it gives π/2 at or above the centre and 3π/2
     // below it.
     if (pb.getX()==p.getx())
     {
       if (pb.getY() >= p.gety()) theta=Math.PI/2;
       else theta = 3*Math.PI/2;
     }
     else
     {
       theta=Math.atan((pb.getY()-p.gety())/(pb.getX()-p.getx()));
       // atan only covers (−π/2, π/2), so points on the left get π added and negative results get
       // 2π. Offset (−1, −1) gives 5π/4, and offset (1, −1) gives 7π/4.
       if (pb.getX() < p.getx())
         theta += Math.PI;
       if (theta < 0)
         theta+=2*Math.PI;
     }
     return theta;
   } 
   public Point2D.Double placeangle(double theta)
   {
     Point2D.Double pb = new Point2D.Double();
     pb.setLocation(p.getx()+rayon*Math.cos(theta),
                    p.gety()+rayon*Math.sin(theta));
     return pb;
   }
   /**
    * The walk step is always one degree, whatever pas is.
    */
   public double getvitesse(double pas) {return 2*Math.PI/360;}
 }
