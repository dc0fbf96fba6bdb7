/*
 * Builds a vector that starts at point p1 and points along the normal to a circle or curve obj at
 * p1, with its end p2 kept on that normal. Both constructors build a hidden tangent line dbis
 * through p1 on obj and a line d perpendicular to it. They then place p2 where d meets a circle of
 * radius 0.5 around p1, and register the vector with p1 and obj when a palette is given. calcule
 * puts p2 back on d at distance oldrayon, on the side chosen by the sign of ps. deplace lets the
 * user drag p2, which resets both values, and sauve writes them out for the XML constructor.
 */
package elmevia;


public class Vecteurnormal extends Vecteurgeo {

  AccueilObjetg obj;
  Droite d;
  Droitetangente dbis;
  Pointsur p2;
  /**
   * oldrayon is the length kept between p1 and p2. ps is a signed value whose sign picks the side
   * of p1: for a circle it is the scalar product of centre→p1 with p1→p2, and for a Courberep it
   * is the x offset of p2 from p1.
   */
  double oldrayon,ps;
  public Vecteurnormal(String nom,geopalette parent,Geoaspectligne gaspect,Pointgeo p1,AccueilObjetg obj){
    super(nom,parent,gaspect,0,0);
    this.p1=p1;
    this.obj=obj;
    // The order is required: d is built from dbis, and p2 comes from an intersection of d with a
    // temporary circle.
    dbis=new Droitetangente(null,null,null,p1,obj);
    d=new Droiteperp(null,null,null,p1,dbis);
    Cerclegeo cer=new Cerclegeo("",null,null,p1,0.5);
    // The boolean selects one of the two intersections of d with the circle; false gives the
    // opposite one.
    Pointgeo prov=new Pointinterdroitecercle(null,null,null,d,cer,true);
    p2=new Pointsur(null,null,null,d,prov.getx(),prov.gety());
    if(parent!=null){
      p1.inseredependance(this);
      ((Objetg)obj).inseredependance(this);
    }
    oldrayon=0.5;
    if(obj instanceof Cerclegeo){
      Vecteurpts vecpcer=new Vecteurpts(null,null,((Cerclegeo)obj).getp(),p1);
      Vecteurpts vectan=new Vecteurpts(null,null,p1,p2);
      ps=Calculgeo.prodscal(vecpcer,vectan);
    }
    if(obj instanceof Courberep){
      ps =1;
      // For a Courberep the end point starts on the larger-x side: if the first intersection lies
      // left of p1, the other intersection is used, matching ps = 1.
      if(p2.getx()<p1.getx()) {
        prov=new Pointinterdroitecercle(null,null,null,d,cer,false);
        p2.deplace(prov.getx(),prov.gety());
      }
    }
    ismovable=true;
    calcule();
  }

  public Vecteurnormal(geopalette parent,org.w3c.dom.Element elt,GeoVector objets){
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
    // If either numeric attribute is absent or not a number, parseDouble throws and the object is
    // not built.
    ps=Double.parseDouble(elt.getAttribute("ps"));
    oldrayon=Double.parseDouble(elt.getAttribute("rayon"));
    if((parent!=null)&&(p1!=null)&&(obj!=null)){
      p1.inseredependance(this);
      ((Objetg)obj).inseredependance(this);
    }
    // If p1 or obj is not found by name, the helper lines and p2 are not built and calcule is not
    // run.
    if((p1!=null)&&(obj!=null)){
      dbis=new Droitetangente(null,null,null,p1,obj);
      d=new Droiteperp(null,null,null,p1,dbis);
      // p2 is first placed at distance 0.5. calcule then moves it to the restored oldrayon, on the
      // side given by the restored ps.
      Cerclegeo cer=new Cerclegeo("",null,null,p1,0.5);
      Pointgeo prov=new Pointinterdroitecercle(null,null,null,d,cer,true);
      p2=new Pointsur(null,null,null,d,prov.getx(),prov.gety());
      calcule();
    }
  }
      
