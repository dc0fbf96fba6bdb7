/*
 * Adds a one-argument parser function that rounds a Double up to a whole number.
 */
package elmevia;

import java.util.Stack;

import org.nfunk.jep.ParseException;
import org.nfunk.jep.function.PostfixMathCommand;

class ent extends PostfixMathCommand {

	public void run(Stack inStack) throws ParseException {

		Object param = inStack.pop();
		if (!(param instanceof Double))
			throw new ParseException("Erreur : mauvais type de paramètres dans la fonction ent");

		// Math.ceil rounds toward positive infinity, so 2.3 gives 3.0 and -2.3 gives -2.0.
		inStack.push(new Double(Math.ceil(((Double)param).doubleValue())));

	}

	public int getNumberOfParameters() {
		return 1;
	}
	public void setCurNumberOfParameters(int n) {

	}

}
