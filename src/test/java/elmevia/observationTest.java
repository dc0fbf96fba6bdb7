/*
 * Builds small figures by hand or through the editor's tools and checks what the observation
 * objects report: measures, a typed calculation, conjectures, slider-driven variables, curves, a
 * sequence, a locus and a line given by its equation. Tests that only click run whole inside
 * surEDT; where a tool opens dialogs, the clicks go through plustard and the answers through
 * repond, and the checks follow in another surEDT block. Each test gets a fresh editor palette
 * from editeur and closes it with ferme. The observe helper drives one tool from its clicks to the
 * placed observation and returns its text.
 */
package elmevia;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Mesures, conjectures, variables, calculs, courbes et lieux, sur des
 * figures construites pour eux.
 */
public class observationTest extends Interface
{
	geolabpalette pal;

	@Before
	public void lance() throws Exception
	{
		pal=editeur();
	}

	@After
	public void ferme() throws Exception
	{
		ferme(pal);
	}

	Objetg dernier()
	{
		// The last object added to the figure; the cast fails if that element is not an Objetg.
		return (Objetg) pal.objets.lastElement();
	}

	Pointlibre libre(String nom,double x,double y)
	{
		Pointlibre p=new Pointlibre(nom,pal,new Geoaspectpoint(Color.black,1,true),x,y);
		pal.objets.add(p);
		return p;
	}

	Droite droite(Pointgeo a,Pointgeo b)
	{
		Droite d=new Droitepts(pal,new Geoaspectligne(),a,b);
		pal.objets.add(d);
		return d;
	}

	// l'outil, ses clics, puis l'observation placee dans un coin vide
	String observe(JMenuItem outil,double... xy)
	{
		// xy holds x,y pairs, one click each; an odd length would read past the array at xy[i+1].
		// etat must be 30 once every piece is picked, and only then does the next click place the
		// observation.
		outil.doClick();
		for (int i=0;i<xy.length;i+=2) clic(pal,xy[i],xy[i+1]);
		assertEquals(30,pal.etat);
		clic(pal,4.5,-4.5);
		return ((Observation) dernier()).getobserv();
	}

	@Test
	public void lesmesuressuiventlafigure() throws Exception
	{
		surEDT(() -> {
			libre("A",0,0);
			Pointlibre b=libre("B",3,4);
			libre("C",3,0);
			// A(0,0) and B(3,4) are sqrt(9+16)=5.0 apart; after B moves to (0,2) the same
			// observation reads 2.0, so its text follows the points rather than staying as first
			// measured.
			assertEquals("5.0",observe(pal.JMenuObjectobservdistance,0,0,3,4));
			Observation distance=(Observation) dernier();
			b.deplace(0,2);
			assertEquals("2.0",distance.getobserv());
			// B goes back to (3,4) so that the later clicks at (3,4) and on segment AB find it
			// there.
			b.deplace(3,4);
			assertEquals("(3.0;0.0)",observe(pal.JMenuObjectobservcoord,3,0));
			// premier point, dernier point, puis le sommet
			assertTrue(observe(pal.JMenuObjectobservangle,0,0,3,4,3,0).startsWith("90"));
			pal.objets.add(new Segment(pal,new Geoaspectsegment(),(Pointgeo) pal.objets.getbyname("A"),b));
			// (1.5,2) is the middle of segment AB, so the click picks the segment, whose length is
			// again 5.0.
			assertEquals("5.0",observe(pal.JMenuObjectobservlongueur,1.5,2));
			// la distance a un point qui n'existe plus n'est pas calculee
			Pointlibre d=libre("D",4,-1);
			Pointinterdroite i=new Pointinterdroite("I",pal,new Geoaspectpoint(Color.black,1,true),droite((Pointgeo) pal.objets.getbyname("A"),(Pointgeo) pal.objets.getbyname("C")),droite(b,d));
			pal.objets.add(i);
			Observation di=new Observdistance("o",pal,new Geoaspectobserv(),-4,4,b,i);
			d.deplace(4,4);
			assertEquals("un des objets est non valide",di.getobserv());
			// une mesure tracee garde ses positions successives
			Geoaspectobserv trace=new Geoaspectobserv();
			trace.settrace(true);
			Pointlibre u=libre("U",-3,-3);
			int[] n=deuxdessins(new Observcoord("o",pal,trace,u,u),u,pal);
			// The comparison uses integer division: with n[0]=10 the second count must be at least
			// 16.
			assertTrue(n[1]>n[0]*3/2);
		});
	}

