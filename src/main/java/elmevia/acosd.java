/*
 * Adds a JEP function giving the arc cosine in degrees: Math.acos is scaled by 180/π, so an
 * argument of 0.5 gives 60. Arguments outside [-1,1] give NaN, and non-Double arguments throw a
 * ParseException.
 */
package elmevia;

import java.util.Stack;

import org.nfunk.jep.ParseException;
import org.nfunk.jep.function.PostfixMathCommand;

class acosd extends PostfixMathCommand{
  public void run(Stack aStack) throws ParseException{
    Object param1=aStack.pop();
    if(param1 instanceof Double) aStack.push(new Double(Math.acos(((Double)param1).doubleValue())/Math.PI*180));
    else throw new ParseException("Erreur : mauvais type de param\u00E8tres dans la fonction acos");
  }

  public int getNumberOfParameters(){
   return 1;
  }

  public void setCurNumberOfParameters(int n){}
}
