/*
 * Holds the aspect of a point: colour, flags, a symbol code from the constants below, whether the
 * name is shown, and two offsets decx and decy, which default to -5 and -7. Four constructors fill
 * progressively more of these fields. A copy constructor and an Element constructor rebuild all of
 * them, and sauve writes every field to a GEOASPECTPOINT element under the same attribute names
 * the Element constructor reads.
 */
package elmevia;

import java.awt.Color;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Geoaspectpoint extends Geoaspectobjetg {

  /**
   * The codes are not in size order: GROSCARRE is 4 and TGROSCARRE is 6, set among the cross codes
   * 2, 3 and 5.
   */
  static final int POINT = 0;
  static final int PETITCARRE = 1;
  static final int GROSCARRE = 4;
  static final int TGROSCARRE = 6;
  static final int CROIXDROITE = 2;
  static final int PETITECROIX = 3;
  static final int GROSSECROIX= 5;
int symbole;
boolean affichenom;
int decx=-5,decy=-7;

/**
 * The shorter constructors keep the default offsets, set visible to true where it is not passed,
 * and set istrace to false. Only the seven-argument form sets decx and decy.
 */
public Geoaspectpoint(Color c,int symbole,boolean affichenom){
  this.c=c;this.symbole=symbole;this.affichenom=affichenom;
visible=true; istrace=false;
}
public Geoaspectpoint(Color c,int symbole,boolean affichenom,boolean visible){
  this.c=c;this.symbole=symbole;this.affichenom=affichenom;
this.visible=visible; istrace=false;
}
public Geoaspectpoint(Color c,int symbole,boolean affichenom,boolean visible, boolean istrace){
  this.c=c;this.symbole=symbole;this.affichenom=affichenom;
this.visible=visible; this.istrace=istrace;
}
public Geoaspectpoint(Color c,int symbole,boolean affichenom,boolean visible, boolean istrace,int  decx, int decy){
  this.c=c;this.symbole=symbole;this.affichenom=affichenom;
this.visible=visible; this.istrace=istrace;this.decx= decx;this.decy= decy;
}

public Geoaspectpoint(Geoaspectpoint g){

c=g.getcouleur();
symbole=g.getsymbole();
affichenom=g.getaffichenom();
visible=g.getvisible();
istrace=g.gettrace();
decx=g.getdecx();
decy=g.getdecy();
}

/**
 * decx, decy and symbole must be present, or parseInt of the empty attribute throws
 * NumberFormatException. affichenom and visible are true unless the value is exactly "false".
 */
public Geoaspectpoint(Element elt) {
    symbole=Integer.parseInt(elt.getAttribute("symbole"));
    String s=elt.getAttribute("affichenom").trim();
    if(s.equals("false"))affichenom=false;
    else                affichenom=true;
    c=new Color(Integer.parseInt(elt.getAttribute("couleur")));
        s=elt.getAttribute("visible").trim();
    if(s.equals("false"))visible=false;
    else                        visible=true;
        s=elt.getAttribute("istrace").trim();
    if(s.equals("true"))istrace=true;
    else                        istrace=false;
    decx=Integer.parseInt(elt.getAttribute("decx"));
    decy=Integer.parseInt(elt.getAttribute("decy"));
  }
  public Element sauve(Document doc) {
    Element elt = doc.createElement("GEOASPECTPOINT");
    elt.setAttribute("symbole",""+symbole);
    elt.setAttribute("affichenom",""+affichenom);
    elt.setAttribute("couleur",""+c.getRGB());
    elt.setAttribute("visible",""+visible);
    elt.setAttribute("istrace",""+istrace);
    elt.setAttribute("decx",""+decx);
    elt.setAttribute("decy",""+decy);
    return (elt);

  }
public int getsymbole(){
  return symbole;
}
public boolean getaffichenom(){
  return affichenom;
}
public void setsymbole(int symbole){
 this.symbole=symbole;
}
public void setaffichenom(boolean b){
   affichenom=b;
}
public int getdecx(){ return decx;}
public int getdecy(){ return decy;}
public void setdecx(int decx){ this.decx=decx;}
public void setdecy(int decy){ this.decy=decy;}
}
