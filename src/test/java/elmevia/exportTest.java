/*
 * Exercises the preference dialogs, the plane dialog, PNG, EPS and clipboard export of a selected
 * area, and animations in a launched editor. Before each test the figure gets a variable a, a
 * point O at (-2,-2) and a circle c around O whose radius is the expression "a". Dialogs are
 * opened with plustard and answered from the test thread by choisit, repond, selectionne or
 * enregistre. Each of these first waits for its dialog with attend.
 */
package elmevia;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Preferences, export et copie, animations.
 */
public class exportTest extends Interface
{
	geolabpalette pal;
	/**
	 * The animation test reads this variable to see that playing changes it.
	 */
	Variablelibre a;

	@Before
	public void lance() throws Exception
	{
		pal=editeur();
		surEDT(() -> {
			// Starts at value 1, with bounds 0 and 10.
			a=new Variablelibre("a",pal,1,true,true,0,10,Variablelibre.REELLE);
			pal.objets.add(a);
			Pointlibre o=new Pointlibre("O",pal,new Geoaspectpoint(Color.black,1,true),-2,-2);
			pal.objets.add(o);
			pal.objets.add(new Cercleray("c",pal,new Geoaspectfig(),o,"a",pal.objets,0));
		});
	}

	@After
	public void ferme() throws Exception
	{
		ferme(pal);
	}

	// choisit dans l'ordre les listes du dialogue qui s'ouvre, puis OK
	static void choisit(int... index) throws Exception
	{
		final JComboBox liste=attend(JComboBox.class);
		surEDT(() -> {
			List<JComboBox> listes=tous(SwingUtilities.getWindowAncestor(liste),JComboBox.class);
			for (int i=0;i<index.length;i++) listes.get(i).setSelectedIndex(index[i]);
			ok(liste);
		});
	}

	@Test
	public void lespreferencesdeconstructionetmathematiques() throws Exception
	{
		plustard(() -> pal.jMenuEditionprefconstr.doClick());
		choisit(1,0);
		// Choosing 1 in the first list turns nommageautopoint off.
		surEDT(() -> assertFalse(pal.nommageautopoint));
		// le nom d'un point est alors demande
		plustard(() -> {pal.JMenuObjectpoint.doClick(); clic(pal,1,1);});
		repond("Q");
		surEDT(() -> assertTrue(pal.objets.getbyname("Q") instanceof Pointlibre));
		// Built in angle mode 0 before the preferences change; after them, the value is cos(pi) in
		// radians, so the new setting reaches existing expressions.
		final Expression e=new Expression("e",pal,"cos(pi)",pal.objets,0);
		surEDT(() -> pal.objets.add(e));
		plustard(() -> pal.jMenuEditionprefmath.doClick());
		// Setting all three lists to 1 gives angle mode 3 and eq 1.
		choisit(1,1,1);
		surEDT(() -> {
			assertEquals(3,pal.gdm.angle);
			assertEquals(1,pal.gdm.eq);
			assertEquals(-1,e.getValue(),1e-9);
		});
	}

	@Test
	public void lesattributsenregistressontceuxduprochaindemarrage() throws Exception
	{
		File dossier=Files.createTempDirectory("home").toFile();
		String home=System.getProperty("user.home");
		// Geopreffile now reads and writes under a temporary home; the finally block restores the
		// real one even when an assertion fails.
		System.setProperty("user.home",dossier.getPath());
		try
		{
			surEDT(() -> {
				// With no preference file yet, the point symbol is 1; once symbol 4 is saved, a
				// new Geopreffile reads 4.
				assertEquals(1,new Geopreffile().gpoint.getsymbole());
				pal.geoaspect.gaspectpoint.setsymbole(4);
				pal.jMenuEditionprefsaver.doClick();
				assertEquals(4,new Geopreffile().gpoint.getsymbole());
			});
		}
		finally {System.setProperty("user.home",home);}
		// le motif de remplissage choisi reste celui du dialogue
		surEDT(() -> {pal.geoaspect.gaspectfig.settype(Geoaspectfig.REMPMOTIF); pal.geoaspect.gaspectfig.setmotif(3);});
		// The figure aspect dialog is opened and confirmed with no change, so motif 3 must come
		// back unchanged.
		plustard(() -> pal.geoaspect.bfigure.doClick());
		choisit();
		surEDT(() -> assertEquals(3,pal.geoaspect.gaspectfig.getmotif()));
	}

	@Test
	public void leplangardelesbornesenytapees() throws Exception
	{
		// des bornes en x que les champs montrent sans les arrondir
		surEDT(() -> {pal.gdm.debx=-6; pal.gdm.finx=6;});
		plustard(() -> pal.jMenuAffichageplan.doClick());
		// The plan dialog is found through its Geopreviewer and cast to its window class.
		final Geoparamchooser gpc=(Geoparamchooser) SwingUtilities.getWindowAncestor(attend(Geopreviewer.class));
		surEDT(() -> {
			gpc.jtminy.setText("-2");
			gpc.jtmaxy.setText("3");
			gpc.jbok.doClick();
		});
		surEDT(() -> {
			// Only the y bounds were typed; they must come back exactly as entered.
			assertEquals(-2,pal.gdm.deby,1e-9);
			assertEquals(3,pal.gdm.finy,1e-9);
			// un dessin sans hauteur laisse le plan orthonorme tel quel
			pal.gdm.orth=true;
			double finx=pal.gdm.finx;
			// With a height of 0, ajustedim leaves finx where it was.
			Geoservice.ajustedim(pal.gdm,new java.awt.Dimension(200,0));
			assertEquals(finx,pal.gdm.finx,1e-9);
		});
	}

