/*
 * Shows whether a point appears to lie on a line or a circle, as a sentence. The constructors set
 * the label position and then call constrobserv, which registers the point and the object as
 * sources and leaves empty prefix and suffix lines. The sentence is rebuilt at each getobserv
 * call.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Affichage d'un texte pour l'observation de l'appartenance d'un point*/


public class Observapp extends Observation {

  Pointgeo p1;
  Objetg obj;
  
  public Observapp(String nom,geopalette parent,Geoaspectobserv gaspect,double x,double y,Pointgeo p1,Objetg obj) {
    super(nom,parent);
    constrcommun(gaspect);
    p=new Pointgeo(null,null,null,x,y);
    decx=0;decy=0;
    ispdependent=false;
    constrobserv(p1,obj);
       }  
     
  /**
   * Anchored variant: the label follows p, offset by a fraction of the visible area (width/50,
   * height/40).
   */
  public Observapp(String nom,geopalette parent,Geoaspectobserv gaspect,Pointgeo p,Pointgeo p1,Objetg obj) {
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
    constrobserv(p1,obj);
  }

  /**
   * Reads p1 and obj by short name from objets, so both must have been loaded first.
   */
  public Observapp(geopalette parent,Element elt,GeoVector objets) {
    super("",parent);
    charge(elt,objets);
    p1=(Pointgeo)objets.getbyname(elt.getAttribute("p1"));
    obj=objets.getbyname(elt.getAttribute("obj"));
    if (parent!=null){
        p1.inseredependance(this);
        obj.inseredependance(this);
        }
  }
  
  public Element sauve(Document doc) {
    Element elt=doc.createElement("OBSERVAPP");
    sauver(elt,doc);
    elt.setAttribute("p1",p1.getshortname());
    elt.setAttribute("obj",obj.getshortname());
    return elt;
  }
  
  
  private void constrobserv(Pointgeo p1,Objetg obj){
    lignes=new String[1];
    lignes2=new String[1];
    this.p1=p1;
    this.obj=obj;
    if (parent!=null){
      p1.inseredependance(this);
      obj.inseredependance(this);
      }
    lignes2[0]="";
    lignes[0]="";
  }

/**
 * Only Droite and Cerclegeo are tested. For them the sentence reads, for example, "Le point A
 * semble appartenir à d". For any other type neither verb phrase is inserted.
 */
public String getobserv(){
   String s="Le point "+p1.getshortname()+" ";
   if (obj instanceof Droite) {
      if (((Droite)obj).appartient(p1))
        s+="semble";
        else
        s+="ne semble pas";
      }
   if (obj instanceof Cerclegeo) {
      if (((Cerclegeo)obj).appartient(p1))
        s+="semble";
        else
        s+="ne semble pas";
      }
   return s+" appartenir à "+obj.getshortname();
  }

 
  
}
