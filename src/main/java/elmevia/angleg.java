package elmevia;

import java.util.Stack;

import org.nfunk.jep.ParseException;
import org.nfunk.jep.function.PostfixMathCommand;

/**
 * Adds a JEP function taking three Pointgeo arguments. The arguments come off the stack last
 * first, so param3 is the first argument written, and they reach Calculgeo.angle in the written
 * order. The result is pushed unchanged, and any non-point argument throws a ParseException.
 */
class angleg extends PostfixMathCommand{

  public void run(Stack aStack) throws ParseException{
    Object param1=aStack.pop();
    Object param2=aStack.pop();
    Object param3=aStack.pop();
    if(!((param1 instanceof Pointgeo)&&(param2 instanceof Pointgeo)&&(param3 instanceof Pointgeo)))
      throw new ParseException("Erreur! Mauvais type de paramètres dans la fonction angle");
    aStack.push(new Double(Calculgeo.angle(((Pointgeo)param3),((Pointgeo)param2),((Pointgeo)param1))));
  }

  public int getNumberOfParameters(){return 3;}
  
  public void setCurNumberOfParameters(int n){}
}
