package elmevia;

import java.util.Stack;

import org.nfunk.jep.ParseException;
import org.nfunk.jep.function.PostfixMathCommand;

/**
 * Expression function norme(v): length of a vector object, computed by Calculgeo.
 */
class norme extends PostfixMathCommand
{

	public norme ()
	{
	}

	/**
	 * Calculates the result of applying the "norme" function to the
	 * arguments taken from the stack.
	 */
	public void run (Stack aStack)   throws ParseException
	{
		Object prov;
		prov=aStack.pop();
		// Any non-vector argument aborts evaluation with a ParseException, consuming the popped
		// value.
		if (prov instanceof Vecteurgeo)
		{
			aStack.push(new Double(Calculgeo.norme((Vecteurgeo) prov)));
		}
		else throw new ParseException("Erreur : mauvais type de paramètres dans la fonction norme");
	}
	
	public int getNumberOfParameters()
	{
		return 1;
	}
	
	public void setCurNumberOfParameters(int n)
	{
		;
	}

}
