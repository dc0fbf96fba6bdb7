/*
 * Adds a one-argument parser function that takes an angle in degrees and returns its cosine.
 */
package elmevia;

import java.util.Stack;

import org.nfunk.jep.ParseException;
import org.nfunk.jep.function.PostfixMathCommand;

class cosd extends PostfixMathCommand {

	public void run(Stack inStack) throws ParseException {

		Object param = inStack.pop();
		if (!(param instanceof Double))
			throw new ParseException("Erreur : mauvais type de paramètres dans la fonction cosinus");

		// Degrees become radians through *π/180 before Math.cos, so 60 gives about 0.5.
		inStack.push(new Double(Math.cos(((Double)param).doubleValue()*Math.PI/180)));

	}

	public int getNumberOfParameters() {
		return 1;
	}
	public void setCurNumberOfParameters(int n) {

	}

}
