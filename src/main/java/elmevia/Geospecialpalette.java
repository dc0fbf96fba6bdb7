/*
 * Helpers for an interactive geometry editor. makepanelhaut sets the instruction label and the
 * combo box state from two state codes, and afficheaide opens a modal help page chosen from the
 * same codes. The creer... methods build new objects into the shared GeoVector. Most creators that
 * use a Geomultichooser follow one order: reopen the dialog until every field passes its check,
 * then add the object. Expressions are checked with testvaliditeexpr, whose true result means a
 * parse error, and names with GeoVector.validname. The only state kept between calls is the set of
 * static free-variable settings.
 */
package elmevia;

import java.awt.Font;
import java.net.URL;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * Has only static members. Apart from the free-variable settings further down, everything a method
 * uses comes in through its arguments.
 */
public class Geospecialpalette {

	/**
	 * Reads the outer state etat first and, for the multi-step states, the construction code
	 * objencours second. With two or more entries in rappels, the label gets a short fragment such
	 * as "et par" or "Créer la droite passant par". With one entry or none, it gets a complete
	 * click instruction. A pair with no case leaves the label text as it was, but the font and the
	 * combo box's enabled flag are still reset.
	 */
	public static void makepanelhaut(JComboBox rappels,JLabel jl,GeoVector objets,int etat,int objencours) {
		String s;
		// The font is reset on every call, so the label always ends up in plain 14-point
		// sans-serif, whichever state called before.
		jl.setFont(new Font("SansSerif",Font.PLAIN,14));
		// Default rule: the combo box is usable only when it has more than one entry. Some
		// branches below call setEnabled(true) again, and state 2000 does so even with a single
		// entry.
		if (rappels.getItemCount()<=1) rappels.setEnabled(false);
		else rappels.setEnabled(true);
		// Example: etat 1, objencours 100 and three entries in rappels give "Créer la droite
		// passant par". The same pair with one entry gives "Cliquez sur un premier point de la
		// droite.".
		switch (etat) {
			// State 0 sets the same text whatever objencours and rappels hold.
			case 0:
				jl.setText("Cliquez pour placer un point dans le plan, sur un objet, ou à une intersection de deux objets.");
			break;
			// State 1 asks for the first click of a multi-click construction, and the inner code
			// picks which construction the prompt describes.
			case 1:
				switch(objencours) {
					case 6:
						// The count test repeats in most inner cases: more than one entry selects
						// the fragment, otherwise the full sentence is shown.
						if (rappels.getItemCount()>1) {
							jl.setText("Créer le barycentre de ce point");
							rappels.setEnabled(true);
						}
						else jl.setText("Cliquez sur le premier point dont on veut prendre le barycentre.");
					break;
					case 100 :
						if (rappels.getItemCount()>1) jl.setText("Créer la droite passant par");
						else jl.setText("Cliquez sur un premier point de la droite.");
					break;
					case 150 :
						if (rappels.getItemCount()>1) jl.setText("Créer le segment de première extrémité");
						else jl.setText("Cliquez sur la première extrémité du segment.");
					break;
					case 160 :
						if (rappels.getItemCount()>1) jl.setText("Créer la demi-droite d'extrémité");
						else jl.setText("Cliquez sur l'extrémité de la demi-droite.");
					break;
					case 205 :
						if (rappels.getItemCount()>1) {
							jl.setText("Créer l'arc de première extrémité");
							rappels.setEnabled(true);
						}
						else jl.setText("Cliquez sur la première extrémité d'un arc.");
					break;
					case 300 :
						if (rappels.getItemCount()>1) {
							jl.setText("Créer le polygone de premier sommet");
							rappels.setEnabled(true);
						}
						else jl.setText("Cliquez sur le premier sommet du polygone.");
					break;
					case 301 :
						if (rappels.getItemCount()>1) {
							jl.setText("Créer le polygone régulier de centre");
							rappels.setEnabled(true);
						}
						else jl.setText("Cliquez sur le centre du polygone régulier.");
					break;
					// Two codes share the triangle wording here. In afficheaide, 303 and 304 still
					// lead to different help pages.
					case 303 :
					case 304 :
						if (rappels.getItemCount()>1) {
							jl.setText("Créer le triangle de sommet");
							rappels.setEnabled(true);
						}
						else jl.setText("Cliquez sur le premier sommet du triangle.");
					break;
					case 310 :
						if (rappels.getItemCount()>1) {
							jl.setText("Créer la figure magique de premier sommet");
							rappels.setEnabled(true);
						}
						else jl.setText("Cliquez sur le premier sommet de la figure magique.");
					break;
					case 400 :
						if (rappels.getItemCount()>1) {
							jl.setText("Créer le vecteur de point de base");
							rappels.setEnabled(true);
						}
						else jl.setText("Cliquez sur le point de base du vecteur.");
					break;
					// Three vector codes share the base-point prompt. Their fragment form starts
					// with "et", unlike the other state-1 fragments.
					case 403 :
					case 404 :
					case 405 :
						if (rappels.getItemCount()>1) {
							jl.setText("et de point de base");
							rappels.setEnabled(true);
						}
						else jl.setText("Cliquez sur le point de base du vecteur.");
					break;
					case 500 :
						if (rappels.getItemCount()>1) {
							jl.setText("Créer l'angle d'extrémité");
							rappels.setEnabled(true);
						}
						else jl.setText("Cliquez sur la première extrémité de l'angle.");
					break;
					// 701 and 710 start an observation and a conjecture on points rather than a
					// construction, so their fragments begin with "Observer".
					case 701:
						if (rappels.getItemCount()>1) {
							jl.setText("Observer la distance entre");
							rappels.setEnabled(true);
						}
						else jl.setText("Cliquez sur le premier point.");
					break;
					case 710:
						if (rappels.getItemCount()>1) {
							jl.setText("Observer l'alignement du point");
							rappels.setEnabled(true);
						}
						else jl.setText("Cliquez sur le premier point.");
					break;
				}
			break;
			// State 2 asks for a second click. Several codes share wording here: 111, 500, 703,
			// 2004 and 2007 all ask for the last vertex of an angle.
			case 2 :
				switch(objencours) {
					case 2 :
					case 110 :
						if (rappels.getItemCount()>1) jl.setText("et de ce point");
						else jl.setText("Cliquez sur le deuxième point.");
					break;
					case 4 :
					case 204 :
						if (rappels.getItemCount()>1) jl.setText("Dernier sommet du triangle");
						else jl.setText("Cliquez sur le dernier sommet du triangle.");
					break;
					case 100 :
						if (rappels.getItemCount()>1) jl.setText("et par");
						else jl.setText("Cliquez sur le deuxième point de la droite.");
					break;
					case 111 :
					case 500 :
					case 703 :
					case 2004 :
					case 2007 :
						if (rappels.getItemCount()>1) jl.setText("Dernier sommet de l'angle");
						else jl.setText("Cliquez sur le dernier sommet de l'angle.");
					break;
					case 150 :
						if (rappels.getItemCount()>1) jl.setText("et de deuxième extrémité");
						else jl.setText("Cliquez sur la deuxième extrémité du segment.");
					break;
					case 160 :
						if (rappels.getItemCount()>1) jl.setText("et passant par");
						else jl.setText("Cliquez sur un point par lequel passe la demi-droite.");
					break;
					case 201 :
						if (rappels.getItemCount()>1) jl.setText("Deuxième extrémité du diamètre");
						else jl.setText("Cliquez sur la deuxième extrémité du diamètre.");
					break;
					case 202 :
						if (rappels.getItemCount()>1) jl.setText("Troisième point par lequel le cercle passe");
						else jl.setText("Cliquez sur le troisième point par lequel le cercle passe.");
					break;
					case 205 :
						if (rappels.getItemCount()>1) jl.setText("Dernier point de l'arc");
						else jl.setText("Cliquez sur le dernier point de l'arc.");
					break;
					case 301 :
						if (rappels.getItemCount()>1) jl.setText("et passant par");
						else jl.setText("Cliquez sur un point du polygone régulier.");
					break;
					case 303 :
						if (rappels.getItemCount()>1) jl.setText("Dernier sommet du triangle");
						else jl.setText("Cliquez sur le dernier sommet du triangle.");
					break;
					case 400 :
						if (rappels.getItemCount()>1) jl.setText("et d'extrémité");
						else jl.setText("Cliquez sur l'extrémité vecteur.");
					break;
					case 701:
						if (rappels.getItemCount()>1) jl.setText("et entre");
						else jl.setText("Cliquez sur le deuxième point.");
					break;
					case 702:
						if (rappels.getItemCount()>1) jl.setText("Observer la coordonnée de ce point");
						else jl.setText("Cliquez sur un point.");
					break;
					// For 710 and 713 the text is set whatever the combo box holds, so neither has
					// a full-sentence variant in this state.
					case 710:
						jl.setText("et le point");
					break;
					case 713:
						jl.setText("Conjecturer si le point");
					break;
				}
			break;
			// In state 3 the triangle codes ask for the second vertex, and the angle codes ask for
			// the vertex of the angle.
			case 3 :
				switch(objencours) {
					case 4:
					case 202:
					case 204:
					case 303:
						if (rappels.getItemCount()>1) jl.setText("de deuxième sommet");
						else jl.setText("Cliquez sur le deuxième sommet du triangle.");
					break;
					case 111:
					case 500:
					case 703:
					case 2004:
					case 2007:
						if (rappels.getItemCount()>1) jl.setText("de sommet");
						else jl.setText("Cliquez sur le sommet de l'angle.");
					break;
					case 205:
						if (rappels.getItemCount()>1) jl.setText("passant par");
						else jl.setText("Cliquez sur un point par où passe l'arc.");
					break;
					case 207 :
						if (rappels.getItemCount()>1) jl.setText("Deuxième extrémité du demi-cercle");
						else jl.setText("Cliquez sur la deuxième extrémité du demi-cercle.");
					break;
					case 302:
						if (rappels.getItemCount()>1) jl.setText("deuxième extrémité du côté");
						else jl.setText("Cliquez sur la deuxième extrémité du côté.");
					break;
					case 710:
						jl.setText("avec le point");
					break;
				}
			break;
			// State 4 repeats for constructions with a variable number of points. Its texts
			// mention Terminer, the action that ends the series.
			case 4 :
				switch(objencours) {
					case 3:
					case 6:
						// Codes 3 and 6 share the barycentre wording in this state.
						if (rappels.getItemCount()>1)	jl.setText("Point suivant dont il faut prendre le barycentre. Cliquez sur Terminer pour finir.");
						else jl.setText("Cliquez sur le point suivant - ou sur Terminer pour finir.");
					break;
					case 300 :
						if (rappels.getItemCount()>1)
						jl.setText("Sommet suivant du polygone - Cliquez sur Terminer pour finir.");
						else
						jl.setText("Cliquez sur le sommet suivant du polygone - ou sur Terminer pour finir.");
					break;
					case 310:
						if (rappels.getItemCount()>1) jl.setText("Sommet suivant de la figure");
						else jl.setText("Cliquez sur le sommet suivant de la figure.");
					break;
				}
			break;
			// States 8 to 10 show a fixed text whatever objencours holds.
			case 8 :
				jl.setText("Placez un point repéré dans le plan, sur un cercle, sur une courbe");
			break;
			case 9 :
				jl.setText("Cliquez sur la première extrémité du contrôle de variable.");
			break;
			case 10 :
				jl.setText("Cliquez sur la deuxième extrémité du contrôle de variable.");
			break;
			// States 20 and 21 name the object about to be built from the current selection.
			// objencours values without a case leave the label unchanged.
			case 20 :
				switch(objencours) {
					case 2 :
						jl.setText("Créer le milieu de");
					break;
					case 110 :
						jl.setText("Créer la médiatrice de");
					break;
					case 201 :
						jl.setText("Créer le cercle de diamètre");
					break;
					case 207 :
						jl.setText("Créer le demi-cercle de diamètre");
					break;
					case 302:
						jl.setText("Créer le polygone régulier de côté");
					break;
				}
			break;
			case 21 :
				switch(objencours) {
					case 202 :
						jl.setText("Créer le cercle circonscrit à");
					break;
					case 204 :
						jl.setText("Créer le cercle inscrit à");
					break;
				}
			break;
			// State 22 ignores objencours.
			case 22 :
				jl.setText("Créer le centre d'un cercle, d'un polygone, ou l'isobarycentre...");
			break;
			// Only objencours 4 has a text in state 24; any other code leaves the label as it was.
			case 24 :
				switch (objencours) {
					case 4 :
						jl.setText("Créer l'orthocentre du triangle");
					break;
				}
			break;
			// Here the test is more than zero entries, not more than one, so a single entry is
			// enough to offer attaching the object to a point. s is assigned in every branch,
			// default included, so the setText after the switch always has a text.
			case 30 :
				switch (objencours) {
					case 700:
					case 701:
					case 702:
					case 703:
					case 704:
					case 705:
						if (rappels.getItemCount()>0) s = "Placez l'observation dans le plan, ou attachez-la à un point";
						else s= "Placez l'observation dans le plan.";
					break;
					case 800 :
						if (rappels.getItemCount()>0) s = "Placez le contrôle de variable dans le plan, ou attachez-le à un point";
						else s= "Placez le contrôle de variable dans le plan.";
					break;
					default :
						if (rappels.getItemCount()>0) s = "Placez le texte dans le plan, ou attachez-le à un point";
						else s= "Placez le texte dans le plan.";
					break;
				}
				jl.setText(s);
			break;
			// The label is built from a noun phrase. Example: objencours 2004 gives "Créer la
			// rotation de centre", and a code not listed, such as 200, gives "Créer le cercle de
			// centre".
			case 50 :
				s="";
				switch (objencours) {
					case 2002 : s="l'homothétie";
					break;
					case 2003 :
					case 2004 : s="la rotation";
					break;
					case 2005 : s="la symétrie";
					break;
					case 2006 :
					case 2007 : s="la similitude";
					break;
					default : s="le cercle";
				}
				jl.setText("Créer "+s+" de centre");
			break;
			case 51 :
				jl.setText("et passant par");
			break;
			// States 100 to 104 ask the user to pick a line, a segment or vector, or a line or
			// circle, depending on objencours.
			case 100 :
				switch(objencours) {
					case 1 :
						jl.setText("sur la droite");
					break;
					case 101 :
						jl.setText("Créer la droite perpendiculaire à ");
					break;
					case 102 :
						jl.setText("Créer la droite parallèle à ");
					break;
					case 2001 :
						jl.setText("Créer la symétrie d'axe");
					break;
				}
			break;
			case 101 :
				switch(objencours) {
					case 206 :
						jl.setText("Choisissez un segment ou un vecteur pour reporter sa longueur");
					break;
					case 700 :
						jl.setText("Choisissez un segment ou un vecteur pour observer sa longueur");
					break;
				}
			break;
			case 102 :
				switch (objencours) {
					case 704 :
						jl.setText("Observer l'équation de la droite ou du cercle");
					break;
					case 713:
						jl.setText("appartient à une droite ou un cercle");
					break;
				} //switch
			break;
			// 711 and 712 share the opening words. State 104 then completes the sentence as
			// parallel or perpendicular.
			case 103 :
				switch (objencours) {
					case 711:
						jl.setText("Observer si la droite ");
					break;
					case 712:
						jl.setText("Observer si la droite ");
					break;
				}
			break;
			case 104 :
				switch (objencours) {
					case 711:
						jl.setText("est parallèle à la droite ");
					break;
					case 712:
						jl.setText("est perpendiculaire à la droite ");
					break;
				}
			break;
			// 200 and 201 read as one sentence over two steps: "Créer un vecteur somme du
			// vecteur", then "et du vecteur".
			case 200 :
				jl.setText("Créer un vecteur somme du vecteur");
			break;
			case 201 :
				jl.setText("et du vecteur");
			break;
			case 202 :
				switch (objencours) {
					case 404 :
						jl.setText("Créer un autre représentant du vecteur");
					break;
					case 405 :
						jl.setText("Créer un vecteur multiple du vecteur");
					break;
					case 2000 :
						jl.setText("Créer la translation de vecteur");
					break;
				}
			break;
			// Only code 714 has a text in state 300.
			case 300 :
				switch(objencours) {
					case 714:
						jl.setText("Conjecturer la nature du polygone");
					break;
				}
			break;
			// States 301, 501 and 600 show a fixed text whatever objencours holds.
			case 301 :
				jl.setText("Choisissez la courbe pour créer la figure.");
			break;
			case 501 :
				jl.setText("Etudiez le lieu de cet objet");
			break;
			case 600 :
				jl.setText("Rentrez votre texte, puis cliquez sur Terminer");
			break;
			// From state 1000 on, the texts describe editing actions. afficheaide maps most of
			// these same etat values to its action help pages.
			case 1000 :
				jl.setText("Déplacer l'objet (en le faisant glisser)");
			break;
			case 1001 :
				jl.setText("Faites glisser l'objet");
			break;
			case 1002 :
				jl.setText("Utiliser les flèches pour déplacer l'objet. Tapez sur Entrée pour finir");
			break;
			case 1003 :
				jl.setText("Faites glisser le nom du point");
			break;
			case 1100 :
				jl.setText("Supprimer l'objet");
			break;
			case 1200 :
				jl.setText("Changer l'apparence de l'objet");
			break;
			case 1300 :
				jl.setText("Gommer l'objet");
			break;
			case 1400 :
				jl.setText("Renommer l'objet");
			break;
			// This is the only state that enables the combo box without checking how many entries
			// it has.
			case 2000 :
				jl.setText("Modifier l'objet");
				rappels.setEnabled(true);
			break;
			case 2001 :
				jl.setText("Rentrez le nouveau texte, puis cliquez sur Terminer");
			break;
			case 2002 :
				jl.setText("Rentrez la nouvelle valeur de la variable, puis tapez Entrée");
			break;
			case 2003 :
				jl.setText("Faites glisser le marqueur pour modifier la valeur de la variable");
			break;
			case 2500 :
				jl.setText("Transformer l'objet");
			break;
		}//switch etat
	}

