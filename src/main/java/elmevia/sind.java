package elmevia;

import java.util.Stack;

import org.nfunk.jep.ParseException;
import org.nfunk.jep.function.PostfixMathCommand;

/**
 * Expression function sind(a): sine of an angle given in degrees, so sind(30) gives 0.5.
 */
class sind extends PostfixMathCommand
{

	public sind ()
	{
	}

	/**
	 * Calculates the result of applying the "sind" function to the
	 * arguments taken from the stack.
	 */
	public void run (Stack aStack)   throws ParseException
	{
		Object prov;
		prov=aStack.pop();
		if (prov instanceof Double)
		{
			// Degrees to radians: 90*PI/180 is PI/2.
			aStack.push(new Double(Math.sin(((Double) prov).doubleValue()*Math.PI/180)));
		}
		else throw new ParseException("Erreur : mauvais type de paramètres dans la fonction sinus");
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
