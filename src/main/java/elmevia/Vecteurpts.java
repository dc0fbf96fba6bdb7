/*
 * Defines the vector from point p1 to point p2; calcule recomputes it as p2 minus p1. It is
 * registered with both points only when a palette is given. The other vector classes also create
 * it with a null palette, as a temporary holder of a point difference for Calculgeo.
 */
package elmevia;

public class Vecteurpts extends Vecteurgeo {

  Pointgeo p2;

  public Vecteurpts(geopalette parent,Geoaspectligne gaspect,Pointgeo p1,Pointgeo p2){
    super("",parent,gaspect,0,0);
    this.p1=p1;
    this.p2=p2;
    if(parent!=null){
      p1.inseredependance(this);
      p2.inseredependance(this);
    }
    calcule();
  }

  public Vecteurpts(geopalette parent,org.w3c.dom.Element elt,GeoVector objets){
    this.parent=parent;
    type=VECTEUR;
    org.w3c.dom.NodeList liste=elt.getChildNodes();
    for(int i=0;i<liste.getLength();i++){
      org.w3c.dom.Node n=liste.item(i);
      if(n instanceof org.w3c.dom.Element)
        if(((org.w3c.dom.Element)n).getTagName().equals("GEOASPECTLIGNE"))
          gaspect= new Geoaspectligne((org.w3c.dom.Element) n);
    }
    p1=(Pointgeo)objets.getbyname(elt.getAttribute("p1"));
    p2=(Pointgeo)objets.getbyname(elt.getAttribute("p2"));
    if((parent!=null)&&(p1!=null)&&(p2!=null)){
      p1.inseredependance(this);
      p2.inseredependance(this);
    }
    // If either point name is not found, the components stay unset and no dependency is recorded.
    if((p1!=null)&&(p2!=null))  calcule();
  }
      
  public org.w3c.dom.Element sauve(org.w3c.dom.Document doc){
    org.w3c.dom.Element elt=doc.createElement("VECTEURPTS");
    elt.appendChild(gaspect.sauve(doc));
    elt.setAttribute("p1",p1.getshortname());
    elt.setAttribute("p2",p2.getshortname());
    return elt;
  }

  /**
   * Gives "v" followed by both point short names, so points A and B give "vAB".
   */
  public String getshortname(){return("v"+p1.getshortname()+p2.getshortname());}

  public void calcule(){
    // Example: p1 = (1,2) and p2 = (4,0) give the components (3,-2).
    x=p2.getx()-p1.getx();
    y=p2.gety()-p1.gety();
    prevenir();
  }
}
