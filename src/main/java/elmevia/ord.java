package elmevia;

import java.util.Stack;

import org.nfunk.jep.ParseException;
import org.nfunk.jep.function.PostfixMathCommand;

/**
 * Expression function ord(P): the y coordinate of a point object.
 */
class ord extends PostfixMathCommand
{

	public ord ()
	{
	}

	/**
	 * Calculates the result of applying the "ord" function to the
	 * arguments taken from the stack.
	 */
	public void run (Stack aStack)   throws ParseException
	{
		Object prov;
		prov=aStack.pop();
		// Any non-point argument aborts evaluation with a ParseException, consuming the popped
		// value.
		if (prov instanceof Pointgeo)
		{
			aStack.push(new Double((((Pointgeo) prov).gety())));
		}
		else throw new ParseException("Erreur : mauvais type de paramètres dans la fonction ord");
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
