/*
 * Models a segment between two points, storing its carrying line in the inherited a, b and
 * vertical fields so that every query can treat one coordinate as a linear function of the other.
 * calcule refreshes those fields from p1 and p2, and dessine, estproche, appartient, place and the
 * walk methods all read the stored values, so they reflect the points only as of the last calcule.
 * When a palette parent is given, the segment registers itself as a dependent of both points
 * through inseredependance. sauve and the Element constructor form a save/load pair keyed by the
 * points' short names.
 */
package elmevia;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

import org.jibble.epsgraphics.EpsGraphics2D;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Segment extends Droite{
	/**
	 * The two endpoints. The Element constructor leaves either one null when its name is not
	 * found, and then calcule is skipped.
	 */
	Pointgeo p1,p2;
	/**
	 * Drawing style of the segment, kept apart from the Geoaspectligne handed to the superclass.
	 * Visibility, colour, stroke, tick style, thickness and trace mode are all read from it.
	 */
	Geoaspectsegment gaspect;
	/**
	 * Sets only the type; points, aspect and parent stay unset.
	 */
	public Segment(){
		type = SEGMENT;
			
	}
	/**
	 * Sets parent and aspect but no points, so calcule is not run here.
	 */
	public Segment(geopalette parent,Geoaspectsegment gaspect){
	
		 this.parent = parent;
		 type = SEGMENT;
		 this.gaspect = gaspect;
	}
	/**
	 * The superclass gets an empty name and a fresh default line aspect, while the segment's own
	 * look goes in gaspect. calcule runs last, once both points are stored, and it dereferences p1
	 * and p2.
	 */
	public Segment(geopalette parent,Geoaspectsegment gaspect,Pointgeo p1,Pointgeo p2){
		super("",parent,new Geoaspectligne());
		this.p1 = p1;
		this.p2 = p2;
		
		// Without a palette parent the segment is not registered with its points and so stays out
		// of their dependency lists.
		if (parent != null){

			p1.inseredependance(this);
		
			p2.inseredependance(this);
		}
		type = SEGMENT;
		this.gaspect = gaspect;
		calcule();

	}
	/**
	 * Rebuilds from a SEGMENT element written by sauve. If several GEOASPECTSEGMENT children are
	 * present, the last one becomes the aspect. The p1 and p2 names are looked up in objets, so
	 * both points must already be loaded; if either is missing, the segment is neither registered
	 * nor computed.
	 */
	public Segment(geopalette parent,Element elt,GeoVector objets){
		 this.parent = parent;
		 type = SEGMENT;
		 //récupération de l'aspect du segment
		 
		 NodeList list = elt.getChildNodes();
		 for(int i = 0;i<list.getLength();i++){
		 	Node n = list.item(i);
		 	if ( (n instanceof Element) && (((Element)n).getTagName().equals("GEOASPECTSEGMENT")) ){
		 		gaspect = new Geoaspectsegment((Element)n);
		 	}
		 }
		
		 
		 //récupération des points
		 p1 = (Pointgeo)objets.getbyname(elt.getAttribute("p1"));
		 
		 p2 = (Pointgeo)objets.getbyname(elt.getAttribute("p2"));
		
		 //gestion des dépendances
		 
		 if ((parent != null) && (p1!=null) && (p2!=null)){

			p1.inseredependance(this);
		
			p2.inseredependance(this);
		 }
			
		 //calcul si possible
		  if ((p1!=null) && (p2!=null)){	
			calcule();		 
		  }	
	}
		
	/**
	 * Writes the aspect as a child element and the endpoints by short name, the format the Element
	 * constructor reads back.
	 */
	public Element sauve(Document doc){
		Element elt = doc.createElement("SEGMENT");
		elt.appendChild(gaspect.sauve(doc));
	    elt.setAttribute("p1",p1.getshortname());
	    elt.setAttribute("p2",p2.getshortname());
		return elt;
	}
	
	/** change l'aspect du segment
	*/
	public void setaspect(Geoaspectsegment gaspect){
    	// Stores a new Geoaspectsegment built from the argument, not the argument itself.
    	this.gaspect = new Geoaspectsegment(gaspect);
   }
   
   
    
  	/** Retourne l'aspect du segment
  	*/
  	public Geoaspectsegment getaspectsegment(){
  		return gaspect;
  	} 	
  	
  	
  /** change l'attribut visible du segment
	*/
	public void setvisible(boolean b){
    	gaspect.setvisible(b);
  }
  
  
  /**
   * Stores the line as y = a*x + b, or as x = a*y + b with vertical set when the slope exceeds 1
   * in size. As a result |a| never exceeds 1 and no division by a zero difference occurs. Example:
   * p1 = (0,0) and p2 = (1,3) give slope 3, which is swapped to a = 1/3, b = 0, i.e. x = y/3. If
   * either point is impossible, only impossible is set, and a and b keep their old values.
   */
  public void calcule(){
   	if (p1.getimpossible() || p2.getimpossible()){
   		impossible=true;
   		
   	}
   	else
   	{
		impossible = false;
		
   		// Equal x covers both a true vertical and coinciding endpoints; each becomes x = b with a
   		// = 0.
   		if (p1.getx()==p2.getx()){
			a = 0;
			b = p1.getx();
			vertical = true;

		}
		else{
			vertical = false;
			

			a = (p1.gety()-p2.gety())/(p1.getx()-p2.getx());

		    b = (p1.gety()-a*p1.getx());
		    if (Math.abs(a)>1){
		    	a = (p1.getx()-p2.getx())/(p1.gety()-p2.gety());
		    	b = (p1.getx()-a*p1.gety());
		    	vertical = true;
		    }
		 }
	}
	// prevenir runs in both branches, including when the segment has just become impossible.
	prevenir();
   }
   

   
  
   /**
    * Stores the viewing window in the inherited debx..finy fields and draws in screen pixels,
    * converting each coordinate through Placement with the window and the pixel size. An
    * impossible or invisible segment draws nothing.
    */
   public void dessine(Graphics g,double debx,double deby,double finx, double finy,int largeur,int hauteur){
		Pointmilieu p;
		//calcul des coordonnées
		Graphics2D gprov;
		
		this.debx=debx;
		this.deby=deby;
		this.finx=finx;
		this.finy=finy;
		
		//le tracé sera refait dans le buffer
		if (gaspect.gettrace() && parent != null){
			// In trace mode with a palette, drawing goes to the off-screen gbuffer and is copied
			// onto g at the end. Otherwise it goes straight to g and setnullbuffer is called.
			preparebuffer(largeur,hauteur);
			gprov = gbuffer;
			
		}
		else{
			gprov = (Graphics2D) g;
			setnullbuffer();
			
		}
		
		if ((!impossible) && (gaspect.getvisible())){
			Graphics2D g2d = gprov;
			g2d.setColor(gaspect.getcouleur());
			g2d.setStroke(gaspect.getStroke());
			int oudx,oufx,oudy,oufy;
			oudx = Placement.xcoor2ecran(p1.getx(),debx,finx,largeur);
			oufx = Placement.xcoor2ecran(p2.getx(),debx,finx,largeur);
			oudy = Placement.ycoor2ecran(p1.gety(),deby,finy,hauteur);
			oufy = Placement.ycoor2ecran(p2.gety(),deby,finy,hauteur);


			g2d.draw(new Line2D.Double(oudx,oudy,oufx,oufy));
			
			
			
			// Style ROND marks the midpoint with a circle whose diameter grows by 2 pixels per unit
			// of thickness, and is 2 pixels smaller in EPS output.
			if (gaspect.gettraits() == Geoaspectsegment.ROND){
				p = new Pointmilieu("",null,null,p1,p2);
				oudx = Placement.xcoor2ecran(p.getx(),debx,finx,largeur);
				oudy = Placement.ycoor2ecran(p.gety(),deby,finy,hauteur);
				// With thickness 1 the circle is 9 pixels across, or 7 in EPS. size/2 uses integer
				// division, so a size of 9 gives an offset of 4.
				int size = 7+2*gaspect.getepais();

				if (g instanceof EpsGraphics2D) size -= 2;
				g2d.drawOval(oudx-size/2,oudy-size/2,size,size);
			}
			
			
			
			// Every style but MARQUE0 and ROND draws tick marks across the midpoint. Each tick
			// is the segment's line turned by pi/3 around the midpoint, clipped by a small circle of
			// 6 screen pixels, or 4 in EPS.
			if ((gaspect.gettraits()!=Geoaspectsegment.MARQUE0) 
			&& (gaspect.gettraits()!=Geoaspectsegment.ROND)){
				// The midpoint, rotation and intersection helpers are built with a null parent for
				// this drawing only. The two tick ends come from the same line and circle with
				// opposite boolean flags.
				p = new Pointmilieu("",null,null,p1,p2);
				Rotation r = new Rotation("",null,Math.PI/3,p);
				Droitepts dpts = new Droitepts(null,null,p1,p2);
				Droiteimage d = new Droiteimage("",null,new Geoaspectligne(),dpts,r);
				Cerclegeo c ;
				if (! (g instanceof EpsGraphics2D))
					c = new Cerclegeo("",null,new Geoaspectfig(false),p,Placement.ecartxecran2coor(6,debx,finx,largeur));
				else
					c = new Cerclegeo("",null,new Geoaspectfig(false),p,Placement.ecartxecran2coor(4,debx,finx,largeur));
				Pointinterdroitecercle pp1 = new Pointinterdroitecercle("",null,null,d,c,true);
				Pointinterdroitecercle pp2 = new Pointinterdroitecercle("",null,null,d,c,false);	
				oudx = Placement.xcoor2ecran(pp1.getx(),debx,finx,largeur);
				oufx = Placement.xcoor2ecran(pp2.getx(),debx,finx,largeur);
				oudy = Placement.ycoor2ecran(pp1.gety(),deby,finy,hauteur);
				oufy = Placement.ycoor2ecran(pp2.gety(),deby,finy,hauteur);
				// The pixel shift between parallel ticks is 4 plus the thickness along the
				// independent axis (2 plus it in EPS), and -a times that, rounded, along the other
				// axis. Example: non-vertical, a = 0.5, thickness 1 gives decx = 5 and decy =
				// round(-2.5) = -2.
				int decx = 0,decy = 0;
				if (! (g instanceof EpsGraphics2D)){
					if (vertical==false) {decx = 4+gaspect.getepais();decy =(int) Math.round(-a*decx);}
					else {decy = 4+gaspect.getepais();decx = (int) Math.round(-a*decy);}}
				else{
					if (vertical==false) {decx = 2+gaspect.getepais();decy =(int) Math.round(-a*decx);}
					else {decy = 2+gaspect.getepais();decx = (int) Math.round(-a*decy);}
				}
				// The central tick is drawn for every style that reaches here; the switch only
				// adds to it, and any style other than its three cases keeps just this one.
				g2d.drawLine(oudx,oudy,oufx,oufy);
				switch (gaspect.gettraits()){
					case Geoaspectsegment.MARQUE2:
						// MARQUE2 adds one tick shifted by the offset, giving two ticks in all.
						oudx = oudx + decx;
						oudy = oudy + decy;
						oufx = oufx + decx;
						oufy = oufy + decy;
						g2d.drawLine(oudx,oudy,oufx,oufy);
						break;
					case Geoaspectsegment.MARQUE3:
						oudx = oudx + decx;
						oudy = oudy + decy;
						oufx = oufx + decx;
						oufy = oufy + decy;
						g2d.drawLine(oudx,oudy,oufx,oufy);
						// Style MARQUE3 steps back twice the offset from the first shifted tick, giving
						// ticks on both sides of the central one.
						oudx = oudx - 2*decx;
						oudy = oudy - 2*decy;
						oufx = oufx - 2*decx;
						oufy = oufy - 2*decy;
						g2d.drawLine(oudx,oudy,oufx,oufy);
						break;
					case Geoaspectsegment.CROIX:
						
						// Style CROIX adds a second tick turned by -pi/3, which forms a cross with the
						// first.
						r = new Rotation("",null,-Math.PI/3,p);
						dpts = new Droitepts(null,null,p1,p2);
						d = new Droiteimage("",null,new Geoaspectligne(),dpts,r);
						pp1 = new Pointinterdroitecercle("",null,null,d,c,true);
						pp2 = new Pointinterdroitecercle("",null,null,d,c,false);	
						oudx = Placement.xcoor2ecran(pp1.getx(),debx,finx,largeur);
						oufx = Placement.xcoor2ecran(pp2.getx(),debx,finx,largeur);
						oudy = Placement.ycoor2ecran(pp1.gety(),deby,finy,hauteur);
						oufy = Placement.ycoor2ecran(pp2.gety(),deby,finy,hauteur);
						g2d.drawLine(oudx,oudy,oufx,oufy);
						break;
				}
						
			}
			// Resets the stroke so the aspect's stroke does not carry over to later drawing on the
			// same Graphics.
			g2d.setStroke(new BasicStroke());
			if (gaspect.gettrace() && parent != null){
				// The buffer is copied onto g only here, inside the branch for a visible, possible
				// segment.
				g.drawImage(buffer,0,0,parent);
			}
			
		}
	 }
	

	
   
   
	
	public String getname(){
		return new String("Segment "+getshortname());
	
	}
	
	
	
	
	public String getshortname(){
		// Example: endpoints named A and B give [AB], and getname then gives Segment [AB].
		return new String("["+p1.getshortname()+p2.getshortname()+"]");

	}
	
	   
   
 
	
	
	/** Donne un booléen indiquant si un point du plan est proche du segment dans
	une précision tol
   	*/
   	
   	public boolean estproche(double x,double y,double tolx,double toly){
	if (!gaspect.getvisible()) return false;
	if (impossible) return false;
	// Measures the gap along the dependent coordinate, not the perpendicular distance, against the
	// mean of the two tolerances. It also requires the independent coordinate to lie between the
	// endpoints, in either order. Example: p1 = (0,0), p2 = (4,2) give y = 0.5x; the point (2,
	// 1.05) with both tolerances 0.1 is off by 0.05 < 0.1 and has x in [0,4], so it counts as
	// near.
	if (vertical)
			return ((Math.abs(x-(a*y+b))<(tolx+toly)/2) && ((y>=p1.gety()) && (y<=p2.gety()) || ((y<=p1.gety()) && (y>=p2.gety())) ));
		else
			return ((Math.abs(y-(a*x+b))<(tolx+toly)/2) && ((x>=p1.getx()) && (x<=p2.getx()) || ((x<=p1.getx()) && (x>=p2.getx())) ));
	}

	/** retourne vrai si le point appartient au segment
	*/
	public boolean appartient(Pointgeo p){
		// Same test as estproche, with Objetg.precisioncalcul as the tolerance and without the
		// visibility or impossible checks.
		if (vertical)
			return ((Math.abs(p.getx()-(a*p.gety()+b))<Objetg.precisioncalcul) && ((p.gety()>=p1.gety()) && (p.gety()<=p2.gety()) || ((p.gety()<=p1.gety()) && (p.gety()>=p2.gety())) ));
		else
			return ((Math.abs(p.gety()-(a*p.getx()+b))<Objetg.precisioncalcul) && ((p.getx()>=p1.getx()) && (p.getx()<=p2.getx()) || ((p.getx()<=p1.getx()) && (p.getx()>=p2.getx())) ));
	}
	   
   
   public Pointgeo getp1(){
   	return p1;
   }

   public Pointgeo getp2(){
   	return p2;
   }
   
   /**
   Place un point sur une droite d'abscisse ou d'ordonnée donnée (suivant la place sur la droite)
   */
   public Point2D.Double place(Point2D.Double p){
   	// Keeps the point's independent coordinate, computes the other from the line, then clamps to
   	// an endpoint when the result leaves the box spanned by p1 and p2. Example: p1 = (0,0), p2 =
   	// (4,2), p = (6,5) gives (6,3); x exceeds 4, so placeextgauche returns (4,2), which passes the
   	// y checks.
   	Point2D.Double pb = new Point2D.Double();
   	
   	if (vertical)
   		pb.setLocation(a*p.getY()+b,p.getY());
   	else
   		pb.setLocation(p.getX(),a*p.getX()+b);
   		
   	//gérer les extrémités ici : toujours se placer sur un extrémité de droite (hormis parcours)
   	if (pb.getX() < Math.min(p1.getx(),p2.getx()))
   		pb = placeextdroite();
   		
   	// The checks run in sequence on pb, so after a clamp the later ones test the chosen endpoint,
   	// which lies within both ranges.
   	if (pb.getX() > Math.max(p1.getx(),p2.getx()))
   		pb = placeextgauche();
   	if (pb.getY() < Math.min(p1.gety(),p2.gety()))
   		pb = placeexthaut();
   	if (pb.getY() > Math.max(p1.gety(),p2.gety()))
   		pb = placeextbas();
   	return pb;
   }
   
   /**
    * Steps by vitesse toward larger x, then snaps back onto the segment through place. On a steep
    * line the y step takes the sign of a so that x still grows; when a is 0 it steps toward
    * smaller y.
    */
   public Point2D.Double placeversd(Point2D.Double p,double vitesse){
   	Point2D.Double pb = new Point2D.Double();
   	
   	if (vertical){
   		if (a > 0) 
   			pb.setLocation(a*(p.getY()+vitesse)+b,p.getY()+vitesse);
   		else
   			pb.setLocation(a*(p.getY()-vitesse)+b,p.getY()-vitesse);
   	}
   	else
   		pb.setLocation(p.getX()+vitesse,a*(p.getX()+vitesse)+b);
   		
   	return place(pb);
   }
   
   
   /**
    * Mirror of placeversd: x shrinks, and when a is 0 on a steep line it steps toward larger y.
    */
   public Point2D.Double placeversg(Point2D.Double p,double vitesse){
   	Point2D.Double pb = new Point2D.Double();
   	
   	if (vertical){
   		if (a > 0) 
   			pb.setLocation(a*(p.getY()-vitesse)+b,p.getY()-vitesse);
   		else
   			pb.setLocation(a*(p.getY()+vitesse)+b,p.getY()+vitesse);
   	}
   	else
   		pb.setLocation(p.getX()-vitesse,a*(p.getX()-vitesse)+b);
   		
   	return place(pb);
   }

   /**
    * Steps so that y grows: directly on a steep line, otherwise by moving x in the direction of
    * the slope's sign. A flat segment (a = 0) moves toward smaller x and keeps its y.
    */
   public Point2D.Double placeversh(Point2D.Double p,double vitesse){
   	Point2D.Double pb = new Point2D.Double();
   	
   	if (vertical)
   		pb.setLocation(a*(p.getY()+vitesse)+b,p.getY()+vitesse);
   	else
   		if (a>0)
			pb.setLocation(p.getX()+vitesse,a*(p.getX()+vitesse)+b);
   		else
   		  pb.setLocation(p.getX()-vitesse,a*(p.getX()-vitesse)+b);
   		
   	return place(pb);
   }
   
   /**
    * Mirror of placeversh: y shrinks, and a flat segment moves toward larger x.
    */
   public Point2D.Double placeversb(Point2D.Double p,double vitesse){
   	Point2D.Double pb = new Point2D.Double();
   	
   	if (vertical)
		pb.setLocation(a*(p.getY()-vitesse)+b,p.getY()-vitesse);
   	else
   		if (a>0)
			pb.setLocation(p.getX()-vitesse,a*(p.getX()-vitesse)+b);
   		else
   		  pb.setLocation(p.getX()+vitesse,a*(p.getX()+vitesse)+b);
   		
   	return place(pb);
   }
   
   /**
    * Returns a new point at the endpoint with the smaller x, or at p2 on a tie. placeextgauche,
    * placeexthaut and placeextbas pick the larger x, smaller y and larger y the same way, also
    * falling back to p2 on a tie.
    */
   private Point2D.Double placeextdroite(){
   	if (p1.getx() < p2.getx())
   		return new Point2D.Double(p1.getx(),p1.gety());
   	else
   		return new Point2D.Double(p2.getx(),p2.gety());
   }
   
   
   private Point2D.Double placeextgauche(){
   	if (p1.getx() > p2.getx())
   		return new Point2D.Double(p1.getx(),p1.gety());
   	else
   		return new Point2D.Double(p2.getx(),p2.gety());
   }
   
   
   private Point2D.Double placeexthaut(){
   	if (p1.gety() < p2.gety())
   		return new Point2D.Double(p1.getx(),p1.gety());
   	else
   		return new Point2D.Double(p2.getx(),p2.gety());
   }
   
   
   private Point2D.Double placeextbas(){
   	if (p1.gety() > p2.gety())
   		return new Point2D.Double(p1.getx(),p1.gety());
   	else
   		return new Point2D.Double(p2.getx(),p2.gety());
   }
   
   
	/**
	 * Starts a walk at p1: clears finparcours, sets absencours to p1's independent coordinate and
	 * returns p1's place on the line through a zero step.
	 */
	public Point2D.Double debparcours(){
		finparcours = false;
		if (vertical)
			absencours = p1.gety();
		else
			absencours = p1.getx();
		return nextpoint(0);
	}
	
	/**
	 * Advances absencours by vitesse times the p1-to-p2 span on the independent axis, so vitesse
	 * is a fraction of the segment per call. finparcours is set once p2 is reached or passed in
	 * the walking direction. Example: x from 0 to 4 with vitesse 0.25 moves 1 per call and ends on
	 * the fourth call. If p1 and p2 coincide, the span is 0 and both comparisons hold with
	 * equality, so the call from debparcours already ends the walk.
	 */
	public Point2D.Double nextpoint(double vitesse){
		if (vertical)
		{
			absencours = (p2.gety()-p1.gety())*vitesse + absencours;
			if ((p2.gety()>=p1.gety()) && (absencours >= p2.gety()))  finparcours = true;
			if ((p2.gety()<=p1.gety()) && (absencours <= p2.gety()))  finparcours = true;
			return new Point2D.Double(a*absencours+b,absencours);
		}
		else
		{
			absencours = (p2.getx()-p1.getx())*vitesse + absencours;
			if ((p2.getx()>=p1.getx()) && (absencours >= p2.getx()))  finparcours = true;
			if ((p2.getx()<=p1.getx()) && (absencours <= p2.getx()))  finparcours = true;
			return new Point2D.Double(absencours,a*absencours+b);
		}
	}
	
	public boolean isfinparcours(){
		return finparcours;
	}
	
	/*
	Le segment est parcouru en "pas" étapes donc :
	*/
	public double getvitesse(double pas){
		// Example: pas = 10 gives 0.1, a tenth of the segment per nextpoint call.
		return 1/pas;
	}
	   
   public boolean getvisible(){
    	return gaspect.getvisible();
   }
   
   public boolean appartientinter(Point2D.Double p){
   	// Tests only that p lies in the closed box spanned by p1 and p2, whichever endpoint is larger
   	// on each axis; it does not check that p lies on the line.
   	boolean result = true;
   	
   	if (p1.getx()>=p2.getx()){
   		result = ((p.getX()<=p1.getx()) && (p.getX()>=p2.getx()));
   	}
   	else{
   		result = ((p.getX()>=p1.getx()) && (p.getX()<=p2.getx()));
   	}
   	if (p1.gety()>=p2.gety()){
   		result = result &&  ((p.getY()<=p1.gety()) && (p.getY()>=p2.gety()));
   	}
   	else{
   		result = result && ((p.getY()>=p1.gety()) && (p.getY()<=p2.gety()));
   	}
   	return result;
   	
   	
			
   }
   
   public Pointgeo getpointdebase(){
   	return p1;
   }
   
   public Vecteurgeo getvecteurdirecteur(){
   	// Builds a new vector from p1 to p2 on each call, with no parent.
   	return new Vecteurpts(null,null,p1,p2);
   }
}
