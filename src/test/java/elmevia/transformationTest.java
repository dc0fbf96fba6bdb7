/*
 * Checks the editor's transformations: each is created through the Objects menu with its clicks
 * and dialog answers, then applied to an object through the Transform tool and a choice in a list
 * of transformations. The setup gives every test O(0,0), A(1,0), B(0,2), the vector OA, the line
 * OB (x=0) and the free point P(2,1). image builds one transformation and returns P's image,
 * applique handles the tool and list choice, and imagede and seul look up the resulting objects.
 * Tests compare image positions with hand-computed values, move sources to see images follow, and
 * save and reload a figure with images.
 */
package elmevia;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.List;

import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Les transformations, creees par le menu Objets, puis appliquees par
 * l'action Transformer.
 */
public class transformationTest extends Interface
{
	geolabpalette pal;
	Pointlibre p;

	@Before
	public void lance() throws Exception
	{
		pal=editeur();
		surEDT(() -> {
			// Clicks at (0.5,0) pick the vector OA, the middle of O and A, and clicks at (0,-2)
			// pick the line OB, which is x=0.
			Pointlibre o=libre("O",0,0),a=libre("A",1,0),b=libre("B",0,2);
			pal.objets.add(new Vecteurpts(pal,new Geoaspectligne(),o,a));
			pal.objets.add(new Droitepts(pal,new Geoaspectligne(),o,b));
			p=libre("P",2,1);
		});
	}

	@After
	public void ferme() throws Exception
	{
		ferme(pal);
	}

	Pointlibre libre(String nom,double x,double y)
	{
		Pointlibre q=new Pointlibre(nom,pal,new Geoaspectpoint(Color.black,1,true),x,y);
		pal.objets.add(q);
		return q;
	}

	/**
	 * cree une transformation par l'outil et ses clics, les champs de son
	 * dialogue eventuel, puis l'applique au point P : son image
	 */
	Pointgeo image(JMenuItem outil,double[] clics,String... dialogue) throws Exception
	{
		plustard(() -> {
			outil.doClick();
			for (int i=0;i<clics.length;i+=2) clic(pal,clics[i],clics[i+1]);
		});
		// Dialog answers are given only when the tool asks for some; applying at (2,1) then picks
		// P, and -1 selects the last transformation.
		if (dialogue.length>0) repond(dialogue);
		applique(2,1,-1);
		Pointgeo q=(Pointgeo) pal.objets.lastElement();
		assertEquals(Pointimage.class,q.getClass());
		return q;
	}

	// Transformer l'objet en (x,y) par la transformation n (la derniere si -1)
	void applique(double x,double y,int n) throws Exception
	{
		applique(() -> clic(pal,x,y),n);
	}

	// Transformer l'objet designe, clique ou choisi dans les rappels
	void applique(Action designe,int n) throws Exception
	{
		surEDT(() -> pal.jCheckBoxMenuToolTransform.doClick());
		plustard(designe);
		// The designation goes through plustard, and the test waits for the list of
		// transformations that it opens.
		final JList liste=attend(JList.class);
		surEDT(() -> {
			// A negative n picks the last entry: with three transformations listed, -1 selects
			// index 2.
			liste.setSelectedIndex(n<0?liste.getModel().getSize()-1:n);
			ok(liste);
		});
		surEDT(() -> {});
	}

	void position(double x,double y,Pointgeo q)
	{
		assertEquals(x,q.getx(),1e-9);
		assertEquals(y,q.gety(),1e-9);
	}

