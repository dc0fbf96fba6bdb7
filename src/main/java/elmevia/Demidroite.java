package elmevia;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Demi-droite base
 *
 */
public class Demidroite extends Droitepts {

  public Demidroite() {}

  public Demidroite(geopalette parent, Geoaspectligne gaspectligne, Pointgeo p1, Pointgeo p2) {
    super(parent, gaspectligne, p1, p2);
    type=DEMIDROITE;
  }

/**
 * Rebuilds from XML; the points are looked up by name in objets, so they must be loaded before
 * this element.
 */
public Demidroite(geopalette parent, Element elt, GeoVector objets) {
  this.parent=parent;
  type=DEMIDROITE;
  Node n;
  NodeList list=elt.getChildNodes();
  for(int i=0; i<list.getLength(); i++) {
      n=list.item(i);
      if(n instanceof Element)
        { if(((Element)n).getTagName().equals("GEOASPECTLIGNE")) gaspect=new Geoaspectligne((Element)n); }
    }

  p1=(Pointgeo) objets.getbyname(elt.getAttribute("p1"));
  p2=(Pointgeo) objets.getbyname(elt.getAttribute("p2"));

	// Dependencies are registered only with a parent, so objects built without one are never
	// recomputed when a point moves.
	if((parent!=null) && (p1!=null) && (p2!=null))  { p1.inseredependance(this); p2.inseredependance(this); }

	// calcule la droite si les deux points existent
	if ((p1!=null) && (p2!=null)) calcule();
  }


  
  /**
   * sauve pour la sauvegarde XML
   */
  public Element sauve(Document doc) {
    Element elt=doc.createElement("DEMIDROITE");
    elt.appendChild(gaspect.sauve(doc));
  	elt.setAttribute("p1", p1.getshortname());
  	elt.setAttribute("p2", p2.getshortname());
  	return elt;
  }

  public String getname() { return new String("Demi-droite "+getshortname()); }
  public String getshortname() { return "["+p1.getshortname()+p2.getshortname()+")"; }

	/**
	 * The visible window is stored here because nextpoint and getvitesse read these bounds later.
	 */
	public void dessine(Graphics g, double debx, double deby, double finx, double finy, int largeur, int hauteur) {
		this.debx=debx; this.deby=deby; this.finx=finx; this.finy=finy;
		Graphics2D gprov;
		// With trace on, drawing goes to an off-screen buffer that is copied onto g at the end;
		// otherwise the buffer is released.
		if(gaspect.gettrace() && (parent!=null)) { preparebuffer(largeur, hauteur); gprov=gbuffer; }
		else  { gprov=(Graphics2D)g; setnullbuffer(); }

	  if( (!impossible) && gaspect.getvisible() )
	  {
	  Graphics2D g2d=gprov;
		g2d.setColor(gaspect.getcouleur());
		BasicStroke trait=gaspect.getStroke();
		g2d.setStroke(trait);

		int oudx, oudy, oufy, oufx;

		// For a vertical line the ray runs to the bottom edge (screen y = hauteur) or the top edge
		// (screen y = 0), depending on whether p2 is below or above p1.
		if(vertical) {
			oudx=Placement.xcoor2ecran(a*deby+b, debx, finx, largeur); oufx=Placement.xcoor2ecran(a*finy+b, debx, finx, largeur); oudy=hauteur; oufy=0;
			if(p1.gety()>=p2.gety())
				g2d.draw( new Line2D.Double(Placement.xcoor2ecran(p1.getx(), debx, finx, largeur), Placement.ycoor2ecran(p1.gety(), deby, finy, hauteur), oudx, oudy) );
			else g2d.draw( new Line2D.Double(Placement.xcoor2ecran(p1.getx(), debx, finx, largeur), Placement.ycoor2ecran(p1.gety(), deby, finy, hauteur), oufx, oufy) );
			}
		else {
			// Otherwise the ray runs to the left edge (x = 0) or the right edge (x = largeur),
			// whichever side p2 lies on.
			oudx=0; oufx=largeur; oudy=Placement.ycoor2ecran(a*debx+b, deby, finy, hauteur); oufy=Placement.ycoor2ecran(a*finx+b, deby, finy, hauteur);
			if(p1.getx()>=p2.getx())
				g2d.draw( new Line2D.Double(Placement.xcoor2ecran(p1.getx(), debx, finx, largeur), Placement.ycoor2ecran(p1.gety(), deby, finy, hauteur), oudx, oudy) );
			else g2d.draw( new Line2D.Double(Placement.xcoor2ecran(p1.getx(), debx, finx, largeur), Placement.ycoor2ecran(p1.gety(), deby, finy, hauteur), oufx, oufy) );
			}

		// Resets the stroke so the aspect's line style does not leak into later drawing on the
		// same context.
		trait=new BasicStroke();
		g2d.setStroke(trait);
		if( gaspect.gettrace() && (parent!=null) ) g.drawImage(buffer, 0, 0, parent);
		} // if impossible
	}

