/*
 * Draws a slider bar between two points, with a triangular marker whose position along the bar
 * shows a free variable's value within [borninf, bornsup]. Both constructors end in constrcommun,
 * which builds the endpoint points and a Segment that is used for hit testing the bar, not for
 * drawing it. dessine recomputes the marker point myp on every paint, and estcontrolproche tests
 * clicks against that last painted position. setValue maps a clicked coordinate back into the
 * range and writes it to the variable. sauve writes the same attributes that the DOM constructor
 * reads back.
 */
package elmevia;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
Classe pour controler visuellement la valeur d'une variable
*/
public class Controlvargraph extends Figure implements MovableObjetg {
	Variablelibre v;	
	Pointgeo p1;
	Pointgeo p2;
	/**
	 * True when the endpoints differ in x, so the value runs along x; otherwise it runs along y.
	 */
	boolean horizontal;
	Segment s; //pour identifier la barre de controle
	/**
	 * Marker position in world coordinates, set by dessine; it stays null until the first paint.
	 */
	Pointgeo myp;
	/**
	 * Value range mapped onto the bar, with borninf at p1 and bornsup at p2.
	 */
	double borninf;
	double bornsup;


//constructeurs
/**
Construit un controle entre deux points pour la variable a controler
*/
	public Controlvargraph(String nom,geopalette parent,Geoaspectfig gaspect,
		Variablelibre v,double p1x,double p1y,double p2x,double p2y,double borninf,double bornsup) {
		super(nom,parent);
		type=FIGURE;
		ismovable=true;
		this.gaspect=gaspect;
		this.borninf=borninf;
		this.bornsup=bornsup;
		this.v=v;
		double ech;
		// Sorting each coordinate pair puts p1 at the lower end on both axes, so values grow from
		// p1 towards p2.
		if (p1x>p2x) {
			ech=p1x;
			p1x=p2x;
			p2x=ech;
		}
		if (p1y>p2y) {
			ech=p1y;
			p1y=p2y;
			p2y=ech;
		}
		constrcommun(parent,p1x,p1y,p2x,p2y);
	}

/**
Construit l'objet geo a partir d'un element DOM
*/
	public Controlvargraph(geopalette parent,Element elt,GeoVector objets) {
		super("",parent);
		type=FIGURE;
		ismovable=true;
		NodeList list=elt.getChildNodes();
		for (int i=0;i < list.getLength();i++) {
			Node n=list.item(i);
			if (n instanceof Element) {
				if (((Element)n).getTagName().equals("GEOASPECTFIG")) gaspect=new Geoaspectfig((Element)n);
			}
		}
		nom=elt.getAttribute("nom");
		// The variable is looked up by the short name that sauve stored; when it is found, this
		// control registers as its dependent.
		v=(Variablelibre)objets.getbyname(elt.getAttribute("v"));
		if (v!=null) v.inseredependance(this);
		double p1x=Double.parseDouble(elt.getAttribute("p1x"));
		double p1y=Double.parseDouble(elt.getAttribute("p1y"));
		double p2x=Double.parseDouble(elt.getAttribute("p2x"));
		double p2y=Double.parseDouble(elt.getAttribute("p2y"));
		borninf=Double.parseDouble(elt.getAttribute("borninf"));
		bornsup=Double.parseDouble(elt.getAttribute("bornsup"));
		constrcommun(parent,p1x,p1y,p2x,p2y);
	}

	public void constrcommun(geopalette parent,double p1x,double p1y,double p2x,double p2y) {
		// Any x difference makes the slider horizontal, even if the endpoints also differ in y;
		// only a bar with equal x values is vertical.
		if (p1x!=p2x) horizontal=true;
		else horizontal=false;
		p1=new Pointgeo("",null,null,p1x,p1y);
		p2=new Pointgeo("",null,null,p2x,p2y);
		s=new Segment(parent,new Geoaspectsegment(),p1,p2);
	}

	public Element sauve(Document doc) {
		Element elt=doc.createElement("CONTROLVARGRAPH");
		elt.appendChild(gaspect.sauve(doc));
		elt.setAttribute("nom",nom);
		elt.setAttribute("v",v.getshortname());
		elt.setAttribute("p1x",""+p1.getx());
		elt.setAttribute("p1y",""+p1.gety());
		elt.setAttribute("p2x",""+p2.getx());
		elt.setAttribute("p2y",""+p2.gety());
		elt.setAttribute("borninf",""+borninf);
		elt.setAttribute("bornsup",""+bornsup);
		return elt;
	}

//pour tout objet geo
	public boolean appartient(Pointgeo p) {return false;}
	public String getname() {return "Contrôle "+getshortname();}