	@Test
	public void uncalculrefusepuisaccepte() throws Exception
	{
		surEDT(() -> {
			libre("A",0,0);
			libre("B",3,4);
			pal.JMenuObjectobservexpr.doClick();
		});
		// The click that places the calculation goes through plustard, and the dialog's answers
		// are given by repond afterwards.
		plustard(() -> clic(pal,-4,4));
		repond("2*");
		// l'expression est refusee, puis redemandee
		JOptionPane redemande=attend(JOptionPane.class);
		assertTrue(redemande.getMessage().toString().contains("n'est pas valide"));
		// With A(0,0) and B(3,4) the accepted expression gives 5*2=10.0.
		repond("dist(A,B)*2");
		surEDT(() -> {
			assertEquals(Observexpr.class,dernier().getClass());
			assertEquals("10.0",((Observation) dernier()).getobserv());
		});
	}

	@Test
	public void chaqueconjecturerepondouiounon() throws Exception
	{
		surEDT(() -> {
			Pointlibre a=libre("A",0,0),b=libre("B",1,1),d=libre("D",2,0);
			libre("C",2,2);
			libre("E",3,1);
			// The four lines are AB (y=x), DE, AD (y=0) and DB (y=2-x); the later clicks fall on
			// them: (-2,-2) on AB, (4,2) on DE, (-2,0) on AD and (3,-1) on DB.
			droite(a,b);
			droite(d,(Pointgeo) pal.objets.getbyname("E"));
			droite(a,d);
			droite(d,b);
			assertTrue(observe(pal.jMenuConjali,0,0,1,1,2,2).endsWith(" semblent alignés."));
			assertTrue(observe(pal.jMenuConjali,0,0,1,1,2,0).endsWith("ne semblent pas alignés."));
			// DE has slope 1 like AB, while AD is horizontal; DB's slope -1 times AB's slope 1
			// gives -1, which makes them perpendicular, but AD and AB are not.
			assertTrue(observe(pal.jMenuConjpar,-2,-2,4,2).endsWith(" semblent parallèles."));
			assertTrue(observe(pal.jMenuConjpar,-2,-2,-2,0).endsWith("ne semblent pas parallèles."));
			assertTrue(observe(pal.jMenuConjperp,-2,-2,3,-1).endsWith(" semblent perpendiculaires."));
			assertTrue(observe(pal.jMenuConjperp,-2,-2,-2,0).endsWith("ne semblent pas perpendiculaires."));
			// B(1,1) lies on AB, D(2,0) does not.
			assertTrue(observe(pal.jMenuConjapp,1,1,-2,-2).contains(" semble appartenir"));
			assertTrue(observe(pal.jMenuConjapp,2,0,-2,-2).contains("ne semble pas appartenir"));
			Pointgeo[] carre={libre("F",-4,-4),libre("G",-2,-4),libre("H",-2,-2),libre("I",-4,-2)};
			pal.objets.add(new Polygone("P1",pal,new Geoaspectfig(),carre));
			Pointgeo[] autre={libre("J",3,3),libre("K",4,3),libre("L",4.5,4),libre("M",3,4)};
			pal.objets.add(new Polygone("P2",pal,new Geoaspectfig(),autre));
			// (-3,-4) is the middle of side FG of the square of side 2; P2 is picked at (3.5,3) on
			// JK, whose length 1 differs from KL's sqrt(0.25+1).
			assertTrue(observe(pal.jMenuConjnat,-3,-4).contains("un carré"));
			assertFalse(observe(pal.jMenuConjnat,3.5,3).contains("un carré"));
			// droit en son premier sommet, ses cotes 1 et 3 paralleles
			Pointgeo[] trapeze={libre("Q",0,-4),libre("R",3,-4),libre("S",2,-2),libre("T",0,-2)};
			pal.objets.add(new Polygone("P3",pal,new Geoaspectfig(),trapeze));
			// QR and TS are both horizontal and QR meets QT at a right angle; (1.5,-4) lies on QR.
			assertTrue(observe(pal.jMenuConjnat,1.5,-4).contains("un trapèze rectangle"));
		});
	}

	@Test
	public void uncurseurfaitvarierunevariableetlepointquiendepend() throws Exception
	{
		// sans variable, les controles ne se creent pas
		surEDT(() -> {
			int n=pal.objets.size();
			pal.JMenuObjectcontvartexte.doClick();
			clic(pal,1,1);
			pal.JMenuObjectcontvargraph.doClick();
			clic(pal,1,1);
			clic(pal,2,1);
			assertEquals(n,pal.objets.size());
		});
		plustard(() -> pal.JMenuObjectvarlibre.doClick());
		repond(null,"a",null,"10");
		plustard(() -> pal.JMenuObjectpointrepere.doClick());
		// P's abscissa is a/10, which the first assertion below shows equal to 1 once the variable
		// is made.
		repond("a/10","1","P");
		plustard(() -> {
			pal.JMenuObjectcontvargraph.doClick();
			clic(pal,-4,-4);
			clic(pal,0,-4);
		});
		// The slider runs from (-4,-4) to (0,-4); the drag from x=-3 to x=-2 raises a from 10 to
		// 20, 10 per unit, which fits 0 at x=-4 and 40 at x=0, and P's x becomes 20/10=2.
		repond("c","0","40");
		surEDT(() -> {
			Pointgeo p=(Pointgeo) pal.objets.getbyname("P");
			assertEquals(1,p.getx(),1e-9);
			// The edit tool is switched on and the view painted before the press on the slider at
			// (-3,-4).
			pal.jCheckBoxMenuToolEdit.doClick();
			pal.pdessin.paintImmediately(pal.pdessin.getVisibleRect());
			souris(pal,MouseEvent.MOUSE_PRESSED,-3,-4);
			assertEquals(2003,pal.etat);
			souris(pal,MouseEvent.MOUSE_DRAGGED,-2,-4);
			souris(pal,MouseEvent.MOUSE_RELEASED,-2,-4);
			assertEquals(20,((Variable) pal.objets.getbyname("a")).getValue(),1e-9);
			assertEquals(2,p.getx(),1e-9);
		});
	}

