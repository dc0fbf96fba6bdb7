package elmevia;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Cette classe s'occupe de la transformation entre les coordonnées euclidiennes et celles de l'écran
 * Elle contient uniquement des fonctions statiques
 */

public class Placement
{public Placement(){}

// fonctions concernant les X
/**
 * transformation de coordonnée x d'un point euclidien en coordonnée x sur l'écran
 */
 public static int xcoor2ecran(double x,double debx,double finx,double largeur)
    {return (int)Math.round((x-debx)*largeur/(finx-debx));
    }
 
 /**
 * transformation de coordonnée x d'un point euclidien en coordonnée x sur l'écran en double
 */
 public static double dxcoor2ecran(double x,double debx,double finx,double largeur)
    {return (x-debx)*largeur/(finx-debx);
    }

 /**
 * transformation de coordonnée x de l'écran en coordonnée x d'un point euclidien
 */
 public static double xecran2coor(double x,double debx,double finx,double largeur)
    {return debx+(finx-debx)/largeur*x;
    }

// fonction concernant les Y
 /**
 * transformation de coordonnée y d'un point euclidien en coordonnée y sur l'écran
 */
 public static int ycoor2ecran(double y,double deby,double finy,double hauteur)
    {return (int)Math.round((y-finy)*hauteur/(deby-finy));
    }
  
 /**
 * transformation de coordonnée y d'un point euclidien en coordonnée y sur l'écran en double
 */
 public static double dycoor2ecran(double y,double deby,double finy,double hauteur)
    {return (y-finy)*hauteur/(deby-finy);
    }   

 /**
 * transformation de coordonnée y de l'écran en coordonnée y d'un point euclidien
 */
 public static double yecran2coor(double y,double deby,double finy,double hauteur)
    {return finy+y*(deby-finy)/hauteur;
    }

 // fonctions concernant les ecarts
/**
 * transformation de coordonnée x d'un écart euclidien en coordonnée x d'un écart écran 
 */
 public static int ecartxcoor2ecran(double ecartx,double debx,double finx,double largeur)
     {return (int)Math.round(ecartx/(finx-debx)*largeur);
     }
 
 /**
 * transformation de coordonnée y d'un écart euclidien en coordonnée y d'un écart écran 
 */
 public static int ecartycoor2ecran(double ecarty,double deby,double finy,double hauteur)
     {return (int)Math.round(ecarty/(finy-deby)*hauteur);
     }
 
 /**
 * transformation de coordonnée x d'un écart écran en coordonnée x d'un écart euclidien
 */
public static double ecartxecran2coor(double ecartx,double debx,double finx,double largeur)
     {return (finx-debx)/largeur*ecartx;
     }

 /**
 * transformation de coordonnée y d'un écart écran en coordonnée y d'un écart euclidien
 */public static double ecartyecran2coor(double ecarty,double deby,double finy,double hauteur)
     {return ecarty*(deby-finy)/hauteur;
     }
 
 /**
  * calcule la position qui centre le composant sur l'écran
  */
 public static java.awt.Point getoptimalposition( Component c )
{  GraphicsEnvironment ge=GraphicsEnvironment.getLocalGraphicsEnvironment();
   // The window is centred on the default screen only, whichever screen the component is on.
   GraphicsDevice gd= ge.getDefaultScreenDevice();
   GraphicsConfiguration gc= gd.getDefaultConfiguration();
   Dimension d=c.getSize();
   Rectangle r=gc.getBounds();
   // This is the half-size difference: an 800x600 component on a 1920x1080 screen is placed at
   // (560,240).
   return new Point (r.width/2-d.width/2,r.height/2-d.height/2);
}
}
