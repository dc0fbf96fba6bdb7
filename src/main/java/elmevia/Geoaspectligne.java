/*
 * Holds the line style shared by the stroked aspects: a thickness index into epaisseur and a dash
 * index into dash, on top of colour, visibility and the trace flag. getStroke and its two variants
 * turn these indices into a BasicStroke for drawing. sauve and the Element constructor store the
 * indices, the RGB colour and the flags as attributes of a GEOASPECTLIGNE element.
 */
package elmevia;

import java.awt.BasicStroke;
import java.awt.Color;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Geoaspectligne extends Geoaspectobjetg {
  /**
   * Pixel widths for thickness indices 0 to 3. selepais must stay in this range, or the stroke
   * methods throw ArrayIndexOutOfBoundsException.
   */
  static final int[] epaisseur = { 1, 2, 3, 5};

  /**
   * Dash patterns as on/off lengths. Index 0 is a single dash of 5000, used by getStrokeepais when
   * seldash is 0; in that case getStroke builds an undashed stroke instead.
   */
  static final float[][] dash =
      {{5000f}, {13f, 15f}, {7f, 7f}, {18f, 10f, 1f, 10f}};

  int selepais;
  int seldash;
  public Geoaspectligne() {
    selepais = 0;
    seldash = 0;

    c = Color.BLACK;
    visible = true;
  }

  /**
   * The flag value is ignored. Any call gives thickness index 1, which is 2 pixels, in red.
   */
  public Geoaspectligne(boolean b) {
    selepais = 1;
    seldash = 0;

    c = Color.red;
    visible = true;
  }
  public Geoaspectligne(Element elt) {
    selepais=Integer.parseInt(elt.getAttribute("epaisseur"));
    seldash=Integer.parseInt(elt.getAttribute("dash"));
    c=new Color(Integer.parseInt(elt.getAttribute("couleur")));
    String s=elt.getAttribute("visible").trim();
    if(s.equals("false"))visible=false;
    else                visible =true;
    s=elt.getAttribute("istrace").trim();
    if(s.equals("true"))istrace=true;
    else                istrace=false;
  }

  public void setaspectligne(Geoaspectligne gaspect) {
    selepais = gaspect.getepais();
    seldash = gaspect.getdash();
    c = gaspect.getcouleur();
    visible = gaspect.getvisible();
    istrace = gaspect.gettrace();
  }
  public Element sauve(Document doc) {
    Element elt = doc.createElement("GEOASPECTLIGNE");
    elt.setAttribute("epaisseur",""+selepais);
    elt.setAttribute("dash",""+seldash);
    elt.setAttribute("couleur",""+c.getRGB());
    elt.setAttribute("visible",""+visible);
    elt.setAttribute("istrace",""+istrace);
    return(elt);

  }
  public Geoaspectligne(Geoaspectligne gaspect) {
    setaspectligne(gaspect);
  }

  public void setepais(int s) {
    selepais = s;
  }

  public void setdash(int s) {
    seldash = s;
  }

  public int getepais() {
    return selepais;
  }

  public int getdash() {
    return seldash;
  }

  /**
   * Dash index 0 builds a plain stroke. Other indices add miter limit 5 and dash phase 0. Example:
   * selepais 3 and seldash 1 give a 5-pixel line drawn 13 on, 15 off.
   */
  public BasicStroke getStroke() {
    if (seldash == 0) {
      return new BasicStroke(epaisseur[selepais], BasicStroke.CAP_SQUARE,
                             BasicStroke.JOIN_ROUND);
    }
    else {
      return new BasicStroke(epaisseur[selepais], BasicStroke.CAP_SQUARE,
                             BasicStroke.JOIN_ROUND, 5,
                             dash[seldash], 0);
    }
  }
  /**
   * Uses thickness index e with the current dash pattern, so the stroke is always dashed, even
   * when seldash is 0. e must be 0 to 3.
   */
  public BasicStroke getStrokeepais(int e) {
    return new BasicStroke(epaisseur[e], BasicStroke.CAP_SQUARE,
                           BasicStroke.JOIN_ROUND, 5,
                           dash[seldash], 0);

  }
  /**
   * Uses dash index e, which must be 0 to 3, with the current thickness.
   */
  public BasicStroke getStroketirets(int e) {
    return new BasicStroke(epaisseur[selepais], BasicStroke.CAP_SQUARE,
                           BasicStroke.JOIN_ROUND, 5,
                           dash[e], 0);
  }
}
