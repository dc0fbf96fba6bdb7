package elmevia;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Ce qu'un utilisateur fait dans les fenetres : clics et glisser dans le
 * dessin, touches, reponses aux dialogues.
 */
abstract class Interface
{
	interface Action {void fait() throws Exception;}

	static void surEDT(final Action a) throws Exception
	{
		// An exception thrown on the Swing thread is kept and rethrown as it is on the caller's
		// thread. Errors such as failed assertions leave through invokeAndWait instead.
		final Exception[] erreur=new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {a.fait();}
			catch (Exception e) {erreur[0]=e;}
		});
		if (erreur[0]!=null) throw erreur[0];
	}

	// une action qui ouvre un dialogue modal : on n'attend pas sa fin
	static void plustard(final Action a)
	{
		// invokeLater returns at once. The test thread can then answer a modal dialog while the
		// Swing thread is blocked in it.
		SwingUtilities.invokeLater(() -> {
			try {a.fait();}
			catch (Exception e) {throw new RuntimeException(e);}
		});
	}

	// l'editeur, lance comme le fait geolab.main
	static geolabpalette editeur(String... args) throws Exception
	{
		final geolabpalette[] pal=new geolabpalette[1];
		surEDT(() -> pal[0]=new geolab(args).geopal);
		return pal[0];
	}

	static void ferme(geolabpalette pal) throws Exception
	{
		surEDT(() -> {
			// The animation is stopped before its windows are disposed.
			pal.arreteanimation();
			pal.geocom.dispose();
			SwingUtilities.getWindowAncestor(pal).dispose();
		});
	}

	static void souris(geopalette pal,int id,double x,double y)
	{
		// Figure coordinates become pixels from the current view bounds and the current panel
		// size.
		int px=Placement.xcoor2ecran(x,pal.gdm.debx,pal.gdm.finx,pal.pdessin.getWidth());
		int py=Placement.ycoor2ecran(y,pal.gdm.deby,pal.gdm.finy,pal.pdessin.getHeight());
		// Press and drag carry the button-down mask, and release carries none.
		pal.pdessin.dispatchEvent(new MouseEvent(pal.pdessin,id,0,id==MouseEvent.MOUSE_RELEASED?0:InputEvent.BUTTON1_DOWN_MASK,px,py,1,false,MouseEvent.BUTTON1));
	}

	static void clic(geopalette pal,double x,double y)
	{
		souris(pal,MouseEvent.MOUSE_PRESSED,x,y);
		souris(pal,MouseEvent.MOUSE_RELEASED,x,y);
	}

	static void touche(geopalette pal,int code,char c)
	{
		pal.pdessin.dispatchEvent(new KeyEvent(pal.pdessin,KeyEvent.KEY_PRESSED,0,0,code,c));
	}

	/**
	 * attend un dialogue visible qui contient un composant de la classe c
	 */
	static <T extends Component> T attend(Class<T> c) throws Exception
	{
		// About 100 tries, 50 ms apart: roughly 5 seconds.
		for (int essai=0;essai<100;essai++)
		{
			for (Window w : Window.getWindows())
				if ((w instanceof Dialog) && w.isShowing() && !tous(w,c).isEmpty()) return tous(w,c).get(0);
			Thread.sleep(50);
		}
		throw new AssertionError("pas de dialogue avec "+c.getSimpleName());
	}

	static <T extends Component> List<T> tous(Component comp,Class<T> c)
	{
		List<T> l=new ArrayList<T>();
		// A container comes before its children, so the list follows the component tree in
		// depth-first order.
		if (c.isInstance(comp)) l.add(c.cast(comp));
		if (comp instanceof Container)
			for (Component fils : ((Container) comp).getComponents()) l.addAll(tous(fils,c));
		return l;
	}

	/**
	 * remplit dans l'ordre les champs du dialogue qui s'ouvre (null laisse un
	 * champ tel quel), puis OK
	 */
	static void repond(String... textes) throws Exception
	{
		// The dialog is awaited on the test thread, then filled on the Swing thread.
		final JTextField champ=attend(JTextField.class);
		surEDT(() -> {
			Window w=SwingUtilities.getWindowAncestor(champ);
			List<JTextField> champs=tous(w,JTextField.class);
			// Texts are matched to fields by their place in the tree. More texts than fields
			// throws.
			for (int i=0;i<textes.length;i++) if (textes[i]!=null) champs.get(i).setText(textes[i]);
			ok(champ);
		});
	}

	/**
	 * les pixels que o dessine dans une image vierge, avant puis apres que q
	 * s'est deplace
	 */
	static int[] deuxdessins(Objetg o,Pointgeo q,geopalette pal)
	{
		int[] n=new int[2];
		for (int k=0;k<2;k++)
		{
			// Each pass uses a new transparent image. Only pixels with nonzero alpha are counted.
			BufferedImage i=new BufferedImage(400,400,BufferedImage.TYPE_INT_ARGB);
			o.dessine(i.getGraphics(),pal.gdm.debx,pal.gdm.deby,pal.gdm.finx,pal.gdm.finy,400,400);
			for (int x=0;x<400;x++) for (int y=0;y<400;y++) if ((i.getRGB(x,y)>>>24)!=0) n[k]++;
			// q moves by (2,2) after each drawing, so the second count comes after one move.
			q.deplace(q.getx()+2,q.gety()+2);
		}
		return n;
	}

	// le bouton OK du dialogue de c
	static void ok(Component c)
	{
		// Only the first button labelled "OK" is clicked. If there is none, nothing happens.
		for (JButton b : tous(SwingUtilities.getWindowAncestor(c),JButton.class)) if (b.getText().equals("OK")) {b.doClick(); return;}
	}
}
