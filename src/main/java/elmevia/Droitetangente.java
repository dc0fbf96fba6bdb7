/*
 * Builds a line tangent to a host object at a given point, copying its slope data from the tangent
 * line the host returns for that point. When a palette is present, both constructors register this
 * line as a dependant of the point and the host. calcule checks feasibility, copies a, b and
 * vertical, and calls prevenir so dependants update. sauve writes the point and host by short
 * name, and the XML constructor resolves those names back through the object list.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Droitetangente extends Droite {
   Pointgeo p;
   AccueilObjetg obj;
     public Droitetangente(String nom, geopalette parent, Geoaspectligne gaspectligne, Pointgeo p, AccueilObjetg obj) {
        super(nom,parent,gaspectligne);
        this.p = p;
        this.obj = obj;
        if (parent!=null){
                p.inseredependance(this);
                ((Objetg) obj).inseredependance(this);
        }
        calcule();
    }
    /**
     * If either name is missing from objets, p or obj stays null; then dependency registration and
     * calcule are both skipped.
     */
    public Droitetangente(geopalette parent, Element elt, GeoVector objets) {
        this.parent = parent;
        NodeList list = elt.getChildNodes();
        for (int i=0;i<list.getLength();i++)  {
            Node n = list.item(i);
            if ((n instanceof Element) && ((Element)n).getTagName().equals("GEOASPECTLIGNE"))         gaspect = new Geoaspectligne((Element)n);
        }
        nom = elt.getAttribute("nom");
        p = (Pointgeo) objets.getbyname(elt.getAttribute("p"));
        obj = (AccueilObjetg) objets.getbyname(elt.getAttribute("obj"));
        if ((parent!=null)&&(p!=null)&&(obj!=null)){
                p.inseredependance(this);
                ((Objetg) obj).inseredependance(this);
        }
        if ((p!=null)&&(obj!=null)) calcule();
    }
    public Element sauve(Document doc) {
        Element elt = doc.createElement("DROITETANGENTE");
        elt.appendChild(gaspect.sauve(doc));
        elt.setAttribute("nom", nom);
        elt.setAttribute("p", p.getshortname());
        elt.setAttribute("obj", ((Objetg) obj).getshortname());
        return elt;
    }
    public void calcule()  {
            // A tangent needs both the host to accept one at p and p itself not to be impossible.
            // Otherwise only the flag changes and the previous a, b and vertical are kept.
            // prevenir runs in both branches.
            if (obj.istangentepossible(p)&&(!p.getimpossible())) {
                impossible=false;
                Droite d = obj.gettangente(p);
                a = d.geta();
                b = d.getb();
                vertical = d.getvertical();
            }
            else impossible=true;
            prevenir();
    }
    public Pointgeo getpointdebase(){
        return p;
    }
    public Vecteurgeo getvecteurdirecteur(){
        return obj.gettangente(p).getvecteurdirecteur();
    }
}
