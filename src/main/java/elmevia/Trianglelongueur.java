/*
 * Builds a triangle from a given vertex a and three length expressions. The circle c1 comes from a
 * and the first expression, and b is a Pointsurpoly on c1. The circle c2 comes from b and the
 * second expression, c3 from a and the third, and c is a Pointintercerclecerclepoly of c2 and c3.
 * Three segments join a→b, b→c and c→a. Both constructors create these objects in the same order,
 * and sauve writes back exactly the tags and attributes the file constructor reads.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Trianglelongueur extends Polygone {

/**
 * a is supplied by the caller or looked up by name; b, c and the three segments are created here
 * and added to objets, while c1, c2 and c3 are not.
 */
Pointgeo a;
Pointsurpoly b;
Pointintercerclecerclepoly c;
Segmentpoly seg1;
Segmentpoly seg2;
Segmentpoly seg3;

Expression expr1;
Expression expr2;
Expression expr3;

/**
 * c1 must exist before b, and b before c2, because each is built from the one before it.
 */
Cercleray c1;
Cercleray c2;
Cercleray c3;

/**
 * The raw expression texts are kept so sauve can write them back as expr1, expr2 and expr3.
 */
String sexpr1;
String sexpr2;
String sexpr3;

/**
 * The same angle is passed to all three circles; setangle keeps them in step.
 */
int angle;

public Trianglelongueur (String nom, geopalette parent, GeoVector objets, Geoaspectfig gaspect, Geoaspectpoint gpoint, Geoaspectsegment gsegment, Pointgeo p1, String s1, String s2, String s3, String pb, String pc, int angle) {
	super(nom,parent);
	this.gaspect=gaspect;
	this.angle=angle;
	a=p1;
	sexpr1=s1;
	sexpr2=s2;
	sexpr3=s3;
	c1 = new Cercleray("C1",parent,null,p1,s1,objets,angle);
	// b starts at 0,0 here, while the file constructor restores its saved x and y.
	b=new Pointsurpoly(pb,parent,gpoint,c1,0,0);
	c2 = new Cercleray("C2",parent,null,b,s2,objets,angle);
	c3 = new Cercleray("C3",parent,null,p1,s3,objets,angle);
	// The true flag selects the intersection; the file constructor passes the same flag, so a
	// reloaded triangle keeps the same choice.
	c=new Pointintercerclecerclepoly(pc,parent,gpoint,c2,c3,true);
	objets.add(b);
	objets.add(c);
	seg1=new Segmentpoly(parent,gsegment,p1,b,this);
	seg2=new Segmentpoly(parent,gsegment,b,c,this);
	seg3=new Segmentpoly(parent,gsegment,c,p1,this);
	objets.add(seg1);
	objets.add(seg2);
	objets.add(seg3);
	// The vertex order a, b, c matches the segment order seg1, seg2, seg3.
	Pointgeo [] lsommets = new Pointgeo[3];
	lsommets[0] = p1;
	lsommets[1] = b;
	lsommets[2] = c;
	// Dependencies are registered only when there is a palette, so with a null parent the triangle
	// is not notified when its vertices change.
	if (parent!=null) {
		p1.inseredependance(this);
		b.inseredependance(this);
		c.inseredependance(this);
		};
	// construire runs last, once all three vertices exist.
	construire(lsommets,parent);
	}