  public org.w3c.dom.Element sauve(org.w3c.dom.Document doc){
    org.w3c.dom.Element elt=doc.createElement("VECTEURNORMAL");
    elt.setAttribute("nom",nom);
    elt.appendChild(gaspect.sauve(doc));
    elt.setAttribute("p1",p1.getshortname());
    elt.setAttribute("obj",((Objetg)obj).getshortname());
    elt.setAttribute("ps",""+(ps));
    elt.setAttribute("rayon",oldrayon+"");
    return elt;
  }    

  /**
   * dbis is recomputed before d because d is built on it. Then a circle of radius oldrayon around
   * p1 yields the two candidate end points prov1 and prov2 on d.
   */
  public void calcule(){
    dbis.calcule();
    d.calcule();
    Cerclegeo cer=new Cerclegeo("",null,null,p1,oldrayon);
    Pointgeo prov1=new Pointinterdroitecercle(null,null,null,d,cer,true);
    Pointgeo prov2=new Pointinterdroitecercle(null,null,null,d,cer,false);
    // keep the end point on the side given by the sign of ps
    if(obj instanceof Cerclegeo){
      double psp;
      Vecteurpts vecpcer=new Vecteurpts(null,null,((Cerclegeo)obj).getp(),p1);
      Vecteurpts vectan=new Vecteurpts(null,null,p1,prov1);
      psp=Calculgeo.prodscal(vecpcer,vectan);
      // Example: with ps = 2.5 and psp = -0.5 the signs differ, so p2 goes to prov2. If ps is 0,
      // neither test holds and prov2 is always used.
      if(((ps>0)&&(psp>0))||((ps<0)&&(psp<0))) p2.deplace(prov1.getx(),prov1.gety());
      else p2.deplace(prov2.getx(),prov2.gety());
    }
    if(obj instanceof Courberep){
      double psp =prov1.getx()-p1.getx();
      if(((ps>0)&&(psp>0))||((ps<0)&&(psp<0))) p2.deplace(prov1.getx(),prov1.gety());
      else p2.deplace(prov2.getx(),prov2.gety());
    }
    // otherwise take the intersection closest to the previous end point
    if((obj instanceof Courberep)||(obj instanceof Cerclegeo)){}
    else if(Calculgeo.dist(p2,prov1)<Calculgeo.dist(p2,prov2))
      p2.deplace(prov1.getx(),prov1.gety());
    else p2.deplace(prov2.getx(),prov2.gety());
    // The vector's components are the offset of p2 from p1, taken after p2 has been placed.
    x=p2.getx()-p1.getx();
    y=p2.gety()-p1.gety();
    prevenir();
  }

  public double getpx(){ return p2.getx();}
  public double getpy(){ return p2.gety();}

  /**
   * Dragging stores the new p1–p2 distance as oldrayon and derives ps from the new position, so
   * the next calcule keeps the length and side the user chose. Example: p1 at (0,0) and p2 at
   * (3,4) give oldrayon 5, and ps 3 for a Courberep.
   */
  public void deplace(double x,double y){
    p2.deplace(x,y);
    oldrayon=Calculgeo.dist(p1,p2);
    this.x=p2.getx()-p1.getx();
    this.y=p2.gety()-p1.gety();
    if(obj instanceof Cerclegeo){
      Vecteurpts vecpcer=new Vecteurpts(null,null,((Cerclegeo)obj).getp(),p1);
      Vecteurpts vectan=new Vecteurpts(null,null,p1,p2);
      ps=Calculgeo.prodscal(vecpcer,vectan);
    }
    if(obj instanceof Courberep){
      ps = p2.getx()-p1.getx();
    }
    prevenir();
  }

  /**
   * Hit testing looks only at the end point p2.
   */
  public boolean estpproche(double x,double y,double tolx,double toly){ return p2.estproche(x,y,tolx,toly);}
}