	public Pointgeo getp1() { return p1; }
	public Pointgeo getp2() { return p2; }

	/*
   * renvoie si x y est proche de cette demidroite
   */
	public boolean estproche(double x, double y, double tolx, double toly) {
	if(!gaspect.getvisible()) return false;
	if(vertical)
	  {
	  if(p2.gety()>=p1.gety())
	  	return(((Math.abs(x-(a*y+b)))<((tolx+toly)/2.0)) && (y>=p1.gety()));
	  else
	  	return(((Math.abs(x-(a*y+b)))<((tolx+toly)/2.0)) && (y<=p1.gety()));
	  }
	else
	  {
	  if(p2.getx()>=p1.getx())
	  	return(((Math.abs(y-(a*x+b)))<((tolx+toly)/2.0)) && (x>=p1.getx()));
	  else
	  	return(((Math.abs(y-(a*x+b)))<((tolx+toly)/2.0)) && (x<=p1.getx()));
	  }
	}

	/*
	 * si le point p (objet) est sur cette demi-droite
	 */
	public boolean appartient(Pointgeo p) {
	if(vertical)
	  {
	  if(p2.gety()>=p1.gety())
	  	return((Math.abs(p.getx()-(a*p.gety()+b))<Objetg.precisioncalcul) && (p.gety()>=p1.gety()));
	  else
	  	return((Math.abs(p.getx()-(a*p.gety()+b))<Objetg.precisioncalcul) && (p.gety()<=p1.gety()));
	  }
	else
	  {
	  if(p2.getx()>=p1.getx())
	  	return((Math.abs(p.gety()-(a*p.getx()+b))<Objetg.precisioncalcul) && (p.getx()>=p1.getx()));
	  else
	  	return((Math.abs(p.gety()-(a*p.getx()+b))<Objetg.precisioncalcul) && (p.getx()<=p1.getx()));
	  }
	}

	/**
	 * ramene un point sur la demi-droite (du cote de p2 depuis p1)
	 * @param p
	 */
	public Point2D.Double place(Point2D.Double p) {
	Point2D.Double pb;
	pb=new Point2D.Double();
	if(vertical) {
		if(p2.gety()>=p1.gety())
				pb.setLocation(((a*Math.max(p.getY(), p1.gety()) )+b), Math.max(p.getY(), p1.gety()) );
		else pb.setLocation(((a*Math.min(p.getY(), p1.gety()) )+b), Math.min(p.getY(), p1.gety()) );
		}
	else {
		if(p2.getx()>=p1.getx()) // on est vers la droite
				pb.setLocation( Math.max(p1.getx(), p.getX()), (a*Math.max(p1.getx(), p.getX()) )+b );
		else 	pb.setLocation( Math.min(p1.getx(), p.getX()), (a*Math.min(p1.getx(), p.getX()) )+b );
		}
	return pb;
	}

