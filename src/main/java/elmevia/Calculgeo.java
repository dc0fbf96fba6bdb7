/*
 * Stateless 2D helpers that work on the coordinates of Vecteurgeo and Pointgeo: determinant, dot
 * product, norm, distance, collinearity ratio, and an oriented angle built from the others.
 */
package elmevia;

/**
 * Calculs géométriques simples, en méthodes statiques
 */
public class Calculgeo {

  public Calculgeo() {
  }

  public static double det(Vecteurgeo v1, Vecteurgeo v2) {
    return v1.getx()*v2.gety() -v1.gety() * v2.getx();
  }

  public static double dist(Pointgeo a, Pointgeo b) {
    return Math.sqrt( Math.pow(a.getx()-b.getx(),2)+Math.pow(a.gety()-b.gety(),2));
  }

  // rapport k tel que v2 = k.v1, en supposant v1 et v2 colinéaires ; 0 si aucune composante ne convient
  public static double coli(Vecteurgeo v1, Vecteurgeo v2) {
    double k;
    // The x components are tried first. Examples: v1 = (2,0) and v2 = (6,0) give 3; v1 = (0,2) and
    // v2 = (0,-4) fall through to the y components and give -2.
    if ( v1.getx() != 0 && v2.getx() != 0) {
      return k = v2.getx()/v1.getx();
    }
    if ( v2.gety() != 0 && v1.gety() != 0) {
      return k = v2.gety()/v1.gety();
    }
    return 0;
  }

  public static double prodscal(Vecteurgeo v1, Vecteurgeo v2) {
    return v1.getx()*v2.getx()+v1.gety()*v2.gety();
  }

  public static double norme(Vecteurgeo v) {
    return Math.sqrt(v.getx()*v.getx()+v.gety()*v.gety());
  }

  public static double angle(Pointgeo p1, Pointgeo p2, Pointgeo p3){
    Vecteurgeo v1 = new Vecteurpts(null, null, p2, p1);
    Vecteurgeo v2 = new Vecteurpts(null, null, p2, p3);
    double c = prodscal(v1,v2)/(norme(v1)*norme(v2));
    double s = det(v1,v2)/(norme(v1)*norme(v2));
    // The result lies in [0, 2π). The sign of the cosine picks the half-plane, and atan is shifted
    // by π or 2π to match. Example: v1 = (1,0) and v2 = (-1,-1) give c = s = -1/√2, so the result
    // is atan(1) + π = 5π/4. A zero-length vector makes c and s NaN.
    if ( c==0) {
      if ( s>0 ) return Math.PI/2;
	else return Math.PI*3/2;
    }
    if ( c>=0) {
      if ( s>=0 ) return Math.atan(s/c);
	else return Math.atan(s/c)+2*Math.PI;
    }
    return Math.atan(s/c)+Math.PI;
  } 
 
}
