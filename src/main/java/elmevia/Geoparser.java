package elmevia;

import java.util.Vector;

import org.nfunk.jep.FunctionTable;
import org.nfunk.jep.JEP;
import org.nfunk.jep.function.ArcCosine;
import org.nfunk.jep.function.ArcSine;
import org.nfunk.jep.function.ArcTangent;
import org.nfunk.jep.function.Cosine;
import org.nfunk.jep.function.Sine;
import org.nfunk.jep.function.Tangent;

/**
 * Analyseur d'expressions de la figure : les fonctions et constantes standard,
 * les fonctions geometriques du paquetage, et les fonctions d'angle en degres
 * (codes 0 et 2) ou en radians (codes 1 et 3).
 */
public class Geoparser extends JEP
{
	int degre;
	/**
	 * somme instances registered via addsomme; setangle passes each new unit on to them.
	 */
	Vector sommes=new Vector();

	public Geoparser(int angle)
	{
		super();
		// The package functions are added after the standard set, so a shared name such as exp
		// replaces the standard version.
		addStandardFunctions();
		addStandardConstants();
		// f(2) se lit f*(2) tant que f n'est pas une fonction connue : la premiere analyse lit tous les noms
		setImplicitMul(true);
		addFunction("absc",new absc());
		addFunction("ord",new ord());
		addFunction("dist",new dist());
		addFunction("norme",new norme());
		addFunction("prodscal",new prodscal());
		addFunction("det",new det());
		addFunction("ent",new ent());
		addFunction("exp",new exp());
		addFunction("somme",new somme(this));
		setangle(angle);
	}

	/** change l'unite des angles ; les expressions doivent etre analysees a nouveau */
	public void setangle(int angle)
	{
		degre=angle;
		// Each branch re-registers the same names, replacing the previous unit's functions, so the
		// unit can be switched any number of times.
		if (angle%2==0)
		{
			addFunction("sin",new sind());
			addFunction("cos",new cosd());
			addFunction("tan",new tand());
			addFunction("asin",new asind());
			addFunction("acos",new acosd());
			addFunction("atan",new atand());
			addFunction("angle",new anglegd());
		}
		else
		{
			addFunction("sin",new Sine());
			addFunction("cos",new Cosine());
			addFunction("tan",new Tangent());
			addFunction("asin",new ArcSine());
			addFunction("acos",new ArcCosine());
			addFunction("atan",new ArcTangent());
			addFunction("angle",new angleg());
		}
		for (int i=0;i<sommes.size();i++) ((somme) sommes.elementAt(i)).setangle(angle);
	}

	public int getdegre()
	{
		return degre;
	}

	public void addsomme(somme s)
	{
		sommes.add(s);
	}

	public FunctionTable getFunctionTable()
	{
		// Gives outside code access to JEP's protected function table.
		return funTab;
	}
}
