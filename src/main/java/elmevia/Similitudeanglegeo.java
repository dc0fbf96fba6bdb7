/*
 * Similarity centred on p, whose rotation angle is given by the three points p1, p2 and p3 and
 * whose ratio is the expression exprhom evaluated over objets. It delegates to a Rotationanglegeo
 * and a Homothetierap on that centre and, with a palette parent, registers itself as a dependent
 * of both. The int angle setting reaches only the homothety, since the rotation takes its angle
 * from the points.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Similitudeanglegeo extends Similitude{
	String exprhom;
	Pointgeo p,p1,p2,p3;
	int degre;
	//---------------------------------------------------//
	public Similitudeanglegeo(String nom,geopalette parent,Pointgeo p,Pointgeo p1,Pointgeo p2,Pointgeo p3,String exprhom,
								GeoVector objets,int angle){

		super(nom,parent);
		degre = angle;
		this.p1 = p1;
		this.p2 = p2;
		this.p3 = p3;
		this.exprhom = exprhom;
		this.p = p;
		r = new Rotationanglegeo("",parent,p,p1,p2,p3);
		h = new Homothetierap("",parent,p,exprhom,objets,angle);

			
		if (parent != null){

			r.inseredependance(this);
			h.inseredependance(this);
		}
		calcule();
	}				
	
	//---------------------------------------------------//
	public Similitudeanglegeo(geopalette parent,Element elt,GeoVector objets,int angle){
		super("",parent);
		this.parent = parent;
						
		//On inscrit le type
		type = TRANSFORMATION;
		
		
		//On récupère le nom (si besoin est)
		nom = elt.getAttribute("nom");
		
		
		//On récupère les différentes expressions
		p = (Pointgeo)objets.getbyname(elt.getAttribute("p"));
		p1 = (Pointgeo)objets.getbyname(elt.getAttribute("p1"));
		p2 = (Pointgeo)objets.getbyname(elt.getAttribute("p2"));
		p3 = (Pointgeo)objets.getbyname(elt.getAttribute("p3"));
		exprhom= elt.getAttribute("exprhom");

		
		r = new Rotationanglegeo("",parent,p,p1,p2,p3);
		h = new Homothetierap("",parent,p,exprhom,objets,angle);

		
		//mise en dépendance
		if (parent != null){

			r.inseredependance(this);
			h.inseredependance(this);
		}
	
	}
	
	//---------------------------------------------------//
	public Element sauve(Document doc){
		// Points are saved by short name, matching the lookups in the Element constructor.
		Element elt = doc.createElement("SIMILITUDEANGLEGEO");

		elt.setAttribute("p",p.getshortname());
		elt.setAttribute("p1",p1.getshortname());
		elt.setAttribute("p2",p2.getshortname());
		elt.setAttribute("p3",p3.getshortname());
		elt.setAttribute("exprhom",exprhom);
	    elt.setAttribute("nom",nom);
		return elt;
	}
	

	//---------------------------//
	//gestion de l'angle de la similitude
	public void setangle(int angle){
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
		
		return new String("Similitude de centre "+p.getshortname()+", d'angle "+p1.getshortname()+p2.getshortname()+p3.getshortname()+" et de rapport "+exprhom);
	}
 }
