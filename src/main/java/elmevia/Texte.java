package elmevia;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

import org.jibble.epsgraphics.EpsGraphics2D;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** objet graphique qui sert à ecrire du texte ! Supporte le multiligne */
public class Texte extends Objetg implements MovableObjetg {

     /** le point qui fixe les décalages dans le cas où il est mobile ou les coordonnées si il est fixé */
     Pointgeo p;

     /** les différents objets stockant ses caractéristiques (couleur, font...) */
     Geoaspecttexte gaspect;

     /** les lignes de texte à afficher */
     String[] lignes;

     /** le décalage horizontal du texte qui sépare le point du texte */
     double decx;

     /** le décalage vertical du texte qui sépare le point du texte */
     double decy;

     double zoom=1.0;

     /** renseigne sur le rectangle entourant le texte en écran */
     double rx,ry,rlargeur,rhauteur;
     double debx,deby,finx,finy;
     int largeur,hauteur;

     /** <code>true</code> si le texte est considéré comme dependant du point s'il est mobile */
     boolean ispdependent;

     /** creation d'un texte vide
	 @param nom le nom
	 @param parent le parent
    */
     public Texte(String nom,geopalette parent) { super(nom,parent); }

     /** creation d'un texte 
	 @param parent le parent
	 @param x sa coordonnée x qui est ici indépendante d'un point
	 @param y sa coordonnée y qui est ici indépendante d'un point
	 @param lignes les lignes constituant le texte
	 @param gaspect ses caractéristiques graphiques
    */
     public Texte(String nom,geopalette parent,Geoaspecttexte gaspect,String[] lignes,double x,double y) {
	  super(nom,parent);
	  constrcommun(gaspect,lignes);
	  p=new Pointgeo(null,null,null,x,y);
	  decx=0;
	  decy=0;
	  ispdependent=false;
     }

     /** creation d'un texte 
	 @param parent le parent
	 @param x sa coordonnée x qui est ici indépendante d'un point
	 @param y sa coordonnée y qui est ici indépendante d'un point
	 @param decx le décalage du texte horizontal par rapport à sa coordonnée x
	 @param decy le décalage du texte vertical par rapport à sa coordonnée y
	 @param lignes les lignes constituant le texte
	 @param gaspect ses caractéristiques graphiques
    */
     public Texte(String nom,geopalette parent,Geoaspecttexte gaspect,String[] lignes,double x,double y,double decx,double decy) {
	  super(nom,parent);
	  constrcommun(gaspect,lignes);
	  p=new Pointgeo(null,null,null,x,y);
	  this.decx=decx;
	  this.decy=decy;
	  ispdependent=false;
     }

     /** creation d'un texte 
	 @param parent le parent
	 @param p le pointgeo servant de repère au texte
	 @param lignes les lignes constituant le texte
	 @param gaspect ses caractéristiques graphiques
    */
     public Texte(String nom,geopalette parent,Geoaspecttexte gaspect,String[] lignes,Pointgeo p) {
	  super(nom,parent);
	  constrcommun(gaspect,lignes);
	  this.p=p;
	  if(parent!=null) p.inseredependance(this);
	  // The default offset is one fiftieth of the visible width and one fortieth of the visible
	  // height, measured from the anchor point; without a parent there is no view and no offset.
	  if(parent!=null) { decx=(parent.gdm.finx-parent.gdm.debx)/50; decy=(parent.gdm.finy-parent.gdm.deby)/40; }
	  ispdependent=true;
     }

