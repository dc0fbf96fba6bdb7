/*
 * Keeps objects in a singly linked chain of NoeudListe nodes with head and tail pointers, so
 * inserting at either end takes constant time while removing from the tail walks from the head.
 * Insertion, removal, emptiness and printing are synchronized. The cursor methods debut, parcours,
 * donnee and possible share noeudcourant without locking, and a traversal must start with debut.
 */
package elmevia;

public class Liste {

	private NoeudListe premierNoeud;

	private NoeudListe dernierNoeud;

	private NoeudListe noeudcourant;

	private String nom;

	public Liste(String s) {
		nom = s;
		dernierNoeud = null;
		premierNoeud = null;
	}

	public Liste() {
		this("liste");
	}

	public synchronized void insererEnTete(Object elemAIns) {
		if (estVide()) {
			premierNoeud = dernierNoeud = new NoeudListe(elemAIns);
		} else {
			premierNoeud = new NoeudListe(elemAIns, premierNoeud);
		}
	}

	public synchronized void insererEnQueue(Object elemAIns) {
		if (estVide()) {
			premierNoeud = dernierNoeud = new NoeudListe(elemAIns);
		} else {
			// insere un element en queue
			dernierNoeud = dernierNoeud.suivant = new NoeudListe(elemAIns);

		}
	}

	/**
	 * Throws ListeVideException carrying the list name when empty. When head and tail are the same
	 * node, both pointers are cleared together, which keeps tail null exactly when head is null.
	 */
	public synchronized Object retirerDeTete() throws ListeVideException {
		Object retirerElement = null;
		if (estVide()) {
			throw new ListeVideException(nom);
		} else {
			retirerElement = premierNoeud.donnee;
			if (premierNoeud.equals(dernierNoeud)) {
				dernierNoeud = null;
				premierNoeud = null;
			} else {
				premierNoeud = premierNoeud.suivant;
			}
		}
		return retirerElement;
	}

	public synchronized Object retirerDeQueue() throws ListeVideException {
		Object retirerElement = null;
		if (estVide()) {
			throw new ListeVideException(nom);
		} else {
			retirerElement = dernierNoeud.donnee;
			if (premierNoeud.equals(dernierNoeud)) {
				dernierNoeud = null;
				premierNoeud = null;
			} else {
				// With a, b, c the loop stops at b, which becomes the tail with no successor, and
				// c is returned.
				NoeudListe courant = premierNoeud;
				while (courant.suivant != dernierNoeud) {
					courant = courant.suivant;
				}
				dernierNoeud = courant;
				courant.suivant = null;
			}
		}
		return retirerElement;
	}

	public synchronized boolean estVide() {
		return (premierNoeud == null);
	}

	public synchronized void afficher() {
		if (estVide()) {
			System.out.println("La " + nom + " est vide.");
			return;
		}
		System.out.print("La " + nom + " contient: ");
		NoeudListe courant = premierNoeud;
		while (courant != null) {
			System.out.print(courant.donnee.toString() + " ");
			courant = courant.suivant;
		}
		System.out.println("\n");
	}

	public void debut() {
		noeudcourant = premierNoeud;
	}

	public void parcours() {
		noeudcourant = noeudcourant.suivant;
	}

	public Object donnee() {
		return noeudcourant.donnee;
	}

	/**
	 * True once the cursor has passed the last node or the list is empty, so a traversal runs
	 * while this is false.
	 */
	public boolean possible() {
		return ((noeudcourant == null) || (premierNoeud == null));
	}
}
