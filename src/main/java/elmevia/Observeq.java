package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

// classe des equations

public class Observeq extends Observation{

    /**
     * The geometric object whose equation is shown; getobserv treats anything that is not a Droite
     * as a Cerclegeo, so only these two kinds can be passed.
     */
    Objetg myobj;// l'objet geometrique dont on observe l'equation

    public Observeq(String nom, geopalette parent, Geoaspectobserv gaspect, double x, double y, Objetg myobj)
    {// creation libre
       super(nom,parent);
       constrcommun(gaspect);
       p=new Pointgeo(null,null,null,x,y);
       decx=0.; decy=0.;ispdependent=false;
       constrobserv(myobj);
    }
    public Observeq(String nom, geopalette parent,Geoaspectobserv gaspect, Pointgeo p, Objetg myobj)
    {// dependance d'un point
       super(nom,parent);
       constrcommun(gaspect);
       this.p=p;if (parent!=null) {p.inseredependance(this);}
       // The label offset is a fiftieth of the visible width and a fortieth of the visible height,
       // so a view spanning 10 units by 8 gives decx=0.2 and decy=0.2; without a parent there is
       // no view and no offset.
       if (parent!=null) {decx=(parent.gdm.finx-parent.gdm.debx)/50.;decy=(parent.gdm.finy-parent.gdm.deby)/40.;}
       ispdependent=true;
       constrobserv(myobj);
    }
   public Observeq(geopalette parent, Element elt, GeoVector objets)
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
        Element elt=doc.createElement("OBSERVEQ");
        sauver(elt,doc);
        elt.setAttribute("obj",myobj.getshortname());
        return elt;
    }            

    private void constrobserv(Objetg myobj)
    {

       lignes=new String[1];lignes2=new String[1];
       // Registering as a dependant only when a palette exists lets the observation be built
       // off-screen without hooking into the object graph.
       this.myobj=myobj;if (this.parent!=null) {myobj.inseredependance(this);}
       lignes2[0]="";lignes[0]="Equation de "+myobj.getshortname()+" : ";
    }

    public String getobserv()
    {
    	if (myobj.getimpossible()) return "objet non valide actuellement";

        if (myobj instanceof Droite) // cas d'une droite
         {
            if (parent==null) {return "";}
            Droite d=(Droite) myobj;
            // eq equal to 0 selects the reduced form y=ax+b, any other value selects the cartesian
            // form with everything on the left.
            if (parent.gdm.eq==0) // equation reduite
            	{
                // For a vertical-flagged line a and b describe x in terms of y, so the reduced
                // form inverts them: x=ay+b becomes y=(1/a)x-b/a, and a=0 leaves x=b.
                if (d.getvertical())
                {
                    if (d.geta()==0) return "x="+retouraffichage(d.getb());
                    else return "y="+retouraffichage(1/d.geta())+"x+"+retouraffichage(-d.getb()/d.geta());
                }
            	else return "y="+retouraffichage(d.geta())+"x+"+retouraffichage(d.getb());
            	}
            else // equation cartesienne
            	{if (d.getvertical()) return "x+"+retouraffichage(-d.geta())+"y+"+retouraffichage(-d.getb())+"=0";
            	else return retouraffichage(-d.geta())+"x+"+"y+"+retouraffichage(-d.getb())+"=0";
            	}
            }
        else // cas d'un cercle
         {Cerclegeo cer=(Cerclegeo) myobj;
         // The right-hand side is the squared radius, so a radius of 3 prints 9.
         return "(x-"+retouraffichage(cer.getp().getx())+")^2+"+"(y-"+retouraffichage(cer.getp().gety())+")^2="+retouraffichage(cer.getr()*cer.getr());
        }
    }

    }
