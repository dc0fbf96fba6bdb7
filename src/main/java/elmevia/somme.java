/*
 * Parser function somme(var, min, max, expr) that evaluates expr once for each integer var from
 * min to max and pushes the total. A private sub-parser, built on the first call, receives the
 * parent's Fonction entries and, on every call, the current values of the parent's variables, so
 * each sum sees up-to-date parameters. The constructor registers the instance with its parent,
 * which can later pass angle changes down through setangle.
 */
package elmevia;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;

import org.nfunk.jep.FunctionTable;
import org.nfunk.jep.ParseException;
import org.nfunk.jep.function.PostfixMathCommand;
import org.nfunk.jep.function.PostfixMathCommandI;

class somme extends PostfixMathCommand
{
	Geoparser parent;
	 boolean first=true;
	 Geoparser geo;
	 Hashtable varTab=new Hashtable();
	 public somme (Geoparser parent)
	{
		 this.parent=parent;
		 parent.addsomme(this);
	}

	/**
	 * Calculates the result of applying the "somme" function to the
	 * arguments taken from the stack.
	 */
	public void run (Stack aStack)   throws ParseException
	{
		double somme=0;
		int j=0;
		Object expr,rmax,rmin,varo;
		// Arguments come off in reverse order: expr is on top and the variable name is at the
		// bottom.
		expr=aStack.pop();
		rmax=aStack.pop();
		rmin=aStack.pop();
		varo=aStack.pop();
		if ( (rmin instanceof Double) && (rmax instanceof Double) && (varo instanceof String) &&  (expr instanceof String) )
		{
			// The sub-parser is built on the first call; each call then parses its own expression.
			if (first)
			{
				// Only entries that are Fonction instances are copied; other functions of the
				// parent are not available inside the summed expression.
				geo=new Geoparser(parent.getdegre());
				varTab=parent.getSymbolTable();
				geo.setAllowUndeclared(true);
				FunctionTable funTab=parent.getFunctionTable();
				Enumeration fun=funTab.keys();
				while (fun.hasMoreElements())
				{
					String prov=fun.nextElement().toString();
					Object obj=funTab.get(prov);
					if (obj instanceof Fonction) geo.addFunction(prov, (PostfixMathCommandI) obj);
				}
				first=false;
			}
			// Undeclared names are allowed, so expr parses even though the loop variable is only
			// defined below.
			geo.parseExpression((String) expr);
			//mettre à jour parametres
			Enumeration enu=varTab.keys();
			while (enu.hasMoreElements())
			{
				String key=enu.nextElement().toString();
				geo.addVariableAsObject(key,parent.getSymbolTable().get(key));
			}
			// Bounds are truncated to int, so 1.9 becomes 1; somme("k",1,3,"k^2") evaluates to
			// 1+4+9 = 14.
			int deb=((Double) rmin).intValue();
			int fin=((Double) rmax).intValue();
			// An empty range, where max is below min, yields 0 instead of an error.
			if (fin>=deb)
			{
				for (j=deb;j<=fin;j++)
				{
					geo.addVariable((String) varo,j);
					somme=somme+geo.getValue();
				}
				aStack.push(new Double(somme));
			}
			else aStack.push(new Double(0));
		}
		else throw new ParseException("Erreur : mauvais type de paramètres dans la fonction somme");
			
	}

	/**
	 * Has no effect until the first run has built the sub-parser.
	 */
	public void setangle(int angle)
	{
		if (geo!=null) geo.setangle(angle);
	}
	
	public int getNumberOfParameters()
	{
		return 4;
	}
	
	public void setCurNumberOfParameters(int n)
	{
		;
	}

}
