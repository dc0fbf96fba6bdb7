package elmevia;

import java.util.Stack;

import org.nfunk.jep.ParseException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** une suite complètement modifiable par l'utilisateur */
public class Suiterec extends Fonction {

     /** une table stockant les valeurs du tableau (commence toujours à 0) */
     double[] table=new double[30];

     /** un expression servant à calculer le terme initial */
     Expression init;

     /** creation d'une suite avec un terme initial donné par une expression
	 @param objets le GeoVector contenant la liste des objets graphiques de la page
	 @param parent le parent
	 @param nom le nom
	 @param expr l'expression definissant la suite
	 @param varinit un objet graphique sous la forme d'une chaine, qui correspond a la valeur initiale de la suite
	 @param angle le type des angles (degre ou radian)
     */
     public Suiterec(String nom,geopalette parent,String expr,
				  String varinit,GeoVector objets,int angle) {
	  super(nom,parent);
	  init=new Expression("",parent,varinit,objets,angle);
	  // The sequence registers as dependent on its initial expression only when it has a parent.
	  if(parent!=null) init.inseredependance(this);
	  constrcommun(parent,expr,objets,"x",angle);
     }

     /** creation d'une suite a partir d'un element XML
	 @param objets le GeoVector contenant les objets graphique auquels la suite peut se referer
	 @param parent le parent
	 @param elt l'element XML contenant les données
	 @param angle le type des angles (degre ou radian)
     */
     public Suiterec(geopalette parent,Element elt,GeoVector objets,int angle) {
	  super("",parent);
	  nom=elt.getAttribute("nom");
	  expr=elt.getAttribute("expr");
	  String varinit=elt.getAttribute("init");

	  init=new Expression("",parent,varinit,objets,angle);
	  if(parent!=null) init.inseredependance(this);

	  constrcommun(parent,expr,objets,"x",angle);
     }

     /** sauvegarde la suite au format XML
	 @param doc le document en XML sauvegardé
     */
     public Element sauve(Document doc) {
	  Element elt=doc.createElement("SUITEREC");
	  elt.setAttribute("nom",nom);
	  elt.setAttribute("expr",expr);
	  elt.setAttribute("init",init.getexpr());
	  return elt;
     }

     /** renvoie un nom long de l'objet graphique */
     public String getname() {
	  return "Suite "+getshortname();
     }

     /** calcule la suite */
     public void calcule() {
	  // Variable values must be pushed into the parser before evaluating, otherwise the expression
	  // would use stale values of those variables.
	  for(int i=0;i<mydependances.size();i++) {
	       Objetg prov=(Objetg)mydependances.elementAt(i);
	       if(prov instanceof Variable) parser.addVariable(prov.getshortname(),((Variable)prov).getValue());
	  }
	  // Term 0 always comes from the initial expression; terms 1 to 29 are derived from it one
	  // after another by feeding the previous term in as varname.
	  table[0]=init.getValue();
	  for(int i=1;i<table.length;i++) {
	       parser.addVariable(varname,table[i-1]);
	       parser.parseExpression(expr);
	       table[i]=parser.getValue();
	  }
	  // Dependents are notified only after the whole table is refilled, so they never read a
	  // half-updated sequence.
	  prevenir();
     }

     /** permet d'utiliser la suite dans une Expression */
     public void run(Stack stack) throws ParseException {
	  // Expects exactly one numeric argument on the stack, the index; anything other than a Double
	  // raises a ParseException.
	  Object param=stack.pop();
	  if(param instanceof Double) stack.push(new Double(getValue(((Double)param).doubleValue())));
	  else throw new ParseException("Erreur!");
     }

     /** renvoi la valeur de la suite a un index en particulier */
     public double getValue(double x) {
	  // Rounds the index to the nearest integer, so 2.4 reads term 2 and 2.6 reads term 3; any
	  // negative rounded index yields 0 rather than failing.
	  int n=(int)Math.round(x);
	  if(n<0) return 0;
	  else if(n<table.length) return table[n];
	  else {
	       // An index past the table grows it first, so every later call up to n reads stored
	       // values without recomputing.
	       extend(n);
	       return table[n];
	  }
     }

     /** augmente la taille de la table si c'est necessaire */
     private void extend(int n) {
	  if(n<table.length) return;
	  // The new table holds n+30 terms, e.g. n=45 gives 75 slots, so term n always fits plus 29
	  // spare terms beyond it.
	  double[] table2=new double[n+30];
	  for(int i=0;i<table.length;i++) table2[i]=table[i];
	  // Each new term is computed from the one just before it, so the loop must run in increasing
	  // order starting right after the copied terms.
	  for(int j=table.length;j<table2.length;j++) {
	       parser.addVariable(varname,table2[j-1]);
	       parser.parseExpression(expr);
	       table2[j]=parser.getValue();
	  }
	  table=table2;
     }

     /** indique à la suite qu'elle doit utiliser un autre type d'angles (degré ou radian) */
     public void setangle(int angle) {
	  parser.setangle(angle);
	  init.setangle(angle);
	  // The expression is parsed again after the angle mode changes so that the table is
	  // recomputed under the new mode.
	  parser.parseExpression(expr);
	  calcule();
     }

     /** permet de changer la valeur initiale par une valeur entrée au clavier */
     public void setinitvalue(double v) {
	  // The typed value becomes the text of a new initial expression, so it is saved like any
	  // other initial term; the angle mode passed here is 0.
	  init=new Expression("",parent,""+v,parent.objets,0);
	  calcule();
     }
}
