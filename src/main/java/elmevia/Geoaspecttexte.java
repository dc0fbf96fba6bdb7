package elmevia;

import java.awt.Color;
import java.awt.Font;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Geoaspecttexte extends Geoaspectobjetg {


  Font f;

	
	// constructeur  
	public Geoaspecttexte() {
	  c=Color.black;
	  f=new Font("Dialog",Font.PLAIN,12);
	}
	
		
	// crée un objet identique à g
  public Geoaspecttexte(Geoaspecttexte g) {
		c=g.getcouleur();
		visible=g.getvisible();
		istrace=g.gettrace();
		setfont(g.getfont());
	}

	// crée un objet Geoaspecttexte depuis l'attribut xml
  public Geoaspecttexte(Element elt) {

		// récupération de la couleur de l'objet
		c=new Color(Integer.parseInt(elt.getAttribute("couleur")));

		// récupération de visible
		String s=elt.getAttribute("visible").trim();
		// Any value other than "false", including a missing attribute, leaves the object visible.
		if (s.equals("false")) visible=false; else 	visible=true;

		// récupération de istrace
	  s=elt.getAttribute("istrace").trim();
		// Only the exact value "true" turns tracing on; anything else, including a missing
		// attribute, means off.
		if (s.equals("true")) istrace=true; else 	istrace=false;
	
		// récupération du font
		String fontname=elt.getAttribute("font");
		// A missing or non-numeric style or taille attribute throws NumberFormatException.
		int style=Integer.parseInt(elt.getAttribute("style"));
		int size=Integer.parseInt(elt.getAttribute("taille"));
		f=new Font(fontname,style,size);
		
	}

	// écriture de l'objet dans l'arborescence DOM
  public Element sauve(Document doc) {
  	  	Element elt=doc.createElement("GEOASPECTTEXTE");
			  // Colour is stored as a packed ARGB int, which the constructor reading the element
			  // parses back.
			  elt.setAttribute("couleur",""+c.getRGB());
			  elt.setAttribute("visible",""+visible);
			  elt.setAttribute("istrace",""+istrace);
			  elt.setAttribute("font",f.getFamily());
			  elt.setAttribute("style",""+f.getStyle());
			  elt.setAttribute("taille",""+f.getSize());
			  return elt;
	}
	
	// obtention de l'aspect 
	public Font getfont() {
	  return f;
	}
		
	// modification de l'aspect 
	public void setfont(Font f1) {
	  // A new Font is built from family, style and size, so this object never holds the caller's
	  // Font.
	  f=new Font(f1.getFamily(),f1.getStyle(),f1.getSize());
	}
	
	
}
