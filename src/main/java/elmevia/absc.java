/*
 * Adds a JEP function with one argument that must be a Pointgeo; it pushes that point's x
 * coordinate as a Double. Any other argument type makes run throw a ParseException.
 */
package elmevia;

import java.util.Stack;

import org.nfunk.jep.ParseException;
import org.nfunk.jep.function.PostfixMathCommand;

class absc extends PostfixMathCommand{
  public void run(Stack aStack) throws ParseException{
    Object param1=aStack.pop();
    if(param1 instanceof Pointgeo) aStack.push(new Double(((Pointgeo)param1).getx()));
    else{
      throw new ParseException("Erreur : mauvais type de param\u00E8tres dans la fonction absc");
    }
  }
  
  public int getNumberOfParameters(){
   return 1;
  }
  
  public void setCurNumberOfParameters(int n){}
}
