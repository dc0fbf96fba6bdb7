/*
 * Drives the construction tools of a real editor window. Each test picks a menu item with doClick,
 * then clicks in the drawing through clic, which turns figure coordinates into pixels. It then
 * reads the last object added. Swing work runs inside surEDT. When a tool opens a modal dialog,
 * the action is posted with plustard so that repond can answer the dialog from the test thread.
 * lance starts a new editor before each test, and ferme closes it afterwards.
 */
package elmevia;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.geom.Point2D;
import java.util.Vector;

import javax.swing.JMenuItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Les outils de construction, choisis dans le menu Objets puis menes par des
 * clics dans le dessin.
 */
public class constructionTest extends Interface
{
	/**
	 * Set by lance before each test and closed by ferme after it.
	 */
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
		// New constructions are appended, so the newest object is the last element.
		return (Objetg) pal.objets.lastElement();
	}

	// choisit l'outil, puis clique en chaque point donne (x1,y1,x2,y2...)
	Objetg construit(JMenuItem outil,double... xy)
	{
		outil.doClick();
		// Values come in x,y pairs; each pair is one click with the chosen tool.
		for (int i=0;i<xy.length;i+=2) clic(pal,xy[i],xy[i+1]);
		return dernier();
	}

	Pointgeo point(String nom)
	{
		return (Pointgeo) pal.objets.getbyname(nom);
	}

	/**
	 * An unnamed point with no palette, for objects built outside the editor.
	 */
	static Pointlibre libre(double x,double y)
	{
		return new Pointlibre("",null,new Geoaspectpoint(Color.black,1,true),x,y);
	}

	@Test
	public void unpointlibresurunobjetouaunecroisement() throws Exception
	{
		surEDT(() -> {
			Objetg a=construit(pal.JMenuObjectpoint,-2,1);
			assertEquals(Pointlibre.class,a.getClass());
			// With automatic naming on, the first point of an empty figure is named A.
			assertEquals("A",a.getshortname());
			// The two lines are y=x and y=-x, crossing at the origin; their clicks create points B
			// to E.
			construit(pal.JMenuObjectdroite2pts,-2,-2,2,2);
			construit(pal.JMenuObjectdroite2pts,-2,2,2,-2);
			assertTrue(dernier() instanceof Droitepts);
			// (1,1) lies on the line y=x, so the click makes a point on that line.
			Objetg s=construit(pal.JMenuObjectpoint,1,1);
			assertEquals(Pointsur.class,s.getClass());
			// (0.01,0) is next to the crossing at the origin, so the tool picks the intersection,
			// whose x is near 0.
			Objetg i=construit(pal.JMenuObjectpoint,0.01,0);
			assertEquals(Pointinterdroite.class,i.getClass());
			assertEquals(0,((Pointgeo) i).getx(),0.05);
			// un clic sur un point existant n'en cree pas d'autre
			int n=pal.objets.size();
			// The point tool is still active, and A already sits at (-2,1).
			clic(pal,-2,1);
			assertEquals(n,pal.objets.size());
			// The midpoint of A(-2,1) and B(-2,-2) has y = (1-2)/2 = -0.5.
			Objetg m=construit(pal.JMenuObjectpointmilieu,-2,1,-2,-2);
			assertEquals(Pointmilieu.class,m.getClass());
			assertEquals(-0.5,((Pointgeo) m).gety(),0.05);
			// une droite n'a plus deux points distincts : l'intersection disparait,
			// et avec elle ce qui en depend
			Pointgeo[] sommets={(Pointgeo) i,point("A"),point("B")};
			// The figure F and the circle c both depend on the intersection i and are built
			// without being added to the figure.
			Figuremagic f=new Figuremagic("F",pal,new Geoaspectfig(),sommets,new AccueilObjetg[3],new int[3]);
			Cerclegeo c=new Cercleray("c",pal,new Geoaspectfig(),(Pointgeo) i,"1",pal.objets,0);
			// Moving E onto D leaves the second line without two distinct points.
			point("E").deplace(point("D").getx(),point("D").gety());
			assertTrue(i.getimpossible());
			assertTrue(f.getimpossible());
			assertTrue(c.getimpossible());
			assertTrue(new Pointcentre("",null,null,new Polygone("",null,new Geoaspectfig(),sommets)).getimpossible());
		});
	}

	@Test
	public void lesdroitesetunsegment() throws Exception
	{
		surEDT(() -> {
			// Two clicks create A and B, and the segment takes the name [AB].
			Segment s=(Segment) construit(pal.JMenuObjectsegment,-3,0,1,0);
			assertEquals("[AB]",s.getshortname());
			// The click at (-1,0) picks the segment and the click at (0,2) creates C, the point
			// the perpendicular goes through.
			Objetg p=construit(pal.JMenuObjectdroiteperp,-1,0,0,2);
			assertEquals(Droiteperp.class,p.getClass());
			// la perpendiculaire suit le segment
			point("A").deplace(-3,-4);
			point("B").deplace(1,4);
			// After both ends move, the perpendicular is recomputed and still passes through C.
			assertTrue(p.appartient(point("C")));
			assertEquals(Demidroite.class,construit(pal.JMenuObjectdemidroite,-4,3,-3,3).getClass());
			// One click on the segment is enough for the perpendicular bisector.
			assertEquals(Mediatrice.class,construit(pal.JMenuObjectmediatrice,-1,0).getClass());
			// un point pousse au-dela d'une extremite d'un segment vertical s'y arrete
			Segment v=new Segment(null,new Geoaspectsegment(),libre(0,-1),libre(0,1));
			// The vertical segment runs from y=-1 to y=1; place clamps (0,3) to y=1 and (0,-3) to
			// y=-1.
			assertEquals(1,v.place(new Point2D.Double(0,3)).getY(),1e-9);
			assertEquals(-1,v.place(new Point2D.Double(0,-3)).getY(),1e-9);
		});
	}

	@Test
	public void uncercleetunarc() throws Exception
	{
		surEDT(() -> {
			// The center is (0,0.5) and the circle passes through (3,0.5), so the radius is 3.
			Cerclegeo c=(Cerclegeo) construit(pal.JMenuObjectcercle2pts,0,0.5,3,0.5);
			assertEquals(3,c.getr(),0.05);
			// The points (-2,-3), (2,-3) and (0,-1) all lie on the circle of center (0,-3) and
			// radius 2.
			Objetg arc=construit(pal.JMenuObjectarc,-2,-3,2,-3,0,-1);
			assertEquals(Arc.class,arc.getClass());
			assertEquals(2,((Cerclegeo) arc).getr(),0.05);
			// un clic a un pixel de l'arc fait un point sur l'arc
			double d=2+pal.pdessin.gettolx()/4;
			// The click lies at 45 degrees from the arc center (0,-3), a quarter of gettolx beyond
			// the radius 2: off the arc, but within tolerance.
			assertEquals(Pointsur.class,construit(pal.JMenuObjectpoint,d*Math.cos(Math.PI/4),-3+d*Math.sin(Math.PI/4)).getClass());
			// le parcours d'un arc en sens indirect, comme pour un lieu, a une fin
			Arc inverse=new Arc("",null,new Geoaspectfig(),libre(3,-1),libre(4,-2),libre(3,-3));
			inverse.debparcours();
			int pas=0;
			// The cap of 1000 steps turns a traversal that never ends into a failed assertion
			// instead of a hang.
			while (!inverse.isfinparcours() && pas<1000) {inverse.nextpoint(inverse.getvitesse(200)); pas++;}
			assertTrue(pas<1000);
			// deux cercles de meme centre n'ont pas de point commun
			Pointlibre o=libre(0,0);
			// Circles of radius 1 and 2 around the same center o.
			Pointgeo i=new Pointintercerclecercle("",null,null,new Cerclegeo("",null,null,o,1),new Cerclegeo("",null,null,o,2),true);
			assertTrue(i.getimpossible());
			// un quadrilatere quelconque n'a ni cercle circonscrit ni cercle inscrit
			Polygone q=new Polygone("",null,new Geoaspectfig(),new Pointgeo[] {o,libre(3,0),libre(2,2),libre(0,1)});
			assertTrue(new Cerclecirc("",null,new Geoaspectfig(),q).getimpossible());
			assertTrue(new Cercleinscr("",null,new Geoaspectfig(),q).getimpossible());
		});
	}

	@Test
	public void unpolygonefinitparterminer() throws Exception
	{
		surEDT(() -> {
			construit(pal.JMenuObjectpolygone,-2,-2,2,-2,2,2);
			// After three clicks the polygon is still open, in state 4; terminer closes it and the
			// state returns to 1.
			assertEquals(4,pal.etat);
			pal.jbtoolbarterminer.doClick();
			Polygone p=(Polygone) dernier();
			assertEquals(1,pal.etat);
			assertTrue(pal.objets.getbyname("[AB]") instanceof Segment);
			assertTrue(pal.objets.getbyname("[AC]") instanceof Segment);
			assertEquals(Polygone.class,p.getClass());
		});
	}

	@Test
	public void unpolygoneregulier() throws Exception
	{
		// The regular polygon tool opens a modal dialog for the number of sides, so the clicks
		// (center (0,0.5), vertex (0,2.5)) are posted, and repond answers 6 from the test thread.
		plustard(() -> construit(pal.JMenuObjectpolygoneregcentre,0,0.5,0,2.5));
		repond("6");
		surEDT(() -> {
			assertEquals(Polygonereg.class,dernier().getClass());
			// le centre, le sommet donne, et cinq autres sommets
			assertEquals(7,pal.retourne_objets(Objetg.POINT).size()-1);
		});
	}

	@Test
	public void unvecteuretunangle() throws Exception
	{
		surEDT(() -> {
			Vecteurgeo v=(Vecteurgeo) construit(pal.JMenuObjectvecteurpts,-1,-1,2,3);
			// The vector from (-1,-1) to (2,3) has norm sqrt(9+16) = 5.
			assertEquals(5,Calculgeo.norme(v),0.05);
			// Points A and B already exist, so the three clicks create C, D and E.
			Anglegeo a=(Anglegeo) construit(pal.JMenuObjectangle,-3,2,1,1,-2,1);
			// premier point, dernier point, puis le sommet
			assertEquals("CED",a.getshortname());
			// The third click, E, is the vertex: it is kept in p2 and sits in the middle of the
			// name.
			assertSame(point("E"),a.p2);
		});
	}

	@Test
	public void untexteseplaceetseterminer() throws Exception
	{
		surEDT(() -> {
			construit(pal.JMenuObjecttexte,1,1);
			// The text tool waits in state 600 while keys typed into the drawing build the text.
			assertEquals(600,pal.etat);
			touche(pal,KeyEvent.VK_O,'o');
			touche(pal,KeyEvent.VK_K,'k');
			pal.jbtoolbarterminer.doClick();
			assertArrayEquals(new String[] {"ok"},((Texte) dernier()).gettexte());
			// terminer stores "ok" as a one-line text and leaves the tool in state 30.
			assertEquals(30,pal.etat);
			// un texte trace garde ses positions successives
			Geoaspecttexte trace=new Geoaspecttexte();
			trace.settrace(true);
			Pointlibre a=new Pointlibre("A",pal,new Geoaspectpoint(Color.black,1,true),-3,-3);
			pal.objets.add(a);
			// deuxdessins draws each time into a fresh image. Any growth between the two counts
			// can therefore only come from positions kept by the traced text itself after A moves
			// by (2,2).
			int[] n=deuxdessins(new Texte("T",pal,trace,new String[] {"trace"},a),a,pal);
			assertTrue(n[1]>n[0]*3/2);
		});
	}

	@Test
	public void unobjetchoisidanslesrappels() throws Exception
	{
		surEDT(() -> {
			construit(pal.JMenuObjectsegment,-3,0,1,0);
			pal.JMenuObjectpointmilieu.doClick();
			// The midpoint tool waits in state 20 for an object.
			assertEquals(20,pal.etat);
			// Picking [AB] in the rappels list stands in for a click, giving the midpoint of
			// (-3,0) and (1,0), at x = -1.
			pal.jbtoolbarrappels.setSelectedItem(pal.objets.getbyname("[AB]"));
			Pointgeo m=(Pointgeo) dernier();
			assertEquals(Pointmilieu.class,m.getClass());
			assertEquals(-1,m.getx(),0.05);
		});
	}

	@Test
	public void unclicdanslevideestrefusequanduneetapeattenduunobjet() throws Exception
	{
		surEDT(() -> {
			int n=pal.objets.size();
			// (1,1) hits no object, so the tool stays in state 20 and nothing is added.
			construit(pal.JMenuObjectpointmilieu,1,1);
			assertEquals(20,pal.etat);
			assertEquals(n,pal.objets.size());
		});
	}
}
