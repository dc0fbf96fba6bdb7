/*
 * Holds a figure's settings as plain package fields that callers read and write directly: the
 * visible window from (debx,deby) to (finx,finy), axes, graduations, grid and magnet, comments,
 * and the angle and equation codes. The copy constructor duplicates each field, so a preview or an
 * export can change its own window without touching the document's settings.
 */
package elmevia;

/**
 * Reglages d'une figure : fenetre visible, axes, grille, unite des angles,
 * forme des equations et commentaires.
 */
public class Geodocmanager
{
	double debx,deby,finx,finy;
	boolean orth;
	boolean visaxe,visgrad;
	double gradx,grady;
	boolean visnb;
	boolean aligngrille;
	double grilx,grily;
	boolean visgrille;
	boolean comauto;
	String commentaires;
	/**
	 * Angle code: an odd value means radians and a value of 2 or more means oriented angles, e.g.
	 * 3 means radians and oriented, as geolabpalette decodes it.
	 */
	int angle;
	/**
	 * Equation code: 1 for ax+by+c=0, 0 for y=ax+b.
	 */
	int eq;

	public Geodocmanager(double debx,double deby,double finx,double finy,boolean orth,
		boolean visaxe,boolean visgrad,double gradx,double grady,boolean visnb,boolean aligngrille,
		double grilx,double grily,boolean visgrille,boolean comauto,String commentaires,int angle,int eq)
	{
		this.debx=debx;
		this.deby=deby;
		this.finx=finx;
		this.finy=finy;
		this.orth=orth;
		this.visaxe=visaxe;
		this.visgrad=visgrad;
		this.gradx=gradx;
		this.grady=grady;
		this.visnb=visnb;
		this.aligngrille=aligngrille;
		this.grilx=grilx;
		this.grily=grily;
		this.visgrille=visgrille;
		this.comauto=comauto;
		this.commentaires=commentaires;
		this.angle=angle;
		this.eq=eq;
	}

	public Geodocmanager(Geodocmanager g)
	{
		this(g.debx,g.deby,g.finx,g.finy,g.orth,g.visaxe,g.visgrad,g.gradx,g.grady,g.visnb,
			g.aligngrille,g.grilx,g.grily,g.visgrille,g.comauto,g.commentaires,g.angle,g.eq);
	}
}
