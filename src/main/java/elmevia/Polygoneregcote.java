/*
 * Builds a regular polygon from two consecutive vertices a and b, a side count, and a third point
 * c that picks the side of line ab the polygon lies on. The centre is an intersection of the
 * perpendicular bisector of [ab] with a circle around a of radius dist(a,b)/(2 sin(π/n)), the
 * circumradius for side dist(a,b). The remaining vertices are images of a under rotations about
 * that centre, and the edges join consecutive vertices. The sign of prodvect records the creation
 * side: calcule uses it to keep the centre on that side, and sauve writes it so the XML
 * constructor can rebuild the same orientation.
 */
package elmevia;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** Cette classe réalise un polygone régulier, défini par une arête et un nombre de côtés.
 */

public class Polygoneregcote extends Polygonereg {

    Pointgeo a,b;
    /**
     * Determinant of a→b and a→centre at creation; its sign tells which side of line ab the centre
     * was placed on.
     */
    double prodvect;
    int nbcotes;
    Vecteurpts v1,v2,v3;
    Rotation r;
    Variable vars[];
    Mediatrice d;
    Cerclegeo cer;
    double det;
    /**
     * Shared counter for the vertex and edge loops of both constructors and calcule.
     */
    int i;

  /**
   * Constructeur.
   */
    public Polygoneregcote(String nom,geopalette parent,GeoVector objets,Geoaspectfig gaspect,Geoaspectpoint gpoint,Geoaspectsegment gsegment,Pointgeo a,Pointgeo b,Pointgeo c,int nbcotes) {

        // Starts empty; supprime removes every entry here before deleting the vertices and edges.
        dependance=new Vector<Objetg>();
        this.nom=nom;
        this.gaspect=gaspect;
        this.parent=parent;
        type=POLYGONE;
        ismovable=false;
        impossible=false;
        this.a=a;this.nbcotes=nbcotes;   // Stockage du nombre de côtés du polygone
        this.b=b;
        sommet=a;

        Geoaspectpoint mypoint=new Geoaspectpoint(gpoint);
        Geoaspectligne myligne=new Geoaspectligne(gsegment);
        Geoaspectfig myaspect=new Geoaspectfig(gaspect);
        // Only the centre and the edges use visible aspects; the helper bisector and circle are
        // hidden.
        myligne.setvisible(false);myaspect.setvisible(false);

        if(parent!=null){               // on enregistre les dépendances (si le polygone n'est pas fantome)
            a.inseredependance(this);
            b.inseredependance(this);
        }
        // Every point of the bisector is equidistant from a and b, so cutting it with the circle
        // yields the two possible centres.
        d=new Mediatrice(objets.proposedroite(),null,myligne,a,b);
      // For nbcotes=6, 2·sin(π/6)=1, so the radius equals dist(a,b); for nbcotes=4 the divisor is
      // √2≈1.414.
      Double nbd=new Double(2*Math.sin(Math.PI/nbcotes));
      Pointgeo tabpoint[]=new Pointgeo[2];
      tabpoint[0]=a;tabpoint[1]=b;
      v1=new Vecteurpts(null,null,a,b);
      v2=new Vecteurpts(null,null,a,c);
      cer=new Cercleray(objets.proposecercle(),null,myaspect,a,"dist("+a.getshortname()+","+b.getshortname()+")"+"/"+nbd.toString(),objets,1);
      // Probe point on the true branch, kept out of objets; it only serves to test which side of
      // ab that branch falls on.
      Pointinterdroitecercle p1=new Pointinterdroitecercle("CENTRE",null,null,d,cer,true);
      v3=new Vecteurpts(null,null,a,p1);
      // The true branch is kept when c and the probe lie on the same side of ab (equal determinant
      // signs, zero matching either); otherwise the other intersection is used, so the polygon is
      // built toward c.
      if(((Calculgeo.det(v1,v2)>=0)&&(Calculgeo.det(v1,v3)>=0))||((Calculgeo.det(v1,v2)<=0)&&(Calculgeo.det(v1,v3)<=0)))
      this.centre=new Pointinterdroitecercle(objets.proposepoint('A'),null,mypoint,d,cer,true);
      else this.centre=new Pointinterdroitecercle(objets.proposepoint('A'),null,mypoint,d,cer,false);
      vars=new Variable[1];

        sommets=new Pointgeo[nbcotes];aretes=new Segment[nbcotes];

    det=Calculgeo.det(v1,v2);
    v3=new Vecteurpts(null,null,a,this.centre);        // Mémorisation du sens de création
    prodvect=Calculgeo.det(v1,v3);
    // Construction des sommets du polygones
    Vecteurpts vp1=new Vecteurpts(null,null,this.centre,a);
    Vecteurpts vp2=new Vecteurpts(null,null,this.centre,b);
    double angle;

    sommets[0]=a;
    sommets[1]=b;
    // The sign of angle makes the rotation by 2π/n carry a onto b, so later steps continue in the
    // same direction around the centre.
    if(Calculgeo.det(vp1,vp2)>=0) {
        angle=1.0;
    }
    else angle=-1.0;

        i=2;
        // For nbcotes=5, i runs 2, 3, 4, rotating sommets[0] by 4π/5, 6π/5 and 8π/5 (times the
        // sign).
        while(i<nbcotes){
        	r=new Rotation("",null,(2*angle*i*Math.PI)/nbcotes,this.centre);
        	String npoints;
        	// With a palette, names come from its automatic point naming; a phantom polygon takes
        	// a proposed name instead.
        	if(parent!=null)npoints=Geoservice.nompoint(parent.nommageautopoint,parent,parent.objets);
            else npoints=objets.proposepoint('A');
        	sommets[i]=new Pointpolyreg(npoints,parent,new Geoaspectpoint(gpoint),sommets[0],r,this);
        	objets.add(sommets[i]);
        	i++;
        }

         //Construction des aretes du polygone

        i=1;
        // aretes[i] joins sommets[i-1] and sommets[i]; aretes[1] is [ab] and is held back from
        // objets here.
        while (i<nbcotes) {
        	aretes[i]=new Segmentpoly(parent,new Geoaspectsegment(gsegment),sommets[i-1],sommets[i],this);
            if(i>1)objets.add(aretes[i]);
        	i++;
        }
        // Closing edge from a back to the last vertex.
        aretes[0]=new Segmentpoly(parent,new Geoaspectsegment(gsegment),sommets[0],sommets[nbcotes-1],this);
        objets.add(aretes[0]);
        boolean creer=true;
         String nomobj="["+a.getshortname()+b.getshortname()+"]";
         // aretes[1] is added only if no object is already named "[AB]" or "[BA]" (for a=A, b=B),
         // so an existing segment on those points is not duplicated.
         for(int i=0;i<objets.size();i++)creer=creer&&(!nomobj.equals(((Objetg)objets.elementAt(i)).getshortname()));

         nomobj="["+b.getshortname()+a.getshortname()+"]";
         for(int i=0;i<objets.size();i++)creer=creer&&(!nomobj.equals(((Objetg)objets.elementAt(i)).getshortname()));
         if(creer)objets.add(aretes[1]);
     }


