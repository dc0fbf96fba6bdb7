package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

//classe representant l'intersection de deux cercles
public class Pointintercerclecercle extends Pointgeo implements Pointinter
{
    Cerclegeo c1,c2; //les deux cercles
    //la prevalence est pour le point dont l'orientation dans le repere (c1,c2) reste constante
    //true -> z>0 / false -> z < 0 donc "true" est peut preferable car les reperes sont indirects
    //"constante" veut dire qu'il ne permuteront pas tant que les cercles ne s'intersectent pas deux fois et tangentiellement
    boolean prem;
    /**
     * firstcalcul is never read in this class.
     */
    boolean firstcalcul = true;

    //constructeur "normal"
    public Pointintercerclecercle (String nom, geopalette parent, Geoaspectpoint gaspect,Cerclegeo c1, Cerclegeo c2, boolean prem)
    {
        super(nom, parent, gaspect, 0, 0);
        this.c1=c1;
        this.c2=c2;
        this.prem = prem;
        if (parent!=null)
        {
            c1.inseredependance (this);
            c2.inseredependance (this);
        }
        ismovable = false;
        calcule ();
    }

    public Pointintercerclecercle(geopalette parent, Element elt, GeoVector objets)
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
        c1=(Cerclegeo)objets.getbyname(elt.getAttribute("c1"));
        c2=(Cerclegeo)objets.getbyname(elt.getAttribute("c2"));
        // Any value other than "false", including a missing attribute, gives true.
        String s =elt.getAttribute("prem").trim();
        if (s.equals("false"))
            prem=false;
        else prem=true;
        if (parent!=null)
        {
            c1.inseredependance (this);
            c2.inseredependance (this);
        }
        calcule ();
    }

    //sauvegarde
    public Element sauve(Document doc)
    {
        Element elt = doc.createElement ("POINTINTERCERCLECERCLE");
        elt.appendChild(gaspect.sauve(doc));
        elt.setAttribute("nom",nom);
        elt.setAttribute("c1",c1.getshortname());
        elt.setAttribute("c2",c2.getshortname());
        elt.setAttribute("prem",""+prem);
        return elt;
    }

    //calcule des coordonnees
    public void calcule ()
    {
        if (c1.getimpossible()||c2.getimpossible())
            impossible=true;
        else
        {
            impossible = false;
            // The coordinates are scaled so that c1 becomes the unit circle at the origin; for
            // example c1 of radius 2 at the origin with c2 at (4,0) gives x0=2.
            double x0=(c2.getx()-c1.getx())/c1.getr();
            double y0=(c2.gety()-c1.gety())/c1.getr();
            double r=c2.getr()/c1.getr();
            double a=4*(Math.pow(x0,2)+Math.pow(y0,2));
            double b=-4*y0*(Math.pow(x0,2)+Math.pow(y0,2)+1-Math.pow(r,2));
            double c=Math.pow(x0,4)+ Math.pow(y0,4)+ Math.pow(r,4) + 1 + 2*Math.pow(x0,2)*Math.pow(y0,2) - 2*Math.pow(x0,2)*Math.pow(r,2) + 2*Math.pow(x0,2) - 2*Math.pow(y0,2)*Math.pow(r,2) + 2*Math.pow(y0,2) - 2*Math.pow(r,2) - 4*Math.pow(x0,2);
            double delta=Math.pow(b,2)-4*a*c;
            // A negative discriminant means the circles do not meet; circles with the same centre
            // (a = 0) have no single meeting point.
            if (delta < 0 || a == 0)
                impossible = true;
            else
            {
                double y11=(-b-Math.sqrt(delta))/(2*a);
                double x11=Math.sqrt(1-Math.pow(y11,2));
                // Only |x| comes from the unit circle, so the sign whose point lies closer to c2
                // is chosen.
                if (Math.abs(Math.pow(x11-x0,2)+Math.pow(y11-y0,2)-r*r)>= Math.abs(Math.pow(-x11-x0,2)+Math.pow(y11-y0,2)-r*r))
                    x11=-x11;
                x11=c1.getx()+c1.getr()*x11;
                y11=c1.gety()+c1.getr()*y11;
                double y12=(-b+Math.sqrt(delta))/(2*a);
                double x12=Math.sqrt(1-Math.pow(y12,2));
                if (Math.abs(Math.pow(x12-x0,2)+Math.pow(y12-y0,2)-r*r)>= Math.abs(Math.pow(-x12-x0,2)+Math.pow(y12-y0,2)-r*r))
                    x12=-x12;
                x12 = c1.getx()+c1.getr()*x12;
                y12 = c1.gety()+c1.getr()*y12;
                // on teste l'orientation du premier point dans le repere (centre de c1, centre de c2)
                Vecteurgeo v1 = new Vecteurpts(null,null, new Pointgeo("",null,null,c1.getx(),c1.gety()), new Pointgeo("",null,null,x11,y11));
                Vecteurgeo v2 = new Vecteurpts(null,null, c1.getp(), c2.getp());
                // puis det
                if (Calculgeo.det(v1,v2)>=0&&prem==true || Calculgeo.det(v1,v2)<0&&prem==false)
                {
                    x=x11;
                    y=y11;
                }
                else
                {
                    x=x12;
                    y=y12;
                }
            }
        }
        prevenir ();
    }

    //retour des objets necessaires pour la requete
    public Objetg getobj1()
    {return c1;}

    public Objetg getobj2()
    { return c2;}


}
