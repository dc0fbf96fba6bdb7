package elmevia;

import java.awt.Shape;
import java.awt.geom.Point2D;

/**
 * AccueilObjetg est une interface pour des objets devant accueillir un pointliblie.
 */

public interface AccueilObjetg {
  /**
   * La methode return renvoie les coordonnees pour le point p, mais 
   * comme point sur l'objet
   */
  public Point2D.Double place(Point2D.Double p);

  /**
   * La methode return renvoie les coordonnees du point situe sur l'objet, en partant du
   * bord le plus haut, en tournant dans le sens trigo, a la distance d du bord haut.
   */
  public Point2D.Double placeversd(Point2D.Double p, double d);

  /**
   * La methode return renvoie les coordonnees du point situe sur l'objet, en partant du
   * bord le plus à gauche, à la distance d du bord gauche.
   */
  public Point2D.Double placeversg(Point2D.Double p, double d);

  /**
   * La methode return renvoie les coordonnees du point situe sur l'objet, en partant du
   * bord le plus haut, à la distance d du bord haut.
   */
  public Point2D.Double placeversh(Point2D.Double p, double d);

  /**
   * La methode return renvoie les coordonnees du point situe sur l'objet, en partant du
   * bord le plus bas, a la distance d du bord bas.
   */
  public Point2D.Double placeversb(Point2D.Double p, double d);

  /**
   * La methode renvoie true si l'objet admet une tangente au point pused.
   */
  public boolean istangentepossible(Pointgeo pused);

  /**
   * La methode gettangente renvoie la tangente au point pused.
   */
  public Droite gettangente(Pointgeo pused);
  
  /**
   * La methode renvoie un objet shape qui represente la courbe sur le trajet de d a f
   */
  public Shape getcourbe(Pointgeo d, Pointgeo f, int variation, double debx, double deby, double finx, 
			 double finy, int larg, int hauteur);

  /**
   * La methode return le premier point du parcours
   */
  public Point2D.Double debparcours();

  /**
   * La methode return le point qui est à une vitesse v du point courant
   */
  public Point2D.Double nextpoint(double v);

  /**
   * La methode return true si le pointliblie est arrive à la fin de sa trajectoire.
   */
  public boolean isfinparcours();

  /**
   * La methode return la vitesse en accord avec une vitesse v donnee
   */
  public double getvitesse(double v);


}
