/*
 * Describes how a closed figure is drawn: the inherited outline style plus a fill type, which is
 * one of the four constants below. The fill uses gradient colours and spacing or a pattern number
 * and pattern colour. getpaint turns the fill type into the AWT Paint used to fill the figure.
 * sauve writes the outline fields, istrace and only the fill fields that its type uses. The
 * Element constructor reads them back the same way, so fill fields that were not saved take the
 * no-argument defaults.
 */
package elmevia;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Paint;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Geoaspectfig extends Geoaspectligne {
  static final int REMPRIEN = 0;
  static final int REMPDEGR = 1;
  static final int REMPMOTIF = 2;
  static final int REMPTEXT = 3;
  int type;
  Color cp1, cp2;
  int ecartx, ecarty;
  int nbmotif;
  Color colmot;
  /**
   * Defaults are no fill, a cyan-to-blue gradient over 20 by 20, and pattern 0 in black. The
   * outline fields come from the implicit Geoaspectligne constructor: index 0, black, visible.
   */
  public Geoaspectfig() {
    type = REMPRIEN;
    cp1 = Color.CYAN;
    cp2 = Color.BLUE;
    ecartx = 20;
    ecarty = 20;

    nbmotif = 0;
    colmot = Color.black;
  }

  /**
   * Does not call this(), but it copies every outline and fill field, so nothing is left at a
   * default.
   */
  public Geoaspectfig(Geoaspectfig gaspect) {
    selepais = gaspect.getepais();
    seldash = gaspect.getdash();
    c = gaspect.getcouleur();
    visible = gaspect.getvisible();
    istrace = gaspect.gettrace();
    type = gaspect.gettype();
    cp1 = gaspect.getcp1();
    cp2 = gaspect.getcp2();
    ecartx = gaspect.getecartx();
    ecarty = gaspect.getecarty();
    nbmotif = gaspect.getmotif();
    colmot = gaspect.getcolmot();

  }
  /**
   * Takes only the line fields; istrace keeps its default false and the fill fields start from
   * the defaults.
   */
  public Geoaspectfig(Geoaspectligne gaspect) {
    this();

    selepais = gaspect.getepais();
    seldash = gaspect.getdash();
    c = gaspect.getcouleur();
    visible = gaspect.getvisible();
    type = REMPRIEN;

  }
  /**
   * Unlike the line classes, the colour is read from attribute "c", not "couleur", matching sauve
   * below. The fill fields start from the defaults, since only some types save them.
   */
  public Geoaspectfig(Element elt) {
    this();
    type=Integer.parseInt(elt.getAttribute("type"));
    selepais = Integer.parseInt(elt.getAttribute("epaisseur"));
    seldash = Integer.parseInt(elt.getAttribute("dash"));
    String s = elt.getAttribute("visible").trim();
    if (s.equals("false")) visible = false;
    else                 visible = true;
    s = elt.getAttribute("istrace").trim();
    if(s.equals("true"))istrace=true;
    else                istrace=false;
    c = new Color(Integer.parseInt(elt.getAttribute("c")));
    // Fill fields are read only for the types that save them.
    switch(type){
      case(REMPDEGR):
      ecartx=Integer.parseInt(elt.getAttribute("ecartx"));
      ecarty=Integer.parseInt(elt.getAttribute("ecarty"));
      cp1 = new Color(Integer.parseInt(elt.getAttribute("cp1")));
      cp2 = new Color(Integer.parseInt(elt.getAttribute("cp2")));
      break;
      case(REMPMOTIF):
      colmot = new Color(Integer.parseInt(elt.getAttribute("colmot")));
      nbmotif = Integer.parseInt(elt.getAttribute("nbmotif"));

      break;

    }
  }
  /**
   * The outline colour is written as "c". REMPDEGR adds cp1, cp2, ecartx and ecarty, REMPMOTIF
   * adds nbmotif and colmot, and REMPRIEN and REMPTEXT add nothing more.
   */
  public Element sauve(Document doc) {
    Element elt = doc.createElement("GEOASPECTFIG");
    elt.setAttribute("type",""+type);
    elt.setAttribute("epaisseur",""+selepais);
    elt.setAttribute("dash",""+seldash);
    elt.setAttribute("visible",""+visible);
    elt.setAttribute("c",""+c.getRGB());
    switch(type){
      case(REMPDEGR):
      elt.setAttribute("cp1",""+cp1.getRGB());
      elt.setAttribute("cp2",""+cp2.getRGB());
      elt.setAttribute("ecartx",""+ecartx);
      elt.setAttribute("ecarty",""+ecarty);
      break;
      case(REMPMOTIF):
      elt.setAttribute("nbmotif",""+nbmotif);
      elt.setAttribute("colmot",""+colmot.getRGB());
      break;

    }
    elt.setAttribute("istrace",""+istrace);

return(elt);

  }
  /**
   * this() sets the fill defaults first. true then gives red with thickness index 1, false gives
   * black with index 0, and both set the fill to none.
   */
  public Geoaspectfig(boolean b) {
    this();
    if (!b) {

      c = Color.black;
      selepais = 0;
      seldash = 0;
      visible = true;
      type = REMPRIEN;
    }
    else {

      c = Color.red;
      selepais = 1;
      seldash = 0;
      visible = true;
      type = REMPRIEN;
    }
  }
  public Paint getpaint() {
    if (type == REMPDEGR) {
      // Builds a cyclic gradient from cp1 at the origin to cp2 at (ecartx, ecarty), repeating
      // beyond it. With the defaults it runs from cyan to blue along a 20-by-20 diagonal in the
      // user space of the Graphics2D it is set on.
      return new GradientPaint(0, 0, cp1, ecartx, ecarty, cp2, true);
    }
    else {
      if (type == REMPMOTIF) {
        // Sets Geomotif's colour statically first and then asks it for pattern nbmotif, keeping
        // the two calls in this order.
        Geomotif.setcouleur(colmot);
        return Geomotif.getmotif(nbmotif);
      }
      else {
        // transparent: no fill
        return new Color(0, 0, 0, 0);
      }
    }
  }

  /**
   * Changing the type leaves the other fill fields as they are, and sauve only writes those used
   * by the new type.
   */
  public void settype(int t) {
    type = t;
  }

  public int gettype() {
    return type;
  }

  public void setcp1(Color c) {
    cp1 = c;
  }

  public Color getcp1() {
    return cp1;
  }

  public void setcp2(Color c) {
    cp2 = c;
  }

  public Color getcp2() {
    return cp2;
  }

  public int getecartx() {
    return ecartx;
  }

  public void setecartx(int ex) {
    ecartx = ex;
  }

  public int getecarty() {
    return ecarty;
  }

  public void setecarty(int ey) {
    ecarty = ey;
  }

  public int getmotif() {
    return nbmotif;
  }

  public void setmotif(int motif) {
    nbmotif = motif;
  }

  public Color getcolmot() {
    return colmot;
  }

  public void setcolmot(Color c) {
    colmot = c;
  }
}
