/*
 * Defines a one-variable numeric function from a text formula and makes it callable from other
 * formulas through JEP's PostfixMathCommandI. constrcommun parses with undeclared names allowed
 * and binds each referenced object found in the list: points and vectors as objects, Variables by
 * value, Fonctions as callables. When a palette exists, it also records each object in
 * mydependances and registers this function as its dependant, then calls calcule. calcule rebinds
 * the recorded Variable values, sets the bound variable to 0.0 and re-parses. run and getValue
 * evaluate at an argument by rebinding that variable in the shared parser.
 */
package elmevia;

import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Stack;
import java.util.Vector;

import org.nfunk.jep.ParseException;
import org.nfunk.jep.function.PostfixMathCommandI;
import org.nfunk.jep.type.Complex;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Fonction extends Objetg implements PostfixMathCommandI {
    Geoparser parser;
    String expr, varname;
    Vector mydependances = new Vector();
    protected void constrcommun(geopalette parent, String expr, GeoVector objets, String varname, int angle){
        this.expr = expr;
        parser = new Geoparser(angle);
        type=FONCTION;
        parser.setAllowUndeclared(true);
        parser.parseExpression(expr);
        Enumeration enumeration = parser.getSymbolTable().keys();
        Objetg prov;
        this.varname = varname;
        while(enumeration.hasMoreElements())    {
                prov = objets.getbyname( enumeration.nextElement().toString());
                if ((prov instanceof Pointgeo)||(prov instanceof Vecteurgeo))   parser.addVariableAsObject(prov.getshortname(),prov);
                if (prov instanceof Variable)   parser.addVariable(prov.getshortname(),((Variable) prov).getValue());
                if (prov instanceof Fonction)   parser.addFunction(prov.getshortname(),(PostfixMathCommandI) prov);
                if ((prov!=null)&&(parent!=null)){
                    prov.inseredependance(this);
                    mydependances.add(prov);
                }
        }
        calcule();
    }
    /**
     * This constructor skips constrcommun, so type, parser, expr and varname stay unset until
     * assigned elsewhere.
     */
    public Fonction(String nom, geopalette parent) {
        super(nom, parent);
    }
    public Fonction(String nom, geopalette parent, String expr, GeoVector objets, int angle) {
        super(nom, parent);
        constrcommun(parent, expr, objets,"x",angle);
    }
    public Fonction(String nom, geopalette parent, String expr, GeoVector objets, String varname, int angle) {
        super(nom, parent);
        constrcommun(parent, expr, objets,varname,angle);
    }
    /**
     * The XML form has no variable-name attribute, and sauve writes none, so loading always binds
     * "x".
     */
    public Fonction(geopalette parent, Element elt, GeoVector objets, int degre) {
        super("",parent);
        nom = elt.getAttribute("nom");
        expr = elt.getAttribute("expr");
        constrcommun(parent, expr, objets, "x",degre);
   }
    public Element sauve(Document doc) {
        Element elt = doc.createElement("FONCTION");
        elt.setAttribute("nom", nom);
        elt.setAttribute("expr", expr);
        return elt;
    }
   public String getname() {
        return("Fonction "+getshortname());
    }
    /**
         * MET A JOUR L'EXPRESSION EN ALLANT CHERCHER LES VARIABLES UTILISEES DANS LA LISTE DES DEPENDANCES
     */
    public void calcule(){
        // Values come from mydependances rather than the palette's list, so nothing is refreshed
        // when the function was built with a null parent.
        for (int i=0; i<mydependances.size();i++){
			Objetg prov = (Objetg) mydependances.elementAt(i);
            if (prov instanceof Variable)   parser.addVariable(prov.getshortname(),((Variable) prov).getValue());
        }
        // The variable is bound to 0.0 before re-parsing; run and getValue overwrite it at each
        // evaluation.
        parser.addVariable(varname,0.0);
        parser.parseExpression(expr);
        prevenir();
    }
    public void dessine(Graphics g, double debx, double deby, double finx, double finy, int largeur, int hauteur) {}
    public boolean estproche(double x, double y, double tolx, double toly) {
        return false;
    }

	/**
	 * JEP calls this when another formula applies this function. It pops one argument, binds it to
	 * varname and pushes the result; for the expression x*x, f(2) pushes 4.0. A non-Double
	 * argument raises ParseException.
	 */
	public void run(Stack aStack) throws ParseException {
		Object param = aStack.pop();
        if (param instanceof Double) {
                parser.addVariable(varname,((Double) param).doubleValue());
                aStack.push(new Double(parser.getValue()));
        } else {
                throw new ParseException("Erreur!");
        }
	}
    /**
     * This changes the shared parser binding, so varname stays bound to the last x evaluated.
     */
    public double getValue(double x) {
    parser.addVariable(varname,x);
    return (parser.getValue());
    }
    public boolean haserror(){
        // A Complex result counts as an error even when the parser itself reports none.
        if (parser.getValueAsObject() instanceof Complex) return true;
        return parser.hasError();
    }
    /**
     * JEP is told the function takes exactly one argument; setCurNumberOfParameters ignores the
     * count it receives.
     */
    public int getNumberOfParameters() {
        return 1;
    }
    public void setCurNumberOfParameters(int n) {}
    public boolean appartient(Pointgeo p) {
		return false;
    }
    public void setangle(int angle){
        parser.setangle(angle);
        parser.parseExpression(expr);
    }
   public boolean isangledependant(){
    return (true);
   }
}