     /** creation a partir d'un element XML
	 @param objets le GeoVector contenant la liste des objets graphiques auquel le texte peut se referer
	 @param parent le parent
	 @param elt l'element XML contenant les données
     */
     public Texte(geopalette parent,Element elt,GeoVector objets) {
	  this.parent=parent;
	  type=TEXTE;
	  NodeList list=elt.getChildNodes();
	  for(int i=0;i<list.getLength();i++) {
	       Node n=list.item(i);
	       if((n instanceof Element) && ((Element)n).getTagName().equals("GEOASPECTTEXTE")) 
		    gaspect=new Geoaspecttexte((Element)n);
	  }
	  nom=elt.getAttribute("nom");
	  // Any value other than the exact text "false", including a missing attribute, makes the text
	  // depend on a point.
	  String s=elt.getAttribute("ispdependent").trim();
	  if(s.equals("false")) ispdependent=false;
	  else ispdependent=true;
	  if(ispdependent) {
	       // A dependent text takes its anchor point by name from objects already loaded.
	       p=(Pointgeo)objets.getbyname(elt.getAttribute("p"));
	       if(parent!=null) p.inseredependance(this);
	       decx=Double.parseDouble(elt.getAttribute("decx"));
	       decy=Double.parseDouble(elt.getAttribute("decy"));
	  }
	  else p=new Pointgeo(null,null,null,Double.parseDouble(elt.getAttribute("x")),
			      Double.parseDouble(elt.getAttribute("y")));
	  // The line count comes from "nblignes", and the lines are read back from the attributes
	  // "ligne0", "ligne1" and so on, as sauve writes them.
	  lignes=new String[Integer.parseInt(elt.getAttribute("nblignes"))];
	  for(int i=0;i<lignes.length;i++) 
	       lignes[i]=elt.getAttribute("ligne"+i);
	  constrcommun(gaspect,lignes);
     }

     public Element sauve(Document doc) {
	  Element elt=doc.createElement("TEXTE");
	  elt.appendChild(gaspect.sauve(doc));
	  elt.setAttribute("nom",nom);
	  elt.setAttribute("ispdependent",""+ispdependent);
	  if(ispdependent) {
	       elt.setAttribute("p",p.getshortname());
	       elt.setAttribute("decx",""+decx);
	       elt.setAttribute("decy",""+decy);
	  }
	  else {
	       elt.setAttribute("x",""+p.getx());
	       elt.setAttribute("y",""+p.gety());
	  }
	  elt.setAttribute("nblignes",""+lignes.length);
	  for(int i=0;i<lignes.length;i++) 
	       elt.setAttribute("ligne"+i,lignes[i]);
	  
	  return elt;
     }

     /** commandes communes au constructeurs */
     private void constrcommun(Geoaspecttexte gaspect,String[] lignes) {
	  this.lignes=lignes;
	  this.gaspect=gaspect;
	  type=TEXTE;
	  ismovable=true;
     }

     /** <code>true</code> si le point appartient à l'objet */
     public boolean appartient(Pointgeo p) { return false; }

     /** renvoie un nom long de l'objet graphique */
     public String getname() {
	  return "Texte "+getshortname();
     }

     /** fonction de dessin */
     public void dessine(Graphics g,double debx,double deby,double finx,double finy,int largeur,int hauteur) {
	  Graphics2D gprov;
	  if(gaspect.gettrace() && parent!=null) {
	       preparebuffer(largeur,hauteur);
	       gprov=gbuffer;
	  }
	  else {
	       gprov=(Graphics2D)g;
	       setnullbuffer();
	  }
	  if(!p.getimpossible() && gaspect.getvisible()) {
	  // The view bounds and size are kept so that estproche and getzoomauto can convert between
	  // screen and model coordinates later.
	  this.debx=debx; this.finx=finx;
	  this.deby=deby; this.finy=finy;
	  this.largeur=largeur; this.hauteur=hauteur;
	  rlargeur=0; rhauteur=0;
	  gprov.setFont(gaspect.getfont());
	  gprov.setColor(gaspect.getcouleur());
	  if(g instanceof EpsGraphics2D) {
	       Font f=gaspect.getfont();
	       // For EPS output the font is scaled to three fifths of its size, for example 20 becomes
	       // 12.
	       Font f2=new Font(f.getFontName(),f.getStyle(),(f.getSize()*3)/5);
	       gprov.setFont(f2);
	  }
	  else {
	       Font f=gaspect.getfont();
	       // On screen the font is scaled by the current zoom factor; zoom is reset to 1 after
	       // every draw, so setzoom applies to the next draw only.
	       Font f2=new Font(f.getFontName(),f.getStyle(),(int)Math.round(f.getSize()*zoom));
	       gprov.setFont(f2);
	  }
	  int oux,ouy;
	  rx=oux=Placement.xcoor2ecran(p.getx()+decx,debx,finx,largeur);
	  ry=ouy=Placement.ycoor2ecran(p.gety()+decy,deby,finy,hauteur);
	  gprov.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
					    RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
	  FontMetrics fm=gprov.getFontMetrics();
	  Rectangle2D[] r=new Rectangle2D[lignes.length];
	  String s;
	  for(int i=0;i<lignes.length;i++) {
	       s=lignes[i];
	       r[i]=fm.getStringBounds(s,0,s.length(),gprov);
	       rlargeur=Math.max(rlargeur,r[i].getWidth());
	       // The bounding box is as wide as the widest line and as tall as the sum of all line
	       // heights; estproche tests clicks against it.
	       rhauteur+=r[i].getHeight();
	  }
	  int currentposy=ouy;
	  for(int i=0;i<lignes.length;i++) {
	       s=lignes[i];
	       r[i]=fm.getStringBounds(s,0,s.length(),gprov);
	       // Each line's height is added before it is drawn, because drawString places text by its
	       // baseline; this keeps the first line below the anchor.
	       currentposy+=(int)r[i].getHeight();
	       gprov.drawString(s,oux,currentposy);
	  }
	  if(gaspect.gettrace()) g.drawImage(buffer,0,0,parent);
	  }
	  zoom=1.0;
     }

