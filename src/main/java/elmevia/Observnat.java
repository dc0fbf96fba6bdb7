/*
 * Builds a sentence about what a polygon appears to be, from tests on its edges. getobserv reads
 * the edges from pol.getaretes and branches on the vertex count: a triangle is tested for a right
 * angle and for equal sides, a quadrilateral for square, rhombus, rectangle, parallelogram and
 * trapezoid, and any other count only for being regular. Each comparison is made against
 * Objetg.precisioncalcul, which is why every verdict is worded with "semble". The polygon is saved
 * and reloaded through its short name under the "pol" attribute.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

// classe d'observation sur la nature d'un polygone
// on essaie de donner des adjectifs tels que rectangle, ...

public class Observnat extends Observation{

    Polygone pol;// le polygone traite par Observnat

    public Observnat(String nom, geopalette parent, Geoaspectobserv gaspect, double x, double y, Polygone pol)
    {// creation libre
       super(nom,parent);
       constrcommun(gaspect);
       p=new Pointgeo(null,null,null,x,y);
       decx=0.;decy=0.;ispdependent=false;
       constrobserv(pol);
    }
    public Observnat(String nom, geopalette parent,Geoaspectobserv gaspect, Pointgeo p, Polygone pol)
    {// dependance d'un point
       super(nom,parent);
       constrcommun(gaspect);
       this.p=p;if (parent!=null) {p.inseredependance(this);}
       if (parent!=null) {decx=(parent.gdm.finx-parent.gdm.debx)/50.;decy=(parent.gdm.finy-parent.gdm.deby)/40.;}
       ispdependent=true;
       constrobserv(pol);
    }
     public Observnat(geopalette parent, Element elt, GeoVector objets)
    {
       super("",parent);
       charge(elt,objets);
       // The loaded object is cast to Polygone, so the name stored under "pol" has to refer to a
       // polygon.
       pol=(Polygone) objets.getbyname(elt.getAttribute("pol"));
       if (parent!=null){
           pol.inseredependance(this);
       }
    }
    
    public Element sauve(Document doc)
    {
        Element elt=doc.createElement("OBSERVNAT");
        sauver(elt,doc);
        elt.setAttribute("pol",pol.getshortname());
        return elt;
    }        

    private void constrobserv(Polygone pol)
    {
       lignes=new String[1];lignes2=new String[1];
       this.pol=pol;if (this.parent!=null) {pol.inseredependance(this);}
       lignes2[0]="";
       // lignes[0] stays empty because the sentence from getobserv already names the polygon.
       lignes[0]="";
    }


    public String getobserv()
    { int i;boolean trouve=false;
      Segment[] aretes=pol.getaretes();// les segments constituant les aretes du polygone
      String s;
      switch(pol.getnbsommets())
      {case 3:// cas du triangle
               s="Le triangle "+pol.getshortname()+" semble";
               // A near-zero scalar product between any one of the three edge pairs is enough for
               // " rectangle".
               if (Math.abs(Calculgeo.prodscal(aretes[0].getvecteurdirecteur(),aretes[1].getvecteurdirecteur()))<Objetg.precisioncalcul
                   ||Math.abs(Calculgeo.prodscal(aretes[1].getvecteurdirecteur(),aretes[2].getvecteurdirecteur()))<Objetg.precisioncalcul
                   ||Math.abs(Calculgeo.prodscal(aretes[2].getvecteurdirecteur(),aretes[0].getvecteurdirecteur()))<Objetg.precisioncalcul)
                   { s+=" rectangle";trouve=true;}
               // Near-equal norms for at least one edge pair give isocèle; when pairs 0–1 and 1–2
               // both match, all three sides are close and the word becomes équilatéral. This adds
               // to any earlier " rectangle", giving for example " rectangle isocèle".
               if (Math.abs(Calculgeo.norme(aretes[0].getvecteurdirecteur())-Calculgeo.norme(aretes[1].getvecteurdirecteur()))<Objetg.precisioncalcul
                   ||Math.abs(Calculgeo.norme(aretes[1].getvecteurdirecteur())-Calculgeo.norme(aretes[2].getvecteurdirecteur()))<Objetg.precisioncalcul
                   ||Math.abs(Calculgeo.norme(aretes[2].getvecteurdirecteur())-Calculgeo.norme(aretes[0].getvecteurdirecteur()))<Objetg.precisioncalcul)
                   { trouve=true;
                     if (Math.abs(Calculgeo.norme(aretes[0].getvecteurdirecteur())-Calculgeo.norme(aretes[1].getvecteurdirecteur()))<Objetg.precisioncalcul
                     &&Math.abs(Calculgeo.norme(aretes[1].getvecteurdirecteur())-Calculgeo.norme(aretes[2].getvecteurdirecteur()))<Objetg.precisioncalcul)
                     { s+=" équilatéral";}
                     else s+=" isocèle";
                    }
                break;
        // Tests run from most to least specific: four equal sides, then three right angles, then
        // both opposite pairs parallel, then one opposite pair. The first match wins, so a
        // rectangle is never also reported as a parallelogram.
        case 4:// cas du quadrilatère
               s="Le quadrilatère "+pol.getshortname()+" semble être";
               // With all four side lengths close, a single right angle between edges 0 and 1
               // chooses carré over losange.
               if (Math.abs(Calculgeo.norme(aretes[0].getvecteurdirecteur())-Calculgeo.norme(aretes[1].getvecteurdirecteur()))<Objetg.precisioncalcul
                   &&Math.abs(Calculgeo.norme(aretes[1].getvecteurdirecteur())-Calculgeo.norme(aretes[2].getvecteurdirecteur()))<Objetg.precisioncalcul
                   &&Math.abs(Calculgeo.norme(aretes[2].getvecteurdirecteur())-Calculgeo.norme(aretes[3].getvecteurdirecteur()))<Objetg.precisioncalcul
                   &&Math.abs(Calculgeo.norme(aretes[3].getvecteurdirecteur())-Calculgeo.norme(aretes[0].getvecteurdirecteur()))<Objetg.precisioncalcul)
                   { trouve=true;
                     if (Math.abs(Calculgeo.prodscal(aretes[0].getvecteurdirecteur(),aretes[1].getvecteurdirecteur()))<Objetg.precisioncalcul)
                     {s+=" un carré";}
                     else s+=" un losange"; // 4 cotes egaux avec 2 aretes non perpendiculaires
                    }
                else
                { if (Math.abs(Calculgeo.prodscal(aretes[0].getvecteurdirecteur(),aretes[1].getvecteurdirecteur()))<Objetg.precisioncalcul
                  &&Math.abs(Calculgeo.prodscal(aretes[1].getvecteurdirecteur(),aretes[2].getvecteurdirecteur()))<Objetg.precisioncalcul
                  &&Math.abs(Calculgeo.prodscal(aretes[2].getvecteurdirecteur(),aretes[3].getvecteurdirecteur()))<Objetg.precisioncalcul)
                  { trouve=true;s+=" un rectangle"; }
                  else if(Math.abs(Calculgeo.det(aretes[0].getvecteurdirecteur(),aretes[2].getvecteurdirecteur()))<Objetg.precisioncalcul
                          &&Math.abs(Calculgeo.det(aretes[1].getvecteurdirecteur(),aretes[3].getvecteurdirecteur()))<Objetg.precisioncalcul)
                   { trouve=true;s+=" un parallélogramme";}
                  else if(Math.abs(Calculgeo.det(aretes[0].getvecteurdirecteur(),aretes[2].getvecteurdirecteur()))<Objetg.precisioncalcul
                          ||Math.abs(Calculgeo.det(aretes[1].getvecteurdirecteur(),aretes[3].getvecteurdirecteur()))<Objetg.precisioncalcul)
                   { trouve=true;s+=" un trapèze";
                     // A trapezoid gets " rectangle" when edges 0–1 and 1–2 are both
                     // perpendicular, or when either pair 2–3 or 3–0 is.
                     if (Math.abs(Calculgeo.prodscal(aretes[0].getvecteurdirecteur(),aretes[1].getvecteurdirecteur()))<Objetg.precisioncalcul
                         &&Math.abs(Calculgeo.prodscal(aretes[1].getvecteurdirecteur(),aretes[2].getvecteurdirecteur()))<Objetg.precisioncalcul)
                         {s+=" rectangle"; }
                     else   if(Math.abs(Calculgeo.prodscal(aretes[2].getvecteurdirecteur(),aretes[3].getvecteurdirecteur()))<Objetg.precisioncalcul
                         ||Math.abs(Calculgeo.prodscal(aretes[3].getvecteurdirecteur(),aretes[0].getvecteurdirecteur()))<Objetg.precisioncalcul)
                             s+=" rectangle";
                    }
                  }
              break;
        // Counts 5, 6 and 8 get their own noun. Every other count, including fewer than three
        // vertices, is called "polygone".
        default : // n'importe quoi d'autre
                  if (pol.getnbsommets()==5) s="Le pentagone "+pol.getshortname()+" ";
                  else if (pol.getnbsommets()==6) s="L'hexagone "+pol.getshortname()+" ";
                  else if (pol.getnbsommets()==8) s="L'octogone "+pol.getshortname()+" ";
                  else  s="Le polygone "+pol.getshortname()+" ";
                  // trouve starts true and the loop ANDs in one comparison per edge against edge
                  // 0, so lengths 2, 2, 2, 2, 3 turn it false at i=4. With one edge or none the
                  // loop does not run and the polygon is called régulier.
                  s+="semble être";trouve=true;
                  // test de l'egalite de tous les cotes
                  for (i=1;i<aretes.length;i++)
                  {trouve=trouve && Math.abs(Calculgeo.norme(aretes[0].getvecteurdirecteur())-Calculgeo.norme(aretes[i].getvecteurdirecteur()))<Objetg.precisioncalcul;}
                  if (trouve) {s+=" régulier";}
          }


      // With no adjective the sentence ends as, for example, "Le triangle ABC semble quelconque.";
      // otherwise it ends with a plain period.
      if (!trouve) {s+=" quelconque.";}
             else {s+=".";}
      return s;
      }

    }
