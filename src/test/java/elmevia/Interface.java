package elmevia;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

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
		SwingUtilities.invokeLater(() -> {
			try {a.fait();}
			catch (Exception e) {throw new RuntimeException(e);}
		});
	}

	static void souris(geopalette pal,int id,double x,double y)
	{
		int px=Placement.xcoor2ecran(x,pal.gdm.debx,pal.gdm.finx,pal.pdessin.getWidth());
		int py=Placement.ycoor2ecran(y,pal.gdm.deby,pal.gdm.finy,pal.pdessin.getHeight());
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
	 * attend une fenetre visible qui contient un composant de la classe c
	 */
	static <T extends Component> T attend(Class<T> c) throws Exception
	{
		for (int essai=0;essai<100;essai++)
		{
			for (Window w : Window.getWindows())
			{
				T t=w.isShowing()?cherche(w,c):null;
				if (t!=null) return t;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("pas de fenetre avec "+c.getSimpleName());
	}

	static <T extends Component> T cherche(Component comp,Class<T> c)
	{
		if (c.isInstance(comp)) return c.cast(comp);
		if (comp instanceof Container)
			for (Component fils : ((Container) comp).getComponents())
			{
				T t=cherche(fils,c);
				if (t!=null) return t;
			}
		return null;
	}

	/**
	 * tape texte dans le dialogue qui le demande, puis OK
	 */
	static void repond(String texte) throws Exception
	{
		final JTextField champ=attend(JTextField.class);
		surEDT(() -> {
			champ.setText(texte);
			// le premier bouton du dialogue est OK
			cherche(SwingUtilities.getWindowAncestor(champ),JButton.class).doClick();
		});
	}
}
