package elmevia;

import java.awt.BasicStroke;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** les axes du rep√®re
 */
public class Axe extends Droite  {
    /** la construction par une aspectligne et par la stiualtion
     *  horizontal ou verticale
     *  @param parent le document
     * @param gaspect l'aspect graphique
     * @param vertical vrai pour l'axe vertical
     */
    public Axe(geopalette parent,Geoaspectligne gaspect,boolean vertical){
	// An axis is the line through the origin, horizontal or vertical, named (Ox) or (Oy).
	super("(Ox)",parent,gaspect,0,0,vertical);
	if (vertical)
	    nom="(Oy)";
    }


     /** la construction par √©lement XML
      * @param parent le document
      * @param elt l'√©l√©ment permettant de reconstuire
      */
    public Axe(geopalette parent, Element elt) {
	// The superclass is built vertical here, then the flag is read from the attribute.
	super("(Ox)",parent,null,0,0,true);
	NodeList list = elt.getChildNodes();
	for (int i = 0; i < list.getLength(); i++) {
	    Node n = list.item(i);
	    if (n instanceof Element) {
		if (((Element)n).getTagName().equals("GEOASPECTLIGNE")) {
		    gaspect = new Geoaspectligne((Element)n);
		}
	    }
	}
	String s=elt.getAttribute("vertical").trim();
	// Any value other than exactly false, including a missing attribute, gives a vertical axis.
	if (s.equals("false"))
	    vertical=false;
	else
	    vertical=true;
	if (vertical) nom="(Oy)";
    }


     /** √©quivalent xml
      * @param doc le document xml
      * @return l'√©l√©ment xml
      */
  public Element sauve(Document doc) {
    Element elt=doc.createElement("AXE");
    elt.appendChild(gaspect.sauve(doc));
    elt.setAttribute("vertical",""+vertical);
    return elt;
  }


  /** donne le nom au sens math√©matique : l'axe des x
   * @return le nom
   */
  public String getname() {
     return "Axe "+getshortname();
    }

    /** on ne peut renommer ces b√™tements d'axes
     * @param c le nom, ignorÈ
     */
      public void setname(String c) {
	  return;
      }


	  /** teste si le point est proche de l'axe
		 *  @param x abcisse voulu
	 * @param y ordonnÈe voulu
	 * @param tolx la tolerance
	 * @param toly la tolerance
	 * @return vrai si le point est proche de l'axe
	 */
      public boolean estproche(double x,double y,double tolx,double toly) {
	  if (!gaspect.getvisible())
	      return false;
	// Axes hidden in the document settings cannot be picked.
	if (!parent.getdocmanager().visaxe)
	    return false;
	if (vertical)
	    return (Math.abs(x-(a*y+b))<(tolx+toly)/2);
	else
	    return (Math.abs(y-(a*x+b))<(tolx+toly)/2);
    }


