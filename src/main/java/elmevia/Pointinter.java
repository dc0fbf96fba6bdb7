package elmevia;

//interface pour les points d'intersections simples
//permet de reconstruire les points par l'action de deplacer les objets de base
public interface Pointinter
{
    /**
     * The two base objects are exposed so the point can be rebuilt when they move.
     */
    public Objetg getobj1();
    public Objetg getobj2();
}