	@Test
	public void chaquetransformationdonnelimagedunpoint() throws Exception
	{
		// From P(2,1): translation by OA gives (3,1); reflection in x=0 gives (-2,1); half-turn
		// about O gives (-2,-1); ratio 2 gives (4,2); ratio -1 gives (-2,-1); quarter-turn gives
		// (-1,2), and with ratio 2 gives (-2,4).
		position(3,1,image(pal.JMenuObjecttranslation,new double[] {0.5,0}));
		position(-2,1,image(pal.JMenuObjectsymetrieaxiale,new double[] {0,-2}));
		position(-2,-1,image(pal.JMenuObjectsymetriecentrale,new double[] {0,0}));
		position(4,2,image(pal.JMenuObjecthomothetie,new double[] {0,0},"2"));
		position(-2,-1,image(pal.JMenuObjecthomothetie,new double[] {0,0},"-1"));
		position(-1,2,image(pal.JMenuObjectrotationanglenum,new double[] {0,0},"90"));
		position(-2,4,image(pal.JMenuObjectsimilitudeanglenum,new double[] {0,0},"90","2"));
		// centre, puis l'angle : premier point, dernier point, sommet
		position(-1,2,image(pal.JMenuObjectrotationanglegeo,new double[] {0,0,1,0,0,2,0,0}));
		position(-2,4,image(pal.JMenuObjectsimilitudeanglegeo,new double[] {0,0,1,0,0,2,0,0},"2"));
	}

	Pointgeo imagede(Pointgeo source)
	{
		for (Object x : pal.retourne_objets(Objetg.POINT))
			if ((x instanceof Pointimage) && (((Pointimage) x).getp1()==source)) return (Pointgeo) x;
		return null;
	}

	Objetg seul(Class genre)
	{
		List<Objetg> v=pal.retourne_objets(Objetg.TOUS);
		// Only objects of exactly that class are kept, so subclasses are dropped, and the
		// assertion demands exactly one, reporting the class name on failure.
		v.removeIf(x -> x.getClass()!=genre);
		assertEquals(genre.getSimpleName(),1,v.size());
		return v.get(0);
	}

	@Test
	public void l_imagedechaquegenred_objetsuitsasource() throws Exception
	{
		surEDT(() -> {
			Pointgeo o=(Pointgeo) pal.objets.getbyname("O"),a=(Pointgeo) pal.objets.getbyname("A");
			pal.objets.add(new Segment(pal,new Geoaspectsegment(),p,a));
			// The half-line starts at P and goes up through D(2,3); the circle has centre E(-3,-3)
			// and radius 1 through F.
			pal.objets.add(new Demidroite(pal,new Geoaspectligne(),p,libre("D",2,3)));
			pal.objets.add(new Cercle2pts("c",pal,new Geoaspectfig(),libre("E",-3,-3),libre("F",-3,-2)));
			pal.objets.add(new Arc("a",pal,new Geoaspectfig(),libre("G",3,-3),libre("H",4,-2),libre("I",3,-1)));
			pal.objets.add(new Vecteurpts(pal,new Geoaspectligne(),o,libre("J",-1,-3)));
			// la figure est affichee avant qu'on y clique
			pal.pdessin.paintImmediately(pal.pdessin.getVisibleRect());
			pal.JMenuObjecttranslation.doClick();
			clic(pal,0.5,0);
		});
		// par la translation de vecteur OA : le segment, la demi-droite, la
		// droite (OB), le cercle, l'arc et le vecteur
		applique(1.5,0.5,0);
		// Index 0 is the translation; (1.5,0.5) is the middle of PA, (2,2) lies on the half-line,
		// (0,-1) on OB, (-3,-4) on the circle, and (-0.5,-1.5) is the middle of OJ; the arc is
		// chosen from the rappels list.
		applique(2,2,0);
		applique(0,-1,0);
		applique(-3,-4,0);
		applique(() -> pal.jbtoolbarrappels.setSelectedItem(pal.objets.getbyname("a")),0);
		applique(-0.5,-1.5,0);
		surEDT(() -> {
			Demidroiteimage d=(Demidroiteimage) seul(Demidroiteimage.class);
			seul(Droiteimage.class);
			Cercleimage c=(Cercleimage) seul(Cercleimage.class);
			seul(Arcimage.class);
			seul(Vecteurimage.class);
			// le segment image joint les images de P et de A
			assertEquals(2,pal.retourne_objets(Objetg.SEGMENT).size());
			position(3,1,imagede(p));
			// les images suivent leur source
			p.deplace(2,2);
			// P moved to (2,2) translates to (3,2), which is also where the half-line image now
			// starts.
			position(3,2,imagede(p));
			assertTrue(d.appartient(d.getp1()));
			position(3,2,d.getp1());
			((Pointgeo) pal.objets.getbyname("E")).deplace(-2,-3);
			// E moved to (-2,-3) puts the image circle's centre at -2+1=-1.
			assertEquals(-1,c.getx(),1e-9);
			// l'image d'un cercle redevient possible avec lui
			Variablelibre k=new Variablelibre("k",pal,1,false,false,0,0,Variablelibre.REELLE);
			pal.objets.add(k);
			// r and ri stay out of objets; ri reuses the transformation c.t of the image circle.
			Cercleray r=new Cercleray("r",pal,new Geoaspectfig(),p,"k",pal.objets,0);
			Cercleimage ri=new Cercleimage("ri",pal,new Geoaspectfig(),r,c.t);
			k.setValue(-1);
			assertTrue(ri.getimpossible());
			k.setValue(2);
			assertFalse(ri.getimpossible());
		});
	}

