/*
 * Holds a single named number that is never drawn or picked. dessine does nothing, and estproche
 * and appartient always return false. setValue stores the value and calls prevenir to notify
 * dependents.
 */
package elmevia;

import java.awt.Graphics;

/**
Classe decrivant une variable
**/

public class Variable extends Objetg {

double value;

public Variable() {type = VARIABLE;}

public Variable(String nom, geopalette parent, double v) {
	super(nom, parent);
	value=v;
	type = VARIABLE;
	}

public String getname() {return "Variable "+getshortname();}

public void setValue(double v) {value=v;prevenir();}

public double getValue() {return value;}

public void dessine(Graphics g,double debx,double deby,double finx,double finy,int largeur,int hauteur) {}

public boolean estproche(double x, double y, double tolx, double toly) {return false;}

public boolean appartient(Pointgeo p) {return false;}
}
