/*
 * Segment tied to a polygon: it keeps the polygon in poly, forwards dependency registration to it,
 * and computes its line like Segment.calcule but without the final prevenir call. Its sauve writes
 * only an empty SEGMENTPOLY tag, while sauvespecial writes the aspect under a tag the caller
 * chooses.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Segmentpoly extends Segment{
	Polygone poly;
	
	public Segmentpoly(geopalette parent,Geoaspectsegment gaspect,Pointgeo p1,Pointgeo p2,Polygone poly){
		// The superclass constructor already runs calcule, which resolves to this class's version,
		// before poly is assigned; that version does not read poly.
		super(parent,gaspect,p1,p2);
		 this.poly = poly;
	}
	
	public Element sauve(Document doc){
		Element elt = doc.createElement("SEGMENTPOLY");
		return elt;
	}
	
	public Element sauvespecial(Document doc,String n){
		Element elt = doc.createElement(n);
		elt.appendChild(gaspect.sauve(doc));
	    return elt;
	}
		
	public void inseredependance(Objetg ainserer){
		if (poly!=null)
			poly.inseredependance(ainserer);
	} 
	       
	public void calcule(){
   	if (p1.getimpossible() || p2.getimpossible()){
   		impossible=true;
   		
   	}
   	else
   	{
		impossible = false;
		
   		if (p1.getx()==p2.getx()){
			a = 0;
			b = p1.getx();
			vertical = true;

		}
		else{
			vertical = false;
			

			a = (p1.gety()-p2.gety())/(p1.getx()-p2.getx());

		    b = (p1.gety()-a*p1.getx());
		    if (Math.abs(a)>1){
		    	a = (p1.getx()-p2.getx())/(p1.gety()-p2.gety());
		    	b = (p1.getx()-a*p1.gety());
		    	vertical = true;
		    }
		 }
	}
   }
   
   
}
