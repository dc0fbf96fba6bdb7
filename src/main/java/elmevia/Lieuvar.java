package elmevia;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Locus of quibouge while the free variable v runs over an interval; cached as an image just as in
 * Lieu.
 */
public class Lieuvar extends Objetg {

	// Variable libre qui prend toutes les valeurs
	Variablelibre v;
	// Objet qui occupent toutes les positions quand v prend une valeur
	Objetg quibouge;

	// Pour la trace en cours
	boolean aconstruire;
	BufferedImage trace;
	Graphics gtrace;
	// coordonnees pour lesquelles trace a ete calcule
	double sdebx, sdeby, sfinx, sfiny;
	int slargeur, shauteur;

	public Lieuvar(String nom, geopalette parent, Variablelibre v,
			Objetg quibouge) {
		super(nom, parent);
		this.type = Objetg.LIEU;
		this.v = v;
		this.quibouge = quibouge;
		aconstruire = true;
		sdebx = 0;
		sfinx = 0;
		sfiny = 0;
		sdeby = 0;
		slargeur = 0;
		shauteur = 0;
		// A null parent skips registering dependencies, so the locus is never marked stale by
		// changes to v or quibouge.
		if (parent==null)
			return;
		v.inseredependance(this);
		quibouge.inseredependance(this);
	}

	public String getname() {
		return new String("Lieu " + getshortname());
	}

	/**
	 * XML loading: when v or quibouge cannot be found by name, dependencies stay unregistered.
	 */
	public Lieuvar(geopalette parent, Element elt, GeoVector objets) {
		this.parent = parent;
		this.type = Objetg.LIEU;
		ismovable = false;
		nom = (elt.getAttribute("nom"));
		v = (Variablelibre)objets.getbyname(elt.getAttribute("v"));
		quibouge = objets.getbyname(elt.getAttribute("quibouge"));
		if ((parent == null) || (v == null)|| (quibouge == null))
			return;
		v.inseredependance(this);
		quibouge.inseredependance(this);
	}

	public Element sauve(Document doc) {
		Element elt = doc.createElement("LIEUVAR");
		elt.setAttribute("nom", nom);
		elt.setAttribute("v", v.getshortname());
		elt.setAttribute("quibouge", quibouge.getshortname());
		return elt;
	}

	public void dessine(Graphics g, double debx, double deby, double finx, double finy, 
			int largeur, int hauteur) {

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
						
			// On determine la valeur variable initiale :
			double oldv=v.getValue();
			// on fait parcourir a v l'intervalle [debv, finv]
			double debv, finv,curv,vit;
			// With no lower bound the sweep starts 100 below the current value; with no upper
			// bound it ends 100 above it, for example 5 gives [-95, 105].
			if (v.isborninf())
				debv=v.getborninf();
			else 
				debv=oldv-100;
			if (v.isbornsup())
				finv=v.getbornsup();
			else 
				finv=oldv+100;
			// Integer variables step by 1; real ones take 100 steps, for example [0, 10] steps by
			// 0.1. When finv is not above debv, nothing is drawn.
			if (v.isentiere())
				vit=1;
			else 
				vit=(finv-debv)/100;
				
			// finv itself is left out (curv < finv), and float steps can add up past or short of
			// it.
			for(curv=debv;curv<finv;curv+=vit) {
				v.setValue(curv);
				quibouge.dessine(gtrace, debx, deby, finx, finy, largeur,
						hauteur);
			}

			// v is set back so the figure looks unchanged after the sweep.
			v.setValue(oldv);
			aconstruire = false;
		}
		// On dessine trace
		Graphics2D g2D = (Graphics2D) g;
		g2D.drawImage(trace, 0, 0, parent);

	}
	public boolean estproche(double x, double y, double tolx, double toly) {
		return false;
	}

	
	public void calcule() {
		aconstruire = true;
		this.prevenir();
	}

	public boolean appartient(Pointgeo p) {
		return false;	
	}
}
