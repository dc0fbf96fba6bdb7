/*
 * Adds a JEP function giving the arc sine in degrees: Math.asin is scaled by 180/π, so 0.5 gives
 * 30 and 1 gives 90. Arguments outside [-1,1] give NaN, and non-Double arguments throw a
 * ParseException.
 */
package elmevia;

import java.util.Stack;

import org.nfunk.jep.ParseException;
import org.nfunk.jep.function.PostfixMathCommand;

class asind extends PostfixMathCommand{
  public void run(Stack aStack) throws ParseException{
    Object param1=aStack.pop();
    if(param1 instanceof Double){
      aStack.push(new Double(Math.asin(((Double)param1).doubleValue())*180/Math.PI));
    }
    else{
      throw new ParseException("Erreur : mauvais type de paramètres dans la fonction asin");
    }
  }

  public int getNumberOfParameters(){
   return 1;
  }

  public void setCurNumberOfParameters(int n){}
}
