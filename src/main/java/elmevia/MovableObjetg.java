package elmevia;

/**
 * Objects the user can drag: absolute moves plus one-step moves in screen directions within the
 * current view.
 */
public interface MovableObjetg {
	// translation de vecteur {0,0} -> {newx, newy}
	public abstract void deplace(double newx,double newy) ;
	
	// translation dans l'ecran vers la droite dans le rep
	// courant {debx, deby},{finx, finy}
	public abstract void deplacedroite(double debx,double deby,double finx, double finy);
	// translation dans l'ecran vers la gauche dans le rep
	// courant {debx, deby},{finx, finy}
	public abstract void deplacegauche(double debx,double deby,double finx, double finy);
	// translation dans l'ecran vers le haut dans le rep
	// courant {debx, deby},{finx, finy}
	public abstract void deplacehaut(double debx,double deby,double finx, double finy);
	// translation dans l'ecran vers le bas dans le rep
	// courant {debx, deby},{finx, finy}
	public abstract void deplacebas(double debx,double deby,double finx, double finy);
	
	public abstract double getx();
	public abstract double gety();

}
