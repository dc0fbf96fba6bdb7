/*
 * Parser function taking two Vecteurgeo arguments and pushing the number Calculgeo.prodscal
 * returns for them; any other argument type raises a ParseException.
 */
package elmevia;

import java.util.Stack;

import org.nfunk.jep.ParseException;
import org.nfunk.jep.function.PostfixMathCommand;

class prodscal extends PostfixMathCommand
{

	public prodscal ()
	{
	}

	/**
	 * Calculates the result of applying the "prodscal" function to the
	 * arguments taken from the stack.
	 */
	public void run (Stack aStack)   throws ParseException
	{
		Object prov1,prov2;
		// The top of the stack holds the last argument, so for prodscal(u,v) prov1 is v and prov2
		// is u.
		prov1=aStack.pop();
		prov2=aStack.pop();
		if ((prov1 instanceof Vecteurgeo) && (prov2 instanceof Vecteurgeo))
				{
					aStack.push(new Double(Calculgeo.prodscal((Vecteurgeo) prov1,(Vecteurgeo) prov2)));
				}
				else throw new ParseException("Erreur : mauvais type de paramètres dans la fonction prodscal");
			
	}

	public int getNumberOfParameters()
	{
		return 2;
	}
	
	/**
	 * Ignored, since the function always takes exactly two arguments.
	 */
	public void setCurNumberOfParameters(int n)
	{
		;
	}
}
