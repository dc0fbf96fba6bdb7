package elmevia;

import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/** Classe pour la fenetre
 *
 */
class geoframe extends JFrame{

	/**
	 * Owning application, asked to run its exit procedure when the window closes.
	 */
	geolab parent;


	/** Constructeur
	 *
	 */
	public geoframe(geolab parent) {
		this.parent=parent;
	}

	/** Pour redefinir la procedure de fermeture de la fenetre avec le bouton
	 * fermer de la barre de titre
	 *
	 */
	protected void processWindowEvent(WindowEvent e) {
		// Closing from the title bar goes through the application exit procedure before default
		// handling.
		if(e.getID() == WindowEvent.WINDOW_CLOSING)
			parent.exit();
		super.processWindowEvent(e);
	}
}
