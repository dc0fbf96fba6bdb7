/*
 * Drives the figure viewer on the example figure exemples/figure.xml: each test opens it through
 * geowebhote, takes its palette, sends synthetic mouse and key events, and checks point
 * coordinates, variable values, the palette's etat and the undo stack. The souris, touche and
 * point helpers only bind the inherited senders and name lookup to that palette. Every step runs
 * inside a surEDT block, and ferme disposes the viewer's window after each test.
 */
package elmevia;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Le lecteur de figures, ouvert sur la figure d'exemple comme le fait son hote.
 */
public class geowebTest extends Interface
{
	geoweb applet;
	geowebpalette pal;

	@Before
	public void ouvre() throws Exception
	{
		surEDT(() -> {
			// The palette is taken as the first component of the content pane, so the cast fails
			// if anything else sits there; it is painted once before any test sends events to it.
			applet=geowebhote.ouvre(new File("exemples/figure.xml"));
			pal=(geowebpalette) applet.getContentPane().getComponent(0);
			pal.pdessin.paintImmediately(pal.pdessin.getVisibleRect());
		});
	}

	@After
	public void ferme() throws Exception
	{
		// The window is found from the applet, and disposing it closes the viewer opened in ouvre.
		surEDT(() -> SwingUtilities.getWindowAncestor(applet).dispose());
	}

	void souris(int id,double x,double y)
	{
		souris(pal,id,x,y);
	}

	void touche(int code)
	{
		touche(pal,code,KeyEvent.CHAR_UNDEFINED);
	}

	Pointgeo point(String nom)
	{
		return (Pointgeo) pal.objets.getbyname(nom);
	}

	@Test
	public void faireglisserunpointlibreledeplaceavecsesdependants() throws Exception
	{
		surEDT(() -> {
			pal.jdeplacer.doClick();
			// With the move tool, pressing on A at (-3,-1) switches etat to 1001, and the release
			// brings it back to 1000.
			souris(MouseEvent.MOUSE_PRESSED,-3,-1);
			assertEquals(1001,pal.etat);
			souris(MouseEvent.MOUSE_DRAGGED,-2,0);
			souris(MouseEvent.MOUSE_DRAGGED,-1,3);
			souris(MouseEvent.MOUSE_RELEASED,-1,3);
			assertEquals(1000,pal.etat);
			assertEquals(-1,point("A").getx(),0.05);
			assertEquals(3,point("A").gety(),0.05);
			// le milieu suit
			assertEquals(0.5,point("M").getx(),0.05);
			assertEquals(2.5,point("M").gety(),0.05);
			// le deplacement s'annule
			pal.objets.undo();
			// Undo restores A exactly to (-3,-1), so M's y is back to (-1+2)/2=0.5 within 1e-9.
			assertEquals(-3,point("A").getx(),1e-9);
			assertEquals(0.5,point("M").gety(),1e-9);
		});
	}

	@Test
	public void unclicpuislesflechesdeplacentlepoint() throws Exception
	{
		surEDT(() -> {
			pal.jdeplacer.doClick();
			souris(MouseEvent.MOUSE_PRESSED,2,2);
			souris(MouseEvent.MOUSE_RELEASED,2,2);
			assertEquals(1002,pal.etat);
			// One arrow step is a twenty-fifth of the visible x range, or of the y range for up;
			// two rights and one up move B by 2*pas and by one y step, and M, half-way, moves by
			// pas.
			double pas=(pal.gdm.finx-pal.gdm.debx)/25;
			touche(KeyEvent.VK_RIGHT);
			touche(KeyEvent.VK_RIGHT);
			touche(KeyEvent.VK_UP);
			assertEquals(2+2*pas,point("B").getx(),1e-9);
			assertEquals(2+(pal.gdm.finy-pal.gdm.deby)/25,point("B").gety(),1e-9);
			assertEquals(-0.5+pas,point("M").getx(),1e-9);
			touche(KeyEvent.VK_ENTER);
			assertEquals(1000,pal.etat);
			assertTrue(pal.objets.getundo());
			// un clic sans deplacement ne laisse rien a annuler
			pal.objets.undo();
			souris(MouseEvent.MOUSE_PRESSED,2,2);
			souris(MouseEvent.MOUSE_RELEASED,2,2);
			touche(KeyEvent.VK_ENTER);
			assertFalse(pal.objets.getundo());
		});
	}

	@Test
	public void faireglisserlecurseurchangelavariable() throws Exception
	{
		surEDT(() -> {
			assertEquals(2000,pal.etat);
			Variable a=(Variable) pal.objets.getbyname("a");
			Cerclegeo c=(Cerclegeo) pal.objets.getbyname("C1");
			// le curseur va de x=-4 (a=0.5) a x=0 (a=3), a vaut 1 en x=-3.2
			souris(MouseEvent.MOUSE_PRESSED,-3.2,-4);
			assertEquals(2003,pal.etat);
			souris(MouseEvent.MOUSE_DRAGGED,-2,-4);
			// x=-2 is halfway along the track from -4 to 0, so a=0.5+2.5*2/4=1.75, and C1's radius
			// equals a exactly.
			assertEquals(0.5+2.5*2/4,a.getValue(),0.05);
			assertEquals(a.getValue(),c.getr(),1e-9);
			// Dragging to x=5, past the track's end at x=0, leaves a at its maximum of 3.
			souris(MouseEvent.MOUSE_DRAGGED,5,-4);
			souris(MouseEvent.MOUSE_RELEASED,5,-4);
			assertEquals(3,a.getValue(),1e-9);
			assertEquals(2000,pal.etat);
		});
	}

	@Test
	public void unevaleurtapeedansuncontroletexte() throws Exception
	{
		surEDT(() -> {
			Variable a=(Variable) pal.objets.getbyname("a");
			// The text control for a is anchored at (2,-3) and painted before the press at
			// (2.1,-3.1) that puts etat at 2002; backspaces, then '2' and Enter set a to 2, and
			// one undo gives back 1.
			Controlvartexte t=new Controlvartexte("t",pal,new Geoaspectobserv(),a,2,-3,0,0);
			pal.objets.add(t);
			pal.pdessin.paintImmediately(pal.pdessin.getVisibleRect());
			souris(MouseEvent.MOUSE_PRESSED,2.1,-3.1);
			assertEquals(2002,pal.etat);
			touche(KeyEvent.VK_BACK_SPACE);
			touche(KeyEvent.VK_BACK_SPACE);
			touche(KeyEvent.VK_BACK_SPACE);
			touche(pal,KeyEvent.VK_2,'2');
			touche(KeyEvent.VK_ENTER);
			assertEquals(2000,pal.etat);
			assertEquals(2,a.getValue(),1e-9);
			pal.objets.undo();
			assertEquals(1,a.getValue(),1e-9);
		});
	}
}
