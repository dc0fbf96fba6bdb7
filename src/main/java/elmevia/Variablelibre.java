/*
 * Holds a user-set number with an optional lower and upper bound and an integer or real domain.
 * setValue clamps the value, rounds it when the domain is ENTIERE, and then notifies dependents.
 * The file constructor and sauve use the same attribute names.
 */
package elmevia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
Classe decrivant une variable
**/

public class Variablelibre extends Variable {
	
/**
 * Only ENTIERE is tested; REELLE or any other domain value leaves values unrounded.
 */
static public final int ENTIERE=0;
static public final int REELLE=1;
	
boolean isborninf;
boolean isbornsup;
double borninf;
double bornsup;

int domaine;

/**
 * super stores the value before the bounds are set, so setValue is called again at the end to
 * apply them.
 */
public Variablelibre(String nom, geopalette parent, double value,boolean isborninf, boolean isbornsup, double borninf, double bornsup, int domaine) {
	super(nom,parent,value);
	this.domaine=domaine;
	this.borninf=borninf;
	this.bornsup=bornsup;
	this.isborninf=isborninf;
	this.isbornsup=isbornsup;
	setValue(value);
	}


/***************************************************************************
Constructeur fichier
@param elt l'element XML decrit dans le fichier
@param parent l'element parent de cet element
@param objets l'ensemble des objets deja cres
***************************************************************************/
public Variablelibre(geopalette parent, Element elt, GeoVector objets) {
	this.parent=parent;
	this.type=VARIABLE;
	// The value is read straight into the field, without setValue, so a saved value is neither
	// clamped nor rounded and prevenir is not called.
	domaine=Integer.parseInt(elt.getAttribute("domaine"));
	String s=elt.getAttribute("isborninf").trim();
	// Any text other than "false", including an empty or absent attribute, turns the bound on.
	if (s.equals("false")) isborninf=false;
	else isborninf=true;
	s=elt.getAttribute("isbornsup").trim();
	if (s.equals("false")) isbornsup=false;
	else isbornsup=true;
	borninf=Double.parseDouble(elt.getAttribute("borninf"));
	bornsup=Double.parseDouble(elt.getAttribute("bornsup"));
	value=Double.parseDouble(elt.getAttribute("valeur"));
	nom=elt.getAttribute("nom");
	}	

/***************************************************************************
sauve
@param doc Document representant le fichier XML
***************************************************************************/

public Element sauve(Document doc) {
	Element elt=doc.createElement("VARIABLELIBRE");
	elt.setAttribute("nom",nom);
	elt.setAttribute("isborninf",""+isborninf);
	elt.setAttribute("borninf",""+borninf);
	elt.setAttribute("isbornsup",""+isbornsup);
	elt.setAttribute("bornsup",""+bornsup);
	elt.setAttribute("domaine",""+domaine);
	elt.setAttribute("valeur",""+value);
	return elt;
	}


/**
 * With bounds 0 and 10 and domain ENTIERE, 12.6 becomes 10 and 3.4 becomes 3. Rounding comes after
 * clamping, so an upper bound of 2.5 with input 4 yields 3. If both bounds are active and borninf
 * exceeds bornsup, the upper test runs last and wins.
 */
public void setValue(double v) {
	value=v;
	if ((v<borninf)&&(isborninf)) value=borninf;
	if ((v>bornsup)&&(isbornsup)) value=bornsup;
	if (domaine==ENTIERE) {
		value=Math.round(value);
		}
	prevenir();
	}

public boolean isborninf() {return isborninf;}
public boolean isbornsup() {return isbornsup;}
public boolean isentiere() {return (domaine==ENTIERE);}
public double getborninf() {return borninf;}
public double getbornsup() {return bornsup;}

}
