package elmevia;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** la classe fondamentale */

public abstract class Objetg {

	// Constante utilisee pour le type de l'argument
	// de la fonction retourne_objets
    public final static int DROITECERCLE=-13; // objet dependant d'une droite et d''un cercle
    public final static int POINTANGLE=-12; // un sommet d'angle
    public final static int SEGMENTVECTEUR=-11; // objet dependant d'un segment ou d'un vecteur
    public final static int ACCUEILREPERE=-10;
    public final static int POINTPOLYCERCLE=-9; // point dependant d'un polygone ou d'un cercle
    public final static int POINTPOLY=-8; // point dependant d'un polygone
    public final static int INTER=-7; // objet dependant de deux autres au plus
    public final static int POINTSEGMENT=-6; // objet dependant de deux autres
    public final static int SUR=-5;
    public final static int ACCUEIL=-4;
    public final static int MOVABLE=-3; // objet deplacable
    public final static int RIEN=-2; // objet quelconque
    public final static int TOUS=-1; // tous les objets selectionables
    public final static int POINT=0; // die unterschiedlichen Typen (Point ...)
    public final static int DROITE=1;
    public final static int SEGMENT=2;
    public final static int CERCLE=3;
    public final static int LIEU=4;
    public final static int POLYGONE=5;
    public final static int COURBE=6;
    public final static int FONCTION=7;
    public final static int DEMIDROITE=8;
    public final static int VECTEUR=9;
    public final static int FIGURE=10;
    public final static int ANGLE=11;
    public final static int TEXTE=12;
    public final static int OBSERV=13;
    public final static int TRANSFORMATION=14;
    public final static int VARIABLE=15; // une variable libre ou non
    
    
    // precision du calcul en double
    public static double precisioncalcul = 0.00000001;
    
	protected String nom;
	/**
	 * Filled by deletedependance and used by refairedependance to restore the links removed at
	 * deletion.
	 */
	Vector jdepend; // une copie locale des dependances de l'objet
	Vector dependance; // les objets dependant de lui
	geopalette parent;
	int type;
	boolean ismovable;
	boolean impossible;
	
	// buffer
	Graphics2D gbuffer;
	BufferedImage buffer;
	int oldlargeur=0, oldhauteur=0;

	// dessine l'objet dans g dans la fenetre
	// {debx,deby},{finx,finy} de taille largeur*hauteur
	public abstract void dessine(Graphics g, double debx, double deby,
			double finx, double finy, int largeur, int hauteur);

	// renvoie vrai si l'objet est proche de x,y
	// avec une tolerance [tolx,toly]
	public abstract boolean estproche(double x, double y, double tolx,
			double toly);

	public Objetg() {
		dependance = new Vector();
	}

	// constructeur avec un nom
	public Objetg(String nom, geopalette parent) {
		dependance = new Vector();
		this.parent = parent;
		this.nom = nom;
		ismovable = false;
		impossible = false;
	}

	public void setname(String c) {
		nom = new String(c);
	}

	public abstract String getname();

	// renvoie le nom court de l'objet, ou une chaine vide s'il n'en a pas
	public String getshortname() {
		if (nom == null)
			return new String("");
		else
			return nom;
	}

	public String getdescription() {
		return getname();
	}

	// pour les jliste
	public String toString() {
		return getname();
	}

	// supprime l'objet des vecteurs d'objets et de sa dependance
	public void supprime() {

		// supprime d'abord tous les objets qui dependent de lui
		while (!dependance.isEmpty()) {
			// Each dependant's supprime may already take itself out of this vector through
			// deletedependance; it is removed here only if it is still first, so the loop always
			// gets shorter and ends.
			Objetg aretirer = (Objetg) dependance.firstElement();
			aretirer.supprime();
			if ((!dependance.isEmpty())
					&& (dependance.firstElement() == aretirer)) {
				dependance.removeElementAt(0);
			}
		}

		if (parent != null) {
			deletedependance();
			parent.retire(this);
		}
	}

	// supprime la dependance
	public void deletedependance() {
		// Asks the palette for the objects this one depends on, and leaves their dependance lists.
		jdepend = parent.jdepend(this);
		for (int j = 0; j < jdepend.size(); j++)
			((Objetg) jdepend.elementAt(j)).nodependance(this);
	}

	/**
	 * Undoes deletedependance using the saved jdepend; needs deletedependance to have run first,
	 * or jdepend is null.
	 */
	public void refairedependance() {
		if (parent != null) {
			for (int j = 0; j < jdepend.size(); j++)
				((Objetg) jdepend.elementAt(j)).inseredependance(this);
		} else
			return;
	}

	// supprime obj des dependances de l'objet
	public void nodependance(Objetg obj) {
		dependance.remove(obj);
	}

	public int gettype() {
		return type;
	}

	public boolean getismovable() {
		return ismovable;
	}

	// renvoie true si l'objet est visible
	public boolean getvisible() {
		return false;
	}

	/**
	 * Duplicates are refused so a change calls each dependant's calcule only once.
	 */
	public void inseredependance(Objetg ainserer) {
		if (!dependance.contains(ainserer))
			dependance.add(ainserer);
	}

	// applique une methode calcule a tous les objets de la depandance
	protected void prevenir() {

		for (int i = 0; i < dependance.size(); i++) {
			Objetg aprevenir = (Objetg) dependance.elementAt(i);
			aprevenir.calcule();
		}
	}

	public void calcule() {
		this.prevenir();
	}

	/**
	 * Base version only notifies dependants; movable subclasses also change their coordinates.
	 */
	public void deplace(double newx, double newy) {
		this.prevenir();
	}

	public boolean getimpossible() {
		return impossible;
	}
	
	// renvoie les objets dependant de l'objet
	Vector getdependance() {
		return dependance;
	}

	public Element sauve(Document doc) {
		Element elt = doc.createElement("objetg");
		return elt;
	}
	
	public void setnullbuffer() {
		buffer=null;
		gbuffer=null;
	}

	public abstract boolean appartient(Pointgeo p);
	
	// construit gbuffer de taille largeur hauteur si necessaire
	protected void preparebuffer(int largeur, int hauteur) {
		if ((gbuffer==null) || (largeur!=oldlargeur)
				|| (hauteur!=oldhauteur)) {
			// on doit construire gbuffer
			
			oldlargeur=largeur;
			oldhauteur=hauteur;
			buffer = new BufferedImage(largeur, hauteur,
					BufferedImage.TYPE_INT_ARGB);
			gbuffer = (Graphics2D) buffer.getGraphics();
			gbuffer.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			RenderingHints.VALUE_ANTIALIAS_ON);
		}
	}
	
	// renvoie vrai si l'objet depend d'un angle
	public boolean isangledependent(){
		return false;
	}

	// fixe l'angle de l'objet
	public void setangle(int angle){
	}
	
}