	/**
	 * Builds a help URL by appending a page path to baseaide, then opens it in a modal
	 * Geohelpviewer. The listed editing states choose an action page directly, and every other
	 * etat falls through to objencours. Example: etat 1 with objencours 205 gives
	 * baseaide+"!/aide/objets/cercle/arc.html". etat 1100 gives the supprimer page whatever
	 * objencours is.
	 */
	public static void afficheaide (int etat,int objencours,String baseaide) {
		// Every path is appended after a "!/" separator, the jar URL form that names an entry
		// inside an archive.
		String aide = baseaide;
		switch (etat) {
			case 1000 :
			case 1001 :
			case 1002 :
			// The four move states share one page.
			case 1003 : aide += "!/aide/actions/deplacer.html";
			break;
			case 1100 : aide += "!/aide/actions/supprimer.html";
			break;
			case 1200 : aide += "!/aide/actions/dessiner.html";
			break;
			case 1300 : aide += "!/aide/actions/gommer.html";
			break;
			case 1400 : aide += "!/aide/actions/nommer.html";
			break;
			case 2000 : aide += "!/aide/actions/modifier.html";
			break;
			case 2500 : aide += "!/aide/actions/transformer.html";
			break;
			// Reached for every etat not listed above, including the construction states and
			// editing states 2001 to 2003.
			default :
				switch (objencours) {
					case 0 :
						aide += "!/aide/objets/point/pointmagique.html";
					break;
					case 1 :
						aide += "!/aide/objets/point/projorth.html";
					break;
					case 2 :
						aide += "!/aide/objets/point/pointmilieu.html";
					break;
					case 3 :
						aide += "!/aide/objets/point/pointcentre.html";
					break;
					case 4 :
						aide += "!/aide/objets/point/ortho.html";
					break;
					case 5 :
						aide += "!/aide/objets/point/pointrepere.html";
					break;
					case 6 :
						aide += "!/aide/objets/point/barycentre.html";
					break;
					case 100 :
						aide += "!/aide/objets/droite/droite2pts.html";
					break;
					case 101 :
						aide += "!/aide/objets/droite/droiteperp.html";
					break;
					case 102 :
						aide += "!/aide/objets/droite/droitepar.html";
					break;
					case 110 :
						aide += "!/aide/objets/droite/mediatrice.html";
					break;
					case 111 :
						aide += "!/aide/objets/droite/bissectrice.html";
					break;
					case 112 :
						aide += "!/aide/objets/droite/tangente.html";
					break;
					case 150 :
						aide += "!/aide/objets/droite/segment.html";
					break;
					case 160 :
						aide += "!/aide/objets/droite/demidroite.html";
					break;
					case 200 :
						aide += "!/aide/objets/cercle/cerclept.html";
					break;
					case 201 :
						aide += "!/aide/objets/cercle/cerclediam.html";
					break;
					case 202 :
						aide += "!/aide/objets/cercle/cerclecirc.html";
					break;
					case 203 :
						aide += "!/aide/objets/cercle/cercleray.html";
					break;
					case 204 :
						aide += "!/aide/objets/cercle/cercleinscr.html";
					break;
					case 205 :
						aide += "!/aide/objets/cercle/arc.html";
					break;
					case 206 :
						aide += "!/aide/objets/cercle/cerclereport.html";
					break;
					case 207 :
						aide += "!/aide/objets/cercle/demicercle.html";
					break;
					case 300 :
						aide += "!/aide/objets/figure/polygone.html";
					break;
					case 301 :
						aide += "!/aide/objets/figure/polygoneregcentre.html";
					break;
					case 302 :
					aide += "!/aide/objets/figure/polygoneregcote.html";
					break;
					case 303 :
						aide += "!/aide/objets/figure/triangle.html";
					break;
					case 304 :
						aide += "!/aide/objets/figure/trianglelongueur.html";
					break;
					case 305 :
						aide += "!/aide/objets/figure/figuresouscourbe.html";
					break;
					case 310 :
						aide += "!/aide/objets/figure/figuremagique.html";
					break;
					case 400 :
						aide += "!/aide/objets/vecteur/vecteurpts.html";
					break;
					case 401 :
						aide += "!/aide/objets/vecteur/vecteurtangent.html";
					break;
					case 402 :
						aide += "!/aide/objets/vecteur/vecteurnormal.html";
					break;
					case 403 :
						aide += "!/aide/objets/vecteur/vecteursomme.html";
					break;
					case 404 :
						aide += "!/aide/objets/vecteur/vecteurrep.html";
					break;
					case 405 :
						aide += "!/aide/objets/vecteur/vecteurmult.html";
					break;
					case 500 :
						aide += "!/aide/objets/divers/angle.html";
					break;
					case 600 :
						aide += "!/aide/objets/divers/texte.html";
					break;
					// Observation and conjecture codes lead into the actions part of the help
					// tree, even though they arrive through objencours.
					case 700 :
						aide += "!/aide/actions/observ/observlongueur.html";
					break;
					case 701 :
						aide += "!/aide/actions/observ/observdistance.html";
					break;
					case 702 :
						aide += "!/aide/actions/observ/observcoord.html";
					break;
					case 703 :
						aide += "!/aide/actions/observ/observangle.html";
					break;
					case 704 :
						aide += "!/aide/actions/observ/observeq.html";
					break;
					case 705 :
						aide += "!/aide/actions/observ/observexpr.html";
					break;
					case 710 :
						aide += "!/aide/actions/conj/conjalign.html";
					break;
					case 711 :
						aide += "!/aide/actions/conj/conjpap.html";
					break;
					case 712 :
						aide += "!/aide/actions/conj/conjperp.html";
					break;
					case 713 :
						aide += "!/aide/actions/conj/conjappartient.html";
					break;
					case 714 :
						aide += "!/aide/actions/conj/conjnature.html";
					break;

					// Both variable-control codes share one page.
					case 800 :
					case 801 :
						aide += "!/aide/objets/divers/contvar.html";
					break;
					// Here 1000 and 1001 are objencours values that lead to locus pages. As etat
					// values, the same numbers select the move page above.
					case 1000 :
						aide += "!/aide/objets/lieu/lieupoint.html";
					break;
					case 1001 :
						aide += "!/aide/objets/lieu/lieuvar.html";
					break;
					case 2000 :
						aide += "!/aide/objets/transformation/translation.html";
					break;
					case 2001 :
						aide += "!/aide/objets/transformation/symetrieaxiale.html";
					break;
					case 2002 :
						aide += "!/aide/objets/transformation/homothetie.html";
					break;
					case 2003 :
						aide += "!/aide/objets/transformation/rotationanglenum.html";
					break;
					case 2004 :
						aide += "!/aide/objets/transformation/rotationanglegeo.html";
					break;
					case 2005 :
					aide += "!/aide/objets/transformation/symetriecentrale.html";
					break;
					case 2006 :
						aide += "!/aide/objets/transformation/similitudeanglenum.html";
					break;
					case 2007 :
						aide += "!/aide/objets/transformation/similitudeanglegeo.html";
					break;
					// Unknown codes open the help index instead of nothing.
					default :
						aide += "!/aide/index.html";
					break;
				}
			break;
		}//switch etat

		// new URL throws MalformedURLException when the string has no known protocol. That
		// exception, and any other thrown while building or showing the viewer, is caught and
		// ignored, so the method then returns without showing anything.
		try {
			URL url=new URL(aide);
			Geohelpviewer ghv = new Geohelpviewer(url);
			ghv.setModal(true);
			ghv.pack();
			// setSize after pack replaces the packed size with a fixed 700 by 500. The position is
			// computed afterwards, so Placement receives the window at its final size.
			ghv.setSize(700,500);
			ghv.setLocation(Placement.getoptimalposition(ghv));
			ghv.show();
		}
		catch (Exception exp) {	}

	} // fin afficheaide

	/**
 	* teste la validite de l'expression d'abord par rapport aux variables globales,
 	* puis par rapport a un vecteur de String supplementaire (ajoutees avec la valeur 0)
 	* mais qui ne contient pas forcement toute l'expression
 	*/
	public static boolean testvaliditeexpr(GeoVector objets,int angle,String expr,String[] varsup) {
		// Returns true when parsing reports an error and false when the expression is accepted, so
		// callers store the result directly in their error flags. The parser is rebuilt on each
		// call from the current document: variables with their current values, then points and
		// vectors as objects for forms like x(A), then functions, then the extra names. Example:
		// creerfonction passes {"x"}, so "2*x+1" can refer to x without any document variable of
		// that name.
		Variable v[] = objets.getvariables();
		Fonction fs[] = objets.getfunctions();
		Pointgeo ps[] = objets.getpointgeo();
		Vecteurgeo vecs[] = objets.getvecteurgeo();
		Geoparser parser = new Geoparser(angle);
		// ajout des variables
		if (v!=null)
			for (int i=0;i<v.length;i++)
				parser.addVariable(v[i].getshortname(),v[i].getValue());
		// ajout des objets pour les calculs du type x(...) ou y(...).
		if (ps!=null)
			for (int j=0;j<ps.length;j++)
				parser.addVariableAsObject(ps[j].getshortname(),ps[j]);
		// As with the other getter results, a null array here simply registers nothing of that
		// kind.
		if (vecs!=null)
			for (int j=0;j<vecs.length;j++)
				parser.addVariableAsObject(vecs[j].getshortname(),vecs[j]);
		// ajout des fonctions
		if (fs!=null)
			for (int i=0;i<fs.length;i++)
				parser.addFunction(fs[i].getshortname(),fs[i]);
		// ajout des variables superflues
		if (varsup!=null)
			for (int i=0;i<varsup.length;i++)
				parser.addVariable(varsup[i],0.0);
		// Extra names get the value 0.0, which does not affect the result, because only hasError
		// is read afterwards. Every name is registered before this call, so the parse sees the
		// full set.
		parser.parseExpression(expr);
		return parser.hasError();
	}

	/**
 	* verifie s'il reste au moins un cercle ou une courbe où accueillir un point reperé
 	*/
	public static boolean existeaccueilpointrepere(GeoVector objets) {
		// Returns true on the first Cerclegeo, Courberep or Courbeparam found. An empty GeoVector,
		// or one holding none of them, gives false. Each element is cast to Objetg, so the vector
		// must hold only Objetg instances.
		for (int j=0;j<objets.size();j++) {
			Objetg prov =(Objetg)objets.elementAt(j);
			if ((prov instanceof Cerclegeo)||(prov instanceof Courberep)||(prov instanceof Courbeparam))
			return true;
		}
	return false;
	} // fin existeaccueilpointrepere

