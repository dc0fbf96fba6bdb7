/*
 * Adds a two-argument parser function that returns Calculgeo.dist of two Pointgeo values as a
 * Double.
 */
package elmevia;

import java.util.Stack;

import org.nfunk.jep.ParseException;
import org.nfunk.jep.function.PostfixMathCommand;

class dist extends PostfixMathCommand {

	public void run(Stack inStack) throws ParseException {

				Object param1 = inStack.pop();
				Object param2 = inStack.pop();
				if (!((param1 instanceof Pointgeo) && (param2 instanceof Pointgeo)))
					throw new ParseException("Erreur! Mauvais type de paramètres dans la fonction dist");

				// The arguments go to Calculgeo.dist in popped order, so the second written point
				// is passed first.
				inStack.push(new Double(Calculgeo.dist((Pointgeo)param1, (Pointgeo)param2)));

	}

	public int getNumberOfParameters() {
		return 2;
	}
	public void setCurNumberOfParameters(int n) {

	}

}
