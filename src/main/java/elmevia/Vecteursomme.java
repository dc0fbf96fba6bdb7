/*
 * Defines the sum of vectors v1 and v2, drawn from point p1. The vector is registered with both
 * operands when a palette is given, so a change in either one triggers calcule. calcule adds the
 * components, and sauve stores p1, v1 and v2 by short name for the XML constructor to look up.
 */
package elmevia;

public class Vecteursomme extends Vecteurgeo {

  Vecteurgeo v1,v2;
  
  public Vecteursomme(String nom,geopalette parent,Geoaspectligne gaspect,Vecteurgeo v1,Vecteurgeo v2,Pointgeo p){
    super(nom,parent,gaspect,0,0);
    p1=p;
    this.v1=v1;
    this.v2=v2;
    if(parent!=null){
      v1.inseredependance(this);
      v2.inseredependance(this);
    }
    calcule();
  }

  public Vecteursomme(geopalette parent,org.w3c.dom.Element elt,GeoVector objets){
    this.parent=parent;
    type=VECTEUR;
    org.w3c.dom.NodeList liste=elt.getChildNodes();
    for(int i=0;i<liste.getLength();i++){
      org.w3c.dom.Node n=liste.item(i);
      if(n instanceof org.w3c.dom.Element)
        if(((org.w3c.dom.Element)n).getTagName().equals("GEOASPECTLIGNE"))
          gaspect= new Geoaspectligne((org.w3c.dom.Element) n);
    }
    nom=elt.getAttribute("nom");
    p1=(Pointgeo)objets.getbyname(elt.getAttribute("p1"));
    v1=(Vecteurgeo)objets.getbyname(elt.getAttribute("v1"));
    v2=(Vecteurgeo)objets.getbyname(elt.getAttribute("v2"));
    if((parent!=null)&&(p1!=null)&&(v1!=null)&&(v2!=null)){
      v1.inseredependance(this);
      v2.inseredependance(this);
    }
    // If either operand is not found by name, calcule is skipped and the components keep their
    // default values.
    if((v1!=null)&&(v2!=null))  calcule();
  }
      
  public org.w3c.dom.Element sauve(org.w3c.dom.Document doc){
    org.w3c.dom.Element elt=doc.createElement("VECTEURSOMME");
    elt.appendChild(gaspect.sauve(doc));
    elt.setAttribute("nom",nom);
    elt.setAttribute("p1",p1.getshortname());
    elt.setAttribute("v1",v1.getshortname());
    elt.setAttribute("v2",v2.getshortname());
    return elt;
  }

  public void calcule(){
    // Example: v1 = (1,2) and v2 = (3,-5) give (4,-3).
    x=v2.getx()+v1.getx();
    y=v2.gety()+v1.gety();
    prevenir();
  }

}