	/**
	 * Asks for the abscissa, ordinate and name of a point in the plane, then adds a Pointrepere
	 * with no host object. Returns false as soon as the dialog is cancelled, without adding
	 * anything, and true after adding the point.
	 */
	public static boolean creerpointrepere(GeoVector objets,geopalette parent,Geoaspectpoint gaspect,int angle) {
				Geomultichooser gmc = null;
				boolean notvalide = true;
				// A new Geoaspectpoint is built from the template and handed to the new point,
				// instead of passing the gaspect argument itself.
				Geoaspectpoint gpoint = new Geoaspectpoint(gaspect);
				String[] expr = new String[3];
				expr[0]="";
				expr[1]="";
				// Only the name is prefilled, with a proposal from the document; the coordinate
				// fields start empty.
				expr[2]=objets.proposepoint('A');
				String[] label = {"Abscisse du point : ","Ordonnée du point : ","Nom du point :"};
				// v holds error flags, all false before the first dialog. Each later pass hands
				// the flags from the last check back to the new dialog, together with the user's
				// previous entries.
				boolean[] v={false,false,false};
				// Loops until all three fields pass. Each pass builds a new modal Geomultichooser,
				// so show returns only once the user has closed it.
				while (notvalide) {
					gmc = new Geomultichooser(3,"Point repéré","Rentrez les coordonnées du point : ",label,expr,v,
					parent.baseaide+"!/aide/objets/point/pointrepere.html");
					gmc.setModal(true);
					gmc.pack();gmc.setLocation(Placement.getoptimalposition(gmc));gmc.show();
					// Cancelling ends the whole creation and leaves the document unchanged.
					if (!(gmc.isvalide())) return false;
					// Every field is copied back before checking, so the next dialog reopens with
					// what the user typed rather than with the initial values.
					for (int j=0;j<3;j++) expr[j] = gmc.getexpr(j);
					v[0] = Geospecialpalette.testvaliditeexpr(objets,angle,expr[0],null);
					v[1] = Geospecialpalette.testvaliditeexpr(objets,angle,expr[1],null);
					// validname is negated because v stores errors: a name already in use, or
					// reserved, gives true here.
					v[2] = !objets.validname(expr[2]);
					notvalide = v[0] || v[1] || v[2];
				} // while
				objets.add(new Pointrepere(expr[2],parent,gpoint,null,expr[0],expr[1],objets,angle));
				return true;
	}  // fin creerpointrepere



	/**
	 * Same dialog flow for a point placed on a host object. It asks for one coordinate, labelled
	 * according to the host's type, plus the name. Pointrepere receives obj as host and null as
	 * its second coordinate.
	 */
	public static boolean creerpointrepere(AccueilObjetg obj,GeoVector objets,geopalette parent,Geoaspectpoint gaspect,int angle) {
				Geomultichooser gmc = null;
				boolean notvalide = true;
				Geoaspectpoint gpoint = new Geoaspectpoint(gaspect);
				String[] expr = new String[2];
				expr[0]="";
				expr[1]=objets.proposepoint('A');
				String[] label = new String[2];
				label[1] = "Nom du point :";
				boolean[] v = new boolean[2];
				v[0]=false;v[1]=false;
				// These are independent ifs, so label[0] gets the text of the last matching type.
				if (obj instanceof Cerclegeo) label[0]="Angle du point sur le cercle :";
				if (obj instanceof Courberep) label[0]="Abscisse du point sur la courbe :";
				if (obj instanceof Courbeparam) label[0]="Valeur du paramètre du point sur la courbe :";
				while (notvalide) {
					gmc = new Geomultichooser(2,"Point repéré","Rentrez les coordonnées du point : ",label,expr,v,
					parent.baseaide+"!/aide/objets/point/pointrepere.html");
					gmc.setModal(true);
					gmc.pack();gmc.setLocation(Placement.getoptimalposition(gmc));gmc.show();
					if (!(gmc.isvalide())) return false;
					for (int j=0;j<2;j++) expr[j] = gmc.getexpr(j);
					v[0] = Geospecialpalette.testvaliditeexpr(objets,angle,expr[0],null);
					v[1] = !objets.validname(expr[1]);
					notvalide = v[0] || v[1];
				} // while
				objets.add(new Pointrepere(expr[1],parent,gpoint,obj,expr[0],null,objets,angle));
				return true;
	}				// fin creerpointrepere(accueilobjetg..)

 /**
  * Asks for one weight expression per point plus the barycentre's name, then adds a Barycentre
  * over pts. The arrays have pts.length+1 slots: the first pts.length hold the weights and the
  * last holds the name. Example: for points A and B the labels are "Poids du point A :", "Poids du
  * point B :" and "Nom du barycentre :", and the Barycentre receives {wA, wB}.
  */
 public static boolean creerbarycentre(Pointgeo pts[],geopalette parent,Geoaspectpoint gaspect,GeoVector objets,Geodocmanager gdm,String helpfile) {
				// Une première boîte qui demande les coefficients des points
				Geomultichooser gmc = null;
				boolean notvalide = true;
				// Expressions are checked with gdm.angle, the same value later passed to the
				// Barycentre.
				Geoaspectpoint gpoint = new Geoaspectpoint(gaspect);
				String[] pexpr = new String[pts.length+1];
				String[] label = new String[pts.length+1];
				boolean[] v = new boolean[pts.length+1];
				for (int j=0;j<pts.length;j++) {
					label[j]="Poids du point "+pts[j].getshortname()+" :";
					pexpr[j]="";
					v[j]=false;
				} // for
				label[pts.length]="Nom du barycentre :";
				pexpr[pts.length]=objets.proposepoint('A');
				v[pts.length]=false;
				while(notvalide) {
					gmc = new Geomultichooser(pts.length+1,"Barycentre","Rentrez les poids des points",label,pexpr,v,helpfile);
					gmc.setModal(true);
					gmc.pack();gmc.setLocation(Placement.getoptimalposition(gmc));gmc.show();
					if (!(gmc.isvalide())) return false;
					// The flag is cleared first, then or-ed with each field's error, so one bad
					// weight or a bad name keeps the loop going.
					notvalide = false;
					for (int j=0;j<pts.length;j++) {
						pexpr[j] = gmc.getexpr(j);
						v[j] = Geospecialpalette.testvaliditeexpr(objets,gdm.angle,pexpr[j],null);
						notvalide = notvalide || v[j];
					} // for
					pexpr[pts.length] = gmc.getexpr(pts.length);
					v[pts.length] = !objets.validname(pexpr[pts.length]);
					notvalide = notvalide || v[pts.length];
				} // while
				// Copies only the weights into an array of exactly pts.length, because Barycentre
				// takes the weights separately from the name.
				String[] expr = new String[pts.length];
				// On recopie les expressions des poids
				for (int j=0;j<pts.length;j++) {
					expr[j] = pexpr[j];
				} // for
				objets.add(new Barycentre(pexpr[pts.length],parent,gpoint,pts,expr,objets,gdm.angle));
				return true;
}			// fin creerbarycentre

/**
 * Settings of the last free variable created, shared by all calls: creervarlibre opens its dialog
 * with them and writes back the chosen domain and bounds. Before any creation, the dialog starts
 * with domain 0, both bounds active and the range 0 to 100.
 */
static int domaine		= 0;
static boolean isborninf = true;
static boolean isbornsup = true;
static double borninf	= 0.0;
static double bornsup	= 100.0;
static double value		= 0.0;

/**
 * Opens one modal Geovarlibchooser, prefilled from the static settings, with no retry loop in this
 * method. On validation, the settings are stored before the Variablelibre is built, so the next
 * free variable starts from this one's domain and bounds.
 */
public static void creervarlibre (GeoVector objets,geopalette parent) {
				Geovarlibchooser gvc = new Geovarlibchooser(domaine,isborninf,isbornsup,borninf,bornsup,value,"",
					parent.baseaide+"!/aide/objets/numerique/varlibre.html",objets);
				gvc.setModal(true);
				gvc.pack();gvc.setLocation(Placement.getoptimalposition(gvc));gvc.show();
				// Cancelling returns without touching the static settings.
				if (!gvc.isvalide()) return;
				domaine = gvc.getdomaine();
				isborninf = gvc.isborninf();
				isbornsup = gvc.isbornsup();
				borninf = gvc.getborninf();
				bornsup = gvc.getbornsup();
				// The name and the value come from the dialog; the bounds and domain come from the
				// settings just stored.
				objets.add(new Variablelibre(gvc.getname(),parent,gvc.getvalue(),isborninf,isbornsup,borninf,bornsup,domaine));
}

/**
 * Asks for an expression and a variable name, both empty at first, and adds an Expression object
 * once both pass. Nothing is added on cancel.
 */
static public void creervarexpression(GeoVector objets,geopalette parent,int angle) {
				Geomultichooser gmc=null;boolean notvalide = true;
				String[] expr = new String[2];expr[0]="";expr[1]="";
				String[] label = new String[2];
				label[0] = "Expression :";
				label[1] = "Nom de la variable :";
				boolean[] v = new boolean[2];
				v[0] = false;v[1]=false;
				while (notvalide) {
					gmc = new Geomultichooser(2,"Variable donnée par une expression",
						"Création d'une variable donnée par une expression : ",label,expr,v,
						parent.baseaide+"!/aide/objets/numerique/varexpr.html");
					gmc.setModal(true);
					gmc.pack();gmc.setLocation(Placement.getoptimalposition(gmc));gmc.show();
					if (!(gmc.isvalide())) return;
					for (int j=0;j<2;j++) expr[j] = gmc.getexpr(j);
					v[0] = Geospecialpalette.testvaliditeexpr(objets,angle,expr[0],null);
					v[1] = !objets.validname(expr[1]);
					notvalide = v[0] || v[1];
				} // while
				objets.add(new Expression(expr[1],parent,expr[0],objets,angle));
}

/**
 * Same two-field flow as creervarexpression, except that x is registered as an extra name for the
 * check, so an expression such as "x^2-1" can pass.
 */
static public void creerfonction(GeoVector objets,geopalette parent,int angle) {
				Geomultichooser gmc=null;boolean notvalide = true;
				String[] expr = new String[2];expr[0]="";expr[1]="";
				String[] label = new String[2];
				label[0] = "Expression :";
				label[1] = "Nom de la fonction :";
				boolean[] v = new boolean[2];
				v[0] = false;v[1]=false;
				while (notvalide) {
					gmc = new Geomultichooser(2,"Fonction",
						"Création d'une fonction (variable x) : ",label,expr,v,
						parent.baseaide+"!/aide/objets/numerique/fonction.html");
					gmc.setModal(true);
					gmc.pack();gmc.setLocation(Placement.getoptimalposition(gmc));gmc.show();
					if (!(gmc.isvalide())) return;
					for (int j=0;j<2;j++) expr[j] = gmc.getexpr(j);
					// The extra-name array only tells testvaliditeexpr to accept x. It is rebuilt
					// on each pass with the same content.
					String[] varsup = new String[1];varsup[0]="x";
					v[0] = Geospecialpalette.testvaliditeexpr(objets,angle,expr[0],varsup);
					v[1] = !objets.validname(expr[1]);
					notvalide = v[0] || v[1];
				} // while
				objets.add(new Fonction(expr[1],parent,expr[0],objets,angle));
}

/**
 * Three fields: the map f, the initial term u(0) and the name. f is checked with x as an extra
 * name and u(0) without it, so u(0) can only use names of the document.
 */
static public void creersuiterec(GeoVector objets,geopalette parent,int angle) {
				Geomultichooser gmc=null;boolean notvalide = true;
				String[] expr = new String[3];expr[0]="";expr[1]="";expr[2]="";
				String[] label = new String[3];
				label[0] = "Expression de la fonction f(x) :";
				label[1] = "Valeur initiale u(0) :";
				label[2] = "Nom de la suite :";
				boolean[] v = new boolean[3];
				v[0] = false;v[1]=false;v[2]=false;
				while (notvalide) {
					gmc = new Geomultichooser(3,"Suite récurrente",
						"Création d'une suite récurrente u(n+1)=f(u(n)) : ",label,expr,v,
						parent.baseaide+"!/aide/objets/numerique/suite.html");
					gmc.setModal(true);
					gmc.pack();gmc.setLocation(Placement.getoptimalposition(gmc));gmc.show();
					if (!(gmc.isvalide())) return;
					for (int j=0;j<3;j++) expr[j] = gmc.getexpr(j);
					String[] varsup = new String[1];varsup[0]="x";
					v[0] = Geospecialpalette.testvaliditeexpr(objets,angle,expr[0],varsup);
					v[1] = Geospecialpalette.testvaliditeexpr(objets,angle,expr[1],null);
					v[2] = !objets.validname(expr[2]);
					notvalide = v[0] || v[1] || v[2];
				} // while
				objets.add(new Suiterec(expr[2],parent,expr[0],expr[1],objets,angle));
}

	/**
	 * Creation du lieu du point a lorsque le point b se deplace
	 */
	public static boolean creerlieu(Pointsur a,Objetg b,geopalette parent,GeoVector objets,boolean nommageautomatique) {
		// With automatic naming, the proposed name is used as is. A null proposal makes the method
		// return false without asking anything.
		if (nommageautomatique) {
			String nomobj = objets.proposelieu();
			if (nomobj!=null) {
				objets.add(new Lieu(nomobj,parent,a,b));
				return true;
			}
			else return false;
		} // if nommageautomatique

		// Manual naming prompts with the proposal prefilled. JOptionPane returns null on cancel,
		// which ends both the loop and the method with false.
		String nomobj = JOptionPane.showInputDialog(parent,"Nom du lieu :",objets.proposelieu());
		// Keeps asking while the name entered is in use or reserved, each time prefilled with a
		// fresh proposal.
		while ((nomobj!=null)&&(!objets.validname(nomobj))) {
			nomobj = JOptionPane.showInputDialog(parent,"Ce nom existe déjà, ou est réservé. Proposez un autre nom.",objets.proposelieu());
		} // while
		if (nomobj!=null) {
			objets.add(new Lieu(nomobj,parent,a,b));
			return true;
		}
		else return false;
	} // fin creerlieu(Pointsur...)

