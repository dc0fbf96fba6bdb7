package elmevia;

import java.util.Stack;

import org.nfunk.jep.ParseException;
import org.nfunk.jep.function.PostfixMathCommand;

/**
 * Expression function tand(a): tangent of an angle given in degrees, so tand(45) gives 1.
 */
class tand extends PostfixMathCommand
{

	public tand ()
	{
	}

	/**
	 * Calculates the result of applying the "tand" function to the
	 * arguments taken from the stack.
	 */
	public void run (Stack aStack)   throws ParseException
	{
		Object prov;
		prov=aStack.pop();
		if (prov instanceof Double)
		{
			// Degrees to radians; at 90 degrees the result is a very large finite value, not
			// infinity.
			aStack.push(new Double(Math.tan(((Double) prov).doubleValue()*Math.PI/180)));
		}
		else throw new ParseException("Erreur : mauvais type de paramètres dans la fonction tangente");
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
