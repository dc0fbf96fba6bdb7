/*
 * Shows a variable as a text line "name=value", rounded to the precision of its observation
 * aspect, and lets the user type a new value. The text is anchored either at a fixed position or
 * at an existing point plus an offset, as recorded by ispdependent. sauve and the DOM constructor
 * store and read the matching attributes for each case. The constructors register the text as a
 * dependent of its variable, each under its own null check.
 */
package elmevia;

import javax.swing.JOptionPane;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
Objet graphique affichant une variable
*/
public class Controlvartexte extends Texte {
	Variable v;

// constructeurs
	public Controlvartexte(String nom,geopalette parent,Geoaspectobserv gaspect,Variable v,double x,double y,double decx,double decy) {
		super(nom,parent);
		this.v=v;
		constrcommun(gaspect);
		p=new Pointgeo(null,null,null,x,y);
		decx=0; //pas decale
		decy=0; //pas decale
		ispdependent=false;
		if (parent!=null) v.inseredependance(this);		
	}

/**
Construit un texte attache au point p
*/
	public Controlvartexte(String nom,geopalette parent,Geoaspectobserv gaspect,Variable v,Pointgeo p) {
		super(nom,parent);
		this.v=v;
		constrcommun(gaspect);
		this.p=p;
		if (parent!=null) p.inseredependance(this);
		// The offsets are a small fraction of the visible area: a 50-unit wide view gives decx 1.
		// Without a parent there is no view, and the text is not shifted.
		if (parent!=null) {
		decx=(parent.gdm.finx-parent.gdm.debx)/50; //pour decaler legerement
		decy=(parent.gdm.finy-parent.gdm.deby)/40; //pour decaler legerement
		}
		ispdependent=true;
		if (parent!=null) v.inseredependance(this);		
	}

/**
Construit l'objet geo a partir d'un element DOM
*/
	public Controlvartexte(geopalette parent,Element elt,GeoVector objets) {
		super("",parent);
		ismovable=true;
		NodeList list=elt.getChildNodes();
		for (int i=0;i < list.getLength();i++) {
			Node n=list.item(i);
			if (n instanceof Element) {
				if (((Element)n).getTagName().equals("GEOASPECTOBSERV")) gaspect=new Geoaspectobserv((Element)n);
			}
		}
		nom=elt.getAttribute("nom");
		// Any value other than exactly "false" after trimming, including an empty attribute, means
		// the text follows a point.
		String s=elt.getAttribute("ispdependent").trim();
		if (s.equals("false")) ispdependent=false;
		else ispdependent=true;
		if (ispdependent) {
			// The anchor point is looked up by name among the objects already in objets, and the
			// stored offsets are restored with it.
			p=(Pointgeo)objets.getbyname(elt.getAttribute("p"));
			decx=Double.parseDouble(elt.getAttribute("decx"));
			decy=Double.parseDouble(elt.getAttribute("decy"));
		}
		else  p=new Pointgeo(null,null,null,Double.parseDouble(elt.getAttribute("x")),Double.parseDouble(elt.getAttribute("y")));
		v=(Variable)objets.getbyname(elt.getAttribute("v"));
		if (v!=null) v.inseredependance(this);
		constrcommun((Geoaspectobserv)gaspect);		
	}

	/**
	 * calcule reads v, so every constructor assigns v before calling this.
	 */
	private void constrcommun(Geoaspectobserv gaspect) {
		this.gaspect=gaspect;
		type=TEXTE;
		ismovable=true;
		calcule();
	}

	public Element sauve(Document doc) {
		Element elt=doc.createElement("CONTROLVARTEXTE");
		elt.appendChild(gaspect.sauve(doc));
		elt.setAttribute("nom",nom);
		elt.setAttribute("ispdependent",""+ispdependent);
		if (ispdependent) {
			elt.setAttribute("p",p.getshortname());
			elt.setAttribute("decx",""+decx);
			elt.setAttribute("decy",""+decy);	
		}
		else {
			elt.setAttribute("x",""+p.getx());
			elt.setAttribute("y",""+p.gety());
		}
		elt.setAttribute("v",v.getshortname());
		return elt;
	}

	public void calcule() {
		lignes=new String[1];
		// The full line carries the name, while gettexte below returns only the value, which is
		// the part a user edits.
		lignes[0]=v.getshortname()+"="+retouraffichage(v.getValue());
		prevenir();
	}

	public String[] gettexte() {
		String[] myl=new String[1];
		myl[0]=retouraffichage(v.getValue());
		return myl;
	}

	public void settexte(String[] lignes) {
		double d;
		// Input that does not parse leaves the variable unchanged; the error dialog appears only
		// when there is a parent window to show it in.
		try {d=Double.parseDouble(lignes[0]);}
		catch(Exception e) {
			if (parent!=null) JOptionPane.showMessageDialog(parent,"La valeur entrée est incorrecte!","Erreur",JOptionPane.ERROR_MESSAGE);
			return;
		}
		v.setValue(d);
	}

	public String[] getlongtexte() {return lignes;}

	protected String retouraffichage(double d) {
		// Rounds to getprecision decimals: precision 2 turns 3.14159 into round(314.159)=314, then
		// 314/100=3.14.
		return Double.toString(Math.round(d*Math.pow(10,((Geoaspectobserv)gaspect).getprecision()))/Math.pow(10,((Geoaspectobserv)gaspect).getprecision()));
	}

}
