/*
 * Tests the main window opened on exemples/figure.xml. The tests cover the menu bar, saving and
 * reopening through file choosers, zoom and scroll bars, and the move, delete, paint, erase,
 * rename and text-edit tools with undo and redo. The last test opens the help page. Each test gets
 * a new editor from lance, painted once with paintImmediately, and closed by ferme. annulerefait
 * checks each change: it runs the after-check, undoes, runs the before-check, redoes and checks
 * again, all in one EDT task.
 */
package elmevia;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * La fenetre principale, lancee comme le fait geolab.main sur la figure
 * d'exemple.
 */
public class geolabTest extends Interface
{
	geolabpalette pal;

	@Before
	public void lance() throws Exception
	{
		pal=editeur("exemples/figure.xml");
		surEDT(() -> pal.pdessin.paintImmediately(pal.pdessin.getVisibleRect()));
	}

	@After
	public void ferme() throws Exception
	{
		ferme(pal);
	}

	/**
	 * Returns null when no object has that name, as after the figure is closed.
	 */
	Objetg objet(String nom)
	{
		return pal.objets.getbyname(nom);
	}

	// annuler puis refaire : check voit l'etat d'avant, puis celui d'apres
	void annulerefait(Action avant,Action apres) throws Exception
	{
		surEDT(() -> {
			apres.fait();
			// Undo goes through the toolbar button and redo through the menu, so both paths are
			// exercised.
			pal.jbundo.doClick();
			avant.fait();
			pal.jMenuEditionredo.doClick();
			apres.fait();
		});
	}

	@Test
	public void lafenetresouvreavecsesmenusetlafigure() throws Exception
	{
		surEDT(() -> {
			String[] menus={"Fichier","Edition","Affichage","Objets","Outils","Conjectures","Animation","Fenêtre","Aide"};
			// The menu count must match exactly, and each title is compared in order.
			assertEquals(menus.length,pal.frame.getJMenuBar().getMenuCount());
			for (int i=0;i<menus.length;i++) assertEquals(menus[i],pal.frame.getJMenuBar().getMenu(i).getText());
			assertTrue(pal.frame.isShowing());
			assertEquals(2,((Pointgeo) objet("B")).gety(),1e-9);
			// une figure ouverte n'a rien a annuler
			assertFalse(pal.jbundo.isEnabled());
		});
	}

	@Test
	public void unefigureseenregistrepuissouvre() throws Exception
	{
		File f=File.createTempFile("figure",".xml");
		f.deleteOnExit();
		surEDT(() -> {
			// Both the comment text and A's new position must come back after reopening.
			pal.geocom.setText("Une remarque");
			((Pointlibre) objet("A")).deplace(1,1);
		});
		plustard(() -> pal.jMenuFileSaveAs.doClick());
		final JFileChooser enregistre=attend(JFileChooser.class);
		surEDT(() -> {enregistre.setSelectedFile(f); enregistre.approveSelection();});
		// Closing empties the figure, so the reopened objects cannot be the old ones.
		surEDT(() -> pal.jMenuFileClose.doClick());
		surEDT(() -> assertNull(objet("A")));
		plustard(() -> pal.jMenuFileOpen.doClick());
		final JFileChooser ouvre=attend(JFileChooser.class);
		surEDT(() -> {ouvre.setSelectedFile(f); ouvre.approveSelection();});
		surEDT(() -> {
			assertEquals(1,((Pointgeo) objet("A")).getx(),1e-9);
			// M's abscissa of 1.5 reflects A's new position, not the one in the example file.
			assertEquals(1.5,((Pointgeo) objet("M")).getx(),1e-9);
			assertEquals("Une remarque",pal.geocom.getcommentaires());
			// pal.fichier holds the path that was opened.
			assertEquals(f.getPath(),pal.fichier);
		});
	}

	@Test
	public void lezoometledefilementchangentlavue() throws Exception
	{
		surEDT(() -> {
			double largeur=pal.gdm.finx-pal.gdm.debx,debx=pal.gdm.debx,deby=pal.gdm.deby;
			pal.jbtoolbarzoomp.doClick();
			// Zooming in leaves 0.8 of the width; zooming out brings it back exactly.
			assertEquals(0.8*largeur,pal.gdm.finx-pal.gdm.debx,1e-9);
			pal.jMenuAffichagezoomm.doClick();
			assertEquals(largeur,pal.gdm.finx-pal.gdm.debx,1e-9);
			// dix crans a droite : un dixieme de la largeur, sans changer d'echelle
			pal.jsbhor.setValue(55);
			// After the scroll, debx moves by a tenth of the width, the width stays the same, and
			// the bar reads 45 again.
			assertEquals(debx+largeur/10,pal.gdm.debx,1e-9);
			assertEquals(largeur,pal.gdm.finx-pal.gdm.debx,1e-9);
			assertEquals(45,pal.jsbhor.getValue());
			// vers le bas, la vue descend
			pal.jsbver.setValue(50);
			assertTrue(pal.gdm.deby<deby);
			pal.jbtoolbarzoomauto.doClick();
			// The automatic zoom narrows the view of the example figure.
			assertTrue(pal.gdm.finx-pal.gdm.debx<largeur);
		});
	}

	@Test
	public void deplaceravecl_aimantetannuler() throws Exception
	{
		Pointgeo a=(Pointgeo) objet("A");
		surEDT(() -> {
			pal.jbtoolbardeplacer.doClick();
			pal.jbtoolbarmagnetique.doClick();
			// The magnet button turns on aligngrille.
			assertTrue(pal.gdm.aligngrille);
			souris(pal,MouseEvent.MOUSE_PRESSED,-3,-1);
			souris(pal,MouseEvent.MOUSE_DRAGGED,-1.1,0.8);
			// A, taken at (-3,-1), is dropped at (-1.1,0.8) and snaps to the grid point (-1,1).
			souris(pal,MouseEvent.MOUSE_RELEASED,-1.1,0.8);
		});
		annulerefait(() -> assertEquals(-3,a.getx(),1e-9),
			() -> {assertEquals(-1,a.getx(),1e-9); assertEquals(1,a.gety(),1e-9);});
	}

