/*
 * Shows a live angle measure as a text label. The angle comes either from three points, with the
 * vertex at the second one, or from an existing Anglegeo. Each constructor sets where the label
 * sits and then calls one of the two constrobserv overloads, which stores the sources, registers
 * this object as their dependant and builds the default prefix and unit. getobserv recomputes the
 * measure at every call. setangle switches the display mode and the unit shown.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Affichage d'un texte pour l'observation d'un angle*/


public class Observangle extends Observation {

  /**
   * Values stored in type, which is saved as an XML attribute: POINTS reads p1, p2 and p3, and
   * ANGLE reads anglegeo.
   */
  static final int POINTS=0;
  static final int ANGLE=1;
  
  int type;
  Pointgeo p1,p2,p3;
  Anglegeo anglegeo;
  /**
   * Display mode: 0 and 2 show degrees, 1 and 3 show radians. Modes 0 and 1 also fold any measure
   * above π.
   */
  int angle;
  
  /**
   * Free label: the anchor is a new point built at (x,y) and is not registered, so its offset is
   * zero and sauver writes x and y.
   */
  public Observangle(String nom,geopalette parent,Geoaspectobserv gaspect,
             double x,double y,
             Pointgeo p1,Pointgeo p2,Pointgeo p3,int angle) {
    super(nom,parent);
    constrcommun(gaspect);
    p=new Pointgeo(null,null,null,x,y);
    decx=0;decy=0;
    ispdependent=false;
    constrobserv(p1,p2,p3,angle);
       }       


  /**
   * Anchored label: it follows p, offset by 1/50 of the visible width and 1/40 of the height. For
   * example, a 10-unit wide view gives decx=0.2.
   */
  public Observangle(String nom,geopalette parent,Geoaspectobserv gaspect,
             Pointgeo p,
             Pointgeo p1,Pointgeo p2,Pointgeo p3,int angle) {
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
    constrobserv(p1,p2,p3,angle);
  }

  public Observangle(String nom,geopalette parent,Geoaspectobserv gaspect,
             double x,double y,
             Anglegeo anglegeo,int angle) {
    super(nom,parent);
    constrcommun(gaspect);
    p=new Pointgeo(null,null,null,x,y);
    decx=0;decy=0;
    ispdependent=false;
    constrobserv(anglegeo,angle);
  }

  public Observangle(String nom,geopalette parent,Geoaspectobserv gaspect,
             Pointgeo p,
             Anglegeo anglegeo,int angle) {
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
    constrobserv(anglegeo,angle);
  }
  
  /**
   * Rebuilds from XML. charge restores the aspect, position and saved label lines, so constrobserv
   * is not run here and user-edited text is kept. The mode comes from the argument, not from the
   * element. Referenced objects must already be in objets under their short names.
   */
  public Observangle(geopalette parent,Element elt,GeoVector objets,int angle) {
    super("",parent);
    charge(elt,objets);
    type=Integer.parseInt(elt.getAttribute("type"));
    this.angle=angle;
    if (type==POINTS) {      
      p1=(Pointgeo)objets.getbyname(elt.getAttribute("p1"));
      p2=(Pointgeo)objets.getbyname(elt.getAttribute("p2"));
      p3=(Pointgeo)objets.getbyname(elt.getAttribute("p3"));
      if (parent!=null){
        p1.inseredependance(this);
        p2.inseredependance(this);
        p3.inseredependance(this);
        }
      } 
     else { 
      anglegeo=(Anglegeo)objets.getbyname(elt.getAttribute("angle"));
      if (parent!=null)
      anglegeo.inseredependance(this);
      }
  }
  
  public Element sauve(Document doc) {
    Element elt=doc.createElement("OBSERVANGLE");
    sauver(elt,doc);
    elt.setAttribute("type",""+type);    
    if (type==POINTS) {
      elt.setAttribute("p1",p1.getshortname());
      elt.setAttribute("p2",p2.getshortname());
      elt.setAttribute("p3",p3.getshortname());
      }
     else {
      elt.setAttribute("angle",anglegeo.getshortname());
      }
    return elt;
  }
  
  /**
   * Builds a label such as "angle(ABC)=" followed by "°" or "rad". Registration happens only when
   * parent is non-null.
   */
  private void constrobserv(Pointgeo p1,Pointgeo p2,Pointgeo p3,int angle){
    this.angle=angle;
    this.type=POINTS;
    lignes=new String[1];
    lignes2=new String[1];
    this.p1=p1;
    this.p2=p2;
    this.p3=p3;
    if (parent!=null){
      p1.inseredependance(this);
      p2.inseredependance(this);
      p3.inseredependance(this);
      }
    lignes[0]="angle("+p1.getshortname()+p2.getshortname()+p3.getshortname()+")=";
    if ((angle==0)||(angle==2))
        lignes2[0]="°";
        else
        lignes2[0]="rad";    
  }
  
  private void constrobserv(Anglegeo anglegeo,int angle){
    this.angle=angle;
    this.type=ANGLE;
    lignes=new String[1];
    lignes2=new String[1];
    this.anglegeo=anglegeo;
    if (parent!=null){
      anglegeo.inseredependance(this);
      }
    lignes[0]="angle("+anglegeo.getshortname()+")=";
    if ((angle==0)||(angle==2))
        lignes2[0]="°";
        else
        lignes2[0]="rad";    
  }

/**
 * Example: mode 0 with a measure of π/2 gives 180·(π/2)/π = 90, which retouraffichage then rounds.
 * When a measure exceeds π in mode 0 or 1, it is recomputed with p1 and p3 swapped.
 */
public String getobserv(){
   double mesure;
   if (type==POINTS) {
    if (p1.getimpossible()||p2.getimpossible()||p3.getimpossible())
        return "un des objets est non valide";
    mesure=Calculgeo.angle(p1,p2,p3);
    if ((mesure>Math.PI)&&((angle==0)||(angle==1)))
      mesure=Calculgeo.angle(p3,p2,p1);//On inverse l'angle pour ces cas là
    } else {
     if (anglegeo.getimpossible())
      return "objet non valide";
     mesure=Calculgeo.angle(anglegeo.getp1(),anglegeo.getp2(),anglegeo.getp3());     
    }

   // A mode outside 0–3 falls through and yields an empty value.
   switch(angle) {
     case 0:
     case 2:  return retouraffichage(180*mesure/Math.PI);
     case 1:  
     case 3:{   return retouraffichage(mesure);
                                            }
     }
   return "";
}
 
  

  public boolean isnangledependant(){
    return true;
    }

  /**
   * The suffix is swapped only while it still holds the default "°" or "rad", so a custom suffix
   * survives a mode change. prevenir then runs once the new mode is set.
   */
  public void setangle(int angle){
    this.angle=angle;
    if (angle!=0&&angle!=2
        ){
      if (lignes2[0].equals("°"))
         lignes2[0]="rad";
      }
      else {
      if (lignes2[0].equals("rad"))
         lignes2[0]="°";
      }

    prevenir();
    
    }


}