	public static boolean creerlieuvar(Objetg obj, Variablelibre v[],geopalette parent,GeoVector objets) {
 		// With no free variable to vary, the method returns false before any dialog opens.
 		if ((v==null)||(v.length==0)) return false;
			Geocontvarchooser gvcv = new Geocontvarchooser("Lieu numérique",v,"",objets,"Création d'un lieu",
				"Quelle variable doit évoluer?","Nom du lieu :");
      gvcv.setModal(true);
      gvcv.pack();
      gvcv.setLocation(Placement.getoptimalposition(gvcv));
      gvcv.show();
      // The chooser supplies both the chosen variable and the name. getvar is cast to
      // Variablelibre, matching the array type that was offered.
      if (!gvcv.isvalide()) return false;
			objets.add(new Lieuvar(gvcv.getname(),parent,(Variablelibre)gvcv.getvar(),obj));
			return true;
	} // fin creerlieuvar

	/**
	 * Adds a text control of one variable attached to point p; the next overload places it at
	 * plane coordinates instead. A null or empty variable array returns false without a dialog, as
	 * does a cancelled chooser.
	 */
	public static boolean creercontrolvartexte(Pointgeo p,Variable v[],GeoVector objets,geopalette parent,Geoaspectobserv gaspect) {
		if ((v==null)||(v.length==0)) return false;
		Geoaspectobserv gobserv = new Geoaspectobserv(gaspect);
		Geocontvarchooser gvcv = new Geocontvarchooser("Contrôle de variable",v,"",objets,"Création d'un contrôle de variables",
			"Quelle variable faut-il observer?","Nom du contrôle de variable :");
    gvcv.setModal(true);
		gvcv.pack();
		gvcv.setLocation(Placement.getoptimalposition(gvcv));
		gvcv.show();
		if (!gvcv.isvalide()) return false;
		objets.add(new Controlvartexte(gvcv.getname(),parent,gobserv,gvcv.getvar(),p));
		return true;
	}


	public static boolean creercontrolvartexte(double x,double y,Variable v[],GeoVector objets,geopalette parent,Geoaspectobserv gaspect) {
		if ((v==null)||(v.length==0)) return false;
		Geoaspectobserv gobserv = new Geoaspectobserv(gaspect);
		Geocontvarchooser gvcv = new Geocontvarchooser("Contrôle de variables",v,"",objets,"Création d'un contrôle de variables",
			"Quelle variable faut-il observer?","Nom du contrôle de variable :");
    gvcv.setModal(true);
		gvcv.pack();
		gvcv.setLocation(Placement.getoptimalposition(gvcv));
		gvcv.show();
		if (!gvcv.isvalide()) return false;
		objets.add(new Controlvartexte(gvcv.getname(),parent,gobserv,gvcv.getvar(),x,y,0,0));
		return true;
	}

	/**
	 * Builds a graphical control between two plane points, forced to be horizontal or vertical.
	 * The coordinate differences are turned into screen distances, and the larger one wins: the
	 * other coordinate of p2 is copied from p1. Example: with equal scales on both axes, p1=(0,0)
	 * and p2=(3,1) give a horizontal control ending at (3,0). Equal magnitudes fall into the else
	 * branch and give a vertical control.
	 */
	public static boolean creercontrolvargraph(double p1x,double p1y,double p2x,double p2y,Variablelibre v[],GeoVector objets,geopalette parent,Geoaspectfig gaspect,Geodocmanager gdm,int largeur,int hauteur) {
 		if ((v==null)||(v.length==0)) return false;
		// The scale comes from the document's visible range (debx to finx, deby to finy) and from
		// the drawing's width and height.
		double ecartx = Placement.ecartxcoor2ecran(p2x-p1x,gdm.debx,gdm.finx,largeur);
		double ecarty = Placement.ecartycoor2ecran(p2y-p1y,gdm.deby,gdm.finy,hauteur);
		// Math.abs compares magnitudes, so dragging left or up is treated like dragging right or
		// down.
		if (Math.abs(ecartx)>Math.abs(ecarty)) p2y=p1y; else p2x=p1x;
		Geoaspectfig gfig = new Geoaspectfig(gaspect);
		Geocontvargraphchooser gvcv = new Geocontvargraphchooser(v,"",objets);
    gvcv.setModal(true);
		gvcv.pack();
		gvcv.setLocation(Placement.getoptimalposition(gvcv));
		gvcv.show();
		if (!gvcv.isvalide()) return false;
		// The bounds come from this chooser, not from the static settings used by creervarlibre.
		objets.add(new Controlvargraph(gvcv.getname(),parent,gfig,gvcv.getvar(),p1x,p1y,p2x,p2y,gvcv.getborninf(),gvcv.getbornsup()));
		return true;
	}

	/**
	 * Names a translation after its vector, adds it and returns true. With automatic naming, "t"
	 * plus the vector's name is tried first: vector u gives "tu". proposeobjet("t") replaces it
	 * when that name is taken.
	 */
	public static boolean creertranslation(Vecteurgeo v,GeoVector objets,boolean nommage,geopalette parent) {
		String nomobj = null;
		if (nommage) {
			if (objets.validname("t"+v.getshortname())) nomobj = "t"+v.getshortname();	//On vérifie validite du nomage automatique
			else nomobj = objets.proposeobjet("t");
		}
		else nomobj = JOptionPane.showInputDialog(parent,"Nom de la translation :",objets.proposeobjet("t"));
		// This loop runs in both naming modes, so a name that fails validname still leads to a
		// prompt.
		while ((nomobj!=null)&&(!objets.validname(nomobj))) {
			nomobj = JOptionPane.showInputDialog(parent,"Ce nom existe déjà ou est réservé. Proposez un autre nom.",objets.proposeobjet("t"));
		} // while
	  // A cancelled prompt returns false with nothing added.
	  if (nomobj==null) return false;
		objets.add(new Translation(nomobj,parent,v));
		return true;
	}

		/**
		 * Same naming flow as creertranslation, with prefix "s" and no name derived from the line.
		 */
		public static boolean creersymetrieaxiale(Droite d,GeoVector objets,boolean nommage,geopalette parent) {
			String nomobj = null;
			if (nommage) {
				nomobj = objets.proposeobjet("s");
			}
			else nomobj = JOptionPane.showInputDialog(parent,"Nom de la symétrie axiale :",objets.proposeobjet("s"));
			while ((nomobj!=null)&&(!objets.validname(nomobj))) {
				nomobj = JOptionPane.showInputDialog(parent,"Ce nom existe déjà ou est réservé. Proposez un autre nom.",objets.proposeobjet("s"));
			} // while
	    if (nomobj==null) return false;
			objets.add(new Symetrieaxiale(nomobj,parent,d));
			return true;
		}

		/**
		 * Same flow as creersymetrieaxiale, centred on point p.
		 */
		public static boolean creersymetriecentrale(Pointgeo p,GeoVector objets,boolean nommage,geopalette parent) {
			String nomobj = null;
			if (nommage) {
				nomobj = objets.proposeobjet("s");
			}
			else nomobj = JOptionPane.showInputDialog(parent,"Nom de la symétrie centrale :",objets.proposeobjet("s"));
			while ((nomobj!=null)&&(!objets.validname(nomobj))) {
				nomobj = JOptionPane.showInputDialog(parent,"Ce nom existe déjà ou est réservé. Proposez un autre nom.",objets.proposeobjet("s"));
			} // while
	    if (nomobj==null) return false;
			objets.add(new Symetriecentrale(nomobj,parent,p));
			return true;
		}

		/**
		 * Asks for the ratio expression and the name in one dialog, with the name prefilled from
		 * proposeobjet("h"), and adds a Homothetierap centred on p.
		 */
		public static boolean creerhomothetie(Pointgeo p,GeoVector objets,boolean nommage,geopalette parent,int angle) {
				// Une boîte qui demande le rapport et le nom de l'homothétie
				boolean notvalide = true;
				String[] pexpr = new String[2];
				String[] label = new String[2];
				boolean[] v = new boolean[2];
				label[0]="Rapport de l'homothétie :";pexpr[0]="";v[0]=false;
				label[1]="Nom de l'homothétie";pexpr[1]=objets.proposeobjet("h");v[1]=false;
				while(notvalide) {
					Geomultichooser gmc = new Geomultichooser(2,"Homothétie","Créer l'homothétie",
						label,pexpr,v,parent.baseaide+"!/aide/objets/transformation/homothetie.html");
					gmc.setModal(true);
					gmc.pack();gmc.setLocation(Placement.getoptimalposition(gmc));gmc.show();
					if (!(gmc.isvalide())) return false;
					notvalide = false;
					pexpr[0] = gmc.getexpr(0);
					v[0] = Geospecialpalette.testvaliditeexpr(objets,angle,pexpr[0],null);
					// The ratio error is taken first, then or-ed with the name error below, so
					// either one keeps the loop going.
					notvalide = v[0];
					pexpr[1] = gmc.getexpr(1);
					v[1] = !objets.validname(pexpr[1]);
					notvalide = notvalide || v[1];
				} // while
				objets.add(new Homothetierap(pexpr[1],parent,p,pexpr[0],objets,angle));
				return true;
		}

		/**
		 * Same shape as creerhomothetie, with an angle expression instead of a ratio. angle goes
		 * both to the check and to the Rotationanglenum, so the text is checked under the same
		 * setting it is later built with.
		 */
		public static boolean creerrotationanglenum(Pointgeo p,GeoVector objets,boolean nommage,geopalette parent,int angle) {
				boolean notvalide = true;
				String[] pexpr = new String[2];
				String[] label = new String[2];
				boolean[] v = new boolean[2];
				label[0]="Angle de la rotation :";pexpr[0]="";v[0]=false;
				label[1]="Nom de la rotation";pexpr[1]=objets.proposeobjet("r");v[1]=false;
				while(notvalide) {
					Geomultichooser gmc = new Geomultichooser(2,"Création d'une rotation","Précisez l'angle de la rotation",
						label,pexpr,v,parent.baseaide+"!/aide/objets/transformation/rotationanglenum.html");
					gmc.setModal(true);
					gmc.pack();gmc.setLocation(Placement.getoptimalposition(gmc));gmc.show();
					if (!(gmc.isvalide())) return false;
					notvalide = false;
					pexpr[0] = gmc.getexpr(0);
					v[0] = Geospecialpalette.testvaliditeexpr(objets,angle,pexpr[0],null);
					notvalide = v[0];
					pexpr[1] = gmc.getexpr(1);
					v[1] = !objets.validname(pexpr[1]);
					notvalide = notvalide || v[1];
				} // while
				objets.add(new Rotationanglenum(pexpr[1],parent,p,pexpr[0],objets,angle));
				return true;
		}

		/**
		 * Rotation around centre p whose angle is given by the three points p1, p2 and p3. Only a
		 * name is asked, through the usual prompt loop.
		 */
		public static boolean creerrotationanglegeo(Pointgeo p,Pointgeo p1,Pointgeo p2,Pointgeo p3,GeoVector objets,boolean nommage,geopalette parent) {
			String nomobj = null;
			if (nommage) {
				nomobj = objets.proposeobjet("r");
			}
			else nomobj = JOptionPane.showInputDialog(parent,"Nom de la rotation :",objets.proposeobjet("r"));
			while ((nomobj!=null)&&(!objets.validname(nomobj))) {
				nomobj = JOptionPane.showInputDialog(parent,"Ce nom existe déjà ou est réservé. Proposez un autre nom.",objets.proposeobjet("r"));
			} // while
	    if (nomobj==null) return false;
			objets.add(new Rotationanglegeo(nomobj,parent,p,p1,p2,p3));
			return true;
		}

		/**
		 * Three fields, in the order angle, ratio and name. Each error flag is or-ed into
		 * notvalide, so any single failure reopens the dialog with all three entries.
		 */
		public static boolean creersimilitudeanglenum(Pointgeo p,GeoVector objets,boolean nommage,geopalette parent,int angle) {
				boolean notvalide = true;
				String[] pexpr = new String[3];
				String[] label = new String[3];
				boolean[] v = new boolean[3];
				label[0]="Angle de la similitude :";pexpr[0]="";v[0]=false;
				label[1]="Rapport de la similitude :";pexpr[1]="";v[1]=false;
				label[2]="Nom de la similitude";pexpr[2]=objets.proposeobjet("s");v[2]=false;
				while(notvalide) {
					Geomultichooser gmc = new Geomultichooser(3,"Création d'une similitude","Créer la similitude",
						label,pexpr,v,parent.baseaide+"!/aide/objets/transformation/similitudeanglenum.html");
					gmc.setModal(true);
					gmc.pack();gmc.setLocation(Placement.getoptimalposition(gmc));gmc.show();
					if (!(gmc.isvalide())) return false;
					notvalide = false;
					pexpr[0] = gmc.getexpr(0);
					v[0] = Geospecialpalette.testvaliditeexpr(objets,angle,pexpr[0],null);
					notvalide = v[0];
					pexpr[1] = gmc.getexpr(1);
					v[1] = Geospecialpalette.testvaliditeexpr(objets,angle,pexpr[1],null);
					notvalide = notvalide || v[1];
					pexpr[2] = gmc.getexpr(2);
					v[2] = !objets.validname(pexpr[2]);
					notvalide = notvalide || v[2];
				} // while
				objets.add(new Similitudeanglenum(pexpr[2],parent,p,pexpr[0],pexpr[1],objets,angle));
				return true;
		}

		/**
		 * The angle comes from the points p1, p2 and p3, so only the ratio and the name are asked;
		 * the ratio is checked with the angle argument.
		 */
		public static boolean creersimilitudeanglegeo(Pointgeo p,Pointgeo p1,Pointgeo p2,Pointgeo p3,GeoVector objets,boolean nommage,geopalette parent,int angle) {
				boolean notvalide = true;
				String[] pexpr = new String[2];
				String[] label = new String[2];
				boolean[] v = new boolean[2];
				label[0]="Rapport de la similitude :";pexpr[0]="";v[0]=false;
				label[1]="Nom de la similitude";pexpr[1]=objets.proposeobjet("s");v[1]=false;
				while(notvalide) {
					Geomultichooser gmc = new Geomultichooser(2,"Création d'une similitude","Créer la similitude",
						label,pexpr,v,parent.baseaide+"!/aide/objets/transformation/similitudeanglegeo.html");
					gmc.setModal(true);
					gmc.pack();gmc.setLocation(Placement.getoptimalposition(gmc));gmc.show();
					if (!(gmc.isvalide())) return false;
					notvalide = false;
					pexpr[0] = gmc.getexpr(0);
					v[0] = Geospecialpalette.testvaliditeexpr(objets,angle,pexpr[0],null);
					notvalide = v[0];
					pexpr[1] = gmc.getexpr(1);
					v[1] = !objets.validname(pexpr[1]);
					notvalide = notvalide || v[1];
				} // while
				objets.add(new Similitudeanglegeo(pexpr[1],parent,p,p1,p2,p3,pexpr[0],objets,angle));
				return true;
		}

