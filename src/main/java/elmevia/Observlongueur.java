/*
 * Shows the length of a segment or the norm of a vector as an observation text. The two creating
 * constructors fill lignes[0] with a label built from the observed object and register this
 * observation as a dependent of it when a palette parent exists; getobserv recomputes the number
 * on every call. sauve writes the object's short name under "obj", and the Element constructor
 * looks that name up in objets, so the name must resolve when a file is loaded.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

// classe des observation sur la longueur

public class Observlongueur extends Observation{

    /**
     * Only a Segment or a Vecteurgeo gets a label and a value; any other type gives an empty value
     * from getobserv.
     */
    Objetg myobj;// l'objet geometrique dont on observe la longueur

    public Observlongueur(String nom, geopalette parent, Geoaspectobserv gaspect, double x, double y, Objetg myobj)
    {// creation libre
       super(nom,parent);
       constrcommun(gaspect);
       p=new Pointgeo(null,null,null,x,y);
       decx=0.;decy=0.;ispdependent=false;
       constrobserv(myobj);
    }
    public Observlongueur(String nom, geopalette parent,Geoaspectobserv gaspect, Pointgeo p, Objetg myobj)
    {// dependance d'un point
       super(nom,parent);
       constrcommun(gaspect);
       this.p=p;if (parent!=null) {p.inseredependance(this);}
       if (parent!=null) {decx=(parent.gdm.finx-parent.gdm.debx)/50.;decy=(parent.gdm.finy-parent.gdm.deby)/40.;}
       ispdependent=true;
       constrobserv(myobj);        
    }
     /**
      * Loading path: charge restores the common state first, and constrobserv is not called here,
      * so lignes is not rebuilt by this constructor.
      */
     public Observlongueur(geopalette parent, Element elt, GeoVector objets)
    {
       super("",parent);
       charge(elt,objets);
       myobj=objets.getbyname(elt.getAttribute("obj"));
       if (parent!=null){
           myobj.inseredependance(this);
       }
    }
    
    public Element sauve(Document doc)
    {
        Element elt=doc.createElement("OBSERVLONGUEUR");
        sauver(elt,doc);
        elt.setAttribute("obj",myobj.getshortname());
        return elt;
    }    

    private void constrobserv(Objetg myobj)
    {
       lignes=new String[1];lignes2=new String[1];
       this.myobj=myobj;if (this.parent!=null) {myobj.inseredependance(this);}
       // le premier mot de lignes[] est la description d'objet //
       lignes2[0]="";
       // The label joins the short names of both endpoints, so a segment from A to B reads "AB=".
       if (myobj instanceof Segment) {lignes[0]=((Segment)myobj).getp1().getshortname()+((Segment)myobj).getp2().getshortname()+"=";}
       if (myobj instanceof Vecteurgeo) {lignes[0]="la norme de "+myobj.getshortname()+" vaut ";}
    }

    public String getobserv()
    {double rayon;
       // The validity check comes first, so no distance or norm is computed for an object that is
       // currently impossible.
       if(myobj.getimpossible()) return "objet non valide actuellement";
       if (myobj instanceof Segment) 
             {rayon=Calculgeo.dist(((Segment) myobj).getp1(),((Segment) myobj).getp2());
              return retouraffichage(rayon);
              }
       if (myobj instanceof Vecteurgeo)
             {rayon=Calculgeo.norme((Vecteurgeo) myobj);
              return retouraffichage(rayon);
             }
       // Reached only when myobj is neither a Segment nor a Vecteurgeo.
       return "";
    }

}
