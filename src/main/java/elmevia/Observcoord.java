/*
 * Shows a point's current coordinates as "(x;y)" after a prefix holding the point's name. The
 * constructors place the label and call constrobserv, which registers the point as a source and
 * sets the text. getobserv rounds both coordinates through retouraffichage at each call.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Affichage d'un texte pour l'observation des coordonnées d'un point*/


public class Observcoord extends Observation {

  Pointgeo p1;

  public Observcoord(String nom,geopalette parent,Geoaspectobserv gaspect,double x,double y,Pointgeo p1) {
    super(nom,parent);
    constrcommun(gaspect);
    p=new Pointgeo(null,null,null,x,y);
    decx=0;decy=0;
    ispdependent=false;
    constrobserv(p1);
       }  
     
  /**
   * Anchored variant: the label follows p with an offset of visible width/50 and height/40.
   */
  public Observcoord(String nom,geopalette parent,Geoaspectobserv gaspect,Pointgeo p,Pointgeo p1) {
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
    constrobserv(p1);
  }

  /**
   * p1 is looked up by short name and must already be in objets.
   */
  public Observcoord(geopalette parent,Element elt,GeoVector objets) {
    super("",parent);
    charge(elt,objets);
    p1=(Pointgeo)objets.getbyname(elt.getAttribute("p1"));
    if (parent!=null)
    p1.inseredependance(this);

  }
  
  public Element sauve(Document doc) {
    Element elt=doc.createElement("OBSERVCOORD");
    sauver(elt,doc);
    elt.setAttribute("p1",p1.getshortname());
    return elt;
  }
  
  
  private void constrobserv(Pointgeo p1){
    lignes=new String[1];
    lignes2=new String[1];
    this.p1=p1;
    if (parent!=null)
      p1.inseredependance(this);
    lignes2[0]="";
    lignes[0]=p1.getshortname();
  }

/**
 * Example: point (1.234, 5) at precision 1 gives "(1.2;5.0)".
 */
public String getobserv(){
   if (p1.getimpossible())
    return "objet non valide actuellement";
   return "("+retouraffichage(p1.getx())+";"+retouraffichage(p1.gety())+")";
  }

 
  
}