 /**
     * Constructeur
     */

 public Polygoneregcote(geopalette parent,Element elt,GeoVector objets){
    this.parent=parent;
    type=POLYGONE;
    // Written by sauve as sommets.length.
    int l=Integer.parseInt(elt.getAttribute("nbpoint"));      // Le nb de sommets du polygone
    nbcotes=l;

    Geoaspectpoint gpoint[]=new Geoaspectpoint[l];
    Element eltpoint[]=new Element[l];
    Element eltseg[]=new Element[l];
    Geoaspectsegment gsegment[]=new Geoaspectsegment[l];
    sommets=new Pointgeo[l];aretes=new Segment[l];

    NodeList list=elt.getChildNodes();

    // Collects the figure aspect, each p<j> element with its point aspect and each seg<j> element
    // with its segment aspect; sauve writes p<j> only from j=2, so eltpoint[0] and eltpoint[1]
    // stay null and are never read.
    for (int i=0;i<list.getLength();i++) {
    Node n=list.item(i);
    if (n instanceof Element) {

        if (((Element)n).getTagName().equals("GEOASPECTFIG")) gaspect=new Geoaspectfig((Element)n);
        for (int j=0;j<l;j++) {
          if (((Element)n).getTagName().equals("p"+j)) {
              eltpoint[j]=(Element)n;NodeList list2=eltpoint[j].getChildNodes();
              for(int k=0;k<list2.getLength();k++) {
                  Node m=list2.item(k);
                  if ((m instanceof Element)&&(((Element)m).getTagName().equals("GEOASPECTPOINT")))gpoint[j]=new Geoaspectpoint((Element)m);
              }
            }
          }

        for (int j=0;j<l;j++) {
          if (((Element)n).getTagName().equals("seg"+j)) {
              eltseg[j]=(Element)n;
              NodeList list2=eltseg[j].getChildNodes();
              for(int k=0;k<list2.getLength();k++) {
                  Node m=list2.item(k);
                  if ((m instanceof Element)&&(((Element)m).getTagName().equals("GEOASPECTSEGMENT")))gsegment[j]=new Geoaspectsegment((Element)m);
              }
            }
          }
        }
    }


   nom=elt.getAttribute("nom");
   a=(Pointgeo)objets.getbyname(elt.getAttribute("a"));
   b=(Pointgeo)objets.getbyname(elt.getAttribute("b"));
   if(parent!=null){               // on enregistre les dépendances (si le polygone n'est pas fantome)
        a.inseredependance(this);
        b.inseredependance(this);
   }
   // The saved sign stands in for c: it plays the role det(v1,v2) has in the other constructor.
   prodvect=Double.parseDouble(elt.getAttribute("prodvect"));
    sommets[0]=a;
   sommets[1]=b;

   d=new Mediatrice(objets.proposedroite(),null,null,a,b);      // Construction de la médiatrice de [a,b]
    Double nbd=new Double(2*Math.sin(Math.PI/nbcotes));

    Pointgeo tabpoint[]=new Pointgeo[2];
    tabpoint[0]=a;tabpoint[1]=b;
    v1=new Vecteurpts(null,null,a,b);
    cer=new Cercleray(objets.proposecercle(),null,null,a,"dist("+a.getshortname()+","+b.getshortname()+")"+"/"+nbd.toString(),objets,1);
    Pointinterdroitecercle p1=new Pointinterdroitecercle("CENTRE",null,null,d,cer,true);      // Un des deux centres possibles du polygone
    v3=new Vecteurpts(null,null,a,p1);
    if(((prodvect>=0)&&(Calculgeo.det(v1,v3)>=0))||((prodvect<=0)&&(Calculgeo.det(v1,v3)<=0)))
    this.centre=new Pointinterdroitecercle(objets.proposepoint('A'),null,null,d,cer,true);
    else this.centre=new Pointinterdroitecercle(objets.proposepoint('A'),null,null,d,cer,false);


    sommet=a;

    v3=new Vecteurpts(null,null,a,this.centre);        // Mémorisation du sens de création
    Vecteurpts vp1=new Vecteurpts(null,null,this.centre,a);
    Vecteurpts vp2=new Vecteurpts(null,null,this.centre,b);
    double angle;

    if(Calculgeo.det(vp1,vp2)>=0) {
        angle=1.0;
    }
    else angle=-1.0;

    i=2;
    while(i<nbcotes){
        r=new Rotation("",null,(2*angle*i*Math.PI)/nbcotes,this.centre);
        // Requires a p<i> element for every i from 2 to nbcotes-1, which supplies the vertex name
        // and aspect.
        sommets[i]=new Pointpolyreg(eltpoint[i].getAttribute("nom"),parent,gpoint[i],sommets[0],r,this);
        objets.add(sommets[i]);
        i++;
     }

     //Construction des aretes du polygone

    i=1;
    while(i<nbcotes){
        aretes[i]=new Segmentpoly(parent,gsegment[i],sommets[i-1],sommets[i],this);
        if(i>1)objets.add(aretes[i]);
        i++;
    }
    // gsegment[0] comes from seg0, which sauve always writes.
    aretes[0]=new Segmentpoly(parent,gsegment[0],sommets[0],sommets[nbcotes-1],this);
     objets.add(aretes[0]);
     boolean creer=true;
         String nomobj="["+a.getshortname()+b.getshortname()+"]";
         for(int i=0;i<objets.size();i++)creer=creer&&(!nomobj.equals(((Objetg)objets.elementAt(i)).getshortname()));

         nomobj="["+b.getshortname()+a.getshortname()+"]";
         for(int i=0;i<objets.size();i++)creer=creer&&(!nomobj.equals(((Objetg)objets.elementAt(i)).getshortname()));
         if(creer)objets.add(aretes[1]);
     }         // Fin du constructeur


