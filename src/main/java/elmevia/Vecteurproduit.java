/*
 * Defines a vector equal to vector v1 multiplied by the numeric value of an expression, drawn from
 * point p1. When a palette is given, the vector is registered with both v1 and the Expression.
 * calcule marks it impossible when v1 is impossible or the expression reports an error. sauve
 * stores the expression text, so the XML constructor can parse it again against the same object
 * list.
 */
package elmevia;

public class Vecteurproduit extends Vecteurgeo {

  Vecteurgeo v1;
  String cexpr;
  Expression expr;

  public Vecteurproduit(String nom,geopalette parent,Geoaspectligne gaspect,Vecteurgeo v1,String cexpr,Pointgeo p,GeoVector objets,int degre){
    super(nom,parent,gaspect,0,0);
    p1=p;
    this.v1=v1;
    this.cexpr=cexpr;
    // The expression is parsed from cexpr, with objets available so it can refer to other objects
    // by name.
    expr=new Expression("",parent,cexpr,objets,degre);
    if(parent!=null){
      v1.inseredependance(this);
      expr.inseredependance(this);
    }
    calcule();
  }

  public Vecteurproduit(geopalette parent,org.w3c.dom.Element elt,GeoVector objets,int degre){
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
    cexpr=elt.getAttribute("expr");
    expr=new Expression("",parent,cexpr,objets,degre);
    if((parent!=null)&&(p1!=null)&&(v1!=null)&&(expr!=null)){
      v1.inseredependance(this);
      expr.inseredependance(this);
    }
    if((v1!=null)&&(expr!=null))  calcule();
  }
      
  public org.w3c.dom.Element sauve(org.w3c.dom.Document doc){
    org.w3c.dom.Element elt=doc.createElement("VECTEURPRODUIT");
    elt.appendChild(gaspect.sauve(doc));
    elt.setAttribute("nom",nom);
    elt.setAttribute("p1",p1.getshortname());
    elt.setAttribute("v1",v1.getshortname());
    elt.setAttribute("expr",expr.getexpr());
    return elt;
  }

  public void calcule(){
    // While impossible is set, x and y keep their previous values. Example: an expression value of
    // 2 with v1 = (1,-3) gives (2,-6).
    if(v1.getimpossible()) impossible=true;
    else{
      impossible=false;  
      double d=expr.getValue();
      if(expr.hasError()) impossible=true;
      else{
        x=d*v1.getx();
        y=d*v1.gety();
      }
    }
    prevenir();
  } 

  /**
   * The angle setting is passed on to the expression, and the vector always reports itself as
   * angle dependent.
   */
  public void setangle(int angle){ expr.setangle(angle);}
  public boolean isangledependant(){ return true;}
}
