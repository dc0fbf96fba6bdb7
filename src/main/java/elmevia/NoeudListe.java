package elmevia;

/**
 * Node of Liste; fields are package-visible so Liste links nodes directly.
 */
class NoeudListe {

	Object donnee;

	NoeudListe suivant;

	// donnee noeudSuivant ont acces dans le package sans qu'il y ait besoin de les proteger
	NoeudListe(Object o) {
		this(o, null);
	}

	/* pas de modifieur d'acces: acces limite au "package" */
	NoeudListe(Object o, NoeudListe noeudSuivant) {
		donnee = o;
		suivant = noeudSuivant;
	}

	Object getObject() {
		return donnee;
	} // retourne le Object de ce noeud

	NoeudListe getSuivant() {
		return suivant;
	} // retourne le noeud suivant du noeud courant

}