	/**
	 * Creation droite passant par deux points
   */
 	public static boolean creerdroitepts(Pointgeo a,Pointgeo b,geopalette parent,Geoaspectligne gaspect,Geodocmanager gdm,GeoVector objets) {
	 // Refuses a line through a single point, then refuses a duplicate: a line through A and B is
	 // taken to exist when any object is named "(AB)" or "(BA)". Example: with "(BA)" already
	 // present, clicking A then B shows the error and returns false. The name built here only
	 // serves this check; Droitepts receives the points.
	 boolean creer = true;
	 Geoaspectligne gaspectligne = new Geoaspectligne(gaspect);
	 // Compares references, so two distinct point objects at the same position pass this test.
	 if (a==b) {
			JOptionPane.showMessageDialog(parent,"Il faut au moins deux points pour définir une droite!","Erreur!",JOptionPane.ERROR_MESSAGE);
			return false;	  }
	 // The name is assembled from the short names in parentheses, e.g. "(AB)".
	 String nomobj = "("+a.getshortname()+b.getshortname()+")";
	 int i = 0;
	 // The scan does not stop at the first match, but once creer is false, && skips the remaining
	 // equals calls.
	 for (i=0;i<objets.size();i++) creer = creer && (!nomobj.equals(((Objetg)objets.elementAt(i)).getshortname()));
	 nomobj = "("+b.getshortname()+a.getshortname()+")";
	 for (i=0;i<objets.size();i++) creer = creer && (!nomobj.equals(((Objetg)objets.elementAt(i)).getshortname()));
	 if (!creer) {JOptionPane.showMessageDialog(parent,"La droite que vous vouliez créer existe déjà!","Erreur!",JOptionPane.ERROR_MESSAGE);return false;}
	 objets.add(new Droitepts(parent,gaspectligne,a,b));
	 return true;
 }//creerdroitepts

	/**
	 * Creation segment
   */
 	public static boolean creersegment(Pointgeo a,Pointgeo b,geopalette parent,Geoaspectligne gaspect,Geodocmanager gdm,GeoVector objets,boolean errormode) {
	 // Works like creerdroitepts with bracket names "[AB]" and "[BA]". errormode only decides
	 // whether a duplicate shows a message; the a==b message shows in both modes. creerpolygone
	 // passes false, so sides that already exist are skipped quietly.
	 if (a==b) {
			JOptionPane.showMessageDialog(parent,"Il faut au moins deux points pour définir un segment!","Erreur!",JOptionPane.ERROR_MESSAGE);
			return false;	  }
	 Geoaspectsegment gaspectsegment = new Geoaspectsegment(gaspect);
	 boolean creer=true;
	 String nomobj = "["+a.getshortname()+b.getshortname()+"]";
	 int i = 0;
	 for (i=0;i<objets.size();i++) creer = creer && (!nomobj.equals(((Objetg)objets.elementAt(i)).getshortname()));
	 nomobj = "["+b.getshortname()+a.getshortname()+"]";
	 for (i=0;i<objets.size();i++) creer = creer && (!nomobj.equals(((Objetg)objets.elementAt(i)).getshortname()));
	 if (!creer) {
			if (errormode) JOptionPane.showMessageDialog(parent,"Le segment que vous vouliez créer existe déjà!","Erreur!",JOptionPane.ERROR_MESSAGE);
			return false;
		}
	 objets.add(new Segment(parent,gaspectsegment,a,b));
	 return true;
 } // fin creersegment

