/*
 * Places a point that cannot be dragged at the image of another point p1 under a transformation t,
 * and calcule recomputes it from p1's current coordinates. The point registers on both p1 and t
 * when it has a parent palette. setplace moves those registrations when either source is replaced.
 * The pair is saved and restored by name.
 */
package elmevia;

import java.awt.geom.Point2D;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

//classe representant un point image d'un autre point
public class Pointimage extends Pointgeo
{
    Pointgeo p1; //point dont ca sera le point image
    Transformation t; //transformation par laquelle ce point est image de l'autre

    //constructeur "normal"
    public Pointimage (String nom, geopalette parent, Geoaspectpoint gaspect,Pointgeo p1,Transformation t)
    {
        // Starts at p1's own coordinates; calcule then replaces them with the image.
        super(nom, parent, gaspect, p1.getx() , p1.gety());
        this.p1=p1;
        this.t=t;
        if (parent!=null)
        {
            p1.inseredependance (this);
            t.inseredependance (this);
        }
        ismovable = false;
        calcule ();
    }

    public Pointimage(geopalette parent, Element elt, GeoVector objets)
    {
        type = POINT;
        this.parent = parent;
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
        p1=(Pointgeo)objets.getbyname(elt.getAttribute("p"));
        t=(Transformation)objets.getbyname(elt.getAttribute("t"));
        // If either name is not found or there is no parent palette, nothing is registered and
        // calcule is not called, so x and y keep their default values.
        if (p1!=null && t!=null && parent!=null)
        {
            p1.inseredependance (this);
            t.inseredependance (this);
            calcule ();
        }
    }

    //sauvegarde
    public Element sauve(Document doc)
    {
        Element elt = doc.createElement ("POINTIMAGE");
        elt.appendChild(gaspect.sauve(doc));
        elt.setAttribute("t",t.getshortname());
        elt.setAttribute("nom",nom);
        elt.setAttribute("p",p1.getshortname());
        return elt;
    }

    //change le parent et la transformation
    public void setplace(Pointgeo p1, Transformation t)
    {
        if (parent!=null)
            if (this.p1 != p1)
            {
                // this.p1 still holds the old source here, so the fields must be reassigned only
                // after the registrations have been moved.
                this.p1.nodependance (this);
                p1.inseredependance (this);
            }
        if (parent!=null)
            if (this.t != t)
            {
                this.t.nodependance (this);
                t.inseredependance (this);
            }
        this.p1=p1;
        this.t=t;
        calcule ();
    }

    //calcule l'image
    public void calcule ()
    {
        // Impossibility spreads: if p1 or t is impossible, so is the image, and x and y keep their
        // last values.
        if (p1.getimpossible ()||t.getimpossible ())
            impossible=true;
        else
        {
            impossible = false;
            // Only p1's coordinates are passed to t.image, and the returned point gives the new x
            // and y.
            Point2D.Double pr=t.image(new Point2D.Double(p1.getx(),p1.gety()));
            x=pr.getX();
            y=pr.getY();
        }
        prevenir ();
    }

    //renvoie les objets utiles pour la requete
    public Pointgeo getp1 ()
    {return p1;}

    public Transformation gett()
    {return t;}
}