	/**
	 * trace la selection dans l'apercu de l'export, puis OK ; ses coins
	 */
	Point2D.Double[] selectionne(JMenuItem article) throws Exception
	{
		plustard(() -> article.doClick());
		final Geopreviewer apercu=attend(Geopreviewer.class);
		final Point2D.Double[] coins=new Point2D.Double[2];
		surEDT(() -> {
			// A press at pixel (20,20) and a drag to (220,120) in the preview make the selection;
			// its corners are read in figure units before OK.
			apercu.dispatchEvent(new MouseEvent(apercu,MouseEvent.MOUSE_PRESSED,0,InputEvent.BUTTON1_DOWN_MASK,20,20,1,false,MouseEvent.BUTTON1));
			apercu.dispatchEvent(new MouseEvent(apercu,MouseEvent.MOUSE_DRAGGED,0,InputEvent.BUTTON1_DOWN_MASK,220,120,1,false,MouseEvent.BUTTON1));
			assertTrue(apercu.isselected());
			coins[0]=apercu.getdebselec();
			coins[1]=apercu.getfinselec();
			ok(apercu);
		});
		return coins;
	}

	File enregistre(String extension) throws Exception
	{
		// A temp file with the requested extension, removed when the JVM exits.
		File f=File.createTempFile("figure","."+extension);
		f.deleteOnExit();
		final JFileChooser fc=attend(JFileChooser.class);
		surEDT(() -> {fc.setSelectedFile(f); fc.approveSelection();});
		// invokeAndWait runs after the events already queued, so anything the approval queued has
		// run before the file is read.
		surEDT(() -> {});
		return f;
	}

	@Test
	public void exporterunepartiedelafigure() throws Exception
	{
		Point2D.Double[] c=selectionne(pal.jMenuFilePng);
		Image png=ImageIO.read(enregistre("png"));
		// Pixels per figure unit; the exported width must equal the selection width times this,
		// within one pixel.
		double parunite=pal.pdessin.getWidth()/(pal.gdm.finx-pal.gdm.debx);
		assertEquals((c[1].x-c[0].x)*parunite,png.getWidth(null),1);
		c=selectionne(pal.jMenuFileEps);
		String eps=new String(Files.readAllBytes(enregistre("eps").toPath()),"ISO-8859-1");
		assertTrue(eps.startsWith("%!PS-Adobe"));
		// une unite d'un centimetre
		assertTrue(eps.contains("%%BoundingBox: 0 0 "+Math.round((c[1].x-c[0].x)*72/2.54)+" "+Math.round((c[1].y-c[0].y)*72/2.54)));
		c=selectionne(pal.jMenuEditioncopier);
		// Lets the copy queued by OK finish before the clipboard is read.
		surEDT(() -> {});
		Image copie=(Image) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.imageFlavor);
		assertEquals((c[1].x-c[0].x)*parunite,copie.getWidth(null),1);
	}

	@Test
	public void uneanimationsejoueseconserveetpartavecsonobjet() throws Exception
	{
		plustard(() -> pal.jMenuAnimcreate.doClick());
		// The animation wizard is found through its radio buttons; it takes the variable type and
		// the name anim, then finishes.
		final Geoanimchooser gac=(Geoanimchooser) SwingUtilities.getWindowAncestor(attend(JRadioButton.class));
		surEDT(() -> {
			gac.jbvariable.doClick();
			gac.jbsuiv.doClick();
			gac.jtnom.setText("anim");
			gac.jbsuiv.doClick();
			gac.jbterm.doClick();
		});
		surEDT(() -> {
			assertEquals(1,pal.anims.size());
			pal.jMenuAnimplay.doClick();
			// Playing sets animencours; after one second the value of a has moved and the drawing
			// has an image.
			assertNotNull(pal.animencours);
		});
		double depart=a.getValue();
		Thread.sleep(1000);
		surEDT(() -> {
			assertTrue(a.getValue()!=depart);
			assertNotNull(pal.pdessin.image);
			// l'arret, au bout de la barre du lecteur
			MouseEvent e=new MouseEvent(pal.pdessin,MouseEvent.MOUSE_PRESSED,0,InputEvent.BUTTON1_DOWN_MASK,pal.pdessin.getWidth()-20,pal.pdessin.getHeight()-15,1,false,MouseEvent.BUTTON1);
			pal.pdessin.dispatchEvent(e);
			// Stopping clears both animencours and the drawing image.
			assertNull(pal.animencours);
			assertNull(pal.pdessin.image);
			// enregistree avec la figure
			File f=File.createTempFile("figure",".xml");
			f.deleteOnExit();
			// Saving and reopening brings the animation back under its name.
			pal.sauve(f.getPath());
			pal.ouvre(f.getPath());
			assertEquals("anim",((Animation) pal.anims.firstElement()).getname());
			// la variable supprimee emporte l'animation
			pal.objets.getbyname("a").supprime();
			// Deleting variable a also empties the animation list.
			assertTrue(pal.anims.isEmpty());
			// sans bornes, une variable de 5 part de -95
			Variablelibre b=new Variablelibre("b",pal,5,false,false,0,0,Variablelibre.REELLE);
			Animsimple anim=new Animsimple("b",100,10,Animation.ANIMVAR,b,new Vector(),true);
			// init alone sets the starting value of the unbounded variable; no playing is needed.
			anim.init(pal.pdessin,pal.objets,pal.pdessin.getGraphics(),pal.pdessin.getSize(),pal.gdm.debx,pal.gdm.deby,pal.gdm.finx,pal.gdm.finy);
			assertEquals(-95,b.getValue(),1e-9);
		});
	}
}