	/**
	 * Creation demi-droite (de origine a)
   */
 	public static boolean creerdemidroite(Pointgeo a,Pointgeo b,geopalette parent,Geoaspectligne gaspect,Geodocmanager gdm,GeoVector objets) {
	 // Only "[AB)" is looked for, since the half-line from A through B differs from the one from B
	 // through A.
	 boolean creer = true;
	 Geoaspectligne gaspectligne = new Geoaspectligne(gaspect);
	 if (a==b) {
			JOptionPane.showMessageDialog(parent,"Il faut au moins deux points pour définir une demi-droite!","Erreur!",JOptionPane.ERROR_MESSAGE);
			return false;	  }
	 String nomobj = "["+a.getshortname()+b.getshortname()+")";
	 int i = 0;
	 for (i=0;i<objets.size();i++) creer = creer && (!nomobj.equals(((Objetg)objets.elementAt(i)).getshortname()));
	 if (!creer) {
			JOptionPane.showMessageDialog(parent,"La demi-droite que vous vouliez créer existe déjà!","Erreur!",JOptionPane.ERROR_MESSAGE);
			return false; }
	 objets.add(new Demidroite(parent,gaspectligne,a,b));
	 return true;
 }//creerdemidroite

/**
 *Creation d'une droite par son equation
 */
 public static void creerdroiteeq(geopalette parent,GeoVector objets,Geodocmanager gdm,Geoaspectligne gaspect) {
	 Geomultichooser gmc=null;

		boolean notvalide=true;
		Geoaspectligne gdroite = new Geoaspectligne(gaspect);
		String[] expr;
		String[] label;
		boolean[] v;
 // gdm.eq selects the equation form. A value of 1 asks for a, b and c in ax+by+c=0; any other
 // value asks for a and b in y=ax+b. In both forms the name is prefilled from proposedroite.
 if (gdm.eq==1) {
				expr = new String[4];expr[0]="";expr[1]="";expr[2]="";expr[3]=objets.proposedroite();
				label = new String[4];
				label[0]="a=";
				label[1]="b=";
				label[2]="c=";
				label[3]="Nom de la droite :";
				v = new boolean[4];
				v[0]=false;v[1]=false;v[2]=false;v[3]=false;
				// As in the other dialogs, all fields are copied back, the coefficients are
				// checked as expressions, and the name is checked with validname.
				while(notvalide) {
					gmc = new Geomultichooser(4,"Création d'une droite","Rentrez l'équation de la droite sous la forme ax+by+c=0",
						label,expr,v,parent.baseaide+"!/aide/objets/droite/droiteeq.html");
					gmc.setModal(true);
					gmc.pack();gmc.setLocation(Placement.getoptimalposition(gmc));gmc.show();
					if (!(gmc.isvalide())) return;
					for (int j=0;j<4;j++) expr[j]=gmc.getexpr(j);
					v[0]=Geospecialpalette.testvaliditeexpr(objets,gdm.angle,expr[0],null);
					v[1]=Geospecialpalette.testvaliditeexpr(objets,gdm.angle,expr[1],null);
					v[2]=Geospecialpalette.testvaliditeexpr(objets,gdm.angle,expr[2],null);
					v[3]=!objets.validname(expr[3]);
					notvalide = v[0]||v[1]||v[2]||v[3];
				}
				objets.add(new Droiteeq(expr[3],parent,gdroite,expr[0],expr[1],expr[2],objets,gdm.angle));
} // gdm.eq==1
 else {
				expr = new String[3];expr[0]="";expr[1]="";expr[2]=objets.proposedroite();
				label = new String[3];
				label[0]="a=";
				label[1]="b=";
				label[2]="Nom de la droite :";
				v = new boolean[3];
				v[0]=false;v[1]=false;v[2]=false;
				while(notvalide) {
					gmc = new Geomultichooser(3,"Création d'une droite","Rentrez l'équation de la droite sous la forme y=ax+b",
						label,expr,v,parent.baseaide+"!/aide/objets/droite/droiteeq.html");
					gmc.setModal(true);
					gmc.pack();gmc.setLocation(Placement.getoptimalposition(gmc));gmc.show();
					if (!(gmc.isvalide())) return;
					for (int j=0;j<3;j++) expr[j]=gmc.getexpr(j);
					v[0]=Geospecialpalette.testvaliditeexpr(objets,gdm.angle,expr[0],null);
					v[1]=Geospecialpalette.testvaliditeexpr(objets,gdm.angle,expr[1],null);
					v[2]=!objets.validname(expr[2]);
					notvalide = v[0]||v[1]||v[2];
				}
				// The y=ax+b input is rewritten as ax+by+c=0 with coefficients -(a), 1 and -(b).
				// Example: a="2" and b="k+1" give -(2)x + 1y - (k+1) = 0, that is y = 2x + k + 1.
				// Without the parentheses, the constant would read -k+1.
				objets.add(new Droiteeq(expr[2],parent,gdroite,"-("+expr[0]+")","1","-("+expr[1]+")",objets,gdm.angle));

 } // forme y=ax+b
} // creerdroiteeq

// Creation de la bissectrice (milieu d'angle)
	public static boolean creerbissectrice(Pointgeo p1,Pointgeo p2,Pointgeo p3,GeoVector objets,boolean nommageautomatique,geopalette parent,Geoaspectligne gaspect) {
		// An angle needs three distinct point objects; any coincidence shows an error and returns
		// false.
		if ((p1==p2)||(p1==p3)||(p2==p3)) {
			JOptionPane.showMessageDialog(parent,"L'angle doit comporter trois points différents","Erreur",JOptionPane.ERROR_MESSAGE);
			return false;
		}
	 	Geoaspectligne gaspectligne = new Geoaspectligne(gaspect);
		// Geoservice.nomdroite supplies the name; a null result means no bisector is added.
		String nomobj = Geoservice.nomdroite(nommageautomatique,parent,objets);
		if (nomobj!=null) {
			objets.add(new Bissectrice(nomobj,parent,gaspectligne,p1,p2,p3));
			return true;
		}
		else return false;
	} // fin creerbissectrice

/**
 * Creation d'un cercle par deux points
 */
public static boolean creercerclepts(Pointgeo a,Pointgeo b,geopalette parent,GeoVector objets,boolean nommageautomatique,Geoaspectfig gaspect) {
 Geoaspectfig gaspectfig =new Geoaspectfig(gaspect);
 // Same reference test as for lines. The circle is built from the two points and named through
 // Geoservice.nomcercle.
 if (a==b) {
			JOptionPane.showMessageDialog(parent,"Il faut au moins deux points distincts pour définir un cercle!","Erreur!",JOptionPane.ERROR_MESSAGE);
			return false;
	  }
	String nomobj = Geoservice.nomcercle(nommageautomatique,parent,objets);
  if (nomobj!=null) {
    objets.add(new Cercle2pts(nomobj,parent,gaspectfig,a,b));
    return true;
  }
  else return false;
}

/**
 * Création cercle par son rayon
*/
  public static boolean creercercleray(Pointgeo p, GeoVector objets, geolabpalette parent,boolean nommageautomatique,int angle) {
    // Here the aspect comes from parent.geoaspect rather than from an argument.
    Geoaspectfig gaspectfig = new Geoaspectfig(parent.geoaspect.getaspectfig());
	  boolean notvalide = true;
		String[] pexpr = new String[2];
		String[] label = new String[2];
		boolean[] v = new boolean[2];
	  label[0]="Rayon du cercle :";pexpr[0]="";v[0]=false;
		label[1]="Nom du cercle";pexpr[1]=objets.proposecercle();v[1]=false;
		// Two fields: the radius expression, empty at first, and the name, prefilled from
		// proposecercle.
		while(notvalide) {
			Geomultichooser gmc = new Geomultichooser(2,"Création d'un cercle par centre et rayon","Rentrez le rayon du cercle",
				label,pexpr,v,parent.baseaide+"!/aide/objets/cercle/cercleray.html");
			gmc.setModal(true);
			gmc.pack();gmc.setLocation(Placement.getoptimalposition(gmc));gmc.show();
			if (!(gmc.isvalide())) return false;
			pexpr[0] = gmc.getexpr(0);
			v[0] = Geospecialpalette.testvaliditeexpr(objets,angle,pexpr[0],null);
			notvalide = v[0];
			pexpr[1] = gmc.getexpr(1);
			v[1] = !objets.validname(pexpr[1]);
			notvalide = notvalide || v[1];
		} // while
		// The new circle is centred on p, with the radius expression checked under angle.
		objets.add(new Cercleray(pexpr[1],parent,gaspectfig,p,pexpr[0],objets,angle));
		return true;
  } // fin creercercleray

/**
 * Creation d'une courbe representative
*/
	public static void creercourberep(geopalette parent,Geoaspectligne gaspect,Geodocmanager gdm,GeoVector objets) {
 		// Builds the graph of y=f(x) over an x interval. f is checked with x as an extra name. The
 		// two bounds must be plain decimal numbers read with Double.parseDouble, so "3.5" or "1e2"
 		// pass, while an expression such as "2*pi" sets the error flag.
 		Geomultichooser gmc=null;
		boolean notvalide=true;
		double dx = 0;double fx=0;
		String[] varsup = new String[1];varsup[0]="x";
    String[] expr = new String[4];
    expr[0]="";expr[1]="";expr[2]="";expr[3]=objets.proposeobjet("C");
    String[] label = new String[4];
    label[0]="f(x)=";
    label[1]="Valeur initiale de x :";
    label[2]="Valeur finale de x :";
    label[3]="Nom de la courbe";
    boolean[] v = new boolean[5];
    v[0]=false;v[1]=false;v[2]=false;v[3]=false;
    while(notvalide) {
     gmc = new Geomultichooser(4,"Courbe représentative","Rentrez l'équation de la courbe représentative y=f(x) :",
	     label,expr,v,parent.baseaide+"!/aide/objets/courbe/courberep.html");
     gmc.setModal(true);
     gmc.pack();gmc.setLocation(Placement.getoptimalposition(gmc));gmc.show();
     if (!(gmc.isvalide())) return;
     for (int j=0;j<4;j++) expr[j]=gmc.getexpr(j);
     v[0]=Geospecialpalette.testvaliditeexpr(objets,gdm.angle,expr[0],varsup);
      try {
      // A successful parse clears the flag. On failure dx keeps its earlier value, and the loop
      // runs again.
      dx = Double.parseDouble(expr[1]);
      v[1]=false;
      }
      catch (Exception e) {
       v[1]=true;
      }
      try {
       fx = Double.parseDouble(expr[2]);
       v[2]=false;
      }
      catch (Exception e) {
       v[2]=true;
     }
     v[3]=!objets.validname(expr[3]);
     notvalide = v[0]||v[1]||v[2]||v[3];
    } //  while
 // The aspect is built only after the loop, once the curve is sure to be created.
 Geoaspectligne gaspectfig = new Geoaspectligne(gaspect);
 // Bounds given in reverse are swapped: 5 and -1 become the interval from -1 to 5.
 if (dx>fx) {double ech = dx;dx=fx;fx=ech;}
 objets.add(new Courberep(expr[3],parent,gaspectfig,expr[0],objets,dx,fx,gdm.angle));
} // creercourberep


/**
 * Courbe parametree
*/
	public static void creercourbeparam(geopalette parent,Geoaspectligne gaspect,Geodocmanager gdm,GeoVector objets) {
 		// Parametric curve: x(t) and y(t) are both checked with t as the extra name. The t bounds
 		// are parsed as plain numbers and swapped when reversed, and the name is checked last.
 		Geomultichooser gmc=null;
		boolean notvalide=true;
		double dt = 0;double ft=0;
		String[] varsup = new String[1];
		varsup[0]="t";
    String[] expr = new String[5];
    expr[0]="";expr[1]="";expr[2]="";expr[3]="";expr[4]=objets.proposeobjet("C");
    String[] label = new String[5];
    label[0]="x(t)=";
		label[1]="y(t)=";
    label[2]="Valeur initiale de t :";
    label[3]="Valeur finale de t :";
    label[4]="Nom de la courbe";
    boolean[] v = new boolean[5];
    v[0]=false;v[1]=false;v[2]=false;v[3]=false;v[4]=false;
    while(notvalide) {
     gmc = new Geomultichooser(5,"Courbe paramétrée","Rentrez l'équation de la courbe paramétrée :",
	     label,expr,v,parent.baseaide+"!/aide/objets/courbe/courbeparam.html");
     gmc.setModal(true);
     gmc.pack();gmc.setLocation(Placement.getoptimalposition(gmc));gmc.show();
     if (!(gmc.isvalide())) return;
     for (int j=0;j<5;j++) expr[j]=gmc.getexpr(j);
     // Reassigned on each pass with the same value, so every check on this pass sees t.
     varsup[0]="t";
		 v[0]=Geospecialpalette.testvaliditeexpr(objets,gdm.angle,expr[0],varsup);
		 v[1]=Geospecialpalette.testvaliditeexpr(objets,gdm.angle,expr[1],varsup);
	   try {
     		dt = Double.parseDouble(expr[2]);
      	v[2]=false;
     }
     catch (Exception e) {
       v[2]=true;
     }
     try {
       ft = Double.parseDouble(expr[3]);
       v[3]=false;
    	 }
     catch (Exception e) {
       v[3]=true;
     }
     v[4]=!objets.validname(expr[4]);
     notvalide = v[0]||v[1]||v[2]||v[3]||v[4];
    } //  while
 Geoaspectligne gaspectfig = new Geoaspectligne(gaspect);
 if (dt>ft) {double ech = dt;dt=ft;ft=ech;}
 objets.add(new Courbeparam(expr[4],parent,gaspectfig,expr[0],expr[1],objets,dt,ft,gdm.angle));
} // creercourbeparam

// Creation d'une courbe parametree en coordonnees polaires
	public static void creercourbeparampolaire(geopalette parent,Geoaspectligne gaspect,Geodocmanager gdm,GeoVector objets) {
 		// Polar curve r(t): one expression in t, two numeric t bounds swapped when reversed, and
 		// the name.
 		Geomultichooser gmc=null;
		boolean notvalide=true;
		double dt = 0;double ft=0;
		String[] varsup = new String[1];
		varsup[0]="t";
    String[] expr = new String[4];
    expr[0]="";expr[1]="";expr[2]="";expr[3]=objets.proposeobjet("C");
    String[] label = new String[4];
    label[0]="r(t)=";
    label[1]="Valeur initiale de t :";
    label[2]="Valeur finale de t :";
    label[3]="Nom de la courbe";
    boolean[] v = new boolean[4];
    v[0]=false;v[1]=false;v[2]=false;v[3]=false;
    while(notvalide) {
     gmc = new Geomultichooser(4,"Courbe paramétrée en polaire","Rentrez l'équation de la courbe paramétrée :",
	     label,expr,v,parent.baseaide+"!/aide/objets/courbe/courbeparampolaire.html");
     gmc.setModal(true);
     gmc.pack();gmc.setLocation(Placement.getoptimalposition(gmc));gmc.show();
     if (!(gmc.isvalide())) return;
     for (int j=0;j<4;j++) expr[j]=gmc.getexpr(j);
     varsup[0]="t";
		 v[0]=Geospecialpalette.testvaliditeexpr(objets,gdm.angle,expr[0],varsup);
	   try {
     	dt = Double.parseDouble(expr[1]);
      v[1]=false;
     }
     catch (Exception e) {
       v[1]=true;
     }
     try {
       ft = Double.parseDouble(expr[2]);
       v[2]=false;
     	 }
     catch (Exception e) {
       v[2]=true;
     }
     v[3]=!objets.validname(expr[3]);
     notvalide = v[0]||v[1]||v[2]||v[3];
	    } //  while
 Geoaspectligne gaspectfig = new Geoaspectligne(gaspect);
 if (dt>ft) {double ech = dt;dt=ft;ft=ech;}
 objets.add(new Courbeparampolaire(expr[3],parent,gaspectfig,expr[0],objets,dt,ft,gdm.angle));
} // creercourbeparampolaire

// Creation d'une Courbesuiterec
	public static void creercourbesuiterec(geopalette parent,Geoaspectligne gaspect,Geodocmanager gdm,GeoVector objets) {
 		// Plot of a recurrent sequence u(n+1)=f(u(n)), with a yes/no field at index 2 asking
 		// whether u(0) may be changed. yesno marks which fields are choices, and lyesno1 and
 		// lyesno2 hold the two labels at the same index.
 		Geomultichooser gmc=null;
		boolean notvalide=true;
		int nbtermes=0;boolean modifinit=false;
		String[] varsup = new String[1];varsup[0]="x";
    String[] expr = new String[5];
    // The curve name is proposed with prefix "C", and the number of terms starts at "20".
    expr[0]="";expr[1]="";expr[2]="";expr[3]="20";expr[4]=objets.proposeobjet("C");
    String[] label = new String[5];
    label[0]="Expression de la fonction f(x) :";
    label[1]="Valeur initiale u(0) :";
    label[2]="Valeur initiale modifiable? :";
    label[3]="Nombre de termes à représenter :";
    label[4]="Nom de la courbe";
    boolean[] v = new boolean[5];
    v[0]=false;v[1]=false;v[2]=false;v[3]=false;v[4]=false;
		boolean[] yesno = new boolean[5];
		yesno[0]=false;yesno[1]=false;yesno[2]=true;yesno[3]=false;yesno[4]=false;
		String[] lyesno1 = new String[5]; String[] lyesno2 = new String[5];
		lyesno1[2] = "Oui"; lyesno2[2] = "Non";
    while(notvalide) {
     gmc = new Geomultichooser(5,"Représentation d'une suite récurrente","Représentation d'une suite récurrente u(n+1)=f(u(n)) :",
	     label,expr,v,yesno,lyesno1,lyesno2,parent.baseaide+"!/aide/objets/courbe/courbesuiterec.html");
     gmc.setModal(true);
     gmc.pack();gmc.setLocation(Placement.getoptimalposition(gmc));gmc.show();
     if (!(gmc.isvalide())) return;
     for (int j=0;j<5;j++) expr[j]=gmc.getexpr(j);
     v[0]=Geospecialpalette.testvaliditeexpr(objets,gdm.angle,expr[0],varsup);
			modifinit = gmc.getyesno(2);
			// A modifiable u(0) must be a plain number read with Double.parseDouble.
			if (modifinit) {
     		try {
     			Double.parseDouble(expr[1]); v[1]=false;
     		}
     		catch (Exception e) {
       		v[1]=true;
				}
			} else {
     		// In the non-modifiable branch, u(0) is checked without x, which it cannot use.
     		v[1]=Geospecialpalette.testvaliditeexpr(objets,gdm.angle,expr[1],null);
			} // else
     	// nbtermes must parse as an int: "20" passes, while "20.5" or an empty field sets the
     	// flag.
     	try {
     		nbtermes = Integer.parseInt(expr[3]); v[3]=false;
     	}
     	catch (Exception e) {
       	v[3]=true;
			}
			// Also rejects a count that parses but is not positive, e.g. "0" or "-3". After a
			// failed parse, nbtermes keeps its last value, but the flag is already set.
			if (nbtermes<=0) v[3]=true;
     v[4]=!objets.validname(expr[4]);
     notvalide = v[0]||v[1]||v[2]||v[3]||v[4];
    } //  while
 Geoaspectligne gaspectfig = new Geoaspectligne(gaspect);
 // nbtermes and modifinit hold the values from the last pass, the one that passed every check.
 objets.add(new Courbesuiterec(expr[4],parent,gaspectfig,expr[0],nbtermes,expr[1],modifinit,objets,gdm.angle));
} // creercourbesuiterec

/*
 * Création d'un polygone avec les points mis dans le vecteur gv
 * et avec les aspects donnés
 * Retourne false si l'utilisateur abandonne le choix du nom.
 */
	public static boolean creerpolygone(Vector gv,geopalette parent,Geoaspectfig gfig,Geoaspectligne gligne,GeoVector objets,boolean nommageautomatique) {
 	// Names a polygone, then builds its sides and the polygone itself from the points in gv, which
 	// must all be Pointgeo. In automatic mode the name comes from proposepolygone directly;
 	// otherwise it comes from a prompt loop. A null name builds nothing and returns false.
 	Geoaspectfig gaspectfig = new Geoaspectfig(gfig);
	String nomobj=null;
	if (nommageautomatique) nomobj = objets.proposepolygone();
	else {
		nomobj = JOptionPane.showInputDialog(parent,"Nom du polygone :",objets.proposepolygone());
		while ((nomobj!=null)&&(!objets.validname(nomobj))) {
				nomobj = JOptionPane.showInputDialog(parent,"Ce nom existe déjà, ou est réservé. Proposez un autre nom.",objets.proposepolygone());
		} // while (!validname)
	} // else
	if (nomobj!=null) {
 	Pointgeo p[] = new Pointgeo[gv.size()];
 	for (int i=0;i<gv.size();i++) p[i]=(Pointgeo)gv.get(i);
 	// Sides join consecutive points, then the last point back to the first, with errormode false
 	// so existing sides are skipped silently. Example: A, B, C and D give [AB], [BC], [CD] and the
 	// closing side [AD], which is also skipped when [DA] exists.
 	for (int i=1;i<gv.size();i++) creersegment(p[i-1],p[i],parent,gligne,parent.gdm,objets,false);
  creersegment(p[0],p[gv.size()-1],parent,gligne,parent.gdm,objets,false);
	objets.add(new Polygone(nomobj,parent,gaspectfig,p));
	return true;
	} else return false;
} // creerpolygone


/* CREATION D'UN TRIANGLE */
   public static boolean creertrianglelongueur(Pointgeo a,geopalette parent,GeoVector objets,Geodocmanager gdm,
   	Geoaspectfig gafig,Geoaspectpoint gapoint,Geoaspectsegment gaseg) {
				// Triangle from the given vertex a and three side-length expressions. It also asks
				// for the names of the two other vertices and of the triangle. Trianglelongueur
				// receives the lengths and the two point names.
				Geomultichooser gmc=null;
				boolean notvalide = true;
				Geoaspectfig gfig=new Geoaspectfig(gafig);
				Geoaspectpoint gpoint=new Geoaspectpoint(gapoint);
				Geoaspectsegment gsegment=new Geoaspectsegment(gaseg);
				String[] label = new String[6];
				label[0]="Longueur du premier côté";
				label[1]="Longueur du deuxième côté";
				label[2]="Longueur du troisième côté";
				label[3]="Nom du deuxième point";
				label[4]="Nom du troisième point";
				label[5]="Nom du triangle";
				boolean[] v = new boolean[6];
				v[0]=false;v[1]=false;v[2]=false;v[3]=false;v[4]=false;v[5]=false;
				String[] expr = new String[6];
				expr[0]="";expr[1]="";expr[2]="";
				expr[3]=objets.proposepoint('A');
				// The two point proposals use different forms of proposepoint, because neither
				// point exists yet when both are proposed.
				expr[4]=objets.proposepoint('A',2);
				expr[5]=objets.proposeobjet("T");
				while(notvalide) {
					gmc = new Geomultichooser(6,"Création d'un triangle par contraintes",
						"Précisez la longueur des côtés",label,expr,v,parent.baseaide+"!/aide/objets/figure/trianglelongueur.html");
					gmc.setModal(true);
					gmc.pack();gmc.setLocation(Placement.getoptimalposition(gmc));gmc.show();
					if (!(gmc.isvalide())) return false;
					for (int j=0;j<6;j++) expr[j]=gmc.getexpr(j);
					v[0] = Geospecialpalette.testvaliditeexpr(objets,gdm.angle,expr[0],null);
					v[1] = Geospecialpalette.testvaliditeexpr(objets,gdm.angle,expr[1],null);
					v[2] = Geospecialpalette.testvaliditeexpr(objets,gdm.angle,expr[2],null);
					v[3] = !objets.validname(expr[3]);
					v[4] = !objets.validname(expr[4]);
					v[5] = !objets.validname(expr[5]);
					// validname only sees objects already in the document, so the three new names
					// are also compared with each other. Example: "B", "B", "T" flags the second
					// point name; "B", "C", "B" flags the triangle name.
					v[4] = v[4] || expr[3].equals(expr[4]);
					v[5] = v[5] || expr[3].equals(expr[5]) || expr[4].equals(expr[5]);
					// Any single error reopens the dialog with all six entries kept.
					notvalide = v[0]||v[1]||v[2]||v[3]||v[4]||v[5];
				} // while
				objets.add(new Trianglelongueur(expr[5],parent,objets,gfig,gpoint,gsegment,a,expr[0],expr[1],expr[2],expr[3],expr[4],gdm.angle));
				return true;
   }

// Creation d'un demi-plan
public static void creerdemiplan(geopalette parent,GeoVector objets,Geodocmanager gdm,Geoaspectfig gaspect) {
	 		Geomultichooser gmc=null;
	 		boolean notvalide=true;
			String[] expr;
			String[] label;
			Geoaspectfig gfig = new Geoaspectfig(gaspect);
			boolean[] v;
			boolean[] yesno;
			String[] lyesno1;
			String[] lyesno2;
			// Half-plane bounded by a line, in the same two equation forms as creerdroiteeq,
			// selected by gdm.eq. A yes/no field chooses whether the expression must be positive
			// or negative.
			if (gdm.eq == 1) {
				expr = new String[5];
    		    expr[0]="";expr[1]="";expr[2]="";expr[4]=objets.proposeobjet("F");expr[3]="";
    			label = new String[5];
    			label[0]="a=";label[1]="b=";label[2]="c=";
    			label[4]="Nom du demi-plan :";
				label[3]="L'expression doit être";
    			v = new boolean[5];
    			v[0]=false;v[1]=false;v[2]=false;v[3]=false;v[4]=false;
				yesno = new boolean[5];
				yesno[0]=false;yesno[2]=false;yesno[1]=false;yesno[4]=false;yesno[3]=true;
				lyesno1 = new String[5]; lyesno2 = new String[5];
				lyesno1[3] = "positive"; lyesno2[3] = "négative";
    			while(notvalide) {
     				gmc = new Geomultichooser(5,"Création d'un demi-plan","Rentrez l'équation de la droite sous la forme ax+by+c=0",
	     				label,expr,v,yesno,lyesno1,lyesno2,parent.baseaide+"!/aide/objets/figure/demiplan.html");
     				gmc.setModal(true);
     				gmc.pack();gmc.setLocation(Placement.getoptimalposition(gmc));gmc.show();
     				if (!(gmc.isvalide())) return;
     				for (int j=0;j<5;j++) expr[j]=gmc.getexpr(j);
     				v[0]=Geospecialpalette.testvaliditeexpr(objets,gdm.angle,expr[0],null);
					v[1]=Geospecialpalette.testvaliditeexpr(objets,gdm.angle,expr[1],null);
					v[2]=Geospecialpalette.testvaliditeexpr(objets,gdm.angle,expr[2],null);
     				v[4]=!objets.validname(expr[4]);
     				notvalide = v[0]||v[1]||v[2]||v[4];
    			} // while
 				// gmc still refers to the last dialog, the one whose entries passed, so
 				// getyesno(3) returns the sign chosen there.
 				objets.add(new Demiplan(expr[4],parent,gfig,expr[0],expr[1],expr[2],gmc.getyesno(3),objets,gdm.angle));
			} // gdm.eq==1
			else {
				expr = new String[4];
    		    expr[0]="";expr[1]="";expr[3]=objets.proposeobjet("F");expr[2]="";
    			label = new String[4];
    			label[0]="a=";label[1]="b=";label[2]="L'expression doit être";
    			label[3]="Nom du demi-plan :";
    			v = new boolean[4];
    			v[0]=false;v[1]=false;v[2]=false;v[3]=false;
				yesno = new boolean[4];
				yesno[0]=false;yesno[1]=false;yesno[3]=false;yesno[2]=true;
				lyesno1 = new String[4]; lyesno2 = new String[4];
				lyesno1[2] = "positive"; lyesno2[2] = "négative";
    			while(notvalide) {
     				gmc = new Geomultichooser(4,"Création d'un demi-plan","Rentrez l'équation de la droite sous la forme y=ax+b",
	     				label,expr,v,yesno,lyesno1,lyesno2,parent.baseaide+"!/aide/objets/figure/demiplan.html");
     				gmc.setModal(true);
     				gmc.pack();gmc.setLocation(Placement.getoptimalposition(gmc));gmc.show();
     				if (!(gmc.isvalide())) return;
     				for (int j=0;j<4;j++) expr[j]=gmc.getexpr(j);
     				v[0]=Geospecialpalette.testvaliditeexpr(objets,gdm.angle,expr[0],null);
					v[1]=Geospecialpalette.testvaliditeexpr(objets,gdm.angle,expr[1],null);
					v[3]=!objets.validname(expr[3]);
     				notvalide = v[0]||v[1]||v[3];
    			} // while
 				// Same rewriting of y=ax+b as in creerdroiteeq, with the sign choice at index 2 of
 				// the four-field form.
 				objets.add(new Demiplan(expr[3],parent,gfig,"-("+expr[0]+")","1","-("+expr[1]+")",gmc.getyesno(2),objets,gdm.angle));
			} // forme y=ax+b
 } // demiplan

/**
 * Region under a Courberep between two abscissas. Unlike the curve bounds, these are full
 * expressions checked with testvaliditeexpr, so document names may appear in them.
 */
public static boolean creerfiguresouscourbe(Courberep courbe,GeoVector objets,geopalette parent,Geoaspectfig gfig,int angle) {
				Geomultichooser gmc=null;
				Geoaspectfig gaspect=new Geoaspectfig(gfig);
				boolean notvalide=true;
				String[] expr = new String[3];
				expr[0]="";
				expr[1]="";
				expr[2]=objets.proposeobjet("F");
				String[] label = new String[3];
				label[0]="Abscisse du premier point :";
				label[1]="Abscisse du deuxième point :";
				label[2]="Nom de la figure :";
				boolean[] v={false,false,false};
				while (notvalide) {
					gmc = new Geomultichooser(3,"Domaine sous courbe","Rentrez les abscisses des points : ",label,expr,v,
						parent.baseaide+"!/aide/objets/figure/figuresouscourbe.html");
					gmc.setModal(true);
					gmc.pack();gmc.setLocation(Placement.getoptimalposition(gmc));gmc.show();
					if (!(gmc.isvalide())) return false;
					for (int j=0;j<3;j++) expr[j] = gmc.getexpr(j);
					v[0] = Geospecialpalette.testvaliditeexpr(objets,angle,expr[0],null);
					v[1] = Geospecialpalette.testvaliditeexpr(objets,angle,expr[1],null);
					v[2] = !objets.validname(expr[2]);
					notvalide = v[0] || v[1] || v[2];
				} // while
				objets.add(new Figuresouscourbe(expr[2],parent,gaspect,courbe,expr[0],expr[1],objets,angle));
				return true;
}			// figuresouscourbe dans une courbe

// CREATION D'OBSERVATION
	public static boolean creerobservdistance(Pointgeo p1,Pointgeo p2,Pointgeo pu,geopalette parent,GeoVector objets,Geoaspectobserv gobs,boolean nommageautomatique) {
  		// Apart from creerobservexpr, the observation creators follow this shape: build a new
  		// aspect from gobs, get a name from Geoservice.nomobserv, return false on null, otherwise
  		// add the observation and return true. Overloads taking a Pointgeo pu attach the
  		// observation to that point; overloads taking x and y place it at those plane coordinates.
  		Geoaspectobserv gaspect=new Geoaspectobserv(gobs);
  		String nomobj = Geoservice.nomobserv(nommageautomatique,parent,objets);
  		if (nomobj==null) return false;
	  	objets.add(new Observdistance(nomobj,parent,gaspect,pu,p1,p2));
  		return true;
	} // creerobservdistance (pointgeo)

