/*
 * Reports whether two lines appear perpendicular, reusing Observpar's fields, constructors and
 * dependency registration. Only the saved tag and the test change: getobserv uses the scalar
 * product of the two vectors in place of the determinant.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

// classe des observation sur l'orthogonalite de deux droites

public class Observperp extends Observpar{

    public Observperp(String nom, geopalette parent, Geoaspectobserv gaspect, double x, double y, Droite d1,Droite d2)
    {// creation libre
       super(nom,parent,gaspect,x,y,d1,d2);
    }
    public Observperp(String nom, geopalette parent,Geoaspectobserv gaspect, Pointgeo p,Droite d1,Droite d2)
    {// dependance d'un point
       super(nom,parent,gaspect,p,d1,d2);
    }
    public Observperp(geopalette parent, Element elt, GeoVector objets)
    {
        super(parent,elt,objets);
    }
       
    /**
     * Writes the same d1 and d2 attributes as Observpar, but under its own element tag.
     */
    public Element sauve(Document doc)
    {
        Element elt=doc.createElement("OBSERVPERP");
        sauver(elt,doc);
        elt.setAttribute("d1",d1.getshortname());
        elt.setAttribute("d2",d2.getshortname());
        return elt;
    }


    public String getobserv()
    {
       String s="Les droites "+d1.getshortname()+" et "+d2.getshortname()+" ";
       // A scalar product near zero means perpendicular: (1,2) and (-2,1) give 1*-2+2*1=0.
       double det=Calculgeo.prodscal(d1.getvecteurdirecteur(),d2.getvecteurdirecteur()); // criterre de perpendicularite

       if (Math.abs(det)<Objetg.precisioncalcul) return s+"semblent perpendiculaires.";
       else return s+"ne semblent pas perpendiculaires.";
    }


}