     /** indique si les coordonnées (x,y) sont proches de l'objet
	 @param x la coordonnée x
	 @param y la coordonnée y
	 @param tolx la précision demandée en x
	 @param toly la précision demandée en y
     */
     public boolean estproche(double x,double y,double tolx,double toly) {
	  if(!gaspect.getvisible()) return false;
	  int oux=Placement.xcoor2ecran(x,debx,finx,largeur),
	       ouy=Placement.ycoor2ecran(y,deby,finy,hauteur);
	  // The hit test uses the rectangle from the last draw, so it only holds once the text has
	  // been drawn at least once.
	  if(oux>=rx && oux<=rx+rlargeur && ouy>=ry && ouy<=ry+rhauteur) return true;
	  return false;
     }

     /** déplacement de l'objet (x et y) */
     public void deplace(double x,double y) {
	  if(ispdependent) {
	       // A dependent text moves by changing its offset from its anchor point, so the point
	       // itself never moves.
	       decx=-p.getx()+x;
	       decy=-p.gety()+y;
	  }
	  else {
	       p.x=x;
	       p.y=y;
	  }
     }

     /** correspond à l'objet stockant les caractéristiques graphiques de l'objet */
     public Geoaspecttexte getaspect() { return gaspect; }

     /** permet de changer les paramètres graphiques d'un objet */
     public void setaspect(Geoaspecttexte gaspect) {
	  // A copy of the given aspect is stored, so later changes to the caller's object do not
	  // affect this text.
	  this.gaspect=new Geoaspecttexte(gaspect);
     }

     /** rend un objet visible ou invisible */
     public void setvisible(boolean b) {
           gaspect.setvisible(b);
     }

     /** renvoie la coordonnée x du point servant de repère */
     public double getx() { return p.getx(); }

     /** renvoie la coordonnée y du point servant de repère */
     public double gety() { return p.gety(); }

     /** renvoie le décalage réel horizontal du texte par rapport à sa position par rapport au point repère */
     public double getdecx() { return decx; }

     /** renvoie le décalage réel vertical du texte par rapport à sa position par rapport au point repère */
     public double getdecy() { return decy; }

     public String[] gettexte() { return lignes; }

     public void settexte(String[] lignes) { this.lignes=lignes; }

     public void setzoom(double zoom) { this.zoom=zoom; }

     public Rectangle2D.Double getzoomauto() {
	  return new Rectangle2D.Double(Placement.xecran2coor(rx,debx,finx,largeur),Placement.yecran2coor(ry,deby,finy,hauteur),
					Placement.xecran2coor(rx+rlargeur,debx,finx,largeur),Placement.yecran2coor(ry+rhauteur,deby,finy,hauteur));
     }

     /** déplacement faisable au clavier */
     public void deplacedroite(double debx,double deby,double finx,double finy) {
	  // A keyboard step is one fiftieth of the visible width or height.
	  if(ispdependent) decx+=(finx-debx)/50;
	  else p.x=p.getx()+(finx-debx)/50;
     }

     public void deplacegauche(double debx,double deby,double finx,double finy) {
	  if(ispdependent) decx-=(finx-debx)/50;
	  else p.x=p.getx()-(finx-debx)/50;
     }

     public void deplacehaut(double debx,double deby,double finx,double finy) {
	  if(ispdependent) decy+=(finy-deby)/50;
	  else p.y=p.gety()+(finy-deby)/50;
     }

     public void deplacebas(double debx,double deby,double finx,double finy) {
	  if(ispdependent) decy-=(finy-deby)/50;
	  else p.y=p.gety()-(finy-deby)/50;
     }

}