  /**
     * Sauvegarde le polygone
     */
    public Element sauve(Document doc){
     Element elt=doc.createElement("POLYGONEREGCOTE");
     elt.appendChild(gaspect.sauve(doc));
     elt.setAttribute("nom",nom);
     elt.setAttribute("a",a.getshortname());
     elt.setAttribute("b",b.getshortname());
     elt.setAttribute("centre",centre.getshortname());
     // Read back as nbpoint to size the vertex and edge arrays.
     elt.setAttribute("nbpoint",""+sommets.length);
     elt.setAttribute("prodvect",""+prodvect);
     // Vertices 0 and 1 are a and b, saved only by name in the attributes above.
     for(int i=2;i<sommets.length;i++)elt.appendChild(((Pointpolyreg)sommets[i]).sauvespecial(doc,"p"+i));
     for(int i=0;i<sommets.length;i++)elt.appendChild(((Segmentpoly)aretes[i]).sauvespecial(doc,"seg"+i));
     return elt;
 }       // Fin de sauve de polygoneregcote

 /**
  * Calcul de l'angle du polygone et placement de tous ses sommets.
  */
      public void calcule(){

     // Bisector, circle and centre are recomputed from a and b first, then v1 and v3, so the side
     // test reads current positions.
     d.calcule();
     cer.calcule();
     centre.calcule();
     v1.calcule();
     v3.calcule();

         // If the centre has crossed to the side opposite the stored sign, the other intersection
         // is selected; a prodvect of exactly zero never switches.
         if(((prodvect<0)&&(Calculgeo.det(v1,v3)>=0))||((prodvect>0)&&(Calculgeo.det(v1,v3)<=0)))
         ((Pointinterdroitecercle)centre).setautre();
         Vecteurpts vp1=new Vecteurpts(null,null,centre,a);
         Vecteurpts vp2=new Vecteurpts(null,null,centre,b);
         double angle;

     if(Calculgeo.det(vp1,vp2)>=0) {
            angle=1.0;
         }
         else angle=-1.0;

         // Each vertex is re-placed as a fresh rotation of sommets[0] about the updated centre.
         i=2;
         while(i<nbcotes){
            r=new Rotation("",null,(2*angle*i*Math.PI)/nbcotes,centre);
            ((Pointpolyreg) sommets[i]).setplace(sommets[0],r);
            i++;
         }
        this.prevenir();
    }       // Fin de calcule




    public void supprime() {
        // Dependants are removed first; each is taken from the head, and the head is dropped only
        // if supprime did not unlink it already, so the loop ends.
        while(!dependance.isEmpty()) {
            Objetg aretirer=(Objetg)dependance.firstElement();
            aretirer.supprime();
            if ((!dependance.isEmpty()) && (dependance.firstElement()==aretirer)) dependance.removeElementAt(0);
           }
       // Then the edges from aretes[1] and the rotated vertices from index 2; a and b at indices 0
       // and 1 are not deleted here.
       for(int i=1;i<nbcotes;i++) if(aretes[i]!=null) aretes[i].supprime();
       for(int i=2;i<nbcotes;i++) if(sommets[i]!=null)sommets[i].supprime();
        if(parent!=null) {deletedependance(); parent.retire(this);}
    }        // Fin de supprime

}       // Fin de Polygoneregcote
