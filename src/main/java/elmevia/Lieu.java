package elmevia;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Locus traced by quibouge while pbouge runs over its whole host path; the trace is cached as an
 * image and redrawn only when the view changes or calcule() marks it stale.
 */
public class Lieu extends Objetg  {

	// Pointgeo qui occupe toutes les positions
	Pointsur pbouge;
	// Objet qui occupe toutes les positions quand pbouge se déplace
	Objetg quibouge;

	// Pour la trace en cours
	boolean aconstruire;
	/**
	 * Off-screen image holding every drawn position of quibouge; it is rebuilt whole, never
	 * updated piece by piece.
	 */
	BufferedImage trace;
	Graphics gtrace;
	// coordonnees pour lesquelles trace a ete calcule
	double sdebx, sdeby, sfinx, sfiny;
	int slargeur, shauteur;

	/**
	 * Registers with both pbouge and quibouge so that moving either one calls calcule() here and
	 * forces a rebuild.
	 */
	public Lieu(String nom, geopalette parent, Pointsur pbouge,
			Objetg quibouge) {
		super(nom, parent);
		this.type = Objetg.LIEU;
		this.pbouge = pbouge;
		this.quibouge = quibouge;
		aconstruire = true;
		sdebx = 0;
		sfinx = 0;
		sfiny = 0;
		sdeby = 0;
		slargeur = 0;
		shauteur = 0;
		pbouge.inseredependance(this);
		quibouge.inseredependance(this);
	}

	public String getname() {
		return new String("Lieu " + getshortname());
	}

	/**
	 * XML loading: when parent or either named object is missing, dependencies are not registered
	 * and the locus never hears of changes.
	 */
	public Lieu(geopalette parent, Element elt, GeoVector objets) {
		this.parent = parent;
		this.type = Objetg.LIEU;
		ismovable = false;
		nom = (elt.getAttribute("nom"));
		pbouge = (Pointsur)objets.getbyname(elt.getAttribute("pbouge"));
		quibouge = objets.getbyname(elt.getAttribute("quibouge"));
		if ((parent == null) || (pbouge == null)|| (quibouge == null))
			return;
		pbouge.inseredependance(this);
		quibouge.inseredependance(this);
	}

	public Element sauve(Document doc) {
		Element elt = doc.createElement("LIEU");
		elt.setAttribute("nom", nom);
		elt.setAttribute("pbouge", pbouge.getshortname());
		elt.setAttribute("quibouge", quibouge.getshortname());
		return elt;
	}

	/**
	 * Any difference in view bounds or pixel size, or the aconstruire flag, throws away the cached
	 * trace, because its pixels only fit the window it was built for.
	 */
	public void dessine(Graphics g, double debx, double deby, double finx, double finy, int largeur, int hauteur) {

		// Il faut tracer Image sur une image de l'avant plan
		if ((aconstruire) || (gtrace == null) || (debx != sdebx)
				|| (deby != sdeby) || (finx != sfinx) || (finy != sfiny)
				|| (slargeur != largeur) || (shauteur != hauteur)) {
			// il faut commencer de zero
			sdebx = debx;
			sdeby = deby;
			sfinx = finx;
			sfiny = finy;
			slargeur = largeur;
			shauteur = hauteur;			
			// il faut calculer
			trace = new BufferedImage(largeur, hauteur,
					BufferedImage.TYPE_INT_ARGB);
			if (gtrace != null) gtrace.dispose();
			gtrace = trace.getGraphics();
						
			// On determine la postion initiale :
			AccueilObjetg acobj = pbouge.getaccueil();
			// The current position is saved here so the user's point can be put back after the
			// sweep.
			double oldx = pbouge.getx();
			double oldy = pbouge.gety();
			
						
			// on fait marcher pbouge sur son lieu entre temps sont calcule sur
			// un buffer
			Point2D.Double p = acobj.debparcours();
			// Step along the host path is taken from getvitesse(200.0); its exact meaning lies
			// with the host object.
			double vitesse = acobj.getvitesse(200.0);
			while (!acobj.isfinparcours()) {
				// Each deplace triggers pbouge's dependants, so quibouge is recomputed before it
				// is drawn onto the trace.
				pbouge.deplace(p.getX(), p.getY());

				quibouge.dessine(gtrace, debx, deby, finx, finy, largeur,
						hauteur);

				p = acobj.nextpoint(vitesse);
			}
			// pbouge must go back to where it was, or the figure would be left at the end of the
			// path.
			pbouge.deplace(oldx, oldy);
			aconstruire = false;
		}
		// On dessine trace
		Graphics2D g2D = (Graphics2D) g;
		// The trace is drawn at 0,0 and covers the whole window, since it was built at largeur x
		// hauteur.
		g2D.drawImage(trace, 0, 0, parent);

	}
	public boolean estproche(double x, double y, double tolx, double toly) {
		return false;
	}
	
	/**
	 * Only marks the trace stale; the costly sweep is put off until the next dessine.
	 */
	public void calcule() {
		aconstruire = true;
		this.prevenir();
	}

	public boolean appartient(Pointgeo p) {
		return false;	
	}
}
