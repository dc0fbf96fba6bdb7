/*
 * Defines a copy of vector v1 drawn from another origin point p1. calcule copies v1's components
 * unchanged. The vector is registered as a dependant of v1 only, so moving p1 alone does not
 * trigger calcule here.
 */
package elmevia;

public class Vecteurrep extends Vecteurgeo {

  Vecteurgeo v1;

  public Vecteurrep(String nom,geopalette parent,Geoaspectligne gaspect,Vecteurgeo v1,Pointgeo p){
    super(nom,parent,gaspect,0,0);
    p1=p;
    this.v1=v1;
    if(parent!=null)  v1.inseredependance(this);
    calcule();
  }

  public Vecteurrep(geopalette parent,org.w3c.dom.Element elt,GeoVector objets){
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
    if((parent!=null)&&(p1!=null)&&(v1!=null))  v1.inseredependance(this);
    // If v1 is not found by name, calcule is skipped and the components keep their default values.
    if(v1!=null)  calcule();
  }
      
  public org.w3c.dom.Element sauve(org.w3c.dom.Document doc){
    org.w3c.dom.Element elt=doc.createElement("VECTEURREP");
    elt.appendChild(gaspect.sauve(doc));
    elt.setAttribute("nom",nom);
    elt.setAttribute("p1",p1.getshortname());
    elt.setAttribute("v1",v1.getshortname());
    return elt;
  }

  public void calcule(){
    // Example: v1 = (2,-1) gives this vector (2,-1) as well, whatever p1 is.
    x=v1.getx();
    y=v1.gety();
    prevenir();
  }  
}