	@Test
	public void unefonctionetsacourbe() throws Exception
	{
		plustard(() -> pal.JMenuObjectfonction.doClick());
		repond("x^2","f");
		plustard(() -> pal.JMenuObjectcourberep.doClick());
		repond("f(x)+1","-2","2","C1");
		surEDT(() -> {
			Courberep c=(Courberep) dernier();
			// The curve is f(x)+1 with f(x)=x^2, so at x=2 it gives 2*2+1=5.
			assertEquals(5,c.place(new java.awt.geom.Point2D.Double(2,0)).getY(),1e-9);
		});
	}

	@Test
	public void unecourbeparametree() throws Exception
	{
		plustard(() -> pal.JMenuObjectcourbeparam.doClick());
		repond("cos(t)","sin(t)","0","360","C1");
		surEDT(() -> assertEquals(Courbeparam.class,dernier().getClass()));
		// une courbe qui n'est pas definie a son debut : un point pres de ce
		// debut se place au premier point de la courbe
		plustard(() -> pal.JMenuObjectcourbeparam.doClick());
		repond("sqrt(t)","t","-1","4","C2");
		// sqrt(t) exists only from t=0, where the curve is at (0,0), so the point near (0,-1)
		// lands at y=0.
		surEDT(() -> assertEquals(0,((Courbeparam) dernier()).place(new Point2D.Double(0,-1)).getY(),0.05));
	}

	@Test
	public void unesuiterecurrente() throws Exception
	{
		plustard(() -> pal.JMenuObjectsuite.doClick());
		repond("x/2","8","u");
		// Halving from 8 gives 8, 4, 2, the value at index 2.
		surEDT(() -> assertEquals(2,((Suiterec) dernier()).getValue(2),1e-9));
	}

	@Test
	public void lelieud_unpoint() throws Exception
	{
		surEDT(() -> {
			Pointlibre o=libre("O",0,0),r=libre("R",2,0),a=libre("A",4,0);
			Cerclegeo c=new Cercle2pts("c",pal,new Geoaspectfig(),o,r);
			pal.objets.add(c);
			Pointsur m=new Pointsur("M",pal,new Geoaspectpoint(Color.black,1,true),c,0,2);
			pal.objets.add(m);
			pal.objets.add(new Pointmilieu("I",pal,new Geoaspectpoint(Color.black,1,true),m,a));
			pal.JMenuObjectlieupoint.doClick();
			// With M on the circle of centre O and radius 2, I, the midpoint of M and A(4,0), lies
			// on the circle of centre (2,0) and radius 1, through (2,1); the second click at (0,2)
			// picks M.
			clic(pal,2,1);
			assertEquals(7,pal.etat);
			clic(pal,0,2);
			assertEquals(Lieu.class,dernier().getClass());
		});
	}

	@Test
	public void unedroiteparsonequation() throws Exception
	{
		plustard(() -> pal.JMenuObjectdroiteeq.doClick());
		repond("2","1","d");
		surEDT(() -> {
			Droite d=(Droite) dernier();
			// y=2x+1 passe par (0;1) et (1;3)
			for (double[] q : new double[][] {{0,1},{1,3}})
				assertEquals(0,d.getvertical()?q[0]-(d.geta()*q[1]+d.getb()):q[1]-(d.geta()*q[0]+d.getb()),1e-9);
			// kx+ky+1=0 n'est plus une droite pour k=0, et son intersection disparait
			Variablelibre k=new Variablelibre("k",pal,1,false,false,0,0,Variablelibre.REELLE);
			pal.objets.add(k);
			Droite e=new Droiteeq("e",pal,new Geoaspectligne(),"k","k","1",pal.objets,0);
			pal.objets.add(e);
			Pointgeo i=new Pointinterdroite("I",pal,new Geoaspectpoint(Color.black,1,true),d,e);
			// With k=0 the equation becomes 1=0, which no point satisfies.
			k.setValue(0);
			assertTrue(i.getimpossible());
		});
	}
}
