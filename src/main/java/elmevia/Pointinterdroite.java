/*
 * Computes the meeting point of two lines d1 and d2, each given by a coefficient a, an offset b
 * and a vertical flag. calcule picks a formula from the pair of flags. It marks the point
 * impossible when either line is impossible, when the lines are parallel, or when either line
 * rejects the point through appartientinter. The point registers on both lines when it has a
 * parent palette and is saved and restored through their names.
 */
package elmevia;

import java.awt.geom.Point2D;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

//classe representant l'intersection de deux droites
public class Pointinterdroite extends Pointgeo implements Pointinter
{

    Droite d1,d2; //les deux droites

    //constructeur "normal"
    public Pointinterdroite (String nom, geopalette parent, Geoaspectpoint gaspect,Droite d1,Droite d2)
    {
        super(nom, parent, gaspect, 0, 0);
        this.d1=d1;
        this.d2=d2;
        if (parent!=null)
        {
            d1.inseredependance (this);
            d2.inseredependance (this);
        }
        ismovable = false;
        calcule ();
    }

    public Pointinterdroite(geopalette parent, Element elt, GeoVector objets)
    {
        this.parent = parent;
        type = POINT;
        ismovable = false;
        Node n;
        //lecture de l'aspect
        NodeList list = elt.getChildNodes();
        for (int i = 0; i < list.getLength(); i++)
        {
            n = list.item(i);
            if (n instanceof Element)
                if (((Element) n).getTagName().equals("GEOASPECTPOINT"))
                    gaspect = new Geoaspectpoint ((Element) n);
        }
        nom = elt.getAttribute("nom");
        // The lines are looked up by the names written by sauve, so they must already be in
        // objets.
        d1=(Droite)objets.getbyname(elt.getAttribute("d1"));
        d2=(Droite)objets.getbyname(elt.getAttribute("d2"));
        if (parent != null)
        {
            d1.inseredependance (this);
            d2.inseredependance (this);
        }
        calcule ();
    }

    //sauvegarde
    public Element sauve(Document doc)
    {
        Element elt = doc.createElement ("POINTINTERDROITE");
        elt.appendChild(gaspect.sauve(doc));
        elt.setAttribute("nom",nom);
        elt.setAttribute("d1",d1.getshortname());
        elt.setAttribute("d2",d2.getshortname());
        return elt;
    }


    //calcule des coordonnees
    public void calcule ()
    {
        if (d1.getimpossible()||d2.getimpossible())
            impossible=true;
        else
        {
            // The same a with the same orientation means parallel or identical lines, which have
            // no single meeting point.
            if (d1.geta()==d2.geta()&&(d1.getvertical()==d2.getvertical()))
                impossible=true;
            else
            {
                impossible=false;
                //cas toutes les droites sont verticales
                if (d1.getvertical()==true&&d2.getvertical()==true)
                {
                    // From the formulas, a line flagged vertical is x = a*y + b and any other is y
                    // = a*x + b; here a1*y + b1 = a2*y + b2 is solved for y.
                    y=(d2.getb()-d1.getb())/(d1.geta()-d2.geta());
                    x=d1.geta()*y+d1.getb();
                }
                //cas aucunes droites sont verticales
                if (d1.getvertical()==false&&d2.getvertical()==false)
                {
                    // Example: y = x (a 1, b 0) and y = -x + 2 (a -1, b 2) give x = (2-0)/(1+1) =
                    // 1, then y = 1.
                    x=(d2.getb()-d1.getb())/(d1.geta()-d2.geta());
                    y=d1.geta()*x+d1.getb();
                }
                //une droite verticale l'autre non
                if (d1.getvertical()==false&&d2.getvertical()==true)
                {
                    // Substituting x = a2*y + b2 into y = a1*x + b1 gives y*(1 - a1*a2) = a1*b2 +
                    // b1.
                    y=(d1.geta()*d2.getb()+d1.getb())/(1-d1.geta()*d2.geta());
                    x=d2.geta()*y+d2.getb();
                }
                if (d2.getvertical()==false&&d1.getvertical()==true)
                {
                    y=(d2.geta()*d1.getb()+d2.getb())/(1-d1.geta()*d2.geta());
                    x=d1.geta()*y+d1.getb();
                }
                // Overrides the earlier false: the point stays possible only when both lines
                // accept it through appartientinter.
                impossible=!(d1.appartientinter(new Point2D.Double(x,y)))||!(d2.appartientinter(new Point2D.Double(x,y)));

            }
        }
        prevenir ();

    }

    //retour des objets necessaire a la requete
    public Objetg getobj1()
    {return d1;}

    public Objetg getobj2()
    { return d2;}


}
