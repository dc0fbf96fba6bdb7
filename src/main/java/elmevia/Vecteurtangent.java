/*
 * Builds a vector that starts at point p1 and lies along the tangent to a circle or curve obj at
 * p1, with its end p2 kept on that tangent line d. p2 starts where d meets a circle of radius 0.5
 * around p1, and the vector is registered with p1 and obj when a palette is given. calcule puts p2
 * back on d at distance oldrayon, on the side picked by the sign of det. deplace lets the user
 * drag p2, which resets both values, and sauve writes them for the XML constructor.
 */
package elmevia;


public class Vecteurtangent extends Vecteurgeo {

  AccueilObjetg obj;
  Droitetangente d;
  Pointsur p2;
  /**
   * det is signed and its sign picks the side of p1: for a circle it is the determinant of
   * centre→p1 and p1→p2, and for a Courberep it is the x offset of p2 from p1.
   */
  double oldrayon,det;
  public Vecteurtangent(String nom,geopalette parent,Geoaspectligne gaspect,Pointgeo p1,AccueilObjetg obj){
    super(nom,parent,gaspect,0,0);
    this.p1=p1;
    this.obj=obj;
    d=new Droitetangente(null,null,null,p1,obj);
    Cerclegeo cer=new Cerclegeo("",null,null,p1,0.5);
    // true selects one of the two intersections of d with the circle; false gives the other.
    Pointgeo prov=new Pointinterdroitecercle(null,null,null,d,cer,true);
    p2=new Pointsur(null,null,null,d,prov.getx(),prov.gety());
    if(parent!=null){
      p1.inseredependance(this);
      ((Objetg)obj).inseredependance(this);
    }
    oldrayon=0.5;
    if(obj instanceof Cerclegeo)
      det=Calculgeo.det(new Vecteurpts(null,null,((Cerclegeo)obj).getp(),p1),
      new Vecteurpts(null,null,p1,p2));
    if(obj instanceof Courberep){
      det =1;
      // For a Courberep the end point starts on the larger-x side, matching det = 1.
      if(p2.getx()<p1.getx()) {
        prov=new Pointinterdroitecercle(null,null,null,d,cer,false);
        p2.deplace(prov.getx(),prov.gety());
      }
    }
    ismovable=true;
    calcule();
  }

  public Vecteurtangent(geopalette parent,org.w3c.dom.Element elt,GeoVector objets){
    this.parent=parent;
    type=VECTEUR;
    ismovable=true;
    nom=elt.getAttribute("nom");
    org.w3c.dom.NodeList liste=elt.getChildNodes();
    for(int i=0;i<liste.getLength();i++){
      org.w3c.dom.Node n=liste.item(i);
      if(n instanceof org.w3c.dom.Element)
        if(((org.w3c.dom.Element)n).getTagName().equals("GEOASPECTLIGNE"))
          gaspect= new Geoaspectligne((org.w3c.dom.Element) n);
    }
    p1=(Pointgeo)objets.getbyname(elt.getAttribute("p1"));
    obj=(AccueilObjetg)objets.getbyname(elt.getAttribute("obj"));
    // If det or rayon is absent or not a number, parseDouble throws and the object is not built.
    det=Double.parseDouble(elt.getAttribute("det"));
    oldrayon=Double.parseDouble(elt.getAttribute("rayon"));
    if((parent!=null)&&(p1!=null)&&(obj!=null)){
      p1.inseredependance(this);
      ((Objetg)obj).inseredependance(this);
    }
    // If p1 or obj is not found by name, d and p2 are not built and calcule is not run.
    if((p1!=null)&&(obj!=null)){
      d=new Droitetangente(null,null,null,p1,obj);
      Cerclegeo cer=new Cerclegeo("",null,null,p1,0.5);
      Pointgeo prov=new Pointinterdroitecercle(null,null,null,d,cer,true);
      // p2 starts at distance 0.5. calcule then moves it to the restored oldrayon on the side
      // given by det.
      p2=new Pointsur(null,null,null,d,prov.getx(),prov.gety());
      calcule();
    }
  }
      
  public org.w3c.dom.Element sauve(org.w3c.dom.Document doc){
    org.w3c.dom.Element elt=doc.createElement("VECTEURTANGENT");
    elt.setAttribute("nom",nom);
    elt.appendChild(gaspect.sauve(doc));
    elt.setAttribute("p1",p1.getshortname());
    elt.setAttribute("obj",((Objetg)obj).getshortname());
    elt.setAttribute("det",""+(det));
    elt.setAttribute("rayon",oldrayon+"");
    return elt;
  }    

  /**
   * The tangent line is recomputed first, and both intersections with a circle of radius oldrayon
   * around p1 become the candidate end points.
   */
  public void calcule(){
    d.calcule();
    Cerclegeo cer=new Cerclegeo("",null,null,p1,oldrayon);
    Pointgeo prov1=new Pointinterdroitecercle(null,null,null,d,cer,true);
    Pointgeo prov2=new Pointinterdroitecercle(null,null,null,d,cer,false);
    // keep the end point on the side given by the sign of det
    if(obj instanceof Cerclegeo){
      double detp=Calculgeo.det(new Vecteurpts(null,null,((Cerclegeo)obj).getp(),p1),
          new Vecteurpts(null,null,p1,prov1));
      // Example: det = -1 and detp = -0.3 have the same sign, so p2 goes to prov1. If det is 0,
      // prov2 is always used.
      if(((det>0)&&(detp>0))||((det<0)&&(detp<0))) p2.deplace(prov1.getx(),prov1.gety());
      else p2.deplace(prov2.getx(),prov2.gety());
    }
    if(obj instanceof Courberep){
      double detp =prov1.getx()-p1.getx();
      if(((det>0)&&(detp>0))||((det<0)&&(detp<0))) p2.deplace(prov1.getx(),prov1.gety());
      else p2.deplace(prov2.getx(),prov2.gety());
    }
    // otherwise take the intersection closest to the previous end point
    if((obj instanceof Courberep)||(obj instanceof Cerclegeo)){}
    else if(Calculgeo.dist(p2,prov1)<Calculgeo.dist(p2,prov2))
      p2.deplace(prov1.getx(),prov1.gety());
    else p2.deplace(prov2.getx(),prov2.gety());
    x=p2.getx()-p1.getx();
    y=p2.gety()-p1.gety();
    prevenir();
  }

  public double getpx(){ return p2.getx();}
  public double getpy(){ return p2.gety();}

  /**
   * Dragging stores the new p1–p2 distance as oldrayon and recomputes det, so later recalculations
   * keep the chosen length and side. Example: p1 at (1,1) and p2 at (1,3) give oldrayon 2, and det
   * 0 for a Courberep.
   */
  public void deplace(double x,double y){
    p2.deplace(x,y);
    oldrayon=Calculgeo.dist(p1,p2);
    this.x=p2.getx()-p1.getx();
    this.y=p2.gety()-p1.gety();
    if(obj instanceof Cerclegeo)
      det=Calculgeo.det(new Vecteurpts(null,null,((Cerclegeo)obj).getp(),p1),
      new Vecteurpts(null,null,p1,p2));
    if(obj instanceof Courberep){
      det = p2.getx()-p1.getx();
    }
    prevenir();
  }

  /**
   * Hit testing looks only at the end point p2.
   */
  public boolean estpproche(double x,double y,double tolx,double toly){ return p2.estproche(x,y,tolx,toly);}
}
