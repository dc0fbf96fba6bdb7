package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

//classe representant les intersection de cercle et cercle
// issu d'un polygone regulier
public class Pointintercerclecerclepoly extends Pointintercerclecercle
{

    //contruceur "normal"
    public Pointintercerclecerclepoly (String nom, geopalette parent, Geoaspectpoint gaspect,Cerclegeo c1, Cerclegeo c2, boolean prem)
    {
        super(nom, parent, gaspect, c1, c2, prem);
    }

    //plus besoin de sauvegarde, propre au PolygoneRegulier
    public Element sauve(Document doc)
    {
        // Returns an empty tag; the data is written through sauvespecial by the regular polygon.
        Element elt = doc.createElement ("POINTINTERCERCLECERCLEPOLY");
        return elt;
    }

    //sauvegarde appelle par le polygone regulier
    public Element sauvespecial(Document doc,String n)
    {
        // The caller supplies the tag name; only the aspect and name are stored, because the
        // circles come from the polygon.
        Element elt = doc.createElement (n);
        elt.appendChild(gaspect.sauve(doc));
        elt.setAttribute("nom",nom);
        return elt;
    }


}
