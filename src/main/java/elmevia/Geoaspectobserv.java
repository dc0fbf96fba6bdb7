/*
 * Text aspect that adds a numeric precision, 2 by default. It is stored in a GEOASPECTOBSERV
 * element together with the colour, flags, font family, style and size.
 */
package elmevia;

import java.awt.Color;
import java.awt.Font;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Geoaspectobserv extends Geoaspecttexte {
int precision;
  public Geoaspectobserv() {
precision=2;
  }
public Geoaspectobserv(Geoaspectobserv g){
  // The superclass copy takes the text fields, and precision is copied directly.
  super(g);
  this.precision=g.precision;
}
/**
 * Runs the implicit no-argument superclass constructor first. The font is then rebuilt from the
 * saved family, style and size. sauve saves f.getFamily(), so the font is recreated by family
 * name, not by face name.
 */
public Geoaspectobserv(Element elt) {
    c = new Color(Integer.parseInt(elt.getAttribute("couleur")));
    String s = elt.getAttribute("visible").trim();
    if (s.equals("false"))
      visible = false;
    else
      visible = true;
    s = elt.getAttribute("istrace").trim();
    if (s.equals("true"))
      istrace = true;
    else
      istrace = false;

    String fontname = elt.getAttribute("font");
    int style = Integer.parseInt(elt.getAttribute("style"));
    int size = Integer.parseInt(elt.getAttribute("taille"));
    // precision must be present and numeric, otherwise parseInt throws NumberFormatException.
    precision=Integer.parseInt(elt.getAttribute("precision"));

    f = new Font(fontname, style, size);
  }

  public Element sauve(Document doc) {
    Element elt = doc.createElement("GEOASPECTOBSERV");

    elt.setAttribute("couleur", "" + c.getRGB());
    elt.setAttribute("visible", "" + visible);
    elt.setAttribute("istrace", "" + istrace);
    elt.setAttribute("font", f.getFamily());
    elt.setAttribute("style", "" + f.getStyle());
    elt.setAttribute("taille", "" + f.getSize());
    elt.setAttribute("precision", "" + precision);
    return (elt);

  }

  /**
   * Copies colour, flags and font from any text aspect but leaves precision unchanged.
   */
  public void setaspecttexte(Geoaspecttexte g)
   {
     c = g.getcouleur() ;
     visible =  g.getvisible() ;
     istrace = g.gettrace();
     setfont(g.getfont());
   }
   public int getprecision(){
    return this.precision;
   }
   public void setprecision(int precision){
    this.precision=precision;
   }
}
