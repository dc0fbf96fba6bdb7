/*
 * Adds a two-argument parser function that returns Calculgeo.det of two Vecteurgeo values as a
 * Double.
 */
package elmevia;

import java.util.Stack;

import org.nfunk.jep.ParseException;
import org.nfunk.jep.function.PostfixMathCommand;

class det extends PostfixMathCommand {

	public void run(Stack inStack) throws ParseException {

				Object param1 = inStack.pop();
				Object param2 = inStack.pop();
				if (!((param1 instanceof Vecteurgeo) && (param2 instanceof Vecteurgeo)))
					throw new ParseException("Erreur : mauvais type de paramètres dans la fonction det");

				// The last argument is on top of the stack, so param2 is the first written one and
				// is passed first to keep the written order.
				inStack.push(new Double(Calculgeo.det((Vecteurgeo)param2, (Vecteurgeo)param1)));


	}

	public int getNumberOfParameters() {
		return 2;
	}
	public void setCurNumberOfParameters(int n) {

	}

}