	public static boolean creerobservdistance(Pointgeo p1,Pointgeo p2,double x,double y,geopalette parent,GeoVector objets,Geoaspectobserv gobs,boolean nommageautomatique) {
  		Geoaspectobserv gaspect=new Geoaspectobserv(gobs);
  		String nomobj = Geoservice.nomobserv(nommageautomatique,parent,objets);
  		if (nomobj==null) return false;
	  	objets.add(new Observdistance(nomobj,parent,gaspect,x,y,p1,p2));
  			return true;
	} // creerobservdistance (pointgeo,x,y)

	public static boolean creerobservangle(Pointgeo p1,Pointgeo p2,Pointgeo p3,Pointgeo pu,geopalette parent,GeoVector objets,Geoaspectobserv gobs,boolean nommageautomatique) {
  		Geoaspectobserv gaspect=new Geoaspectobserv(gobs);
  		String nomobj = Geoservice.nomobserv(nommageautomatique,parent,objets);
  		if (nomobj==null) return false;
	  	// Angle observations also receive parent.gdm.angle, the document's angle setting.
	  	objets.add(new Observangle(nomobj,parent,gaspect,pu,p1,p2,p3,parent.gdm.angle));
  		return true;
	} // creerobservangle (pointgeo)

	public static boolean creerobservangle(Pointgeo p1,Pointgeo p2,Pointgeo p3,double x,double y,geopalette parent,GeoVector objets,Geoaspectobserv gobs,boolean nommageautomatique) {
  		Geoaspectobserv gaspect=new Geoaspectobserv(gobs);
  		String nomobj = Geoservice.nomobserv(nommageautomatique,parent,objets);
  		if (nomobj==null) return false;
	  	objets.add(new Observangle(nomobj,parent,gaspect,x,y,p1,p2,p3,parent.gdm.angle));
  		return true;
	} // creerobservangle (pointgeo,x,y)

/**
 * This pair takes an existing Anglegeo instead of three points.
 */
public static boolean creerobservangle(Anglegeo myangle,Pointgeo pu,geopalette parent,GeoVector objets,Geoaspectobserv gobs,boolean nommageautomatique) {
  		Geoaspectobserv gaspect=new Geoaspectobserv(gobs);
  		String nomobj = Geoservice.nomobserv(nommageautomatique,parent,objets);
  		if (nomobj==null) return false;
	  	objets.add(new Observangle(nomobj,parent,gaspect,pu,myangle,parent.gdm.angle));
  		return true;
	} // creerobservangle(anglegeo,point)

public static boolean creerobservangle(Anglegeo myangle,double x,double y,geopalette parent,GeoVector objets,Geoaspectobserv gobs,boolean nommageautomatique) {
  		Geoaspectobserv gaspect=new Geoaspectobserv(gobs);
  		String nomobj = Geoservice.nomobserv(nommageautomatique,parent,objets);
  		if (nomobj==null) return false;
	  	objets.add(new Observangle(nomobj,parent,gaspect,x,y,myangle,parent.gdm.angle));
  		return true;
	} // creerobservangle(anglegeo,double ...)

	public static boolean creerobservcoord(Pointgeo p1,Pointgeo pu,geopalette parent,GeoVector objets,Geoaspectobserv gobs,boolean nommageautomatique) {
  		Geoaspectobserv gaspect=new Geoaspectobserv(gobs);
  		String nomobj = Geoservice.nomobserv(nommageautomatique,parent,objets);
  		if (nomobj==null) return false;
	  	objets.add(new Observcoord(nomobj,parent,gaspect,pu,p1));
  		return true;
	} // creerobservcoord (pointgeo)

	public static boolean creerobservcoord(Pointgeo p1,double x,double y,geopalette parent,GeoVector objets,Geoaspectobserv gobs,boolean nommageautomatique) {
  		Geoaspectobserv gaspect=new Geoaspectobserv(gobs);
  		String nomobj = Geoservice.nomobserv(nommageautomatique,parent,objets);
  		if (nomobj==null) return false;
	  	objets.add(new Observcoord(nomobj,parent,gaspect,x,y,p1));
  		return true;
	} // creerobservcoord(double ...)

  /**
   * The measured object can be any Objetg; its type is not checked here.
   */
  public static boolean creerobservlongueur(Objetg obj,Pointgeo pu,geopalette parent,GeoVector objets,Geoaspectobserv gobs,boolean nommageautomatique) {
  		Geoaspectobserv gaspect=new Geoaspectobserv(gobs);
  		String nomobj = Geoservice.nomobserv(nommageautomatique,parent,objets);
  		if (nomobj==null) return false;
	  	objets.add(new Observlongueur(nomobj,parent,gaspect,pu,obj));
  		return true;
	} // fin creerobservlongueur (objetg)

	public static boolean creerobservlongueur(Objetg obj,double x,double y,geopalette parent,GeoVector objets,Geoaspectobserv gobs,boolean nommageautomatique) {
  		Geoaspectobserv gaspect=new Geoaspectobserv(gobs);
  		String nomobj = Geoservice.nomobserv(nommageautomatique,parent,objets);
  		if (nomobj==null) return false;
	  objets.add(new Observlongueur(nomobj,parent,gaspect,x,y,obj));
  		return true;
	} // fin creerobservlongueur (double...)

  /**
   * Equation observation of obj; this method does not check the type of obj either.
   */
  public static boolean creerobserveq(Objetg obj,Pointgeo p,geopalette parent,GeoVector objets,Geoaspectobserv gobs,boolean nommageautomatique) {
  		Geoaspectobserv gaspect=new Geoaspectobserv(gobs);
  		String nomobj = Geoservice.nomobserv(nommageautomatique,parent,objets);
  		if (nomobj==null) return false;
	  	objets.add(new Observeq(nomobj,parent,gaspect,p,obj));
  		return true;
	} // fin creerobserveq (objetg)

	public static boolean creerobserveq(Objetg obj,double x,double y,geopalette parent,GeoVector objets,Geoaspectobserv gobs,boolean nommageautomatique) {
  		Geoaspectobserv gaspect=new Geoaspectobserv(gobs);
  		String nomobj = Geoservice.nomobserv(nommageautomatique,parent,objets);
  		if (nomobj==null) return false;
	  	objets.add(new Observeq(nomobj,parent,gaspect,x,y,obj));
  		return true;
	} // fin creerobserveq (double...)

	// Creation d'observation expression
	public static boolean creerobservexpr(Pointgeo pu,geopalette parent,GeoVector objets,Geoaspectobserv gobs,boolean nommageautomatique) {
		// The expression is asked for and validated before the name. A cancel at either step
		// returns false with nothing added, so cancelling the name also discards the accepted
		// expression.
		Geoaspectobserv gaspect=new Geoaspectobserv(gobs);
		String expr = JOptionPane.showInputDialog(parent,"Expression à observer :","");
		// The condition calls testvaliditeexpr directly, so true here means the text does not
		// parse, and the prompt repeats.
		while ((expr!=null)&&(Geospecialpalette.testvaliditeexpr(objets,parent.gdm.angle,expr,null))) {
			expr = JOptionPane.showInputDialog(parent,"Cette expression n'est pas valide. Donnez une autre expression.","");
		} // while
		// A cancelled expression prompt ends the method here, before any name is asked.
		if (expr==null) return false;
		String nomobj = Geoservice.nomobserv(nommageautomatique,parent,objets);
		if (nomobj==null) return false;
		objets.add(new Observexpr(nomobj,parent,gaspect,pu,expr,objets,parent.gdm.angle));
		return true;
	}	// creerobservexpr(..pointgeo)

