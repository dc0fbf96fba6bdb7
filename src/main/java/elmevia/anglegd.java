package elmevia;

import java.util.Stack;

import org.nfunk.jep.ParseException;
import org.nfunk.jep.function.PostfixMathCommand;

/**
 * Works like angleg but multiplies the Calculgeo.angle result by 180/π, so a result of π/2 is
 * pushed as 90. Arguments are popped last first and passed to Calculgeo.angle in the written
 * order, and any non-point argument throws a ParseException.
 */
class anglegd extends PostfixMathCommand{

  public void run(Stack aStack) throws ParseException{
    Object param1=aStack.pop();
    Object param2=aStack.pop();
    Object param3=aStack.pop();
    if(!((param1 instanceof Pointgeo)&&(param2 instanceof Pointgeo)&&(param3 instanceof Pointgeo)))
      throw new ParseException("Erreur! Mauvais type de paramètres dans la fonction angle");
    aStack.push(new Double((180*Calculgeo.angle(((Pointgeo)param3),((Pointgeo)param2),((Pointgeo)param1)))/Math.PI));
  }

  public int getNumberOfParameters(){return 3;}
  
  public void setCurNumberOfParameters(int n){}
}
