/*
 * Fills the half-plane on one side of a line given by three expression strings, which a Droiteeq
 * built from them evaluates. A point belongs when the line's value there is at least zero if sup
 * is true, and at most zero otherwise. To draw, dessine intersects the line with the four edges of
 * the visible window. It then builds a closed path from the first two crossings and the window
 * corners on the filled side, testing one corner to choose which way round to walk. The strings
 * are also stored so that sauve can write them back.
 */
package elmevia;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

import org.jibble.epsgraphics.EpsGraphics2D;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * coloriage d'un demi-plan base sur une equation
 *
 */
public class Demiplan extends Figure {
/**
 * Boundary line: appartient evaluates it, dessine intersects it with the window edges, and
 * setangle is forwarded to it.
 */
Droiteeq dbase;
boolean sup;

String cexpra, cexprb, cexprc;

public Demiplan(String nom, geopalette parent, Geoaspectfig gaspect, String cexpra, String cexprb, String cexprc, boolean sup, GeoVector objets, int degre) {
    super(nom, parent, gaspect);
    // objets and degre are used only to build the boundary line.
    dbase=new Droiteeq("", parent, null, cexpra, cexprb, cexprc, objets, degre);
    this.sup=sup;
    this.cexpra=cexpra;    this.cexprb=cexprb;    this.cexprc=cexprc;
    }

public Demiplan(geopalette parent, Element elt, GeoVector objets, int degre) {
  this.parent=parent;
  type=FIGURE;
  nom=elt.getAttribute("nom");
  Node n;
  NodeList list=elt.getChildNodes();
  for(int i=0; i<list.getLength(); i++) {
      n=list.item(i);
      if(n instanceof Element)
        { if(((Element)n).getTagName().equals("GEOASPECTFIG")) gaspect=new Geoaspectfig((Element)n); }
  }

  cexpra=elt.getAttribute("a");    cexprb=elt.getAttribute("b");    cexprc=elt.getAttribute("c");
  String s=elt.getAttribute("sup");
  // Only the exact text "false" selects the lower side; any other value makes sup true. This
  // matches the "true"/"false" text that sauve writes.
  if(s.equals("false")) sup=false; else sup=true;
    dbase=new Droiteeq("", parent, null, cexpra, cexprb, cexprc, objets, degre);
  calcule();
}

/**
 * sauve pour la sauvegarde XML
 */
public Element sauve(Document doc) {
  Element elt=doc.createElement("DEMIPLAN");
  elt.setAttribute("nom",nom);
  elt.appendChild(gaspect.sauve(doc));
  elt.setAttribute("a", cexpra);
  elt.setAttribute("b", cexprb);
  elt.setAttribute("c", cexprc);
  elt.setAttribute("sup", ""+sup);    
  return elt;
}

public String getname() { return new String("Demi-plan "+getshortname()); }

public void dessine(Graphics g, double debx, double deby, double finx, double finy, int largeur, int hauteur) {
Graphics2D g2d=(Graphics2D)g;
GeneralPath gp=new GeneralPath();
// 4 intersections avec les cotes
boolean gauche=false, droite=false, bas=false, haut=false;

  // Nothing is drawn, not even an empty path, when the line could not be computed or the figure is
  // hidden.
  if(impossible || !gaspect.getvisible()) return;

  // The edge lines use the current window bounds, so the crossings change with every pan or zoom.
  Droite dhaut=new Droite("", null, null, 0.0, finy, false);
  Droite dbas=new Droite("", null, null, 0.0, deby, false);
  Droite dgauche=new Droite("", null, null, 0.0, debx, true);
  Droite ddroite=new Droite("", null, null, 0.0, finx, true);
  // Crossings are stored in the fixed order left, bottom, right, top, and j counts them. So pp[0]
  // is the left crossing whenever gauche is true, and pp[1] is the next edge found in that order.
  Pointgeo[] pp=new Pointgeo[4];
  int j=0;

	Pointgeo prov;
	prov=new Pointinterdroite(null, null, null, dbase, dgauche); // bord gauche
	// A crossing is kept only when an intersection exists and lies within the edge's span, ends
	// included. A line through a window corner can therefore be counted on two edges.
	if( (!prov.getimpossible()) && (prov.gety()<=finy) && (prov.gety()>=deby) ) { pp[j]=prov; j++; gauche=true; }
	prov=new Pointinterdroite(null, null, null, dbase, dbas); // bord bas
	if( (!prov.getimpossible()) && (prov.getx()<=finx) && (prov.getx()>=debx) ) { pp[j]=prov; j++; bas=true; }
	prov=new Pointinterdroite(null, null, null, dbase, ddroite); // bord droit
	if( (!prov.getimpossible()) && (prov.gety()<=finy) && (prov.gety()>=deby) ) { pp[j]=prov; j++; droite=true; }
	prov=new Pointinterdroite(null, null, null, dbase, dhaut); // bord haut
	if( (!prov.getimpossible()) && (prov.getx()<=finx) && (prov.getx()>=debx) ) { pp[j]=prov; j++; haut=true; }

	// pas d'intersection ?
	if(j<2) {
		// With fewer than two crossings the line misses the window, so the window is either wholly
		// inside or wholly outside; the top-left corner decides. If it is outside, the path stays
		// empty and the fill draws nothing.
		if(appartient(debx, finy)) {
			gp.moveTo(0, 0);
			gp.lineTo(largeur, 0);
			gp.lineTo(largeur, hauteur);
			gp.lineTo(0, hauteur);
			gp.lineTo(0, 0);
			}
	// coupe le bord gauche
	} else if (gauche) {
		// recupere les points et test d'appartenance du gros rectangle
		gp.moveTo(Placement.xcoor2ecran(pp[0].getx(), debx, finx, largeur), Placement.ycoor2ecran(pp[0].gety(), deby, finy, hauteur ) );
		// Tests the top-left corner, which the path uses as screen (0,0). Example: with crossings
		// at left y=4 and right y=6 in a 0..10 window, a filled top-left gives pp[0], (0,0),
		// (largeur,0), pp[1], pp[0]: the part above the line.
		if(appartient(debx, finy)) {
			gp.lineTo(0,0);
			if(haut) {
				// 2eme point
				gp.lineTo(Placement.xcoor2ecran(pp[1].getx(), debx, finx, largeur), Placement.ycoor2ecran(pp[1].gety(), deby, finy, hauteur ) );
				// 1er point
				gp.lineTo(Placement.xcoor2ecran(pp[0].getx(), debx, finx, largeur), Placement.ycoor2ecran(pp[0].gety(), deby, finy, hauteur ) );
				}
			else { // pas haut
				gp.lineTo(largeur,0);
				if(droite) {
					// 2eme point
					gp.lineTo(Placement.xcoor2ecran(pp[1].getx(), debx, finx, largeur), Placement.ycoor2ecran(pp[1].gety(), deby, finy, hauteur ) );
					// 1er point
					gp.lineTo(Placement.xcoor2ecran(pp[0].getx(), debx, finx, largeur), Placement.ycoor2ecran(pp[0].gety(), deby, finy, hauteur ) );
					}
				else { // pas droit
					gp.lineTo(largeur,hauteur);
					// 2eme point
					gp.lineTo(Placement.xcoor2ecran(pp[1].getx(), debx, finx, largeur), Placement.ycoor2ecran(pp[1].gety(), deby, finy, hauteur ) );
					// 1er point
					gp.lineTo(Placement.xcoor2ecran(pp[0].getx(), debx, finx, largeur), Placement.ycoor2ecran(pp[0].gety(), deby, finy, hauteur ) );
					}
				}
			}
		else { // pas haut gauche
		// The top-left corner is outside, so the path walks down the left side to the bottom-left
		// corner and continues clockwise.
		gp.lineTo(0,hauteur);
			if(bas) {
				// 2eme point
			  gp.lineTo(Placement.xcoor2ecran(pp[1].getx(), debx, finx, largeur), Placement.ycoor2ecran(pp[1].gety(), deby, finy, hauteur ) );
				// 1er point
			  gp.lineTo(Placement.xcoor2ecran(pp[0].getx(), debx, finx, largeur), Placement.ycoor2ecran(pp[0].gety(), deby, finy, hauteur ) );
				}
			else { // pas bas
				gp.lineTo(largeur,hauteur);
				if(droite) {
					// 2eme point
				  gp.lineTo(Placement.xcoor2ecran(pp[1].getx(), debx, finx, largeur), Placement.ycoor2ecran(pp[1].gety(), deby, finy, hauteur ) );
					// 1er point
				  gp.lineTo(Placement.xcoor2ecran(pp[0].getx(), debx, finx, largeur), Placement.ycoor2ecran(pp[0].gety(), deby, finy, hauteur ) );
					}
				else { // pas droit
					gp.lineTo(largeur,0);
					// 2eme point
				  gp.lineTo(Placement.xcoor2ecran(pp[1].getx(), debx, finx, largeur), Placement.ycoor2ecran(pp[1].gety(), deby, finy, hauteur ) );
					// 1er point
				  gp.lineTo(Placement.xcoor2ecran(pp[0].getx(), debx, finx, largeur), Placement.ycoor2ecran(pp[0].gety(), deby, finy, hauteur ) );
					}
				}
			}
		}
	 // coupe le bord bas
	else if (bas) {
		// recupere les points et test d'appartenance du gros rectangle
		gp.moveTo(Placement.xcoor2ecran(pp[0].getx(), debx, finx, largeur), Placement.ycoor2ecran(pp[0].gety(), deby, finy, hauteur ) );
		// Tests the bottom-left corner (debx, deby), which maps to screen (0,hauteur). When it is
		// inside, the path takes in the left side before reaching the second crossing.
		if(appartient(debx, deby))
		{
			gp.lineTo(0,hauteur);
			gp.lineTo(0,0);
			if(haut)
				{
				// 2eme point
				gp.lineTo(Placement.xcoor2ecran(pp[1].getx(), debx, finx, largeur), Placement.ycoor2ecran(pp[1].gety(), deby, finy, hauteur ) );
				// 1er point
				gp.lineTo(Placement.xcoor2ecran(pp[0].getx(), debx, finx, largeur), Placement.ycoor2ecran(pp[0].gety(), deby, finy, hauteur ) );
				}
			else
				{
				gp.lineTo(largeur,0);
				// 2eme point
				gp.lineTo(Placement.xcoor2ecran(pp[1].getx(), debx, finx, largeur), Placement.ycoor2ecran(pp[1].gety(), deby, finy, hauteur ) );
				// 1er point
				gp.lineTo(Placement.xcoor2ecran(pp[0].getx(), debx, finx, largeur), Placement.ycoor2ecran(pp[0].gety(), deby, finy, hauteur ) );
				}
		}
		else { // bas gauche pas
			gp.lineTo(largeur,hauteur);
			// If the second crossing is not on the right edge, it is on the top edge, so the
			// top-right corner is also added.
			if(droite)
				{
				// 2eme point
				gp.lineTo(Placement.xcoor2ecran(pp[1].getx(), debx, finx, largeur), Placement.ycoor2ecran(pp[1].gety(), deby, finy, hauteur ) );
				// 1er point
				gp.lineTo(Placement.xcoor2ecran(pp[0].getx(), debx, finx, largeur), Placement.ycoor2ecran(pp[0].gety(), deby, finy, hauteur ) );
				}
			else
				{
				gp.lineTo(largeur,0);
				// 2eme point
				gp.lineTo(Placement.xcoor2ecran(pp[1].getx(), debx, finx, largeur), Placement.ycoor2ecran(pp[1].gety(), deby, finy, hauteur ) );
				// 1er point
				gp.lineTo(Placement.xcoor2ecran(pp[0].getx(), debx, finx, largeur), Placement.ycoor2ecran(pp[0].gety(), deby, finy, hauteur ) );
				}
			}
		}
	else // triangle haut droite
		{
		// recupere les points et test d'appartenance du gros rectangle
		gp.moveTo(Placement.xcoor2ecran(pp[0].getx(), debx, finx, largeur), Placement.ycoor2ecran(pp[0].gety(), deby, finy, hauteur ) );
		// A filled top-right corner gives just that corner triangle; otherwise the other three
		// corners are walked.
		if(appartient(finx, finy))
			{
			gp.lineTo(largeur,0);
			// 2eme point
			gp.lineTo(Placement.xcoor2ecran(pp[1].getx(), debx, finx, largeur), Placement.ycoor2ecran(pp[1].gety(), deby, finy, hauteur ) );
			// 1er point
			gp.lineTo(Placement.xcoor2ecran(pp[0].getx(), debx, finx, largeur), Placement.ycoor2ecran(pp[0].gety(), deby, finy, hauteur ) );
			}
		else { // haut droite pas
			gp.lineTo(largeur,hauteur);
			gp.lineTo(0,hauteur);
			gp.lineTo(0,0);
			// 2eme point
			gp.lineTo(Placement.xcoor2ecran(pp[1].getx(), debx, finx, largeur), Placement.ycoor2ecran(pp[1].gety(), deby, finy, hauteur ) );
			// 1er point
			gp.lineTo(Placement.xcoor2ecran(pp[0].getx(), debx, finx, largeur), Placement.ycoor2ecran(pp[0].gety(), deby, finy, hauteur ) );
}}
	g2d.setPaint(gaspect.getpaint());
	// The paint is set, but the path is filled only on non-EPS graphics, so EPS output receives no
	// half-plane fill.
	if(!(g2d instanceof EpsGraphics2D)) g2d.fill(gp);
}

/*
 * renvoie si x y est proche de ce demi-plan : non implemente
 */
 public boolean estproche(double x, double y, double tolx, double toly) { return false; }

/**
 * A point on the boundary (value 0) belongs to the half-plane for either value of sup.
 */
private boolean appartient(double x, double y) {
	double val=dbase.getvalue(x, y);
	if( (sup && (val>=0)) || (!sup && (val<=0)) ) return true;
	else return false;
	}

  public void setangle(int angle) { dbase.setangle(angle); }

/**
 * Always true, because the boundary line's result can depend on the angle unit passed through
 * setangle.
 */
public boolean isangledependant() { return true; }
}
