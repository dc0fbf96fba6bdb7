/*
 * Adds a one-argument parser function that returns e raised to a Double argument.
 */
package elmevia;

import java.util.Stack;

import org.nfunk.jep.ParseException;
import org.nfunk.jep.function.PostfixMathCommand;

class exp extends PostfixMathCommand {

	public void run(Stack inStack) throws ParseException {

		Object param = inStack.pop();
		if (!(param instanceof Double))
			throw new ParseException("Erreur : mauvais type de paramètres dans la fonction exp");

		// Math.exp(0) gives 1.0, and a very large argument overflows to Infinity rather than
		// raising an error.
		inStack.push(new Double(Math.exp(((Double)param).doubleValue())));

	}

	public int getNumberOfParameters() {
		return 1;
	}
	public void setCurNumberOfParameters(int n) {

	}

}
