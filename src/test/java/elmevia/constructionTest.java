package elmevia;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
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
		return (Objetg) pal.objets.lastElement();
	}

	// choisit l'outil, puis clique en chaque point donne (x1,y1,x2,y2...)
	Objetg construit(JMenuItem outil,double... xy)
	{
		outil.doClick();
		for (int i=0;i<xy.length;i+=2) clic(pal,xy[i],xy[i+1]);
		return dernier();
	}

	Pointgeo point(String nom)
	{
		return (Pointgeo) pal.objets.getbyname(nom);
	}

	@Test
	public void unpointlibresurunobjetouaunecroisement() throws Exception
	{
		surEDT(() -> {
			Objetg a=construit(pal.JMenuObjectpoint,-2,1);
			assertEquals(Pointlibre.class,a.getClass());
			assertEquals("A",a.getshortname());
			construit(pal.JMenuObjectdroite2pts,-2,-2,2,2);
			construit(pal.JMenuObjectdroite2pts,-2,2,2,-2);
			assertTrue(dernier() instanceof Droitepts);
			Objetg s=construit(pal.JMenuObjectpoint,1,1);
			assertEquals(Pointsur.class,s.getClass());
			Objetg i=construit(pal.JMenuObjectpoint,0.01,0);
			assertEquals(Pointinterdroite.class,i.getClass());
			assertEquals(0,((Pointgeo) i).getx(),0.05);
			// un clic sur un point existant n'en cree pas d'autre
			int n=pal.objets.size();
			clic(pal,-2,1);
			assertEquals(n,pal.objets.size());
			Objetg m=construit(pal.JMenuObjectpointmilieu,-2,1,-2,-2);
			assertEquals(Pointmilieu.class,m.getClass());
			assertEquals(-0.5,((Pointgeo) m).gety(),0.05);
		});
	}

	@Test
	public void lesdroitesetunsegment() throws Exception
	{
		surEDT(() -> {
			Segment s=(Segment) construit(pal.JMenuObjectsegment,-3,0,1,0);
			assertEquals("[AB]",s.getshortname());
			Objetg p=construit(pal.JMenuObjectdroiteperp,-1,0,0,2);
			assertEquals(Droiteperp.class,p.getClass());
			// la perpendiculaire suit le segment
			point("A").deplace(-3,-4);
			point("B").deplace(1,4);
			assertTrue(p.appartient(point("C")));
			assertEquals(Demidroite.class,construit(pal.JMenuObjectdemidroite,-4,3,-3,3).getClass());
			assertEquals(Mediatrice.class,construit(pal.JMenuObjectmediatrice,-1,0).getClass());
		});
	}

	@Test
	public void uncercleetunarc() throws Exception
	{
		surEDT(() -> {
			Cerclegeo c=(Cerclegeo) construit(pal.JMenuObjectcercle2pts,0,0.5,3,0.5);
			assertEquals(3,c.getr(),0.05);
			Objetg arc=construit(pal.JMenuObjectarc,-2,-3,2,-3,0,-1);
			assertEquals(Arc.class,arc.getClass());
			assertEquals(2,((Cerclegeo) arc).getr(),0.05);
			// un clic a un pixel de l'arc fait un point sur l'arc
			double d=2+pal.pdessin.gettolx()/4;
			assertEquals(Pointsur.class,construit(pal.JMenuObjectpoint,d*Math.cos(Math.PI/4),-3+d*Math.sin(Math.PI/4)).getClass());
		});
	}

	@Test
	public void unpolygonefinitparterminer() throws Exception
	{
		surEDT(() -> {
			construit(pal.JMenuObjectpolygone,-2,-2,2,-2,2,2);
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
			assertEquals(5,Calculgeo.norme(v),0.05);
			Anglegeo a=(Anglegeo) construit(pal.JMenuObjectangle,-3,2,1,1,-2,1);
			// premier point, dernier point, puis le sommet
			assertEquals("CED",a.getshortname());
			assertSame(point("E"),a.p2);
		});
	}

	@Test
	public void untexteseplaceetseterminer() throws Exception
	{
		surEDT(() -> {
			construit(pal.JMenuObjecttexte,1,1);
			assertEquals(600,pal.etat);
			touche(pal,KeyEvent.VK_O,'o');
			touche(pal,KeyEvent.VK_K,'k');
			pal.jbtoolbarterminer.doClick();
			assertArrayEquals(new String[] {"ok"},((Texte) dernier()).gettexte());
			assertEquals(30,pal.etat);
		});
	}

	@Test
	public void unobjetchoisidanslesrappels() throws Exception
	{
		surEDT(() -> {
			construit(pal.JMenuObjectsegment,-3,0,1,0);
			pal.JMenuObjectpointmilieu.doClick();
			assertEquals(20,pal.etat);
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
			construit(pal.JMenuObjectpointmilieu,1,1);
			assertEquals(20,pal.etat);
			assertEquals(n,pal.objets.size());
		});
	}
}
