/*
 * Checks evaluation by Expression and Geoparser: trigonometry in each angle mode, functions that
 * read points and vectors of the figure, sums calling a user function, and errors for unknown
 * names or wrong arguments. JUnit creates a new instance for each test, so each test starts with
 * its own empty objets vector.
 */
package elmevia;

import static org.junit.Assert.*;

import java.awt.Color;

import org.junit.Test;

public class GeoparserTest
{
	/**
	 * Expressions resolve names such as A, vOA and k against this vector.
	 */
	GeoVector objets=new GeoVector(1000);

	/**
	 * The helper fails with the expression text as message when parsing flags an error, and
	 * otherwise returns the computed value.
	 */
	double valeur(String expr,int angle)
	{
		Expression e=new Expression("e",null,expr,objets,angle);
		assertFalse(expr,e.hasError());
		return e.getValue();
	}

	@Test
	public void lesanglessecalculentendegresouenradians()
	{
		// Modes 0 and 2 work in degrees (cos 60 = 0.5, atan 1 = 45); modes 1 and 3 work in radians
		// (cos pi = -1, atan 1 = pi/4).
		assertEquals(0.5,valeur("cos(60)",0),1e-9);
		assertEquals(45,valeur("atan(1)",2),1e-9);
		assertEquals(-1,valeur("cos(pi)",1),1e-9);
		assertEquals(Math.PI/4,valeur("atan(1)",3),1e-9);
		// le changement d'unite passe par setangle
		Expression e=new Expression("e",null,"acos(0)",objets,0);
		assertEquals(90,e.getValue(),1e-9);
		// setangle alone changes the result from 90 to pi/2, with no new parse.
		e.setangle(1);
		assertEquals(Math.PI/2,e.getValue(),1e-9);
	}

	@Test
	public void lesfonctionsgeometriquesliselesobjetsdelafigure()
	{
		Pointlibre a=new Pointlibre("A",null,new Geoaspectpoint(Color.black,1,true),1,0);
		Pointlibre o=new Pointlibre("O",null,new Geoaspectpoint(Color.black,1,true),0,0);
		Pointlibre b=new Pointlibre("B",null,new Geoaspectpoint(Color.black,1,true),0,2);
		objets.add(a);
		objets.add(o);
		objets.add(b);
		// The expressions below reach these two vectors as vOA and vOB.
		objets.add(new Vecteurpts(null,new Geoaspectligne(),o,a));
		objets.add(new Vecteurpts(null,new Geoaspectligne(),o,b));
		// With A(1,0), O(0,0) and B(0,2): dist = sqrt(1+4); AOB is 90 degrees while BOA in radians
		// is 3pi/2, so the order of the points matters; 1+2-1 = 2; the dot product 1*0+0*2 = 0;
		// the determinant 1*2-0*0 = 2.
		assertEquals(Math.sqrt(5),valeur("dist(A,B)",0),1e-9);
		assertEquals(90,valeur("angle(A,O,B)",0),1e-9);
		assertEquals(3*Math.PI/2,valeur("angle(B,O,A)",1),1e-9);
		assertEquals(2,valeur("absc(A)+ord(B)-norme(vOA)",0),1e-9);
		assertEquals(0,valeur("prodscal(vOA,vOB)",0),1e-9);
		assertEquals(2,valeur("det(vOA,vOB)",0),1e-9);
		assertEquals(Math.E+Math.PI,valeur("e+pi",0),1e-9);
	}

	@Test
	public void unesommepeututiliserunefonctiondelutilisateur()
	{
		Geoparser p=new Geoparser(0);
		p.addFunction("f",new Fonction("f",null,"x^2",objets,0));
		// The summand is passed as a quoted string: f(1)+f(2)+f(3) = 1+4+9 = 14.
		p.parseExpression("somme(\"k\",1,3,\"f(k)\")");
		assertEquals(14,p.getValue(),1e-9);
		// chaque somme calcule sa propre expression
		p.parseExpression("somme(\"k\",1,3,\"k\")+somme(\"k\",1,3,\"2\")");
		assertEquals(12,p.getValue(),1e-9);
	}

	@Test
	public void lesnomsapresunappeldefonctionsontlies()
	{
		objets.add(new Variablelibre("k",null,1,true,true,0,10,Variablelibre.REELLE));
		objets.add(new Fonction("f",null,"x^2-k",objets,0));
		// k = 1, so f(2)+k = (4-1)+1 = 4; k must still resolve after the call to f.
		assertEquals(4,valeur("f(2)+k",0),1e-9);
	}

	@Test
	public void unnominconnuestuneerreur()
	{
		Geoparser p=new Geoparser(0);
		// inconnu matches no object, constant or function.
		p.parseExpression("2*inconnu");
		assertTrue(p.hasError());
		// une fonction geometrique refuse des nombres
		p.parseExpression("angle(1,2,3)");
		// Here the error only appears once the expression is evaluated, so getValue runs before
		// hasError is checked.
		p.getValue();
		assertTrue(p.hasError());
	}
}