	/**
	 * Same flow, with the observation placed at plane coordinates x and y.
	 */
	public static boolean creerobservexpr(double x,double y,geopalette parent,GeoVector objets,Geoaspectobserv gobs,boolean nommageautomatique) {
		Geoaspectobserv gaspect=new Geoaspectobserv(gobs);
		String expr = JOptionPane.showInputDialog(parent,"Expression à observer :","");
		while ((expr!=null)&&(Geospecialpalette.testvaliditeexpr(objets,parent.gdm.angle,expr,null))) {
			expr = JOptionPane.showInputDialog(parent,"Cette expression n'est pas valide. Donnez une autre expression.","");
		} // while
		if (expr==null) return false;
		String nomobj = Geoservice.nomobserv(nommageautomatique,parent,objets);
		if (nomobj==null) return false;
		objets.add(new Observexpr(nomobj,parent,gaspect,x,y,expr,objets,parent.gdm.angle));
		return true;
	}	// creerobservexpr(..double..)

  /**
   * Alignment of three points, attached to pu here or placed at x and y in the next overload.
   */
  public static boolean creerobservali(Pointgeo p1,Pointgeo p2,Pointgeo p3,Pointgeo pu,geopalette parent,GeoVector objets,Geoaspectobserv gobs,boolean nommageautomatique) {
   		Geoaspectobserv gaspect=new Geoaspectobserv(gobs);
   		String nomobj = Geoservice.nomobserv(nommageautomatique,parent,objets);
   		if (nomobj==null) return false;
   		objets.add(new Observali(nomobj,parent,gaspect,pu,p1,p2,p3));
   		return true;
   	}

   	public static boolean creerobservali(Pointgeo p1,Pointgeo p2,Pointgeo p3,double x,double y,geopalette parent,GeoVector objets,Geoaspectobserv gobs,boolean nommageautomatique) {
   		Geoaspectobserv gaspect=new Geoaspectobserv(gobs);
   		String nomobj = Geoservice.nomobserv(nommageautomatique,parent,objets);
   		if (nomobj==null) return false;
   		objets.add(new Observali(nomobj,parent,gaspect,x,y,p1,p2,p3));
   		return true;
   	}

	// Conjectures de perpendicularite ou parallelisme
	public static boolean creerobservperp(Droite d1,Droite d2,Pointgeo pu,geopalette parent,GeoVector objets,Geoaspectobserv gobs,boolean nommageautomatique) {
		// Perpendicularity of two lines; the parallel pair further down has the same form.
		Geoaspectobserv gaspect=new Geoaspectobserv(gobs);
		String nomobj = Geoservice.nomobserv(nommageautomatique,parent,objets);
		if (nomobj==null) return false;
		objets.add(new Observperp(nomobj,parent,gaspect,pu,d1,d2));
		return true;
	} // creerobservperp (pointgeo)

	public static boolean creerobservperp(Droite d1,Droite d2,double x,double y,geopalette parent,GeoVector objets,Geoaspectobserv gobs,boolean nommageautomatique) {
		Geoaspectobserv gaspect=new Geoaspectobserv(gobs);
		String nomobj = Geoservice.nomobserv(nommageautomatique,parent,objets);
		if (nomobj==null) return false;
		objets.add(new Observperp(nomobj,parent,gaspect,x,y,d1,d2));
		return true;
	} // creerobservperp (double ...)

	//Creation d'observation "appartient" d'un pointgeo à une courbe ou un cercle
	public static boolean creerobservapp(Pointgeo p1,Objetg obj,Pointgeo pu,geopalette parent,GeoVector objets,Geoaspectobserv gobs,boolean nommageautomatique) {
		// Membership of p1 in obj; the type of obj is left to the caller.
		Geoaspectobserv gaspect=new Geoaspectobserv(gobs);
		String nomobj = Geoservice.nomobserv(nommageautomatique,parent,objets);
		if (nomobj==null) return false;
		objets.add(new Observapp(nomobj,parent,gaspect,pu,p1,obj));
		return true;
	} // creerobservapp (pointgeo)

	public static boolean creerobservapp(Pointgeo p1,Objetg obj,double x,double y,geopalette parent,GeoVector objets,Geoaspectobserv gobs,boolean nommageautomatique) {
		Geoaspectobserv gaspect=new Geoaspectobserv(gobs);
		String nomobj = Geoservice.nomobserv(nommageautomatique,parent,objets);
		if (nomobj==null) return false;
		objets.add(new Observapp(nomobj,parent,gaspect,x,y,p1,obj));
		return true;
	} // creerobservapp (double ...)

	public static boolean creerobservpar(Droite d1,Droite d2,Pointgeo pu,geopalette parent,GeoVector objets,Geoaspectobserv gobs,boolean nommageautomatique) {
		Geoaspectobserv gaspect=new Geoaspectobserv(gobs);
		String nomobj = Geoservice.nomobserv(nommageautomatique,parent,objets);
		if (nomobj==null) return false;
		objets.add(new Observpar(nomobj,parent,gaspect,pu,d1,d2));
		return true;
	} // creerobservpar (pointgeo)

	public static boolean creerobservpar(Droite d1,Droite d2,double x,double y,geopalette parent,GeoVector objets,Geoaspectobserv gobs,boolean nommageautomatique) {
		Geoaspectobserv gaspect=new Geoaspectobserv(gobs);
		String nomobj = Geoservice.nomobserv(nommageautomatique,parent,objets);
		if (nomobj==null) return false;
		objets.add(new Observpar(nomobj,parent,gaspect,x,y,d1,d2));
		return true;
	} // creerobservpar (double ...)

	/**
	 * Nature of a polygone, shown at pu or at x and y.
	 */
	public static boolean creerobservnat(Polygone pol,Pointgeo pu,geopalette parent,GeoVector objets,Geoaspectobserv gobs,boolean nommageautomatique) {
		Geoaspectobserv gaspect=new Geoaspectobserv(gobs);
		String nomobj = Geoservice.nomobserv(nommageautomatique,parent,objets);
		if (nomobj==null) return false;
		objets.add(new Observnat(nomobj,parent,gaspect,pu,pol));
		return true;
	} // creerobservnat (pointgeo)

	public static boolean creerobservnat(Polygone pol,double x,double y,geopalette parent,GeoVector objets,Geoaspectobserv gobs,boolean nommageautomatique) {
		Geoaspectobserv gaspect=new Geoaspectobserv(gobs);
		String nomobj = Geoservice.nomobserv(nommageautomatique,parent,objets);
		if (nomobj==null) return false;
		objets.add(new Observnat(nomobj,parent,gaspect,x,y,pol));
		return true;
	} // creerobservnat (double ...)

	/**
	 * Adds the image of segment s under t, reusing endpoint images already built with the same t.
	 * Three cases follow the scan. If neither image exists, both points are created. If exactly
	 * one exists, only the other is created. If both exist, only the segment is added. A new
	 * Segment then joins p1 and p2, and true is returned unless a name prompt is cancelled.
	 */
	public static boolean creersegmentimage(Segment s,Transformation t,GeoVector objets,boolean nommage,geopalette parent,Geoaspectsegment gaspect,Geoaspectpoint gpoint) {
		Pointgeo p1=null;Pointgeo p2=null;
		boolean dejacree1 = false;
   		boolean dejacree2 = false;
   		Pointgeo mp1 = s.getp1();
   		Pointgeo mp2 = s.getp2();
   		for (int j=0;j<objets.size();j++) {
        if (objets.elementAt(j) instanceof Pointimage) {
          // Reference comparison: an image of a different point at the same position does not
          // count. When several images match, the last one in the vector is kept.
          if ((((Pointimage)objets.elementAt(j)).getp1()==mp1)&&(((Pointimage)objets.elementAt(j)).gett()==t)) {
            dejacree1 = true;
						p1=(Pointgeo)objets.elementAt(j);
          }
          if ((((Pointimage)objets.elementAt(j)).getp1()==mp2)&&(((Pointimage)objets.elementAt(j)).gett()==t)) {
            dejacree2 = true;
						p2=(Pointgeo)objets.elementAt(j);
          }
        }
      } // for
      boolean notvalide=true;
      // Neither endpoint has an image under t yet.
      if (!(dejacree1||dejacree2)) {
        String[] pexpr = new String[2];
				// Manual naming asks for both names in one two-field dialog, whose help link opens
				// the index page.
				if (!nommage) {
        	String[] label = new String[2];
        	boolean[] v = new boolean[2];
        	// v holds error flags, as in the other dialogs; the second name must also differ from
        	// the first.
        	label[0]="Nom de l'image de "+s.getp1().getshortname();pexpr[0]=objets.proposepoint('A');v[0]=false;
        	// The second proposal uses a different form of proposepoint, because the first point
        	// does not exist yet when both are proposed.
        	label[1]="Nom de l'image de "+s.getp2().getshortname();pexpr[1]=objets.proposepoint('A',2);v[1]=false;
        	while(notvalide) {
          	Geomultichooser gmc = new Geomultichooser(2,"Création de l'image d'un segment","",
	    		  label,pexpr,v,parent.baseaide+"!/aide/index.html");
          	gmc.setModal(true);
          	gmc.pack();gmc.setLocation(Placement.getoptimalposition(gmc));gmc.show();
          	if (!(gmc.isvalide())) return false;
          	notvalide = false;
          	pexpr[0] = gmc.getexpr(0);
          	v[0] = !objets.validname(pexpr[0]);
          	notvalide = v[0];
          	pexpr[1] = gmc.getexpr(1);
          	// Without the equals test, two identical names would both pass, since validname cannot
          	// see a point that has not been added yet.
          	v[1] = !objets.validname(pexpr[1]) || pexpr[1].equals(pexpr[0]);
          	notvalide = notvalide || v[1];
        	} // while
				} else {
					// With automatic naming, the two proposals are used without a validname check.
					pexpr[0] = objets.proposepoint('A');
					pexpr[1] = objets.proposepoint('A',2);
				} // else
          objets.add(new Pointimage(pexpr[0],parent,new Geoaspectpoint(gpoint),mp1,t));
          // p1 and p2 are read back with lastElement straight after each add, before anything else
          // is added.
          p1=(Pointgeo)objets.lastElement();
          objets.add(new Pointimage(pexpr[1],parent,new Geoaspectpoint(gpoint),mp2,t));
           p2=(Pointgeo)objets.lastElement();
      } // if
      else if (!(dejacree1&&dejacree2)) {
        String sb;
        if (!dejacree1) sb=mp1.getshortname();
        else sb=mp2.getshortname();
        String nomobj;
				if (nommage) nomobj = objets.proposepoint('A');
				else {
					nomobj = JOptionPane.showInputDialog(parent,"Nom de l'image de "+sb+" :",objets.proposepoint('A'));
			    while ((nomobj!=null)&&(!objets.validname(nomobj))) {
        		nomobj = JOptionPane.showInputDialog(parent,"Ce nom existe déjà ou est réservé. Proposez un autre nom.",objets.proposepoint('A'));
      		} // while
				}
        // A cancelled prompt returns false before anything is added.
        if (nomobj==null) return false;
        // The missing image is that of mp1 when dejacree1 is false, otherwise that of mp2. The
        // existing image was already stored in p1 or p2 by the scan.
        if (!dejacree1) {
          objets.add(new Pointimage(nomobj,parent,new Geoaspectpoint(gpoint),mp1,t));
          p1=(Pointgeo)objets.lastElement();
        }
        else {
          objets.add(new Pointimage(nomobj,parent,new Geoaspectpoint(gpoint),mp2,t));
          p2=(Pointgeo)objets.lastElement();
        }
      } // else if
      // The image segment gets its own aspect built from gaspect. Unlike creersegment, no
      // duplicate check is made.
      objets.add(new Segment(parent,new Geoaspectsegment(gaspect),p1,p2));
      return true;
}			// creersegmentimage

	/**
	 * Image of a line under t, named through Geoservice.nomdroite, with the line aspect taken from
	 * the palette rather than from an argument.
	 */
	public static boolean creerdroiteimage(Droite d,Transformation t,GeoVector objets,boolean nommage,geolabpalette parent) {
  		Geoaspectligne gaspect=new Geoaspectligne(parent.geoaspect.getaspectligne());
  		String nomobj = Geoservice.nomdroite(nommage,parent,objets);
  		if (nomobj!=null) {
    		objets.add(new Droiteimage(nomobj,parent,gaspect,d,t));
    		return true;
    	}
  		else return false;
	}

	/**
	 * Half-line images use the same naming and aspect source as creerdroiteimage.
	 */
	public static boolean creerdemidroiteimage(Demidroite d,Transformation t,GeoVector objets,boolean nommage,geolabpalette parent) {
		Geoaspectligne gaspect=new Geoaspectligne(parent.geoaspect.getaspectligne());
		String nomobj = Geoservice.nomdroite(nommage,parent,objets);
		if (nomobj!=null) {
			objets.add(new Demidroiteimage(nomobj,parent,gaspect,d,t));
			return true;
		}
		else return false;
	}

	/**
	 * Image of a circle, named through Geoservice.nomcercle, with its aspect built from the
	 * gaspect argument.
	 */
	public static boolean creercercleimage(Cerclegeo c,Transformation t,GeoVector objets,boolean nommage,geopalette parent,Geoaspectfig gaspect) {
		String nomobj = Geoservice.nomcercle(nommage,parent,objets);
  		if (nomobj!=null) {
    		objets.add(new Cercleimage(nomobj,parent,new Geoaspectfig(gaspect),c,t));
    		return true;
    	}
  		else return false;
	}

	/**
	 * Arc images reuse the circle naming helper.
	 */
	public static boolean creerarcimage(Arc a,Transformation t,GeoVector objets,boolean nommage,geopalette parent,Geoaspectfig gaspect) {
		String nomobj = Geoservice.nomcercle(nommage,parent,objets);
  		if (nomobj!=null) {
    		objets.add(new Arcimage(nomobj,parent,new Geoaspectfig(gaspect),a,t));
    		return true;
    	}
  		else return false;
	}

	/**
	 * Image of a vector, named through Geoservice.nomvecteur, with a new segment aspect built from
	 * gaspect.
	 */
	public static boolean creervecteurimage(Vecteurgeo v,Transformation t,GeoVector objets,boolean nommage,geopalette parent,Geoaspectsegment gaspect) {
		String nomobj = Geoservice.nomvecteur(nommage,parent,objets);
  		if (nomobj!=null) {
    		objets.add(new Vecteurimage(nomobj,parent,new Geoaspectsegment(gaspect),v,t));
    		return true;
    	}
  		else return false;
	}
}