	@Test
	public void supprimeretannuler() throws Exception
	{
		int n=pal.objets.size();
		surEDT(() -> {
			pal.jCheckBoxMenuToolDelete.doClick();
			// The delete tool is state 1100; the click at (2,2) hits B.
			assertEquals(1100,pal.etat);
			clic(pal,2,2);
			// B et tout ce qui en depend : le segment, le milieu, le cercle
			assertNull(objet("B"));
			assertNull(objet("M"));
			assertEquals(n-4,pal.objets.size());
			// One undo for each of the four removed objects restores the count.
			for (int i=0;i<4;i++) pal.jMenuEditionundo.doClick();
			assertEquals(n,pal.objets.size());
			// un polygone regulier supprime puis retabli
			Pointgeo a=(Pointgeo) objet("A"),b=(Pointgeo) objet("B");
			// The regular polygon is added directly, then deleted by choosing it in the rappels
			// list with the delete tool active.
			Polygoneregcote p=new Polygoneregcote("P",pal,pal.objets,new Geoaspectfig(),new Geoaspectpoint(Color.black,1,true),new Geoaspectsegment(),a,b,b,4);
			pal.objets.add(p);
			// choisi dans les rappels plutot que clique
			pal.jCheckBoxMenuToolDelete.doClick();
			pal.jbtoolbarrappels.setSelectedItem(p);
			assertFalse(pal.objets.liste.contains(p));
			pal.jMenuEditionundo.doClick();
			assertTrue(pal.objets.liste.contains(p));
		});
	}

	@Test
	public void peindregommeretannuler() throws Exception
	{
		Pointgeo a=(Pointgeo) objet("A");
		surEDT(() -> {
			pal.jbtoolbardessiner.doClick();
			// The paint tool is state 1200; clicking A gives it the current color of geoaspect in
			// place of blue.
			assertEquals(1200,pal.etat);
			clic(pal,-3,-1);
		});
		annulerefait(() -> assertEquals(Color.blue,a.getaspect().getcouleur()),
			() -> assertEquals(pal.geoaspect.getcouleur(),a.getaspect().getcouleur()));
		surEDT(() -> {
			pal.jbtoolbargommer.doClick();
			clic(pal,-3,-1);
		});
		// The eraser hides A, and undo shows it again.
		annulerefait(() -> assertTrue(a.getvisible()),() -> assertFalse(a.getvisible()));
	}

	@Test
	public void renommeretannuler() throws Exception
	{
		Objetg a=objet("A");
		surEDT(() -> pal.jCheckBoxMenuToolName.doClick());
		// The click opens the name dialog, so it is posted.
		plustard(() -> clic(pal,-3,-1));
		// un nom deja pris est refuse, puis redemande
		repond("B");
		// B is already taken, so the dialog comes back; Z is accepted.
		repond("Z");
		annulerefait(() -> assertEquals("A",a.getshortname()),() -> assertEquals("Z",a.getshortname()));
	}

	@Test
	public void modifieruntexteetannuler() throws Exception
	{
		final Texte t=new Texte("t",pal,new Geoaspecttexte(),new String[] {"bonjour"},1,-2);
		surEDT(() -> {
			pal.objets.add(t);
			pal.pdessin.paintImmediately(pal.pdessin.getVisibleRect());
			pal.jCheckBoxMenuToolEdit.doClick();
			clic(pal,1.1,-2.1);
			// A click near the text at (1,-2) enters edit state 2001.
			assertEquals(2001,pal.etat);
			// Backspace removes the last letter and Enter starts a new line holding x; terminer
			// returns to state 2000.
			touche(pal,KeyEvent.VK_BACK_SPACE,KeyEvent.CHAR_UNDEFINED);
			touche(pal,KeyEvent.VK_ENTER,KeyEvent.CHAR_UNDEFINED);
			touche(pal,KeyEvent.VK_X,'x');
			pal.jbtoolbarterminer.doClick();
			assertEquals(2000,pal.etat);
		});
		annulerefait(() -> assertArrayEquals(new String[] {"bonjour"},t.gettexte()),
			() -> assertArrayEquals(new String[] {"bonjou","x"},t.gettexte()));
	}

	@Test
	public void l_aideouvreunepagedel_archive() throws Exception
	{
		// The help page follows the current tool: with the move tool chosen, the page loaded is
		// aide/actions/deplacer.html.
		surEDT(() -> pal.jbtoolbardeplacer.doClick());
		plustard(() -> pal.jMenuAide.doClick());
		final JEditorPane page=attend(JEditorPane.class);
		// la page se charge en arriere-plan ; son texte se lit dans le fil de Swing
		final String[] texte={""};
		// Polls up to 100 times, 50 ms apart, reading the page text on the EDT.
		for (int essai=0;(essai<100) && !texte[0].contains("Déplacer");essai++)
		{
			Thread.sleep(50);
			surEDT(() -> texte[0]=page.getText());
		}
		surEDT(() -> {
			// The page must come from inside a jar file.
			assertTrue(page.getPage().toString(),page.getPage().toString().matches("jar:file:.*\\.jar!/aide/actions/deplacer.html"));
			assertTrue(page.getText().contains("Déplacer"));
			// The help window is disposed here, since ferme only closes the editor.
			SwingUtilities.getWindowAncestor(page).dispose();
		});
	}
}
