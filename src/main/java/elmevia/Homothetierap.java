/*
 * Extends the homothety so that its ratio comes from an Expression, which calcule re-evaluates. An
 * instance is built either from arguments or from the HOMOTHETIE XML element that sauve writes
 * with the attributes p, expr and nom.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Homothetierap extends Homothetie{

String chaineexpr;
Expression expr;
public Homothetierap(String nom,geopalette parent,Pointgeo p,String chaineexpr,GeoVector objets,int angle){
	// The ratio starts at 0 and is set by calcule once the expression exists and is registered.
	super(nom,parent,p,0);
	this.chaineexpr=chaineexpr;
	expr=new Expression("",parent,chaineexpr,objets,angle);
	if (parent!=null)
		expr.inseredependance(this);
	calcule();
}
/**
 * Goes through the no-argument constructor, so it sets parent, type and nom itself. When no object
 * matches the p attribute, nothing is registered and calcule is skipped.
 */
public Homothetierap(geopalette  parent, Element  elt ,GeoVector objets,int angle){
	this.parent=parent;
	type=TRANSFORMATION;
	nom=elt.getAttribute("nom");
	p=(Pointgeo)(objets.getbyname(elt.getAttribute("p")));
	chaineexpr=elt.getAttribute("expr");
	expr=new Expression("",parent,chaineexpr,objets,angle);
	if ((parent!=null)&&(p!=null)&&(expr!=null))
		{
		p.inseredependance(this);
		expr.inseredependance(this);
		}
	if ((p!=null)&&(expr!=null))
		calcule();
}
public Element sauve(Document doc){
	Element elt=doc.createElement("HOMOTHETIE");
	elt.setAttribute("p",p.getshortname());
	elt.setAttribute("expr",chaineexpr);
	elt.setAttribute("nom",nom);
	return elt;
}
public void calcule(){
	rapport=(expr.getValue());
	// An expression error marks the transformation impossible and forces rapport to 0; a
	// negative ratio is a valid homothety. prevenir runs in both cases.
	if (expr.hasError()){
		impossible=true;
		rapport=0;
	}
	else
		impossible=false;
	prevenir();
}  
public void setangle(int angle){
	expr.setangle(angle);
}
public boolean isangledependant(){
	return true;
}
public String getname(){
	return "Homothétie "+getshortname();
}

public String getdescription(){
	return "Homothétie de centre "+p.getshortname()+" et de rapport "+expr.getexpr();
}

}
