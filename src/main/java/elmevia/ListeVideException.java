package elmevia;

/**
 * Unchecked, so callers need not declare it; thrown by removals from an empty Liste.
 */
public class ListeVideException extends RuntimeException {

	/**
	 * Constructeur : nom est le nom de la liste vide, repris dans le message
	 */
	public ListeVideException(String nom) {
		super("La " + nom + " est vide");
	}
}