	/**
	 * calcule le nouveau point, par rapport a p
	 * sur la demi-droite seulement
	 * @param p
	 * @return le nouveau placement
	 */
	public Point2D.Double placeversd(Point2D.Double p, double vitesse) {
	Point2D.Double pb;
	pb=new Point2D.Double();
	if(vertical) {
		if(a>0) pb.setLocation( ((a*(p.getY()+vitesse))+b), p.getY()+vitesse );
		else pb.setLocation( ((a*(p.getY()-vitesse))+b), p.getY()-vitesse );
		}
	else
		pb.setLocation( p.getX()+vitesse, (a*(p.getX()+vitesse) )+b );
	pb=place(pb);
	return pb;
	}
	/**
	 * calcule la nouvelle position, par rapport au placement courant
	 * sur la demi-droite seulement
	 */
	public Point2D.Double placeversg(Point2D.Double p, double vitesse) {
	Point2D.Double pb;
	pb=new Point2D.Double();
	if(vertical) {
		if(a>0) pb.setLocation( ((a*(p.getY()-vitesse))+b), p.getY()-vitesse );
		else pb.setLocation( ((a*(p.getY()+vitesse))+b), p.getY()+vitesse );
		}
	else pb.setLocation( p.getX()-vitesse, (a*(p.getX()-vitesse) )+b );
	pb=place(pb);
	return pb;
	}

	/**
	* calcule la nouvelle position vers le haut
	* sur la demi-droite seulement
	*/
	public Point2D.Double placeversh(Point2D.Double p, double vitesse) {
	Point2D.Double pb;
	pb=new Point2D.Double();
	if(vertical) pb.setLocation( ((a*(p.getY()+vitesse))+b), p.getY()+vitesse );
	else {
		if(a>0) pb.setLocation( p.getX()+vitesse, (a*(p.getX()+vitesse) )+b );
		else pb.setLocation( p.getX()-vitesse, (a*(p.getX()-vitesse) )+b );
		}
	pb=place(pb);
	return pb;
	}

	/**
	 * calcule la nouvelle position vers le bas, par rapport au placement courant
	 * sur la demi-droite seulement
	 */
	public Point2D.Double placeversb(Point2D.Double p, double vitesse) {
	Point2D.Double pb;
	pb=new Point2D.Double();
	if(vertical) pb.setLocation( ((a*(p.getY()-vitesse))+b), p.getY()-vitesse );
	else {
		if(a>0) pb.setLocation( p.getX()-vitesse, (a*(p.getX()-vitesse) )+b );
		else pb.setLocation( p.getX()+vitesse, (a*(p.getX()+vitesse) )+b );
		}
	pb=place(pb);
	return pb;
	}

	/**
	 * on commence une nouveau parcours
	 */
	public Point2D.Double debparcours() {
	finparcours=false;
	if(vertical) absencours=p1.gety();
	else absencours=p1.getx();
	return nextpoint(0.0);
	}

	/**
	 * revoie le point suivant
	 * s'arrete au dernier
	 */
	public Point2D.Double nextpoint(double vitesse) {
	if(vertical) {
		if(p2.gety()>=p1.gety()) absencours+=vitesse;
		else absencours-=vitesse;
		if((absencours>=finy) || (absencours<=deby)) finparcours=true;
		return new Point2D.Double((a*absencours)+b, absencours);
		}
	else
	    {
		if(p2.getx()>=p1.getx()) absencours+=vitesse; // si on est vers la droite
		else absencours-=vitesse;
		if((absencours>=finx) || (absencours<=debx)) finparcours=true;
		return new Point2D.Double(absencours, (a*absencours)+b);
		}
	}

	/**
	 * renvoie la vitesse selon le nombre de pas sur le cadre
	 *
	 * @param pas nombre de pas
	 */
	public double getvitesse(double pas) {
	if(vertical) return (finy-deby)/pas;
	else return (finx-debx)/pas;
	}

	/**
	 *
	 * @return si on est en fin de parcours
	 */
	public boolean isfinparcours() { return finparcours; }

	/**
	 * si p est du cote de p2 depuis p1
	 */
	public boolean appartientinter(Point2D.Double p) {
		boolean result=true;
		if(p1.getx()>=p2.getx()) result=p.getX()<=p1.getx(); else result=p.getX()>=p1.getx();
		if(p1.gety()>=p2.gety()) result=result && p.getY()<=p1.gety(); else result=result && p.getY()>=p1.gety();
		return result;
		}

}
