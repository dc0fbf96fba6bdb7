package elmevia;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** Classe de demarrage de l'application
 *
 */
public class geolab{
	/** Indique s'il faut compacter la frame (pack) ou seulement la valider
	 *
	 */
	boolean packFrame = false;

	/** Panel principal
	 *
	 */
	geolabpalette geopal;

	/** Constructor.
	 *
	 */
	public geolab(String[] args) {

		//fenetre d'accueil
		Geointro attente=new Geointro();

		// Read before the main frame exists; its height is later reduced by 40 pixels for the
		// frame size.
		Dimension screenSize =Toolkit.getDefaultToolkit().getScreenSize();
		// The splash window stays visible while the palette is built, and it is disposed at the
		// end.
		attente.setLocation(Placement.getoptimalposition(attente));
		attente.pack();
		attente.show();

		geoframe frame = new geoframe(this);




		// On affiche la frame qu'une fois tous les composants
		// installes et dimensionnes
		geopal=new geolabpalette(args, frame);
		// The palette must be added before validate or pack so its layout is computed.
		frame.getContentPane().add(geopal,  BorderLayout.CENTER);


		if (packFrame)
		frame.pack();

		else frame.validate();

		//la fenetre occupe l'ecran moins 40 pixels en hauteur
		screenSize.height=screenSize.height-40;
		// Size is set after validate, so this fixed screen size overrides any packed size.
		frame.setSize(screenSize);
		frame.setLocation(0,0);


		// Shown before reading pdessin size, so the drawing panel has its real dimensions for
		// ajustedim.
		frame.setVisible(true);

		// The comment window opens at startup only when gdm.comauto is set.
		if(geopal.gdm.comauto) geopal.geocom.show();

		//pour reguler les references(min et max)
		Geoservice.ajustedim(geopal.gdm, geopal.pdessin.getSize());

		//pour gerer le redimensionnement
		frame.getContentPane().addComponentListener(new geolab_contentPane_componentAdapter(this));

		//fermer la fenetre d'attente
		attente.dispose();



	}

	/** Demarrage de l'application
	 *
	 */
	public static void main(String [] args) {
		new geolab(args);
	}

	/** Lorsque la fenetre est redimensionnee
	 *
	 */
	void contentPane_componentResized(ComponentEvent e) {
		//modifier les coord min et max des references
		Geoservice.ajustedim(geopal.gdm, geopal.pdessin.getSize());
		//redessiner tous les objets
	    geopal.pdessin.repaint();
	}

	/** Fermeture de la fenetre avec le bouton Fermer
	 *
	 */
	public void exit(){
	    // Passes null because the exit handler is reached here without a menu event.
	    geopal.jMenuFileExit_actionPerformed(null);
	}

	/** Ecouteur du redimensionnement du panneau de contenu
	 *
	 */
	static class geolab_contentPane_componentAdapter extends ComponentAdapter {
	  geolab adaptee;
	  geolab_contentPane_componentAdapter(geolab adaptee) {
	    this.adaptee = adaptee;
	  }
	  public void componentResized(ComponentEvent e) {
	    adaptee.contentPane_componentResized(e);
	  }
	}
}
