/*
 * Shows the distance between two points after a prefix such as "AB=". The constructors place the
 * label and call constrobserv, which registers both points as sources and sets empty suffix text.
 * getobserv recomputes the distance with Calculgeo.dist and rounds it to the aspect's precision.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Affichage d'un texte pour l'observation d'une distance*/


public class Observdistance extends Observation {

  Pointgeo p1,p2;

  public Observdistance(String nom,geopalette parent,Geoaspectobserv gaspect,double x,double y,Pointgeo p1,Pointgeo p2) {
    super(nom,parent);
    constrcommun(gaspect);
    p=new Pointgeo(null,null,null,x,y);
    decx=0;decy=0;
    ispdependent=false;
    constrobserv(p1,p2);
       }  
     
  /**
   * Anchored variant: the label follows p, offset by 1/50 of the visible width and 1/40 of the
   * height.
   */
  public Observdistance(String nom,geopalette parent,Geoaspectobserv gaspect,Pointgeo p,Pointgeo p1,Pointgeo p2) {
    super(nom,parent);
    constrcommun(gaspect);
    this.p=p;
    if (parent!=null)
    p.inseredependance(this);
    if (parent!=null) {
    decx=(parent.gdm.finx-parent.gdm.debx)/50;
    decy=(parent.gdm.finy-parent.gdm.deby)/40;
    }
    ispdependent=true;
    constrobserv(p1,p2);
  }

  /**
   * Both points are looked up by short name in objets, so they must have been loaded before this
   * element.
   */
  public Observdistance(geopalette parent,Element elt,GeoVector objets) {
    super("",parent);
    charge(elt,objets);
    p1=(Pointgeo)objets.getbyname(elt.getAttribute("p1"));
    p2=(Pointgeo)objets.getbyname(elt.getAttribute("p2"));
    if (parent!=null){
        p1.inseredependance(this);
        p2.inseredependance(this);
        }
  }
  
  public Element sauve(Document doc) {
    Element elt=doc.createElement("OBSERVDISTANCE");
    sauver(elt,doc);
    elt.setAttribute("p1",p1.getshortname());
    elt.setAttribute("p2",p2.getshortname());
    return elt;
  }
  
  
  private void constrobserv(Pointgeo p1,Pointgeo p2){
    lignes=new String[1];
    lignes2=new String[1];
    this.p1=p1;
    this.p2=p2;
    if (parent!=null){
      p1.inseredependance(this);
      p2.inseredependance(this);
      }
    lignes2[0]="";
    lignes[0]=p1.getshortname()+p2.getshortname()+"=";
  }

/**
 * If either point is invalid, a message replaces the number. Otherwise, for example, a distance of
 * 2.3456 at precision 2 shows "2.35".
 */
public String getobserv(){
   double rayon;
   if (p1.getimpossible()||p2.getimpossible())
    return "un des objets est non valide";
   rayon=Calculgeo.dist(p1,p2);
   return retouraffichage(rayon);
  }

 
  
}
