/*
 * Holds a named numeric value defined by a text formula and evaluated through Geoparser. At
 * construction the formula is parsed with undeclared names allowed, so its symbol table lists
 * every name it uses. Each name found in the object list is bound as an object, a Variable value
 * or a function, and this expression is registered as its dependant; then the formula is parsed
 * again with those bindings. calcule refreshes only Variable values before re-parsing, and
 * getValue reads the parser result, flagging NaN as an error.
 */
package elmevia;

import java.awt.Graphics;
import java.util.Enumeration;

import org.nfunk.jep.function.PostfixMathCommandI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Expression extends Variable {
    Geoparser parser;
    boolean haserror=false;
    String expr;
     public Expression(String nom, geopalette parent, String expr, GeoVector objets, int degre) {
        super(nom, parent,0);
        this.expr = expr;
        specialexpression(parent,expr,objets,degre);
    }
    public Expression(geopalette parent, Element elt, GeoVector objets, int degre) {
        super("",parent ,0);
        nom = elt.getAttribute("nom");
        expr = elt.getAttribute("expr");
        specialexpression(parent,expr,objets,degre);
    }
    /**
     * degre is passed to the Geoparser constructor; setangle later changes the parser's angle
     * setting and re-parses.
     */
    private void specialexpression(geopalette parent, String expr, GeoVector objets, int degre){
        parser = new Geoparser(degre);
        parser.setAllowUndeclared(true);
        // This first parse only collects names; the bindings below are not yet in place.
        parser.parseExpression(expr);
        Enumeration enumeration = parser.getSymbolTable().keys();
			Objetg prov;
        while(enumeration.hasMoreElements())    {
                prov = objets.getbyname( enumeration.nextElement().toString());
                if ((prov instanceof Pointgeo)||(prov instanceof Vecteurgeo))   parser.addVariableAsObject(prov.getshortname(),prov);
                if (prov instanceof Variable)   parser.addVariable(prov.getshortname(),((Variable) prov).getValue());
                if (prov instanceof Fonction)   parser.addFunction(prov.getshortname(),(PostfixMathCommandI) prov);
                if ((prov!=null)&&(parent!=null)){
                    prov.inseredependance(this);
                }
        }
        // Re-parsing is needed so the bindings added in the loop take effect.
        parser.parseExpression(expr);
    }
    public Element sauve(Document doc) {
        Element elt = doc.createElement("EXPRESSION");
        elt.setAttribute("nom", nom);
        elt.setAttribute("expr", expr);
        return elt;
    }
    public void calcule(){
       Enumeration enumeration;
        // Without a palette there is no object list to consult, so the values bound at
        // construction are reused.
        if (parent!=null)  {
            enumeration = parser.getSymbolTable().keys();
			Objetg prov;
            while(enumeration.hasMoreElements())    {
                prov = parent.objets.getbyname( enumeration.nextElement().toString());
                // Only Variable values are rebound here; point, vector and function bindings keep
                // what was set at construction.
                if (prov instanceof Variable)   parser.addVariable(prov.getshortname(),((Variable) prov).getValue());
            }
        }
        parser.parseExpression(expr);
        prevenir();
    }
    public void dessine(Graphics g, double debx, double deby, double finx, double finy, int largeur, int hauteur) {}
    public boolean estproche(double x, double y, double tolx, double toly) {
        return false;
    }
    public double getValue() {
        double d = parser.getValue();
        // NaN is detected through its string form. haserror is reset on every call, so hasError
        // reflects the most recent getValue together with the parser's own error state.
        String s=d+"";
        if (s.equals("NaN")) haserror=true;
        else haserror=false;
        return d;
    }
     public String getexpr() {
        return expr;
    }
    public boolean hasError() {
        return (parser.hasError()||haserror);
    }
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