    /**
     *  dessine la droite
     * @param g les graphics
     * @param debx l'abscisse du dÈbut
     * @param deby l'ordonnÈe du dÈbut
     * @param finx la fin aussi en x
     * @param finy la fin aussi en y
     * @param largeur la largeur en pixels
     * @param hauteur la hauteur en pixels
     */
    public void dessine(Graphics g,double debx,double deby,double finx,double finy,int largeur,int hauteur){
	int oudx,oudy,oufx, oufy;
	Geodocmanager gdm=parent.getdocmanager();
	this.debx=debx;
	this.deby=deby;
	this.finx=finx;
	this.finy=finy;
	if ((!impossible) && gaspect.getvisible()) {
	    Graphics2D g2d=(Graphics2D)g;
	    g2d.setColor(gaspect.getcouleur());

	    g2d.setStroke(gaspect.getStroke());
	    Pointgeo p,p1;
	    int i;
	    if (vertical) {
		oudx=Placement.xcoor2ecran(0.,debx,finx,largeur);
		oufx=oudx;
		oudy=hauteur;
		oufy=0;
		g2d.draw(new Line2D.Double(oudx,oudy,oufx,oufy));
		p=new Pointgeo("",null,null,0,finy);
		p1=new Pointgeo("",null,null,0,deby);
		if (gdm.visgrad) {
		    // on dessine les graduations
		    if (gdm.grady*1024.0>gdm.finy-gdm.deby) {
			// seulement si les graduations ne sont pas trop serrÈes
			oudy=Placement.ycoor2ecran(0.0,deby,finy,hauteur);
			i=1;
			// Ticks go up from the origin until leaving the top edge, then down until the bottom
			// edge.
			while (oudy>0) {
			    g2d.draw(new Line2D.Double(oudx,oudy,oudx+3,oudy));
			    oudy=Placement.ycoor2ecran(i*gdm.grady,deby,finy,hauteur);
			    i++;
			}

			oudy=Placement.ycoor2ecran(0.0,deby,finy,hauteur);
			i=1;
			while (oudy<hauteur) {
			    g2d.draw(new Line2D.Double(oudx,oudy,oudx+3,oudy));
			    oudy=Placement.ycoor2ecran(-i*gdm.grady,deby,finy,hauteur);
			    i=i+1;
			}
		    }

		    if (gdm.visnb) {
			//on met les num√©ros
			FontMetrics f=g.getFontMetrics();
			// Only the first graduation value is labeled, rounded to two decimals, placed left of
			// the axis.
			oudx=oudx-f.stringWidth(""+Math.round(gdm.grady*100)/100.)-5;
			oudy=Placement.ycoor2ecran(gdm.grady,deby,finy,hauteur)+f.getHeight()/2;
			g.drawString(""+Math.round(gdm.grady*100.0)/100.,oudx,oudy);
		    }
		}
	    }
	    else {
		oudx=0;
		oudy=Placement.ycoor2ecran(0.0,deby,finy,hauteur);
		oufx=largeur;
		oufy=oudy;
		g2d.draw(new Line2D.Double(oudx,oudy,oufx,oufy));
		p=new Pointgeo("",null,null,finx,0);
		p1=new Pointgeo("",null,null,debx,0);
		if (gdm.visgrad) {
		    if (gdm.gradx*1024.0>gdm.finx-gdm.debx) {
			oudx=Placement.xcoor2ecran(0,debx,finx,largeur);
			i=1;
			while (oudx<largeur) {
			    g2d.draw(new Line2D.Double(oudx,oudy,oudx,oudy-3));
			    oudx=Placement.xcoor2ecran(i*gdm.gradx,debx,finx,largeur);
			    i++;
			}
			oudx=Placement.xcoor2ecran(0,debx,finx,largeur);
			i=1;
			while (oudx>0) {
			    g2d.draw(new Line2D.Double(oudx,oudy,oudx,oudy-3));
			    oudx=Placement.xcoor2ecran(-i*gdm.gradx,debx,finx,largeur);
			    i++;
			}
		    }
		    if (gdm.visnb) {
			FontMetrics f=g.getFontMetrics();
			oudx=Placement.xcoor2ecran(gdm.gradx,debx,finx,largeur)-f.stringWidth(""+Math.round(gdm.gradx*100.0)/100.)/2;
			oudy=Placement.ycoor2ecran(0.0,deby,finy,hauteur)+f.getHeight()+1;
			g.drawString(""+Math.round(gdm.gradx*100.0)/100.,oudx,oudy);
		    }
		}
	    }
	    // on ajoute les fleches
	    oudx=largeur;
	    oudy=Placement.ycoor2ecran(0.,deby,finy,hauteur);
	    GeneralPath gp=new GeneralPath();
	    gp.moveTo(oudx,oudy);
	    gp.lineTo(oudx-8,oudy-5);
	    gp.lineTo(oudx-8,oudy+5);
	    gp.moveTo(oudx,oudy);
	    g2d.setPaint(gaspect.getcouleur());

	    g2d.setStroke(new BasicStroke());
	    if (!vertical) g2d.fill(gp);

	    oudx=Placement.xcoor2ecran(0.,debx,finx,largeur);
	    oudy=0;
	    gp=new GeneralPath();
	    gp.moveTo(oudx,oudy);
	    gp.lineTo(oudx-5,oudy+8);
	    gp.lineTo(oudx+5,oudy+8);
	    gp.moveTo(oudx,oudy);
	    g2d.setPaint(gaspect.getcouleur());
	    g2d.setStroke(new BasicStroke());
	    if (vertical) g2d.fill(gp);
	}
    }


    public Pointgeo getpointdebase() {
      return new Pointgeo(null,null,null,0,0);
    }

    public Vecteurgeo getvecteurdirecteur() {
	if (vertical)
	    return new Vecteurgeo(null,null,null,0,1);
	else
	    return new Vecteurgeo(null,null,null,1,0);
	}
}
