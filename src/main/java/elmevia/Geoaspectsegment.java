/*
 * Holds the line style of a segment, adding an int traits for which the constants below name
 * values, with 0 by default. A segment aspect is built with defaults, from a highlight flag, from
 * a plain line aspect, from a saved GEOASPECTSEGMENT element or by copying. sauve writes the same
 * attributes that the Element constructor reads.
 */
package elmevia;

import java.awt.Color;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Geoaspectsegment extends Geoaspectligne {
  public final static int MARQUE0 = 0;
  public final static int MARQUE1 = 1;
  public final static int MARQUE2 = 2;
  public final static int MARQUE3 = 3;
  public final static int ROND = 4;
  public final static int CROIX = 5;
  int traits;

  public Geoaspectsegment() {
    traits = 0;

    selepais = 0;
    seldash = 0;

    c = Color.BLACK;
    visible = true;
  }

  /**
   * true gives thickness index 1 in red, and false gives index 0 in black. traits is 0 either way.
   */
  public Geoaspectsegment(boolean b) {
    if (b) {
      traits = 0;

      selepais = 1;
      seldash = 0;

      c = Color.red;
      visible = true;
    }
    else {
      traits = 0;

      selepais = 0;
      seldash = 0;

      c = Color.black;
      visible = true;
    }

  }
  /**
   * Takes the line fields but not istrace, which keeps its default false, and sets traits to 0.
   */
  public Geoaspectsegment(Geoaspectligne gligne)
  {
    traits=0;
    selepais=gligne.getepais();
    seldash=gligne.getdash();
    c=gligne.getcouleur();
    visible=gligne.getvisible();
  }
  /**
   * traits must be present, because a missing attribute reaches parseInt as an empty string and
   * throws.
   */
  public Geoaspectsegment(Element elt) {
    selepais=Integer.parseInt(elt.getAttribute("epaisseur"));
    seldash=Integer.parseInt(elt.getAttribute("dash"));
    c=new Color(Integer.parseInt(elt.getAttribute("couleur")));
    String s=elt.getAttribute("visible").trim();
    if(s.equals("false"))visible=false;
    else                 visible=true;
    traits=Integer.parseInt(elt.getAttribute("traits"));
    s=elt.getAttribute("istrace").trim();
    if(s.equals("true"))istrace=true;
    else                istrace=false;
  }
  public Element sauve(Document doc)
  {
    Element elt = doc.createElement("GEOASPECTSEGMENT") ;
    elt.setAttribute("epaisseur",""+selepais);
    elt.setAttribute("dash",""+seldash);
    elt.setAttribute("couleur",""+c.getRGB());
    elt.setAttribute("visible",""+visible);
    elt.setAttribute("traits",""+traits);
    elt.setAttribute("istrace",""+istrace);

    return(elt) ;
  }
  /**
   * Copies the five line fields and traits. The constructor below relies on this to copy a whole
   * segment aspect.
   */
  public void setaspectsegment(Geoaspectsegment gaspect)
  {
    selepais = gaspect.getepais() ;
    seldash = gaspect.getdash() ;
    c = gaspect.getcouleur() ;
    visible =  gaspect.getvisible() ;
    istrace = gaspect.gettrace();
    traits = gaspect.gettraits();
  }

  public Geoaspectsegment(Geoaspectsegment gaspect)
  {
    setaspectsegment(gaspect);
  }
  public int gettraits()
  {
    return(traits) ;
  }
  public void settraits(int t)
  {
    traits=t;
  }
}
