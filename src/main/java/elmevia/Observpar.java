/*
 * Reports whether two lines appear parallel, in a sentence that names both lines. getobserv
 * repeats the test on every call from the vectors returned by getvecteurdirecteur. Both lines are
 * registered as dependencies when a palette parent exists. Observperp inherits the fields, the
 * constructors and this registration, and replaces only the test and the saved tag.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

// classe des observations sur le parallelisme

public class Observpar extends Observation{

    /**
     * Package-visible, so Observperp reads them directly.
     */
    Droite d1,d2;

    public Observpar(String nom, geopalette parent, Geoaspectobserv gaspect, double x, double y, Droite d1,Droite d2 )
    {// creation libre
       super(nom,parent);
       constrcommun(gaspect);
       p=new Pointgeo(null,null,null,x,y);
       decx=0.;decy=0.;ispdependent=false;
       constrobserv(d1,d2);
    }
    public Observpar(String nom, geopalette parent,Geoaspectobserv gaspect, Pointgeo p,Droite d1,Droite d2 )
    {// dependance d'un point
       super(nom,parent);         
       constrcommun(gaspect);
       this.p=p;if (parent!=null) {p.inseredependance(this);}
       if (parent!=null) {decx=(parent.gdm.finx-parent.gdm.debx)/50.;decy=(parent.gdm.finy-parent.gdm.deby)/40.;}
       ispdependent=true;
       constrobserv(d1,d2);
   }

   public Observpar(geopalette parent, Element elt, GeoVector objets)
    {
       super("",parent);
       charge(elt,objets);
       // Both loaded objects are cast to Droite, so the names stored under d1 and d2 must refer to
       // lines.
       d1=(Droite)objets.getbyname(elt.getAttribute("d1"));
       d2=(Droite)objets.getbyname(elt.getAttribute("d2"));
       if (parent!=null){
           d1.inseredependance(this);
           d2.inseredependance(this);
       }
    }
    
    public Element sauve(Document doc)
    {
        Element elt=doc.createElement("OBSERVPAR");
        sauver(elt,doc);
        elt.setAttribute("d1",d1.getshortname());
        elt.setAttribute("d2",d2.getshortname());
        return elt;
    }             


    private void constrobserv(Droite d1,Droite d2)
    {
       lignes=new String[1];lignes2=new String[1];
       this.d1=d1;this.d2=d2;if (this.parent!=null) {d1.inseredependance(this);d2.inseredependance(this);}
       lignes2[0]="";
       lignes[0]="";
    }

    public String getobserv()
    {
       String s="Les droites "+d1.getshortname()+" et "+d2.getshortname()+" ";
       // Read as a 2D determinant, vectors (1,2) and (2,4) give 1*4-2*2=0, so the lines are
       // reported as parallel.
       double det=Calculgeo.det(d1.getvecteurdirecteur(),d2.getvecteurdirecteur()); // criterre de parallelisme

       if (Math.abs(det)<Objetg.precisioncalcul) return s+"semblent parallèles.";

       else return s+"ne semblent pas parallèles.";
    }

    }
