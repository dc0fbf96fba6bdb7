/*
 * Represents an angle at vertex p2, between the rays towards p1 and p3, as a geometry object that
 * depends on those three points. The constructors register it as a dependant of each point when
 * there is a parent palette. calcule may exchange p1 and p3 and then notifies dependants through
 * prevenir. dessine builds temporary helper points, circles and lines on every call and draws
 * either a small square or concentric arcs. It also stores pointmilieu, which estproche, deplace,
 * getpx and getpy read, so these rely on an earlier draw.
 */
package elmevia;

import java.awt.Graphics;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Anglegeo extends Objetg{
  Pointgeo p1, p2, p3;
  Geoaspectangle gaspect;
  int angle; // 0 ou 1 : p1 et p3 sont echanges si la mesure depasse pi
  /**
   * Scale factor for the marker size: the base radius is min(dist(p1,p2), dist(p3,p2))*rapport.
   * For example, distances 4 and 6 with rapport 0.5 give a radius of 2.
   */
  double rapport;
  Pointgeo pointmilieu;

  public Anglegeo(String n, geopalette parent, Geoaspectangle gaspect, Pointgeo p1, Pointgeo p2, Pointgeo p3, double r, int angle){
    super(n, parent);

    this.gaspect=gaspect;
    this.p1=p1;
    this.p2=p2;
    this.p3=p3;
    rapport=r;
    type=ANGLE;
    ismovable=true;
    
    // Dependencies are registered only when a parent palette exists, so temporary angles built
    // with a null parent stay detached from their points.
    if(parent!=null){
      p1.inseredependance(this);
      p2.inseredependance(this);
        p3.inseredependance(this);
    }
    this.angle=angle;
    calcule();
    
  }
  
  // Constructeur depuis un fichier
  
  public Anglegeo(geopalette parent, Element elt, GeoVector objets, int angle){

    // super is not called with a name here: parent and nom are set directly. The points are looked
    // up by short name in objets, so they must already be loaded. gaspect stays null if there is
    // no GEOASPECTANGLE child, and calcule is not run, so p1 and p3 keep the order they have in
    // the file.
    this.parent=parent;
    type=ANGLE;
    ismovable=true;
    this.angle=angle;
    
    NodeList list = elt.getChildNodes();
    for(int i=0;i<list.getLength();i++){
      Node n = list.item(i);
      if(n instanceof Element){
	if(((Element)n).getTagName().equals("GEOASPECTANGLE")){
	  gaspect = new Geoaspectangle((Element)n);
	}
      }
    }
    
    nom=elt.getAttribute("nom");
    p1=(Pointgeo)objets.getbyname(elt.getAttribute("p1"));
    p2=(Pointgeo)objets.getbyname(elt.getAttribute("p2"));
    p3=(Pointgeo)objets.getbyname(elt.getAttribute("p3"));
    rapport=Double.parseDouble(elt.getAttribute("rapport"));
    if(!(parent==null) && p1!=null && p2!=null && p3!=null){
      p1.inseredependance(this);
      p2.inseredependance(this);
      p3.inseredependance(this);
    }    
  
  }
  
  // Sauvegarde XML
  
  public Element sauve(Document doc){
    
    Element elt = doc.createElement("ANGLE");
    // Uses the same element and attribute names that the file constructor reads. The angle flag is
    // not written; it comes back as a constructor argument.
    elt.appendChild(gaspect.sauve(doc));
    elt.setAttribute("nom",getshortname());
    elt.setAttribute("p1",p1.getshortname());
    elt.setAttribute("p2",p2.getshortname());
    elt.setAttribute("p3",p3.getshortname());
    elt.setAttribute("rapport",""+rapport);
    
    return elt;
  
  }

  
  public String getname(){
    return "Angle "+getshortname();
  }

  public void calcule(){
    double mesure=Calculgeo.angle(p1,p2,p3);
    // The exchange happens only when the angle flag is 0 or 1; any other value keeps the points in
    // their given order. prevenir runs in either case.
    if(mesure>Math.PI && (angle==0 || angle==1)){
      Pointgeo pprov=p1;
      p1=p3; p3=pprov;
    }
    prevenir();
  }

  public void dessine(Graphics g, double debx, double deby, double finx, double finy, int largeur, int hauteur){
    Arc[] arcs=new Arc[5];
    Pointgeo[] pg1=new Pointgeo[5];
    Pointgeo[] pg2=new Pointgeo[5];
    Pointgeo[] pg3=new Pointgeo[5];
    Vecteurpts v1=new Vecteurpts(null, null, p1, p2);
    Vecteurpts v2=new Vecteurpts(null, null, p3, p2);
 
    // angle droit : dessine un carre au lieu d'arcs
    if(Math.abs(Calculgeo.prodscal(v1,v2))/(Calculgeo.norme(v1)*Calculgeo.norme(v2))<(1.0E-6)){
      // The square's side is 0.8 of the base radius: with distances 4 and 6 and rapport 0.5, that
      // is 1.6.
      Cerclegeo c=new Cerclegeo("", null, null, p2, Math.min(Calculgeo.dist(p1,p2), Calculgeo.dist(p3,p2))*rapport*0.8);
      Droite d1=new Droitepts(null, null, p1, p2);
      Droite d2=new Droitepts(null, null, p2, p3);
      
      pg1[0]=new Pointinterdroitecercle("", null, null, d1, c, true);
      // A line meets a circle in two points. If the first one lies on the wrong side of the vertex
      // (negative dot product with p2→p1), the other intersection is taken.
      if(Calculgeo.prodscal(new Vecteurpts(null, null, p2,p1),new Vecteurpts(null, null,p2,pg1[0]))<0){
	pg1[0]=new Pointinterdroitecercle("", null, null, d1, c, false);
      }
      pg3[0]=new Pointinterdroitecercle("", null, null, d2, c, true);
      if(Calculgeo.prodscal(new Vecteurpts(null, null, p2,p3),new Vecteurpts(null, null,p2,pg3[0]))<0){
	pg3[0]=new Pointinterdroitecercle("", null, null, d2, c, false);
      }
      Droiteperp dp1=new Droiteperp("", null, null, pg1[0], d1);
      Droiteperp dp2=new Droiteperp("", null, null, pg3[0], d2);
      // The perpendiculars raised at the two side points meet at the far corner of the square, and
      // that corner becomes pointmilieu.
      pg2[0]=new Pointinterdroite("", null, null,  dp1, dp2);
      Segment s1=new Segment(null, new Geoaspectsegment(gaspect), pg1[0], pg2[0]);
      Segment s2=new Segment(null, new Geoaspectsegment(gaspect), pg2[0], pg3[0]);
      s1.dessine(g, debx, deby, finx, finy, largeur, hauteur);
      s2.dessine(g, debx, deby, finx, finy, largeur, hauteur);
      pointmilieu=pg2[0];
      return;
    }

    // Builds 2+nbtraits concentric circles whose radius grows by 23% per index (1.0, 1.23, 1.46,
    // …). The arrays hold 5 entries, so getnbtraits must be at most 3.
    for(int i=0; i<2+gaspect.getnbtraits(); i++){ 
      Cerclegeo c=new Cerclegeo("", null, null, p2, Math.min(Calculgeo.dist(p1,p2), Calculgeo.dist(p3,p2))*rapport*(1+i*0.23));
      Droite d1=new Droitepts(null, null, p1, p2);
      Droite d2=new Droitepts(null, null, p2, p3);
      
      pg1[i]=new Pointinterdroitecercle("ANGLE", null, null, d1, c, true);
      if(Calculgeo.prodscal(new Vecteurpts(null, null, p2,p1),new Vecteurpts(null, null,p2,pg1[i]))<0){
	pg1[i]=new Pointinterdroitecercle("ANGLE", null, null, d1, c, false);
      }
      pg3[i]=new Pointinterdroitecercle("ANGLE", null, null, d2, c, true);
      if(Calculgeo.prodscal(new Vecteurpts(null, null, p2,p3),new Vecteurpts(null, null,p2,pg3[i]))<0){
	pg3[i]=new Pointinterdroitecercle("ANGLE", null, null, d2, c, false);
      }
      // Rotating pg1 by half the angle about p2 puts pg2 on the bisector, and the arc passes
      // through pg1, pg2 and pg3.
      Rotation r=new Rotation("", null, Calculgeo.angle(p1,p2,p3)/2, p2);
      pg2[i]=new Pointimage("", null, null, pg1[i], r);
      arcs[i]=new Arc("", null, new Geoaspectfig(gaspect), pg1[i],pg2[i],pg3[i]);
    }

    // Only arcs 1 to nbtraits are drawn. The innermost and outermost entries serve only as the
    // ends of the bar: with nbtraits 2, arcs 1 and 2 are drawn and the bar runs from pg2[0] to
    // pg2[3], crossing both arcs.
    for(int i=1; i<1+gaspect.getnbtraits(); i++){
      arcs[i].dessine(g, debx, deby, finx, finy, largeur, hauteur);
    }

    if(gaspect.getbarre()){
      Segment s=new Segment(null, new Geoaspectsegment(gaspect), pg2[0], pg2[gaspect.getnbtraits()+1]);
      s.dessine(g, debx, deby, finx, finy, largeur, hauteur);
    }

    // The handle is the bisector point on the innermost drawn arc.
    pointmilieu=pg2[1]; 

  }

  public boolean estproche(double x, double y, double tx, double ty){
    // A hidden angle is never picked, and before the first draw nothing is picked either.
    if(!gaspect.getvisible()) return false;
    else if(pointmilieu!=null) return pointmilieu.estproche(x, y, tx, ty);
    else return false;
  }

  // deplacement de l'angle sur le milieu cliqué uniquement

  public void deplace(double x, double y){
    if(pointmilieu==null) return;
    Pointgeo pprov=new Pointgeo("", null, null, x, y);
    // Only the size changes, and the points stay where they are. rapport is scaled by the new
    // distance from the vertex divided by the handle's current distance: handle at 2, dragged to
    // 3, so rapport is multiplied by 1.5.
    rapport=rapport*Calculgeo.dist(p2,pprov)/Calculgeo.dist(p2,pointmilieu);
    prevenir();
  }

  public Geoaspectangle getaspect(){
    return gaspect;
  }

  public void setaspect(Geoaspectangle g){
    // Stores a copy, so later changes to g do not affect this angle.
    gaspect=new Geoaspectangle(g);
  }

  public double getrapport(){
    return rapport;
  }

  public void setvisible(boolean b){
    gaspect.setvisible(b);
  }

  public Pointgeo getp1(){
    return p1;
  }

  public Pointgeo getp2(){
    return p2;
  }

  public Pointgeo getp3(){
    return p3;
  }

  public double getpx(){
    return pointmilieu.getx();
  }

  public double getpy(){
    return pointmilieu.gety();
  }

  public boolean appartient(Pointgeo p){
    // No point is treated as lying on an angle.
    return  false;
  }

  public boolean isangledependent(){
    return true;
  }
  
  public void setangle(int angle){
    this.angle=angle;
    // Recomputing can exchange p1 and p3 again under the new flag.
    calcule();
  }

}