	@Test
	public void unetransformationcomposee() throws Exception
	{
		surEDT(() -> {
			pal.JMenuObjecttranslation.doClick();
			clic(pal,0.5,0);
			pal.JMenuObjectsymetriecentrale.doClick();
			clic(pal,0,0);
		});
		plustard(() -> pal.JMenuObjecttransfocomposee.doClick());
		final List<JList> listes=tous(SwingUtilities.getWindowAncestor(attend(JList.class)),JList.class);
		surEDT(() -> listes.get(1).setSelectedIndex(1));
		repond("u");
		surEDT(() -> assertEquals(Transfocomposee.class,pal.objets.lastElement().getClass()));
		// la composee de la translation et de la symetrie, dans un ordre ou dans l'autre
		applique(2,1,2);
		Pointgeo q=(Pointgeo) pal.objets.lastElement();
		assertTrue(Math.abs(q.getx()+3)<1e-9 || Math.abs(q.getx()+1)<1e-9);
		assertEquals(-1,q.gety(),1e-9);
	}

	@Test
	public void desimagessauveesetrechargees() throws Exception
	{
		File f=File.createTempFile("figure",".xml");
		f.deleteOnExit();
		surEDT(() -> {
			pal.JMenuObjectsymetriecentrale.doClick();
			clic(pal,0,0);
			pal.JMenuObjectdemidroite.doClick();
			clic(pal,2,1);
			// The half-line runs from P(2,1) through A(1,0), and the half-turn about O is the only
			// transformation, index 0.
			clic(pal,1,0);
		});
		applique(2,1,0);
		applique(1.5,0.5,0);
		applique(() -> pal.jbtoolbarrappels.setSelectedItem(seul(Vecteurpts.class)),0);
		surEDT(() -> {
			int n=pal.objets.size();
			// Saving, closing and reopening must give back the same number of objects.
			assertTrue(pal.sauve(f.getPath()));
			pal.jMenuFileClose.doClick();
			assertTrue(pal.ouvre(f.getPath()));
			assertEquals(n,pal.objets.size());
			position(-2,-1,(Pointgeo) seul(Pointimage.class));
			Demidroiteimage d=(Demidroiteimage) seul(Demidroiteimage.class);
			position(-2,-1,d.getp1());
			((Pointgeo) pal.objets.getbyname("P")).deplace(2,3);
			position(-2,-3,d.getp1());
			// le vecteur image recharge se gomme
			Objetg v=seul(Vecteurimage.class);
			// With the eraser active, selecting the reloaded vector image in the rappels list
			// makes it invisible.
			pal.jbtoolbargommer.doClick();
			pal.jbtoolbarrappels.setSelectedItem(v);
			assertFalse(v.getvisible());
			// la symetrie rechargee s'efface
			Objetg s=null;
			for (Object x : pal.objets.liste) if (x instanceof Symetriecentrale) s=(Objetg) x;
			s.supprime();
			assertFalse(pal.objets.liste.contains(s));
		});
	}
}
