/*
 * Adds a one-argument parser function that returns the arctangent of a Double argument in degrees.
 */
package elmevia;

import java.util.Stack;

import org.nfunk.jep.ParseException;
import org.nfunk.jep.function.PostfixMathCommand;

class atand extends PostfixMathCommand {

	public void run(Stack inStack) throws ParseException {

		Object param = inStack.pop();
		if (!(param instanceof Double))
			throw new ParseException("Erreur : mauvais type de paramètres dans la fonction atan");

		// Math.atan gives radians, and /π*180 turns them into degrees, so an argument of 1 gives
		// π/4, that is 45.
		inStack.push(new Double((Math.atan(((Double)param).doubleValue()))/Math.PI*180));

	}

	public int getNumberOfParameters() {
		return 1;
	}
	public void setCurNumberOfParameters(int n) {

	}

}