/***************************************************************************
Constructeur fichier
***************************************************************************/
public Trianglelongueur (geopalette parent, Element elt, GeoVector objets, int angle) {
	Element pb=null;
	Element pc=null;
	Element pseg1=null;
	Element pseg2=null;
	Element pseg3=null;
	Geoaspectpoint gpoint=null;
	Geoaspectsegment gsegment=null;
	this.parent=parent;
	this.type=POLYGONE;
	this.angle=angle;

	// Children are matched by tag; if b, c or a seg tag is absent, its variable stays null and the
	// later getChildNodes call throws a NullPointerException.
	NodeList list=elt.getChildNodes();for (int i=0;i<list.getLength();i++) {
		Node n=list.item(i);
		if (n instanceof Element) {
			if (((Element) n).getTagName().equals("GEOASPECTFIG")) gaspect = new Geoaspectfig((Element) n);
			if (((Element) n).getTagName().equals("b")) pb = (Element) n;
			if (((Element) n).getTagName().equals("c")) pc = (Element) n;
			if (((Element) n).getTagName().equals("seg1")) pseg1 = (Element) n;
			if (((Element) n).getTagName().equals("seg2")) pseg2 = (Element) n;
			if (((Element) n).getTagName().equals("seg3")) pseg3 = (Element) n;
			};
		};
	nom = elt.getAttribute("nom");
	// a is found by name among objects already loaded, so it must precede this element in the
	// file.
	a=(Pointgeo) objets.getbyname(elt.getAttribute("a"));
	sexpr1=elt.getAttribute("expr1");
	sexpr2=elt.getAttribute("expr2");
	sexpr3=elt.getAttribute("expr3");
	c1 = new Cercleray("C1",parent,null,a,sexpr1,objets,angle);
	list=pb.getChildNodes();for (int i=0;i<list.getLength();i++) {
		Node n=list.item(i);
		if (n instanceof Element) {
			// If pc has no GEOASPECTPOINT child, gpoint keeps the aspect read from pb.
			if (((Element) n).getTagName().equals("GEOASPECTPOINT")) gpoint = new Geoaspectpoint((Element) n);
			};
		};
	// A missing or non-numeric x or y makes parseDouble throw NumberFormatException.
	b=new Pointsurpoly(pb.getAttribute("nom"),parent,gpoint,c1,Double.parseDouble(pb.getAttribute("x")),Double.parseDouble(pb.getAttribute("y")));
	c2 = new Cercleray("C2",parent,null,b,sexpr2,objets,angle);
	c3 = new Cercleray("C3",parent,null,a,sexpr3,objets,angle);
	list=pc.getChildNodes();for (int i=0;i<list.getLength();i++) {
		Node n=list.item(i);
		if (n instanceof Element) {
			if (((Element) n).getTagName().equals("GEOASPECTPOINT")) gpoint = new Geoaspectpoint((Element) n);
			};
		};
	c=new Pointintercerclecerclepoly(pc.getAttribute("nom"),parent,gpoint,c2,c3,true);
	objets.add(b);
	objets.add(c);

	list=pseg1.getChildNodes();for (int i=0;i<list.getLength();i++) {
		Node n=list.item(i);
		if (n instanceof Element) {
			// gsegment is reused across the three segments, so a segment without its own aspect
			// inherits the previous one.
			if (((Element) n).getTagName().equals("GEOASPECTSEGMENT")) gsegment = new Geoaspectsegment((Element) n);
			};
		};
	seg1=new Segmentpoly(parent,gsegment,a,b,this);
	list=pseg2.getChildNodes();for (int i=0;i<list.getLength();i++) {
		Node n=list.item(i);
		if (n instanceof Element) {
			if (((Element) n).getTagName().equals("GEOASPECTSEGMENT")) gsegment = new Geoaspectsegment((Element) n);
			};
		};
	seg2=new Segmentpoly(parent,gsegment,b,c,this);
	list=pseg3.getChildNodes();for (int i=0;i<list.getLength();i++) {
		Node n=list.item(i);
		if (n instanceof Element) {
			if (((Element) n).getTagName().equals("GEOASPECTSEGMENT")) gsegment = new Geoaspectsegment((Element) n);
			};
		};
	seg3=new Segmentpoly(parent,gsegment,c,a,this);
	objets.add(seg1);
	objets.add(seg2);
	objets.add(seg3);
	Pointgeo [] lsommets = new Pointgeo[3];
	lsommets[0] = a;
	lsommets[1] = b;
	lsommets[2] = c;
	if (parent!=null) {
		a.inseredependance(this);
		b.inseredependance(this);
		c.inseredependance(this);
		};
	construire(lsommets,parent);
	}


/***************************************************************************
sauve
***************************************************************************/
public Element sauve(Document doc) {
	Element elt=doc.createElement("TRIANGLELONGUEUR");
	elt.appendChild(gaspect.sauve(doc));
	elt.appendChild(b.sauvespecial(doc,"b"));
	elt.appendChild(c.sauvespecial(doc,"c"));
	elt.appendChild(seg1.sauvespecial(doc,"seg1"));
	elt.appendChild(seg2.sauvespecial(doc,"seg2"));
	elt.appendChild(seg3.sauvespecial(doc,"seg3"));
	elt.setAttribute("nom",nom);
	// a is stored by short name only, which is why the reader looks it up in objets.
	elt.setAttribute("a",a.getshortname());
	elt.setAttribute("expr1",sexpr1);
	elt.setAttribute("expr2",sexpr2);
	elt.setAttribute("expr3",sexpr3);
	return elt;
	}

public boolean isangledependent() {return true;}

/**
 * The new angle is forwarded to each circle built from an expression.
 */
public void setangle(int angle) {
	this.angle=angle;
	c1.setangle(angle);
	c2.setangle(angle);
	c3.setangle(angle);
	}
	
/**
 * The triangle counts as impossible as soon as any one of its segments is.
 */
public boolean getimpossible() {
	return (seg1.getimpossible()||seg2.getimpossible()||seg3.getimpossible());
	}
}
