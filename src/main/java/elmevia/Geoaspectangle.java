/*
 * Holds the line style of an angle mark: the inherited thickness and dash indices, colour and
 * visible and trace flags, plus a count nbtraits and a flag barre. An instance is built with
 * defaults, from a highlight flag, by copying another one, or from an XML element. sauve writes
 * all seven fields under the same attribute names that the Element constructor reads, so a saved
 * element can be read back.
 */
package elmevia;

import java.awt.Color;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Geoaspectangle extends Geoaspectligne {
  int nbtraits;
  boolean barre;
  public Geoaspectangle() {
    selepais = 0;
    seldash = 0;

    c = Color.BLACK;
    visible = true;
    nbtraits = 1;
    barre = false;

  }

  /**
   * true gives the highlighted style, which is thickness index 1 in red. false gives the same
   * values as the no-argument constructor.
   */
  public Geoaspectangle(boolean b) {
    if (b) {
      selepais = 1;
      seldash = 0;

      c = Color.red;
      visible = true;
      nbtraits = 1;
      barre = false;

    }
    else {
      selepais = 0;
      seldash = 0;

      c = Color.black;
      visible = true;
      nbtraits = 1;
      barre = false;
    }

  }
  /**
   * Each numeric attribute must be present, because getAttribute returns an empty string for a
   * missing one and parseInt then throws NumberFormatException. visible and barre are true unless
   * the value is exactly "false", and istrace is false unless it is exactly "true".
   */
  public Geoaspectangle(Element elt) {
    selepais=Integer.parseInt(elt.getAttribute("epaisseur"));
    seldash=Integer.parseInt(elt.getAttribute("dash"));
    // new Color(int) keeps only the RGB bits of the saved getRGB value, so any alpha comes back
    // opaque.
    c=new Color(Integer.parseInt(elt.getAttribute("couleur")));
    String s=elt.getAttribute("visible").trim();
    if(s.equals("false"))visible=false;
    else                 visible=true;
    nbtraits=Integer.parseInt(elt.getAttribute("nbtraits"));
    s=elt.getAttribute("barre").trim();
    if(s.equals("false"))barre=false;
    else                 barre=true;
    s=elt.getAttribute("istrace").trim();
    if(s.equals("true"))istrace=true;
    else                istrace=false;
  }
  public Element sauve(Document doc)
  {
    Element elt = doc.createElement("GEOASPECTANGLE") ;
    elt.setAttribute("epaisseur",""+selepais);
    elt.setAttribute("dash",""+seldash);
    elt.setAttribute("couleur",""+c.getRGB());
    elt.setAttribute("visible",""+visible);
    elt.setAttribute("nbtraits",""+nbtraits);
    elt.setAttribute("barre",""+barre);
    elt.setAttribute("istrace",""+istrace);

    return(elt) ;
  }
  /**
   * Copies the five line fields and the two angle fields, nbtraits and barre, from the given
   * aspect.
   */
  public void setaspectsegment(Geoaspectangle gaspect)
  {
    selepais = gaspect.getepais() ;
    seldash = gaspect.getdash() ;
    c = gaspect.getcouleur() ;
    visible =  gaspect.getvisible() ;
    istrace = gaspect.gettrace();
    nbtraits = gaspect.getnbtraits();
    barre = gaspect.getbarre();
  }

  public Geoaspectangle(Geoaspectangle gaspect)
  {
    setaspectsegment(gaspect);
  }
  public int getnbtraits() {
    return nbtraits;
  }

  public void setnbtraits(int t) {
    nbtraits = t;
  }

  public boolean getbarre() {
    return barre;
  }

  public void setbarre(boolean b) {
    barre = b;
  }
}
