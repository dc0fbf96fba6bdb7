/*
 * Similarity centred on p whose rotation angle and ratio are both expressions, exprrot and
 * exprhom, evaluated over objets. It delegates to a Rotationanglenum and a Homothetierap on that
 * centre and registers itself as their dependent when a palette parent exists. It keeps the int
 * angle setting in degre, so that setangle can pass it to both and getdescription can name the
 * unit.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Similitudeanglenum extends Similitude{
	String exprrot;
	String exprhom;
	Pointgeo p;
	int degre;
	//---------------------------------------------------//
	public Similitudeanglenum(String nom,geopalette parent,Pointgeo p,String exprrot,String exprhom, GeoVector objets,
								int angle){
		super(nom,parent);
		degre = angle;
		this.exprrot = exprrot;
		this.exprhom = exprhom;
		this.p = p;
		r = new Rotationanglenum("",parent,p,exprrot,objets,angle);
		h = new Homothetierap("",parent,p,exprhom,objets,angle);
		
		if (parent != null){
			r.inseredependance(this);
			h.inseredependance(this);
		}
		calcule();
	}				
	//---------------------------------------------------//
	public Similitudeanglenum(geopalette parent,Element elt,GeoVector objets,int angle){
		super("",parent);
		this.parent = parent;
						
		//On inscrit le type
		type = TRANSFORMATION;
		
		//ajustement de l'angle
		degre = angle;
		//On récupère le nom (si besoin est)
		nom = elt.getAttribute("nom");
		
		
		//On récupère les différentes expressions
		p = (Pointgeo)objets.getbyname(elt.getAttribute("p"));
		exprrot = elt.getAttribute("exprrot");
		exprhom= elt.getAttribute("exprhom");

		
		r = new Rotationanglenum("",parent,p,exprrot,objets,angle);
		h = new Homothetierap("",parent,p,exprhom,objets,angle);
		
		//mise en dépendance
		if (parent != null){
			r.inseredependance(this);
			h.inseredependance(this);
		}
	}
	
	//---------------------------------------------------//
	public Element sauve(Document doc){
		Element elt = doc.createElement("SIMILITUDEANGLENUM");

		elt.setAttribute("p",p.getshortname());
		elt.setAttribute("exprrot",exprrot);
		elt.setAttribute("exprhom",exprhom);
	    elt.setAttribute("nom",nom);
		return elt;
	}
	

	//---------------------------//
	//gestion de l'angle de la similitude
	public void setangle(int angle){
		degre = angle;
		r.setangle(angle);
		h.setangle(angle);
	}
	
	public boolean isangledependant(){
		return true;
	}

	//---------------------------------------------------//
	public String getname(){
		return new String("Similitude "+getshortname());
	}
	//---------------------------------------------------//
	public String getdescription(){
		String s;
		// Settings 0 and 2 are labelled degrees and any other value radians. Example: centre O,
		// exprrot 30, exprhom 2 and degre 0 give Similitude de centre O, d'angle 30 degrés et de
		// rapport 2.
		if (degre==0 || degre==2) s=" degrés";else s=" radians";
		
		return new String("Similitude de centre "+p.getshortname()+", d'angle "+exprrot+s+" et de rapport "+exprhom);
	}
	
}
