/*
 * Computes a point that cannot be dragged: the centre of a circle, the isobarycentre of a
 * polygon's vertices, or the isobarycentre of a given list of points, with ctype choosing which.
 * Each constructor stores its source and registers this point on it when a parent palette exists.
 * It then calls calcule, which also recomputes the position later. Sources are saved and restored
 * by name, so the XML written by sauve must match what the resurrection constructor reads.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

//classe representant le centre d'un cercle, d'un polygone ou d'une liste de points
public class Pointcentre extends Pointgeo
{
    /**
     * Only the source matching ctype is set from outside; for a polygon centre calcule overwrites
     * lpoint on every run.
     */
    Cerclegeo c;
    Polygone p;
    Pointgeo[] lpoint;
    int ctype;
    /**
     * These codes are written to the saved "ctype" attribute and parsed back, so changing their
     * values breaks reading existing files.
     */
    static final int CCERCLE = 0;
    static final int CPOLYGONE = 1;
    static final int CISO = 2;

    //constructeur pour un cercle
    public Pointcentre (String nom, geopalette parent, Geoaspectpoint gaspect,Cerclegeo c)
    {
        super(nom, parent, gaspect);
        ctype = CCERCLE;
        ismovable = false;
        this.c = c;
        // Without a parent palette no dependency is registered, but the position is still computed
        // once below.
        if (parent!=null)
        {
            c.inseredependance (this);
        }
        calcule ();
    }

    //constructeur pour un polygone
    public Pointcentre (String nom, geopalette parent, Geoaspectpoint gaspect,Polygone p)
    {
        super(nom, parent, gaspect);
        ctype = CPOLYGONE;
        ismovable = false;
        this.p = p;
        if (parent!=null)
        {
            p.inseredependance (this);
        }
        calcule ();
    }

    //constructeur pour l'isobarycentre d'une liste de points
    public Pointcentre (String nom, geopalette parent, Geoaspectpoint gaspect,Pointgeo[] lpoint)
    {
        super(nom, parent, gaspect);
        ctype = CISO;
        ismovable = false;
        this.lpoint = lpoint;
        if (parent!=null)
        {
            for (int i=0; i<lpoint.length; i++)
                lpoint[i].inseredependance (this);
        }
        calcule ();
    }



    //constructeur appele dans le cas d'une resurrection
    public Pointcentre(geopalette parent, Element elt, GeoVector objets)
    {
        this.parent = parent;
        type = POINT;
        Node n;
        NodeList list = elt.getChildNodes();
        //lecture de l'aspect
        for (int i = 0; i < list.getLength(); i++)
        {
            n = list.item(i);
            if (n instanceof Element)
                if (((Element) n).getTagName().equals("GEOASPECTPOINT"))
                    gaspect = new Geoaspectpoint ((Element) n);
        }
        nom = elt.getAttribute("nom");
        // A ctype matching none of the three codes leaves every source null, and calcule then only
        // reaches its default branch.
        ctype = Integer.parseInt (elt.getAttribute("ctype"));

        switch (ctype)
        {
            case CCERCLE :
                c=(Cerclegeo)objets.getbyname(elt.getAttribute("c"));
                if (parent!=null)
                    if (c!=null)
                        c.inseredependance(this);
                break;
            case CPOLYGONE :
                p=(Polygone)objets.getbyname(elt.getAttribute("p"));
                if (parent!=null)
                    if (p!=null)
                        p.inseredependance(this);
                break;
            case CISO :
                {
                    // A point list is stored as "nbpoint" followed by attributes p0 to p(n-1),
                    // each naming a point that objets must already hold.
                    int l = Integer.parseInt(elt.getAttribute("nbpoint"));
                    lpoint = new Pointgeo[l];
                    for (int i=0; i<l; i++)
                        lpoint[i]=(Pointgeo)objets.getbyname(elt.getAttribute("p"+i));
                    if (parent!=null)
                        for (int i=0; i<lpoint.length; i++)
                            lpoint[i].inseredependance(this);
                }
                break;
        }
        calcule ();
    }

    //sauvegarde du point
    public Element sauve(Document doc)
    {
        // Attribute names here must match those read by the resurrection constructor; a polygon
        // centre saves only the polygon, never its vertices.
        Element elt = doc.createElement ("POINTCENTRE");
        elt.appendChild(gaspect.sauve(doc));
        elt.setAttribute("nom",nom);
        elt.setAttribute("ctype",""+ctype);
        switch (ctype)
        {
            case CCERCLE :
                elt.setAttribute("c",c.getshortname());
                break;
            case CPOLYGONE :
                elt.setAttribute("p",p.getshortname());
                break;
            case CISO:
                {
                    elt.setAttribute("nbpoint",""+lpoint.length);
                    for (int i=0; i<lpoint.length; i++)
                        elt.setAttribute("p"+i,lpoint[i].getshortname());
                }
                break;
        }
        return elt;
    }


    //calcul des coordonnees du point
    public void calcule()
    {
        // Cleared first so that a source which became possible again makes the centre possible
        // again.
        impossible = false;
        switch (ctype)
        {
            case CCERCLE :
                if (c.getimpossible())
                {
                    impossible = true;
                    prevenir();
                    return;
                }
                // The centre takes the coordinates of the circle's point returned by getp.
                x = c.getp().getx();
                y = c.getp().gety();
                prevenir();
                return;
            case CPOLYGONE :
                // The polygon's vertices are copied into lpoint so the CISO branch below can
                // average them; an impossible polygon makes the centre impossible.
                if (p.getimpossible())
                {
                    impossible = true;
                    prevenir();
                    return;
                }
                else
                    lpoint=p.getsommets();
                // pas de break : on calcule l'isobarycentre des sommets
            case CISO :
                // Example: points (0,0), (4,0) and (2,6) sum to (6,6), and dividing by 3 gives
                // (2,2). An impossible point adds nothing to the sums and marks the whole centre
                // impossible. An empty list gives 0/0, so x and y become NaN.
                x=0;
                y=0;
                for (int i=0; i<lpoint.length; i++)
                {
                    if (lpoint[i].getimpossible())
                        impossible = true;
                    else
                    {
                        x += lpoint[i].getx();
                        y += lpoint[i].gety();
                    }
                }
                x/=lpoint.length;
                y/=lpoint.length;
                prevenir();
                return;
            default :
        }
        // Reached only when ctype matches none of the three codes.
        prevenir();
    }
}