	public void dessine(Graphics g,double debx,double deby,double finx,double finy,int largeur,int hauteur) {
		if (!gaspect.getvisible()) return;
		Graphics2D g2d=(Graphics2D)g;
		GeneralPath gp=new GeneralPath();
		g2d.setPaint(gaspect.getpaint());
		g2d.setColor(gaspect.getcouleur());
		g2d.setStroke(gaspect.getStroke());
		double oudx=Placement.dxcoor2ecran(p1.getx(),debx,finx,largeur);
		double oudy=Placement.dycoor2ecran(p1.gety(),deby,finy,hauteur);
		double oufx=Placement.dxcoor2ecran(p2.getx(),debx,finx,largeur);
		double oufy=Placement.dycoor2ecran(p2.gety(),deby,finy,hauteur);
		g2d.draw(new Line2D.Double(oudx,oudy,oufx,oufy));
		if (horizontal) {
			// Linear interpolation: with p1x 0, p2x 10, range 0 to 100 and value 25, the marker
			// sits at x 2.5, at p2's y.
			myp=new Pointgeo("",null,null,p1.getx()+(v.getValue()-borninf)/(bornsup-borninf)*(p2.getx()-p1.getx()),p2.gety());
			oudx=Placement.dxcoor2ecran(myp.getx(),debx,finx,largeur);
			oudy=Placement.dycoor2ecran(myp.gety(),deby,finy,hauteur);
			gp.moveTo((float)oudx,(float)oudy);
			// The triangle has its tip on the marker and a 16 pixel wide base 8 pixels further
			// along screen y, centred under the tip.
			gp.lineTo((float)oudx-8,(float)oudy+8);
			gp.lineTo((float)oudx+8,(float)oudy+8);
			gp.lineTo((float)oudx,(float)oudy);
		}
		else {
			myp=new Pointgeo("",null,null,p1.getx(),p1.gety()+(v.getValue()-borninf)/(bornsup-borninf)*(p2.gety()-p1.gety()));
			oudx=Placement.dxcoor2ecran(myp.getx(),debx,finx,largeur);
			oudy=Placement.dycoor2ecran(myp.gety(),deby,finy,hauteur);
			gp.moveTo((float)oudx,(float)oudy);
			// Here the triangle points right: its base lies 8 pixels to the left of the tip and
			// spans 8 pixels above and below it.
			gp.lineTo((float)oudx-8,(float)oudy+8);
			gp.lineTo((float)oudx-8,(float)oudy-8);
			gp.lineTo((float)oudx,(float)oudy);
		}
		g2d.fill(gp);
		g2d.draw(gp);
	}

	public boolean estproche(double x,double y,double tolx,double toly) {
		if (!gaspect.getvisible()) return false;
		if (s!=null) return s.estproche(x,y,tolx,toly);
		return false;
	}

/**
Estime si la position du clic est proche du slider
*/
	public boolean estcontrolproche(double x,double y,double tolx,double toly) {
		// Only the marker counts; before any paint myp is null, so no click hits it.
		if (myp!=null) return myp.estproche(x,y,tolx,toly);
		else return false;
	}
	public void setaspect(Geoaspectfig gaspect) {this.gaspect=new Geoaspectfig(gaspect);}
	public Geoaspectfig getaspect() {return gaspect;}
	public void setvisible(boolean b) {gaspect.setvisible(b);}
	public boolean getvisible() {return gaspect.getvisible();}

/**
Change la valeur de la variable
*/
	public void setValue(double px,double py) { //px,py en coordonnees
		double value;
		if (horizontal) {
			// Inverse of the mapping in dessine: p1x 0, p2x 10, range 0 to 100 and px 2.5 give 25;
			// px 12 gives 120, which the clamps below cut to 100.
			value=(bornsup-borninf)*(px-p1.getx())/(p2.getx()-p1.getx())+borninf;
		}
		else {
			value=(bornsup-borninf)*(py-p1.gety())/(p2.gety()-p1.gety())+borninf;		
		}
		if (value<borninf) value=borninf;
		if (value>bornsup) value=bornsup;
		v.setValue(value);
	}

	public double getx() {return p1.getx();}
	public double gety() {return p1.gety();}
	public void deplace(double newx,double newy) {//p1 va en (newx,newy), p2 garde son ecart avec p1
		// The offsets must be read before p1 moves, since they are measured from p1's current
		// position.
		double ecartx=p2.getx()-p1.getx();
		double ecarty=p2.gety()-p1.gety();
		p1.deplace(newx,newy);
		p2.deplace(p1.getx()+ecartx,p1.gety()+ecarty);	
	}

	public void deplacedroite(double debx,double deby,double finx,double finy) {
		// Each step shifts the control by a thirtieth of the visible width or height; in a 30-unit
		// wide view it moves 1 unit.
		deplace(getx()+(finx-debx)/30,gety());	
	}
	public void deplacegauche(double debx,double deby,double finx,double finy) {
		deplace(getx()-(finx-debx)/30,gety());	
	}
	public void deplacehaut(double debx,double deby,double finx,double finy) {
		deplace(getx(),gety()+(finy-deby)/30);	
	}
	public void deplacebas(double debx,double deby,double finx,double finy) {
		deplace(getx(),gety()-(finy-deby)/30);	
	}
}
