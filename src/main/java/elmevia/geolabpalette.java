/*
 * The editor's main panel, built on geopalette. Menu and toolbar handlers mostly call choisitoutil
 * with a tool code or action with a state code. Construction works as a state machine: etat says
 * what a click expects, etapes lists each tool's states, categorie maps a state to the objects it
 * accepts, and gestion, construction and avance gather picks in sauvobj until construit creates
 * the object and restarts the tool. setetat keeps the menus, toolbar and rappels combo in step
 * with etat. The class also covers files, export, preferences, animations and scrolling of the
 * view.
 */
package elmevia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Vector;

import javax.imageio.ImageIO;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.jibble.epsgraphics.EpsGraphics2D;

/**
 * Panneau principal de l'editeur : menus, barre d'outils, consigne et rappels,
 * zone de dessin avec ses barres de defilement, barre d'attributs.
 */
public class geolabpalette extends geopalette
{
	// ce que le bouton Annuler annulerait, par type d'annulation
	static final String[] nomsundo={"l'ajout d'un objet","le déplacement d'un objet","la suppression d'un objet",
		"le changement d'apparence","la rotation d'un objet","le changement de nom","la modification d'un texte"};
	/**
	 * Owner of the menu bar and the title, and parent of the chooser dialogs opened from here.
	 */
	geoframe frame;
	/**
	 * The attribute bar whose current aspects are used for each new object. It is built in jbInit
	 * and is null before that, which installefigure checks for.
	 */
	Geoaspect geoaspect;
	/**
	 * Rebuilt by installefigure for each figure. sauve reads the comments back from it.
	 */
	Geocommentaires geocom;
	// l'outil de construction en cours
	int objencours=0;
	// nommage automatique des objets autres que les points
	boolean nommageauto=true;
	// l'objet choisi dans les rappels, a la place d'un clic
	Objetg objchoisi;
	/**
	 * True while majrappels refills the combo, so the item listener ignores the selection events
	 * that the refill fires.
	 */
	boolean remplissage;
	/**
	 * Path of the current figure. It is null for a new figure, which makes Enregistrer fall back
	 * to Enregistrer sous.
	 */
	String fichier;
	// l'animation qui se joue dans le dessin
	Animation animencours;
	// le defilement : derniere valeur vue et recentrage en cours
	int dernierhor=45,dernierver=45;
	/**
	 * pressehor and pressever mean a scroll bar is being held with the mouse, so it is not
	 * recentred until released. recentrage is set while recentre moves the bars, so their
	 * adjustment events are ignored.
	 */
	boolean pressehor,pressever,recentrage;

	JMenuBar jMenuBar1 = new JMenuBar();
	JMenu jMenuFile = new JMenu();
	JMenuItem jMenuFileNew = new JMenuItem();
	JMenuItem jMenuFileOpen = new JMenuItem();
	JMenuItem jMenuFileSave = new JMenuItem();
	JMenuItem jMenuFileSaveAs = new JMenuItem();
	JMenuItem jMenuFileClose = new JMenuItem();
	JMenuItem jMenuFilePrint = new JMenuItem();
	JMenuItem jMenuFilePng = new JMenuItem();
	JMenuItem jMenuFileEps = new JMenuItem();
	JMenuItem jMenuFileExit = new JMenuItem();
	JMenu jMenuEdition = new JMenu();
	JMenuItem jMenuEditionundo = new JMenuItem();
	JMenuItem jMenuEditionredo = new JMenuItem();
	JMenuItem jMenuEditioncopier = new JMenuItem();
	JMenuItem jMenuEditionprefconstr = new JMenuItem();
	JMenuItem jMenuEditionprefmath = new JMenuItem();
	JMenuItem jMenuEditionprefsaver = new JMenuItem();
	JMenu jMenuAffichage = new JMenu();
	JMenuItem jMenuAffichageplan = new JMenuItem();
	JMenuItem jMenuAffichagezoomp = new JMenuItem();
	JMenuItem jMenuAffichagezoomm = new JMenuItem();
	JMenuItem jMenuAffichagezoomauto = new JMenuItem();
	JMenuItem jMenuAffichageeffacetrace = new JMenuItem();
	JMenu jMenuObjets = new JMenu();
	JMenuItem JMenuObjectpointmilieu = new JMenuItem();
	JMenuItem JMenuObjectpointcentre = new JMenuItem();
	JMenuItem JMenuObjectcercle2pts = new JMenuItem();
	JMenuItem JMenuObjectcercleray = new JMenuItem();
	JMenu jMenuObjetspoints = new JMenu();
	JMenu jMenuObjetsdroites = new JMenu();
	JMenu jMenuObjetscercles = new JMenu();
	JMenu jMenuObjetspolygones = new JMenu();
	JMenu jMenuObjetsvecteurs = new JMenu();
	JMenu jMenuObjetsdivers = new JMenu();
	JMenuItem JMenuObjectpoint = new JMenuItem();
	JMenuItem JMenuObjectprojorth = new JMenuItem();
	JMenuItem JMenuObjectorthocentre = new JMenuItem();
	JMenuItem JMenuObjectpointrepere = new JMenuItem();
	JMenuItem JMenuObjectbarycentre = new JMenuItem();
	JMenuItem JMenuObjectdroite2pts = new JMenuItem();
	JMenuItem JMenuObjectdroiteperp = new JMenuItem();
	JMenuItem JMenuObjectdroitepar = new JMenuItem();
	JMenuItem JMenuObjectmediatrice = new JMenuItem();
	JMenuItem JMenuObjectbissectrice = new JMenuItem();
	JMenuItem JMenuObjecttangente = new JMenuItem();
	JMenuItem JMenuObjectsegment = new JMenuItem();
	JMenuItem JMenuObjectdemidroite = new JMenuItem();
	JMenuItem JMenuObjectcerclediam = new JMenuItem();
	JMenuItem JMenuObjectcerclecirc = new JMenuItem();
	JMenuItem JMenuObjectcercleinscr = new JMenuItem();
	JMenuItem JMenuObjectarc = new JMenuItem();
	JMenuItem JMenuObjectcerclereport = new JMenuItem();
	JMenuItem JMenuObjectdemicercle = new JMenuItem();
	JMenuItem JMenuObjectpolygone = new JMenuItem();
	JMenuItem JMenuObjectpolygoneregcentre = new JMenuItem();
	JMenuItem JMenuObjectpolygoneregcote = new JMenuItem();
	JMenuItem JMenuObjecttriangle = new JMenuItem();
	JMenuItem JMenuObjecttrianglelongueur = new JMenuItem();
	JMenuItem JMenuObjectfiguremagique = new JMenuItem();
	JMenuItem JMenuObjectvecteurpts = new JMenuItem();
	JMenuItem JMenuObjectvecteurtangent = new JMenuItem();
	JMenuItem JMenuObjectvecteurnormal = new JMenuItem();
	JMenuItem JMenuObjectvecteursomme = new JMenuItem();
	JMenuItem JMenuObjectvecteurrep = new JMenuItem();
	JMenuItem JMenuObjectvecteurmult = new JMenuItem();
	JMenuItem JMenuObjectangle = new JMenuItem();
	JMenuItem JMenuObjecttexte = new JMenuItem();
	JMenu jMenuObjetstransformations = new JMenu();
	JMenuItem JMenuObjecttranslation = new JMenuItem();
	JMenuItem JMenuObjectsymetrieaxiale = new JMenuItem();
	JMenuItem JMenuObjectsymetriecentrale = new JMenuItem();
	JMenuItem JMenuObjecthomothetie = new JMenuItem();
	JMenuItem JMenuObjectrotationanglenum = new JMenuItem();
	JMenuItem JMenuObjectrotationanglegeo = new JMenuItem();
	JMenuItem JMenuObjectsimilitudeanglenum = new JMenuItem();
	JMenuItem JMenuObjectsimilitudeanglegeo = new JMenuItem();
	JMenuItem JMenuObjecttransfocomposee = new JMenuItem();
	JMenu jMenuObjetsmesures = new JMenu();
	JMenu jMenuObjetsnumerique = new JMenu();
	JMenu jMenuObjetscourbes = new JMenu();
	JMenuItem JMenuObjectobservlongueur = new JMenuItem();
	JMenuItem JMenuObjectobservdistance = new JMenuItem();
	JMenuItem JMenuObjectobservcoord = new JMenuItem();
	JMenuItem JMenuObjectobservangle = new JMenuItem();
	JMenuItem JMenuObjectobserveq = new JMenuItem();
	JMenuItem JMenuObjectobservexpr = new JMenuItem();
	JMenuItem JMenuObjectvarlibre = new JMenuItem();
	JMenuItem JMenuObjectvarexpr = new JMenuItem();
	JMenuItem JMenuObjectfonction = new JMenuItem();
	JMenuItem JMenuObjectsuite = new JMenuItem();
	JMenuItem JMenuObjectcontvartexte = new JMenuItem();
	JMenuItem JMenuObjectcontvargraph = new JMenuItem();
	JMenuItem JMenuObjectcourberep = new JMenuItem();
	JMenuItem JMenuObjectcourbeparam = new JMenuItem();
	JMenuItem JMenuObjectcourbeparampolaire = new JMenuItem();
	JMenuItem JMenuObjectcourbesuiterec = new JMenuItem();
	JMenuItem JMenuObjectlieupoint = new JMenuItem();
	JMenuItem JMenuObjectlieuvar = new JMenuItem();
	JMenuItem JMenuObjectdroiteeq = new JMenuItem();
	JMenuItem JMenuObjectdemiplan = new JMenuItem();
	JMenuItem JMenuObjectfiguresouscourbe = new JMenuItem();
	JMenu jMenuOutils = new JMenu();
	JCheckBoxMenuItem jCheckBoxMenuToolCreate = new JCheckBoxMenuItem();
	JCheckBoxMenuItem jCheckBoxMenuToolMove = new JCheckBoxMenuItem();
	JCheckBoxMenuItem jCheckBoxMenuToolDelete = new JCheckBoxMenuItem();
	JCheckBoxMenuItem jCheckBoxMenuToolPaint = new JCheckBoxMenuItem();
	JCheckBoxMenuItem jCheckBoxMenuToolGommer = new JCheckBoxMenuItem();
	JCheckBoxMenuItem jCheckBoxMenuToolName = new JCheckBoxMenuItem();
	JCheckBoxMenuItem jCheckBoxMenuToolEdit = new JCheckBoxMenuItem();
	JCheckBoxMenuItem jCheckBoxMenuToolTransform = new JCheckBoxMenuItem();
	ButtonGroup bgoutils = new ButtonGroup();
	JMenu jMenuConj = new JMenu();
	JMenuItem jMenuConjali = new JMenuItem();
	JMenuItem jMenuConjpar = new JMenuItem();
	JMenuItem jMenuConjperp = new JMenuItem();
	JMenuItem jMenuConjapp = new JMenuItem();
	JMenuItem jMenuConjnat = new JMenuItem();
	JMenu jMenuAnim = new JMenu();
	JMenuItem jMenuAnimcreate = new JMenuItem();
	JMenuItem jMenuAnimplay = new JMenuItem();
	JMenu jMenuFenetre = new JMenu();
	JMenuItem jMenuFenetrecommentaires = new JMenuItem();
	JMenu jMenuAidemenu = new JMenu();
	JMenuItem jMenuAide = new JMenuItem();

	JToolBar jToolBar1 = new JToolBar();
	JButton jbundo = new JButton();
	JToggleButton jbtoolbardeplacer = new JToggleButton();
	JToggleButton jbtoolbardessiner = new JToggleButton();
	JToggleButton jbtoolbargommer = new JToggleButton();
	ButtonGroup bgtoolbar = new ButtonGroup();
	JButton jbtoolbarzoomp = new JButton();
	JButton jbtoolbarzoomm = new JButton();
	JButton jbtoolbarzoomauto = new JButton();
	JToggleButton jbtoolbaraxe = new JToggleButton();
	JToggleButton jbtoolbargrille = new JToggleButton();
	JToggleButton jbtoolbarmagnetique = new JToggleButton();
	JButton jbtoolbarterminer = new JButton();
	JPanel jPanelhaut = new JPanel();
	JPanel jPanelaide = new JPanel();
	JLabel jlaide = new JLabel();
	JComboBox jbtoolbarrappels = new JComboBox();
	JPanel jPaneldessin = new JPanel();
	/**
	 * Value 45 with extent 10 on a 0 to 100 range centres the thumb (45 + 10/2 = 50). recentre
	 * returns both bars to 45.
	 */
	JScrollBar jsbhor = new JScrollBar(JScrollBar.HORIZONTAL,45,10,0,100);
	JScrollBar jsbver = new JScrollBar(JScrollBar.VERTICAL,45,10,0,100);

	public geolabpalette(String[] args,geoframe frame)
	{
		this.frame=frame;
		// l'aide est dans l'archive du programme, avant le "!"
		String s=geopalette.class.getResource("help.png").toString();
		// A resource inside a jar has a URL of the form jar:...!/help.png. baseaide keeps the part
		// before the last "!", and callers append "!/aide/...". Outside a jar there is no "!" and
		// baseaide is empty.
		int i=s.lastIndexOf("!");
		baseaide=(i>=0)?s.substring(0,i):"";
		nommageautopoint=true;
		// pdessin must exist before nouvellefigure, which reads its size, and before jbInit adds
		// it to the layout.
		pdessin=new geodessin(this);
		// Runs before jbInit, while geoaspect is still null, so installefigure skips majboutons
		// and setetat, which need the widgets.
		nouvellefigure();
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// A first command-line argument is opened as a figure. Otherwise the initial state is
		// applied now that the widgets exist.
		if (args.length>0) ouvre(args[0]);
		else setetat(etat);
	}

	private void jbInit() throws Exception
	{
		frame.setTitle("Géométrie dynamique");
		// Built first so the saved default aspects are loaded. installefigure, construit and the
		// point tools rely on geoaspect being non-null from here on.
		geoaspect=new Geoaspect(this,baseaide,new Geopreffile());
		jMenuFile.setText("Fichier");
		// Each menu item's adapter forwards to the matching _actionPerformed method of this panel.
		// menu returns the item so the listener can be chained.
		menu(jMenuFile,jMenuFileNew,"Nouvelle figure").addActionListener(new geolabpalette_jMenuFileNew_actionAdapter(this));
		menu(jMenuFile,jMenuFileOpen,"Ouvrir...").addActionListener(new geolabpalette_jMenuFileOpen_actionAdapter(this));
		menu(jMenuFile,jMenuFileSave,"Enregistrer").addActionListener(new geolabpalette_jMenuFileSave_actionAdapter(this));
		menu(jMenuFile,jMenuFileSaveAs,"Enregistrer sous...").addActionListener(new geolabpalette_jMenuFileSaveAs_actionAdapter(this));
		menu(jMenuFile,jMenuFileClose,"Fermer").addActionListener(new geolabpalette_jMenuFileClose_actionAdapter(this));
		jMenuFile.addSeparator();
		menu(jMenuFile,jMenuFilePrint,"Imprimer...").addActionListener(new geolabpalette_jMenuFilePrint_actionAdapter(this));
		menu(jMenuFile,jMenuFilePng,"Exporter en image PNG...").addActionListener(new geolabpalette_jMenuFilePng_actionAdapter(this));
		menu(jMenuFile,jMenuFileEps,"Exporter en image EPS...").addActionListener(new geolabpalette_jMenuFileEps_actionAdapter(this));
		jMenuFile.addSeparator();
		menu(jMenuFile,jMenuFileExit,"Quitter").addActionListener(new geolabpalette_jMenuFileExit_actionAdapter(this));
		jMenuEdition.setText("Edition");
		menu(jMenuEdition,jMenuEditionundo,"Annuler").addActionListener(new geolabpalette_jMenuEditionundo_actionAdapter(this));
		menu(jMenuEdition,jMenuEditionredo,"Rétablir").addActionListener(new geolabpalette_jMenuEditionredo_actionAdapter(this));
		jMenuEdition.addSeparator();
		menu(jMenuEdition,jMenuEditioncopier,"Copier une image").addActionListener(new geolabpalette_jMenuEditioncopier_actionAdapter(this));
		jMenuEdition.addSeparator();
		menu(jMenuEdition,jMenuEditionprefconstr,"Préférences de construction...").addActionListener(new geolabpalette_jMenuEditionprefconstr_actionAdapter(this));
		menu(jMenuEdition,jMenuEditionprefmath,"Préférences mathématiques...").addActionListener(new geolabpalette_jMenuEditionprefmath_actionAdapter(this));
		menu(jMenuEdition,jMenuEditionprefsaver,"Enregistrer les attributs").addActionListener(new geolabpalette_jMenuEditionprefsaver_actionAdapter(this));
		jMenuAffichage.setText("Affichage");
		menu(jMenuAffichage,jMenuAffichageplan,"Plan de travail...").addActionListener(new geolabpalette_jMenuAffichageplan_actionAdapter(this));
		menu(jMenuAffichage,jMenuAffichagezoomp,"Zoom avant").addActionListener(new geolabpalette_jMenuAffichagezoomp_actionAdapter(this));
		menu(jMenuAffichage,jMenuAffichagezoomm,"Zoom arrière").addActionListener(new geolabpalette_jMenuAffichagezoomm_actionAdapter(this));
		menu(jMenuAffichage,jMenuAffichagezoomauto,"Cadrage automatique").addActionListener(new geolabpalette_jMenuAffichagezoomauto_actionAdapter(this));
		menu(jMenuAffichage,jMenuAffichageeffacetrace,"Effacer les traces").addActionListener(new geolabpalette_jMenuAffichageeffacetrace_actionAdapter(this));
		jMenuObjets.setText("Objets");
		jMenuObjetspoints.setText("Points");
		jMenuObjets.add(jMenuObjetspoints);
		jMenuObjetsdroites.setText("Droites");
		jMenuObjets.add(jMenuObjetsdroites);
		jMenuObjetscercles.setText("Cercles");
		jMenuObjets.add(jMenuObjetscercles);
		jMenuObjetspolygones.setText("Polygones");
		jMenuObjets.add(jMenuObjetspolygones);
		jMenuObjetsvecteurs.setText("Vecteurs");
		jMenuObjets.add(jMenuObjetsvecteurs);
		jMenuObjetsdivers.setText("Divers");
		jMenuObjets.add(jMenuObjetsdivers);
		menu(jMenuObjetspoints,JMenuObjectpoint,"Point").addActionListener(new geolabpalette_JMenuObjectpoint_actionAdapter(this));
		menu(jMenuObjetspoints,JMenuObjectpointmilieu,"Milieu").addActionListener(new geolabpalette_JMenuObjectpointmilieu_actionAdapter(this));
		menu(jMenuObjetspoints,JMenuObjectpointcentre,"Centre, isobarycentre").addActionListener(new geolabpalette_JMenuObjectpointcentre_actionAdapter(this));
		menu(jMenuObjetspoints,JMenuObjectprojorth,"Projeté orthogonal").addActionListener(new geolabpalette_JMenuObjectprojorth_actionAdapter(this));
		menu(jMenuObjetspoints,JMenuObjectorthocentre,"Orthocentre").addActionListener(new geolabpalette_JMenuObjectorthocentre_actionAdapter(this));
		menu(jMenuObjetspoints,JMenuObjectpointrepere,"Point repéré").addActionListener(new geolabpalette_JMenuObjectpointrepere_actionAdapter(this));
		menu(jMenuObjetspoints,JMenuObjectbarycentre,"Barycentre").addActionListener(new geolabpalette_JMenuObjectbarycentre_actionAdapter(this));
		menu(jMenuObjetsdroites,JMenuObjectdroite2pts,"Droite passant par deux points").addActionListener(new geolabpalette_JMenuObjectdroite2pts_actionAdapter(this));
		menu(jMenuObjetsdroites,JMenuObjectdroiteperp,"Perpendiculaire").addActionListener(new geolabpalette_JMenuObjectdroiteperp_actionAdapter(this));
		menu(jMenuObjetsdroites,JMenuObjectdroitepar,"Parallèle").addActionListener(new geolabpalette_JMenuObjectdroitepar_actionAdapter(this));
		menu(jMenuObjetsdroites,JMenuObjectmediatrice,"Médiatrice").addActionListener(new geolabpalette_JMenuObjectmediatrice_actionAdapter(this));
		menu(jMenuObjetsdroites,JMenuObjectbissectrice,"Bissectrice").addActionListener(new geolabpalette_JMenuObjectbissectrice_actionAdapter(this));
		menu(jMenuObjetsdroites,JMenuObjecttangente,"Tangente").addActionListener(new geolabpalette_JMenuObjecttangente_actionAdapter(this));
		menu(jMenuObjetsdroites,JMenuObjectsegment,"Segment").addActionListener(new geolabpalette_JMenuObjectsegment_actionAdapter(this));
		menu(jMenuObjetsdroites,JMenuObjectdemidroite,"Demi-droite").addActionListener(new geolabpalette_JMenuObjectdemidroite_actionAdapter(this));
		menu(jMenuObjetscercles,JMenuObjectcercle2pts,"Cercle de centre donné passant par un point").addActionListener(new geolabpalette_JMenuObjectcercle2pts_actionAdapter(this));
		menu(jMenuObjetscercles,JMenuObjectcerclediam,"Cercle de diamètre donné").addActionListener(new geolabpalette_JMenuObjectcerclediam_actionAdapter(this));
		menu(jMenuObjetscercles,JMenuObjectcerclecirc,"Cercle circonscrit").addActionListener(new geolabpalette_JMenuObjectcerclecirc_actionAdapter(this));
		menu(jMenuObjetscercles,JMenuObjectcercleray,"Cercle de centre et de rayon donnés").addActionListener(new geolabpalette_JMenuObjectcercleray_actionAdapter(this));
		menu(jMenuObjetscercles,JMenuObjectcercleinscr,"Cercle inscrit").addActionListener(new geolabpalette_JMenuObjectcercleinscr_actionAdapter(this));
		menu(jMenuObjetscercles,JMenuObjectarc,"Arc de cercle").addActionListener(new geolabpalette_JMenuObjectarc_actionAdapter(this));
		menu(jMenuObjetscercles,JMenuObjectcerclereport,"Cercle par report de longueur").addActionListener(new geolabpalette_JMenuObjectcerclereport_actionAdapter(this));
		menu(jMenuObjetscercles,JMenuObjectdemicercle,"Demi-cercle").addActionListener(new geolabpalette_JMenuObjectdemicercle_actionAdapter(this));
		menu(jMenuObjetspolygones,JMenuObjectpolygone,"Polygone").addActionListener(new geolabpalette_JMenuObjectpolygone_actionAdapter(this));
		menu(jMenuObjetspolygones,JMenuObjectpolygoneregcentre,"Polygone régulier de centre donné").addActionListener(new geolabpalette_JMenuObjectpolygoneregcentre_actionAdapter(this));
		menu(jMenuObjetspolygones,JMenuObjectpolygoneregcote,"Polygone régulier de côté donné").addActionListener(new geolabpalette_JMenuObjectpolygoneregcote_actionAdapter(this));
		menu(jMenuObjetspolygones,JMenuObjecttriangle,"Triangle").addActionListener(new geolabpalette_JMenuObjecttriangle_actionAdapter(this));
		menu(jMenuObjetspolygones,JMenuObjecttrianglelongueur,"Triangle de côtés donnés").addActionListener(new geolabpalette_JMenuObjecttrianglelongueur_actionAdapter(this));
		menu(jMenuObjetspolygones,JMenuObjectfiguremagique,"Figure magique").addActionListener(new geolabpalette_JMenuObjectfiguremagique_actionAdapter(this));
		menu(jMenuObjetsvecteurs,JMenuObjectvecteurpts,"Vecteur").addActionListener(new geolabpalette_JMenuObjectvecteurpts_actionAdapter(this));
		menu(jMenuObjetsvecteurs,JMenuObjectvecteurtangent,"Vecteur tangent").addActionListener(new geolabpalette_JMenuObjectvecteurtangent_actionAdapter(this));
		menu(jMenuObjetsvecteurs,JMenuObjectvecteurnormal,"Vecteur normal").addActionListener(new geolabpalette_JMenuObjectvecteurnormal_actionAdapter(this));
		menu(jMenuObjetsvecteurs,JMenuObjectvecteursomme,"Somme de vecteurs").addActionListener(new geolabpalette_JMenuObjectvecteursomme_actionAdapter(this));
		menu(jMenuObjetsvecteurs,JMenuObjectvecteurrep,"Représentant d'un vecteur").addActionListener(new geolabpalette_JMenuObjectvecteurrep_actionAdapter(this));
		menu(jMenuObjetsvecteurs,JMenuObjectvecteurmult,"Vecteur multiple").addActionListener(new geolabpalette_JMenuObjectvecteurmult_actionAdapter(this));
		menu(jMenuObjetsdivers,JMenuObjectangle,"Angle").addActionListener(new geolabpalette_JMenuObjectangle_actionAdapter(this));
		menu(jMenuObjetsdivers,JMenuObjecttexte,"Texte").addActionListener(new geolabpalette_JMenuObjecttexte_actionAdapter(this));
		jMenuObjetstransformations.setText("Transformations");
		jMenuObjets.add(jMenuObjetstransformations);
		menu(jMenuObjetstransformations,JMenuObjecttranslation,"Translation").addActionListener(new geolabpalette_JMenuObjecttranslation_actionAdapter(this));
		menu(jMenuObjetstransformations,JMenuObjectsymetrieaxiale,"Symétrie axiale").addActionListener(new geolabpalette_JMenuObjectsymetrieaxiale_actionAdapter(this));
		menu(jMenuObjetstransformations,JMenuObjectsymetriecentrale,"Symétrie centrale").addActionListener(new geolabpalette_JMenuObjectsymetriecentrale_actionAdapter(this));
		menu(jMenuObjetstransformations,JMenuObjecthomothetie,"Homothétie").addActionListener(new geolabpalette_JMenuObjecthomothetie_actionAdapter(this));
		menu(jMenuObjetstransformations,JMenuObjectrotationanglenum,"Rotation d'angle donné").addActionListener(new geolabpalette_JMenuObjectrotationanglenum_actionAdapter(this));
		menu(jMenuObjetstransformations,JMenuObjectrotationanglegeo,"Rotation d'angle géométrique").addActionListener(new geolabpalette_JMenuObjectrotationanglegeo_actionAdapter(this));
		menu(jMenuObjetstransformations,JMenuObjectsimilitudeanglenum,"Similitude d'angle donné").addActionListener(new geolabpalette_JMenuObjectsimilitudeanglenum_actionAdapter(this));
		menu(jMenuObjetstransformations,JMenuObjectsimilitudeanglegeo,"Similitude d'angle géométrique").addActionListener(new geolabpalette_JMenuObjectsimilitudeanglegeo_actionAdapter(this));
		menu(jMenuObjetstransformations,JMenuObjecttransfocomposee,"Transformation composée").addActionListener(new geolabpalette_JMenuObjecttransfocomposee_actionAdapter(this));
		jMenuObjetsmesures.setText("Mesures");
		jMenuObjets.add(jMenuObjetsmesures);
		jMenuObjetsnumerique.setText("Numérique");
		jMenuObjets.add(jMenuObjetsnumerique);
		jMenuObjetscourbes.setText("Courbes et lieux");
		jMenuObjets.add(jMenuObjetscourbes);
		menu(jMenuObjetsmesures,JMenuObjectobservlongueur,"Longueur").addActionListener(new geolabpalette_JMenuObjectobservlongueur_actionAdapter(this));
		menu(jMenuObjetsmesures,JMenuObjectobservdistance,"Distance de deux points").addActionListener(new geolabpalette_JMenuObjectobservdistance_actionAdapter(this));
		menu(jMenuObjetsmesures,JMenuObjectobservcoord,"Coordonnées d'un point").addActionListener(new geolabpalette_JMenuObjectobservcoord_actionAdapter(this));
		menu(jMenuObjetsmesures,JMenuObjectobservangle,"Mesure d'un angle").addActionListener(new geolabpalette_JMenuObjectobservangle_actionAdapter(this));
		menu(jMenuObjetsmesures,JMenuObjectobserveq,"Équation d'une droite ou d'un cercle").addActionListener(new geolabpalette_JMenuObjectobserveq_actionAdapter(this));
		menu(jMenuObjetsmesures,JMenuObjectobservexpr,"Calcul").addActionListener(new geolabpalette_JMenuObjectobservexpr_actionAdapter(this));
		menu(jMenuObjetsnumerique,JMenuObjectvarlibre,"Variable libre").addActionListener(new geolabpalette_JMenuObjectvarlibre_actionAdapter(this));
		menu(jMenuObjetsnumerique,JMenuObjectvarexpr,"Expression").addActionListener(new geolabpalette_JMenuObjectvarexpr_actionAdapter(this));
		menu(jMenuObjetsnumerique,JMenuObjectfonction,"Fonction").addActionListener(new geolabpalette_JMenuObjectfonction_actionAdapter(this));
		menu(jMenuObjetsnumerique,JMenuObjectsuite,"Suite récurrente").addActionListener(new geolabpalette_JMenuObjectsuite_actionAdapter(this));
		menu(jMenuObjetsnumerique,JMenuObjectcontvartexte,"Contrôle de variable (valeur)").addActionListener(new geolabpalette_JMenuObjectcontvartexte_actionAdapter(this));
		menu(jMenuObjetsnumerique,JMenuObjectcontvargraph,"Contrôle de variable (curseur)").addActionListener(new geolabpalette_JMenuObjectcontvargraph_actionAdapter(this));
		menu(jMenuObjetscourbes,JMenuObjectcourberep,"Courbe représentative").addActionListener(new geolabpalette_JMenuObjectcourberep_actionAdapter(this));
		menu(jMenuObjetscourbes,JMenuObjectcourbeparam,"Courbe paramétrée").addActionListener(new geolabpalette_JMenuObjectcourbeparam_actionAdapter(this));
		menu(jMenuObjetscourbes,JMenuObjectcourbeparampolaire,"Courbe en coordonnées polaires").addActionListener(new geolabpalette_JMenuObjectcourbeparampolaire_actionAdapter(this));
		menu(jMenuObjetscourbes,JMenuObjectcourbesuiterec,"Suite récurrente sur sa courbe").addActionListener(new geolabpalette_JMenuObjectcourbesuiterec_actionAdapter(this));
		menu(jMenuObjetscourbes,JMenuObjectlieupoint,"Lieu d'un point").addActionListener(new geolabpalette_JMenuObjectlieupoint_actionAdapter(this));
		menu(jMenuObjetscourbes,JMenuObjectlieuvar,"Lieu selon une variable").addActionListener(new geolabpalette_JMenuObjectlieuvar_actionAdapter(this));
		menu(jMenuObjetsdroites,JMenuObjectdroiteeq,"Droite par son équation").addActionListener(new geolabpalette_JMenuObjectdroiteeq_actionAdapter(this));
		menu(jMenuObjetspolygones,JMenuObjectdemiplan,"Demi-plan").addActionListener(new geolabpalette_JMenuObjectdemiplan_actionAdapter(this));
		menu(jMenuObjetspolygones,JMenuObjectfiguresouscourbe,"Domaine sous une courbe").addActionListener(new geolabpalette_JMenuObjectfiguresouscourbe_actionAdapter(this));
		jMenuOutils.setText("Outils");
		menu(jMenuOutils,jCheckBoxMenuToolCreate,"Créer").addActionListener(new geolabpalette_jCheckBoxMenuToolCreate_actionAdapter(this));
		menu(jMenuOutils,jCheckBoxMenuToolMove,"Déplacer").addActionListener(new geolabpalette_jCheckBoxMenuToolMove_actionAdapter(this));
		menu(jMenuOutils,jCheckBoxMenuToolDelete,"Supprimer").addActionListener(new geolabpalette_jCheckBoxMenuToolDelete_actionAdapter(this));
		menu(jMenuOutils,jCheckBoxMenuToolPaint,"Changer l'apparence").addActionListener(new geolabpalette_jCheckBoxMenuToolPaint_actionAdapter(this));
		menu(jMenuOutils,jCheckBoxMenuToolGommer,"Gommer").addActionListener(new geolabpalette_jCheckBoxMenuToolGommer_actionAdapter(this));
		menu(jMenuOutils,jCheckBoxMenuToolName,"Renommer").addActionListener(new geolabpalette_jCheckBoxMenuToolName_actionAdapter(this));
		menu(jMenuOutils,jCheckBoxMenuToolEdit,"Modifier").addActionListener(new geolabpalette_jCheckBoxMenuToolEdit_actionAdapter(this));
		menu(jMenuOutils,jCheckBoxMenuToolTransform,"Transformer").addActionListener(new geolabpalette_jCheckBoxMenuToolTransform_actionAdapter(this));
		// Inside a ButtonGroup only one tool item is checked at a time. setetat decides which one
		// matches etat.
		bgoutils.add(jCheckBoxMenuToolCreate);
		bgoutils.add(jCheckBoxMenuToolMove);
		bgoutils.add(jCheckBoxMenuToolDelete);
		bgoutils.add(jCheckBoxMenuToolPaint);
		bgoutils.add(jCheckBoxMenuToolGommer);
		bgoutils.add(jCheckBoxMenuToolName);
		bgoutils.add(jCheckBoxMenuToolEdit);
		bgoutils.add(jCheckBoxMenuToolTransform);
		jMenuConj.setText("Conjectures");
		menu(jMenuConj,jMenuConjali,"Alignement").addActionListener(new geolabpalette_jMenuConjali_actionAdapter(this));
		menu(jMenuConj,jMenuConjpar,"Parallélisme").addActionListener(new geolabpalette_jMenuConjpar_actionAdapter(this));
		menu(jMenuConj,jMenuConjperp,"Perpendicularité").addActionListener(new geolabpalette_jMenuConjperp_actionAdapter(this));
		menu(jMenuConj,jMenuConjapp,"Appartenance").addActionListener(new geolabpalette_jMenuConjapp_actionAdapter(this));
		menu(jMenuConj,jMenuConjnat,"Nature d'un polygone").addActionListener(new geolabpalette_jMenuConjnat_actionAdapter(this));
		jMenuAnim.setText("Animation");
		menu(jMenuAnim,jMenuAnimcreate,"Créer une animation...").addActionListener(new geolabpalette_jMenuAnimcreate_actionAdapter(this));
		menu(jMenuAnim,jMenuAnimplay,"Lancer une animation...").addActionListener(new geolabpalette_jMenuAnimplay_actionAdapter(this));
		jMenuFenetre.setText("Fenêtre");
		menu(jMenuFenetre,jMenuFenetrecommentaires,"Commentaires").addActionListener(new geolabpalette_jMenuFenetrecommentaires_actionAdapter(this));
		jMenuAidemenu.setText("Aide");
		menu(jMenuAidemenu,jMenuAide,"Aide sur l'outil en cours").addActionListener(new geolabpalette_jMenuAide_actionAdapter(this));
		jMenuBar1.add(jMenuFile);
		jMenuBar1.add(jMenuEdition);
		jMenuBar1.add(jMenuAffichage);
		jMenuBar1.add(jMenuObjets);
		jMenuBar1.add(jMenuOutils);
		jMenuBar1.add(jMenuConj);
		jMenuBar1.add(jMenuAnim);
		jMenuBar1.add(jMenuFenetre);
		jMenuBar1.add(jMenuAidemenu);
		frame.setJMenuBar(jMenuBar1);

		jbundo.setText("Annuler");
		jbundo.addActionListener(new geolabpalette_jbundo_actionAdapter(this));
		// Hovering over the undo button shows in the hint label what it would undo, and leaving it
		// restores the usual hint.
		jbundo.addMouseListener(new geolabpalette_jbundo_mouseAdapter(this));
		jbtoolbardeplacer.setText("Déplacer");
		jbtoolbardeplacer.addActionListener(new geolabpalette_jbtoolbardeplacer_actionAdapter(this));
		jbtoolbardessiner.setText("Dessiner");
		jbtoolbardessiner.addActionListener(new geolabpalette_jbtoolbardessiner_actionAdapter(this));
		jbtoolbargommer.setText("Gommer");
		jbtoolbargommer.addActionListener(new geolabpalette_jbtoolbargommer_actionAdapter(this));
		// The three toolbar toggles are exclusive too. bgtoolbar is cleared when etat matches none
		// of them.
		bgtoolbar.add(jbtoolbardeplacer);
		bgtoolbar.add(jbtoolbardessiner);
		bgtoolbar.add(jbtoolbargommer);
		jbtoolbarzoomp.setText("Zoom +");
		jbtoolbarzoomp.addActionListener(new geolabpalette_jbtoolbarzoomp_actionAdapter(this));
		jbtoolbarzoomm.setText("Zoom -");
		jbtoolbarzoomm.addActionListener(new geolabpalette_jbtoolbarzoomm_actionAdapter(this));
		jbtoolbarzoomauto.setText("Cadrer");
		jbtoolbarzoomauto.addActionListener(new geolabpalette_jbtoolbarzoomauto_actionAdapter(this));
		jbtoolbaraxe.setText("Axes");
		jbtoolbaraxe.addActionListener(new geolabpalette_jbtoolbaraxe_actionAdapter(this));
		jbtoolbargrille.setText("Grille");
		jbtoolbargrille.addActionListener(new geolabpalette_jbtoolbargrille_actionAdapter(this));
		jbtoolbarmagnetique.setText("Aimant");
		jbtoolbarmagnetique.setToolTipText("Aligner les points libres sur la grille");
		jbtoolbarmagnetique.addActionListener(new geolabpalette_jbtoolbarmagnetique_actionAdapter(this));
		jbtoolbarterminer.setText("Terminer");
		jbtoolbarterminer.addActionListener(new geolabpalette_jbtoolbarterminer_actionAdapter(this));
		jToolBar1.add(jbundo);
		jToolBar1.addSeparator();
		jToolBar1.add(jbtoolbardeplacer);
		jToolBar1.add(jbtoolbardessiner);
		jToolBar1.add(jbtoolbargommer);
		jToolBar1.addSeparator();
		jToolBar1.add(jbtoolbarzoomp);
		jToolBar1.add(jbtoolbarzoomm);
		jToolBar1.add(jbtoolbarzoomauto);
		jToolBar1.addSeparator();
		jToolBar1.add(jbtoolbaraxe);
		jToolBar1.add(jbtoolbargrille);
		jToolBar1.add(jbtoolbarmagnetique);
		jToolBar1.addSeparator();
		jToolBar1.add(jbtoolbarterminer);
		// Choosing an entry in the rappels combo stands in for a click on that object.
		jbtoolbarrappels.addItemListener(new geolabpalette_jbtoolbarrappels_itemAdapter(this));
		jPanelaide.setLayout(new FlowLayout(FlowLayout.LEFT));
		jPanelaide.add(jlaide);
		jPanelaide.add(jbtoolbarrappels);
		jPanelhaut.setLayout(new BorderLayout());
		jPanelhaut.add(jToolBar1,BorderLayout.NORTH);
		jPanelhaut.add(jPanelaide,BorderLayout.SOUTH);

		// Besides value changes, presses and releases are tracked so that a bar is recentred only
		// after the mouse lets go.
		jsbhor.addAdjustmentListener(new geolabpalette_jsbhor_adjustmentAdapter(this));
		jsbhor.addMouseListener(new geolabpalette_jsbhor_mouseAdapter(this));
		jsbhor.addMouseMotionListener(new geolabpalette_jsbhor_mouseMotionAdapter(this));
		jsbver.addAdjustmentListener(new geolabpalette_jsbver_adjustmentAdapter(this));
		jsbver.addMouseListener(new geolabpalette_jsbver_mouseAdapter(this));
		jsbver.addMouseMotionListener(new geolabpalette_jsbver_mouseMotionAdapter(this));
		jPaneldessin.setLayout(new BorderLayout());
		jPaneldessin.add(pdessin,BorderLayout.CENTER);
		jPaneldessin.add(jsbver,BorderLayout.EAST);
		jPaneldessin.add(jsbhor,BorderLayout.SOUTH);

		setLayout(new BorderLayout());
		add(jPanelhaut,BorderLayout.NORTH);
		add(jPaneldessin,BorderLayout.CENTER);
		add(geoaspect,BorderLayout.WEST);
		// The buttons start in step with gdm and the undo history.
		majboutons();
	}

	// ajoute un article a un menu
	JMenuItem menu(JMenu m,JMenuItem item,String texte)
	{
		item.setText(texte);
		m.add(item);
		return item;
	}

	/**
	 * une figure vide : les axes caches et l'origine
	 */
	void nouvellefigure()
	{
		// The window runs from -5 to 5 on both axes and is orthonormal. Axes, numbers and grid are
		// hidden, graduations are shown with step 1, the grid step is 1, the magnet is off and
		// comments do not open automatically. Angle code 0 means degrees, not oriented, and
		// equation code 0 means y=ax+b.
		gdm=new Geodocmanager(-5,-5,5,5,true,false,true,1,1,false,false,1,1,false,false,"",0,0);
		objets=new GeoVector(this,1000);
		anims=new Vector();
		// A new figure has no file, so the first Enregistrer asks for one.
		fichier=null;
		installefigure();
	}

	/**
	 * ouvre une figure ; renvoie faux si le fichier ne se lit pas
	 */
	boolean ouvre(String nom)
	{
		Geofichier f=new Geofichier();
		// On failure the current figure is left exactly as it was.
		if (!f.mycharge(nom,this))
		{
			JOptionPane.showMessageDialog(this,"Impossible de lire la figure "+nom,"Erreur",JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// Objects, settings and animations are replaced together before installefigure resets the
		// state around them.
		objets=f.getobjets();
		gdm=f.getgdm();
		anims=f.getanim();
		fichier=nom;
		installefigure();
		// A figure saved with comauto shows its comments window as soon as it opens.
		if (gdm.comauto) geocom.show();
		return true;
	}

	/**
	 * enregistre la figure, ses commentaires compris
	 */
	boolean sauve(String nom)
	{
		// While editing, the comments live in the Geocommentaires window. They are copied into gdm
		// so they are written along with the settings.
		gdm.commentaires=geocom.getcommentaires();
		if (!new Geofichier().mysauve(nom,objets,gdm,anims))
		{
			JOptionPane.showMessageDialog(this,"Impossible d'enregistrer la figure "+nom,"Erreur",JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// Only a successful save makes this the file used by later saves.
		fichier=nom;
		return true;
	}

	// la figure change : commentaires, vue, boutons et etat
	void installefigure()
	{
		// A running animation is tied to the previous objects, so it is stopped first.
		arreteanimation();
		// The old comments window is disposed, so only one exists and it is bound to the new gdm.
		if (geocom!=null) geocom.dispose();
		geocom=new Geocommentaires(gdm);
		geocom.pack();
		// gdm's window is adjusted using the drawing panel's current size.
		Geoservice.ajustedim(gdm,pdessin.getSize());
		gte=null;
		// Any half-finished construction refers to old objects and is dropped.
		sauvobj.clear();
		etat=etatinitial();
		// Null only during the constructor's first call, before jbInit has built the widgets.
		if (geoaspect!=null)
		{
			majboutons();
			setetat(etat);
		}
	}

	// les boutons suivent les reglages de la figure et l'historique
	void majboutons()
	{
		jbtoolbaraxe.setSelected(gdm.visaxe);
		jbtoolbargrille.setSelected(gdm.visgrille);
		jbtoolbarmagnetique.setSelected(gdm.aligngrille);
		// Undo and redo availability comes from the objects' history, so this must run after each
		// change to it. majrappels calls it every time.
		jMenuEditionundo.setEnabled(objets.getundo());
		jbundo.setEnabled(objets.getundo());
		jMenuEditionredo.setEnabled(objets.getredo());
	}

	/**
	 * les etats successifs des etapes d'un outil de construction ; l'etat 4
	 * se repete jusqu'a Terminer
	 */
	static int[] etapes(int outil)
	{
		// Each array gives the state expected for each successive pick. E.g. tool 2 waits in state
		// 20 for a point or a segment, then in state 2 for a second point. A trailing 4 makes
		// avance stay in state 4 for further points until Terminer, as for tool 3 with {22,4}. The
		// codes must match the cases of construit and place.
		switch (outil)
		{
			case 1: return new int[] {1,100};
			case 2: case 110: case 201: return new int[] {20,2};
			case 3: return new int[] {22,4};
			case 4: return new int[] {24,2,3};
			case 5: return new int[] {8};
			case 6: case 300: case 310: return new int[] {1,4};
			case 100: case 150: case 160: case 301: case 400: return new int[] {1,2};
			case 101: case 102: return new int[] {100,51};
			case 111: case 205: case 303: case 500: return new int[] {1,2,3};
			case 112: case 304: case 401: case 402: return new int[] {1};
			case 200: return new int[] {50,51};
			case 202: case 204: return new int[] {21,2,3};
			case 203: return new int[] {50};
			case 206: return new int[] {50,101};
			case 207: case 302: return new int[] {20,3,5};
			case 403: return new int[] {200,201,1};
			case 404: case 405: return new int[] {202,1};
			case 600: case 705: case 800: return new int[] {30};
			case 700: return new int[] {101};
			case 701: return new int[] {1,2};
			case 702: return new int[] {2};
			case 703: case 710: return new int[] {1,2,3};
			case 704: return new int[] {102};
			case 711: case 712: return new int[] {103,104};
			case 713: return new int[] {2,102};
			case 714: return new int[] {300};
			case 801: return new int[] {9,10};
			case 1000: return new int[] {501,7};
			case 1001: return new int[] {501};
			case 305: return new int[] {301};
			case 2000: return new int[] {202};
			case 2001: return new int[] {100};
			case 2002: case 2003: case 2005: case 2006: return new int[] {50};
			case 2004: case 2007: return new int[] {50,1,2,3};
		}
		// Tools not listed here, such as the plain point tool 0, get the single state 0, in which
		// each click makes a point.
		return new int[] {0};
	}

	/**
	 * premier etat de l'outil de construction en cours
	 */
	int etatinitial()
	{
		// Used after every construction and reset, so a tool always restarts at its first step.
		return etapes(objencours)[0];
	}

	/**
	 * la categorie des objets qu'une etape attend
	 */
	int categorie(int etat)
	{
		// la mesure d'un angle prend aussi un angle deja construit
		if ((etat==1) && (objencours==703)) return Objetg.POINTANGLE;
		// States without a case of their own, such as 1 to 5 or 50, fall through to the final
		// return and accept only points.
		switch (etat)
		{
			case 0: case 9: case 10: return Objetg.RIEN;
			case 7: return Objetg.SUR;
			case 8: return Objetg.ACCUEILREPERE;
			case 20: return Objetg.POINTSEGMENT;
			case 21: case 24: return Objetg.POINTPOLY;
			case 22: return Objetg.POINTPOLYCERCLE;
			case 100: case 103: case 104: return Objetg.DROITE;
			case 101: return Objetg.SEGMENTVECTEUR;
			case 102: return Objetg.DROITECERCLE;
			case 200: case 201: case 202: return Objetg.VECTEUR;
			case 300: return Objetg.POLYGONE;
			case 301: return Objetg.COURBE;
			case 1000: return Objetg.MOVABLE;
			// Delete, paint, erase, rename, transform and state 501 accept any object.
			case 1100: case 1200: case 1300: case 1400: case 501: case 2500: return Objetg.TOUS;
		}
		return Objetg.POINT;
	}

	/**
	 * change d'etat : menus et boutons, rappels et consigne suivent
	 */
	public void setetat(int etat)
	{
		this.etat=etat;
		// States 1000 to 1099 belong to the move tool. Paint (1200) and erase (1300) each have a
		// toolbar toggle as well as a menu item, and both are checked.
		if ((etat>=1000) && (etat<1100)) {jCheckBoxMenuToolMove.setSelected(true); jbtoolbardeplacer.setSelected(true);}
		else if (etat==1200) {jCheckBoxMenuToolPaint.setSelected(true); jbtoolbardessiner.setSelected(true);}
		else if (etat==1300) {jCheckBoxMenuToolGommer.setSelected(true); jbtoolbargommer.setSelected(true);}
		else
		{
			// Other states have no toolbar toggle, so the toolbar group is cleared and only the
			// menu item is checked. Every construction state falls through to Créer.
			bgtoolbar.clearSelection();
			if (etat==1100) jCheckBoxMenuToolDelete.setSelected(true);
			else if (etat==1400) jCheckBoxMenuToolName.setSelected(true);
			else if ((etat>=2000) && (etat<2100)) jCheckBoxMenuToolEdit.setSelected(true);
			else if (etat==2500) jCheckBoxMenuToolTransform.setSelected(true);
			else jCheckBoxMenuToolCreate.setSelected(true);
		}
		// Refreshes the combo, the hint and the buttons for the new state.
		majrappels();
	}

	/**
	 * remplit les rappels avec les objets que l'etat attend, puis la consigne
	 */
	void majrappels()
	{
		Vector v;
		// Edit states list texts and observations, the two kinds that editetexte handles.
		if ((etat>=2000) && (etat<2100))
		{
			v=retourne_objets(Objetg.TEXTE);
			v.addAll(retourne_objets(Objetg.OBSERV));
		}
		else v=retourne_objets(categorie(etat));
		// removeAllItems and addItem fire item events. The flag makes
		// jbtoolbarrappels_itemStateChanged ignore them.
		remplissage=true;
		jbtoolbarrappels.removeAllItems();
		// The blank first entry is index 0, which the listener treats as no choice.
		jbtoolbarrappels.addItem("");
		for (int i=0;i<v.size();i++) jbtoolbarrappels.addItem(v.elementAt(i));
		remplissage=false;
		// Cleared before makepanelhaut, which receives the label along with the combo, the state
		// and the tool.
		jlaide.setText("");
		Geospecialpalette.makepanelhaut(jbtoolbarrappels,jlaide,objets,etat,objencours);
		majboutons();
	}

	/**
	 * les objets de la figure d'une categorie : un type d'objet, ou l'une des
	 * categories de Objetg
	 */
	Vector retourne_objets(int categorie)
	{
		Vector v=new Vector();
		// Keeps figure order, which lets cherche prefer the most recent objects by scanning from
		// the end.
		for (int i=0;i<objets.size();i++)
			if (estde((Objetg) objets.elementAt(i),categorie)) v.add(objets.elementAt(i));
		return v;
	}

	boolean estde(Objetg o,int categorie)
	{
		// les axes caches ne se choisissent pas
		if ((o instanceof Axe) && !gdm.visaxe) return false;
		switch (categorie)
		{
			case Objetg.TOUS: return true;
			case Objetg.RIEN: return false;
			case Objetg.MOVABLE: return o.getismovable();
			case Objetg.POINT: return o instanceof Pointgeo;
			case Objetg.DROITE: return o instanceof Droite;
			case Objetg.SEGMENT: return o instanceof Segment;
			case Objetg.CERCLE: return o instanceof Cerclegeo;
			case Objetg.POLYGONE: return o instanceof Polygone;
			case Objetg.VECTEUR: return o instanceof Vecteurgeo;
			case Objetg.COURBE: return o instanceof Courberep;
			case Objetg.POINTSEGMENT: return (o instanceof Pointgeo) || (o instanceof Segment);
			case Objetg.POINTPOLY: return (o instanceof Pointgeo) || (o instanceof Polygone);
			case Objetg.POINTPOLYCERCLE: return (o instanceof Pointgeo) || (o instanceof Polygone) || (o instanceof Cerclegeo);
			case Objetg.SEGMENTVECTEUR: return (o instanceof Segment) || (o instanceof Vecteurgeo);
			case Objetg.DROITECERCLE: return (o instanceof Droite) || (o instanceof Cerclegeo);
			case Objetg.ACCUEIL: return o instanceof AccueilObjetg;
			case Objetg.SUR: return o instanceof Pointsur;
			case Objetg.POINTANGLE: return (o instanceof Pointgeo) || (o instanceof Anglegeo);
			case Objetg.ACCUEILREPERE: return (o instanceof Cerclegeo) || (o instanceof Courberep) || (o instanceof Courbeparam);
		}
		// Any other value is compared with the object's own type code, so a single kind such as
		// Objetg.TEXTE or Objetg.TRANSFORMATION can be requested directly.
		return o.gettype()==categorie;
	}

	/**
	 * l'objet choisi dans les rappels, ou a defaut l'objet de la categorie
	 * proche de (x,y), les points d'abord
	 */
	Objetg cherche(int categorie,double x,double y)
	{
		// A pick from the rappels combo overrides the click position, and its category is not
		// checked again.
		if (objchoisi!=null) return objchoisi;
		Vector v=retourne_objets(categorie);
		double tolx=pdessin.gettolx(),toly=pdessin.gettoly();
		// Points are tried first, so a point lying on a line wins over the line. In each pass the
		// loop runs from the end, so the most recently added object wins a tie.
		for (int i=v.size()-1;i>=0;i--)
			if ((v.elementAt(i) instanceof Pointgeo) && ((Objetg) v.elementAt(i)).estproche(x,y,tolx,toly)) return (Objetg) v.elementAt(i);
		for (int i=v.size()-1;i>=0;i--)
			if (((Objetg) v.elementAt(i)).estproche(x,y,tolx,toly)) return (Objetg) v.elementAt(i);
		// null when nothing of the category is within the drawing's tolerance of (x,y).
		return null;
	}

	Objetg cherchemovableobjet(GeoVector objets,double tolx,double toly,double x,double y)
	{
		// The same override for the move tool, which otherwise uses the superclass's search.
		if (objchoisi!=null) return objchoisi;
		return super.cherchemovableobjet(objets,tolx,toly,x,y);
	}

	public void gestion(int evt,int sel,double x,double y)
	{
		Objetg o;
		// Delete, paint, erase, rename and transform act on one clicked object and keep their
		// state. Other states from 1000 up, such as moving and editing, go to geopalette. Below
		// 1000 the click is a construction step.
		switch (etat)
		{
			case 1100:
				o=cherche(Objetg.TOUS,x,y);
				if (o!=null) o.supprime();
				break;
			case 1200:
			case 1300:
				o=cherche(Objetg.TOUS,x,y);
				// etat==1300 tells changeaspect to hide the object instead of restyling it.
				if (o!=null) changeaspect(o,etat==1300);
				break;
			case 1400:
				o=cherche(Objetg.TOUS,x,y);
				if (o!=null) renomme(o);
				break;
			case 2500:
				o=cherche(Objetg.TOUS,x,y);
				if (o!=null) transforme(o);
				break;
			default:
				if (etat>=1000)
				{
					super.gestion(evt,sel,x,y);
					// Returns early and skips the refresh at the end of the method.
					return;
				}
				construction(x,y);
		}
		// The combo is rebuilt because the action may have added, removed or renamed objects.
		majrappels();
	}

	/**
	 * une etape de construction : l'objet clique ou choisi ; a la place d'un
	 * point, un clic cree un point libre, sur un objet, ou a une intersection
	 */
	void construction(double x,double y)
	{
		Objetg o=cherche(categorie(etat),x,y);
		switch (etat)
		{
			// Plain point tool: a click creates a point unless a point is already under the
			// cursor.
			case 0:
				if (cherche(Objetg.POINT,x,y)==null) creepoint(x,y);
				return;
			case 8:
				// With a host object found under the click, that host is passed to
				// creerpointrepere. Otherwise the overload without a host is called.
				if (o!=null) Geospecialpalette.creerpointrepere((AccueilObjetg) o,objets,this,geoaspect.getaspectpoint(),gdm.angle);
				else Geospecialpalette.creerpointrepere(objets,this,geoaspect.getaspectpoint(),gdm.angle);
				return;
			case 9:
				// Slider tool 801: the first corner is held as a nameless Pointgeo with no parent
				// that is never added to the figure. State 10 then takes the opposite corner.
				sauvobj.add(new Pointgeo("",null,null,x,y));
				setetat(10);
				return;
			case 10:
				// Both corners, the free variables and the drawing's size go to
				// creercontrolvargraph. The tool then waits for a new first corner.
				Geospecialpalette.creercontrolvargraph(p(0).getx(),p(0).gety(),x,y,objets.getvariableslibres(),objets,this,geoaspect.getaspectfig(),gdm,pdessin.getWidth(),pdessin.getHeight());
				sauvobj.clear();
				setetat(9);
				return;
			case 30:
				// State 30 places a measure, a conjecture or a value control through place. The
				// text tool 600 instead opens a text entry at the click, or at the picked point it
				// will be attached to.
				if (objencours!=600)
				{
					place((Pointgeo) o,x,y);
					sauvobj.clear();
					setetat(etatinitial());
					return;
				}
				if (o!=null) {x=((Pointgeo) o).getx(); y=((Pointgeo) o).gety(); sauvobj.add(o);}
				gte=new Geotextenter(geoaspect.getaspecttexte(),null,x,y);
				setetat(600);
				return;
			// While a text is being typed, clicks are ignored until Terminer.
			case 600:
				return;
		}
		// la tangente et les vecteurs tangent et normal veulent un point sur un cercle ou une courbe
		if ((o==null) && ((etat<=5) || (etat==50) || (etat==51)) && ((objencours<700) || (objencours>=2000))
			&& (((objencours!=112) && (objencours!=401) && (objencours!=402)) || (cherche(Objetg.ACCUEILREPERE,x,y)!=null))) o=creepoint(x,y);
		// When nothing is picked, a point is created only in point states (1 to 5, 50, 51), for
		// tools below 700 or from 2000 up. For tools 112, 401 and 402 it also needs a circle or
		// curve under the click. Otherwise the state stays unchanged.
		if (o!=null) avance(o);
	}

	/**
	 * place une mesure, une conjecture ou un controle de variable : attache au
	 * point pu, ou sinon en (x,y)
	 */
	void place(Pointgeo pu,double x,double y)
	{
		Geoaspectobserv g=geoaspect.getaspectobserv();
		boolean n=nommageauto;
		// o0 is the first saved pick, or null when there is none (the Calcul tool 705 needs no
		// pick).
		Objetg o0=sauvobj.isEmpty()?null:(Objetg) sauvobj.firstElement();
		// Each tool calls its Geospecialpalette maker with the saved picks, either attached to the
		// clicked point pu or placed at (x,y).
		switch (objencours)
		{
			case 700:
				if (pu!=null) Geospecialpalette.creerobservlongueur(o0,pu,this,objets,g,n);
				else Geospecialpalette.creerobservlongueur(o0,x,y,this,objets,g,n);
				break;
			case 701:
				if (pu!=null) Geospecialpalette.creerobservdistance(p(0),p(1),pu,this,objets,g,n);
				else Geospecialpalette.creerobservdistance(p(0),p(1),x,y,this,objets,g,n);
				break;
			case 702:
				if (pu!=null) Geospecialpalette.creerobservcoord(p(0),pu,this,objets,g,n);
				else Geospecialpalette.creerobservcoord(p(0),x,y,this,objets,g,n);
				break;
			case 703:
				// An angle picked in state 1 makes o0 an Anglegeo. Otherwise three points were
				// picked and are passed in the order first, third, second, as construit does for
				// Anglegeo.
				if ((o0 instanceof Anglegeo) && (pu!=null)) Geospecialpalette.creerobservangle((Anglegeo) o0,pu,this,objets,g,n);
				else if (o0 instanceof Anglegeo) Geospecialpalette.creerobservangle((Anglegeo) o0,x,y,this,objets,g,n);
				else if (pu!=null) Geospecialpalette.creerobservangle(p(0),p(2),p(1),pu,this,objets,g,n);
				else Geospecialpalette.creerobservangle(p(0),p(2),p(1),x,y,this,objets,g,n);
				break;
			case 704:
				if (pu!=null) Geospecialpalette.creerobserveq(o0,pu,this,objets,g,n);
				else Geospecialpalette.creerobserveq(o0,x,y,this,objets,g,n);
				break;
			case 705:
				if (pu!=null) Geospecialpalette.creerobservexpr(pu,this,objets,g,n);
				else Geospecialpalette.creerobservexpr(x,y,this,objets,g,n);
				break;
			case 710:
				if (pu!=null) Geospecialpalette.creerobservali(p(0),p(1),p(2),pu,this,objets,g,n);
				else Geospecialpalette.creerobservali(p(0),p(1),p(2),x,y,this,objets,g,n);
				break;
			case 711:
				// Parallel and perpendicular conjectures take the two lines picked in states 103
				// and 104.
				if (pu!=null) Geospecialpalette.creerobservpar((Droite) o0,(Droite) sauvobj.elementAt(1),pu,this,objets,g,n);
				else Geospecialpalette.creerobservpar((Droite) o0,(Droite) sauvobj.elementAt(1),x,y,this,objets,g,n);
				break;
			case 712:
				if (pu!=null) Geospecialpalette.creerobservperp((Droite) o0,(Droite) sauvobj.elementAt(1),pu,this,objets,g,n);
				else Geospecialpalette.creerobservperp((Droite) o0,(Droite) sauvobj.elementAt(1),x,y,this,objets,g,n);
				break;
			case 713:
				if (pu!=null) Geospecialpalette.creerobservapp(p(0),(Objetg) sauvobj.elementAt(1),pu,this,objets,g,n);
				else Geospecialpalette.creerobservapp(p(0),(Objetg) sauvobj.elementAt(1),x,y,this,objets,g,n);
				break;
			case 714:
				if (pu!=null) Geospecialpalette.creerobservnat((Polygone) o0,pu,this,objets,g,n);
				else Geospecialpalette.creerobservnat((Polygone) o0,x,y,this,objets,g,n);
				break;
			case 800:
				// Value controls get all the figure's variables, not only free ones, and are not
				// named automatically.
				if (pu!=null) Geospecialpalette.creercontrolvartexte(pu,objets.getvariables(),objets,this,g);
				else Geospecialpalette.creercontrolvartexte(x,y,objets.getvariables(),objets,this,g);
				break;
		}
	}

	/**
	 * garde l'objet de l'etape, puis passe a l'etape suivante ou construit
	 */
	void avance(Objetg o)
	{
		// The next state is e[number of picks]. E.g. tool 202 ({21,2,3}) builds at once when a
		// polygon is picked in state 21 and waits for three points otherwise. A tool whose last
		// state is 4 stays in 4, and tools 700 to 799 go to state 30 to be placed before anything
		// is built.
		int[] e=etapes(objencours);
		// In state 20 a segment stands for its two end points. For tool 2 ({20,2}) sauvobj then
		// holds 2 entries, the steps are complete, and the midpoint is built from one click.
		if ((etat==20) && (o instanceof Segment))
		{
			sauvobj.add(((Segment) o).getp1());
			sauvobj.add(((Segment) o).getp2());
		}
		else sauvobj.add(o);
		// un cercle ou un polygone suffit a lui seul, comme un angle a mesurer
		if ((etat>=21) && (etat<=24) && !(o instanceof Pointgeo)) construit();
		else if (o instanceof Anglegeo) setetat(30);
		else if (sauvobj.size()<e.length) setetat(e[sauvobj.size()]);
		else if (e[e.length-1]==4) setetat(4);
		// une mesure ou une conjecture se place ensuite dans le plan
		else if ((objencours>=700) && (objencours<800)) setetat(30);
		else construit();
	}

	/**
	 * le point d'un clic : sur deux objets, leur intersection ; sur un objet,
	 * un point sur cet objet ; sinon un point libre, aligne sur la grille si
	 * l'aimant est mis
	 */
	Pointgeo creepoint(double x,double y)
	{
		Vector proches=new Vector();
		for (int i=0;i<objets.size();i++)
		{
			Objetg o=(Objetg) objets.elementAt(i);
			// Only host objects (AccueilObjetg) near the click count as places to put the point.
			if (estde(o,Objetg.ACCUEIL) && o.estproche(x,y,pdessin.gettolx(),pdessin.gettoly())) proches.add(o);
		}
		String nom=Geoservice.nompoint(nommageautopoint,this,objets);
		// A null name cancels the creation, and callers then see null as no pick.
		if (nom==null) return null;
		Geoaspectpoint g=new Geoaspectpoint(geoaspect.getaspectpoint());
		Pointgeo p=null;
		// With two hosts near the click their intersection is tried first, e.g. a line and a
		// circle.
		if (proches.size()>=2) p=intersection(nom,g,(Objetg) proches.elementAt(0),(Objetg) proches.elementAt(1),x,y);
		// Otherwise, or for a pair that intersection does not handle, the point is put on the
		// first host found in figure order.
		if ((p==null) && (proches.size()>=1)) p=new Pointsur(nom,this,g,(AccueilObjetg) proches.elementAt(0),x,y);
		// A free point is snapped to the grid only when the magnet is on.
		if ((p==null) && gdm.aligngrille) p=new Pointlibre(nom,this,g,alignex(x),aligney(y));
		if (p==null) p=new Pointlibre(nom,this,g,x,y);
		// Each branch adds the point to the figure before returning it, so callers can use it
		// straight away as a pick.
		objets.add(p);
		return p;
	}

	/**
	 * le point d'intersection de deux droites ou cercles le plus proche du clic
	 */
	Pointgeo intersection(String nom,Geoaspectpoint g,Objetg o1,Objetg o2,double x,double y)
	{
		// The swap puts a circle second, so a circle-and-line pair is handled as line-and-circle.
		// Two circles stay two circles.
		if (o1 instanceof Cerclegeo) {Objetg o=o1; o1=o2; o2=o;}
		if ((o1 instanceof Droite) && (o2 instanceof Droite)) return new Pointinterdroite(nom,this,g,(Droite) o1,(Droite) o2);
		Pointgeo p1,p2;
		if ((o1 instanceof Droite) && (o2 instanceof Cerclegeo))
		{
			// Two nameless trial points, one for each boolean, give both intersections. The real
			// point takes the flag of the one nearer the click.
			p1=new Pointinterdroitecercle("",null,g,(Droite) o1,(Cerclegeo) o2,true);
			p2=new Pointinterdroitecercle("",null,g,(Droite) o1,(Cerclegeo) o2,false);
			return new Pointinterdroitecercle(nom,this,g,(Droite) o1,(Cerclegeo) o2,plusproche(p1,p2,x,y));
		}
		if ((o1 instanceof Cerclegeo) && (o2 instanceof Cerclegeo))
		{
			p1=new Pointintercerclecercle("",null,g,(Cerclegeo) o1,(Cerclegeo) o2,true);
			p2=new Pointintercerclecercle("",null,g,(Cerclegeo) o1,(Cerclegeo) o2,false);
			return new Pointintercerclecercle(nom,this,g,(Cerclegeo) o1,(Cerclegeo) o2,plusproche(p1,p2,x,y));
		}
		// Any other pair gives null, and creepoint falls back to a point on one object.
		return null;
	}

	// vrai si p1 est plus pres de (x,y) que p2
	static boolean plusproche(Pointgeo p1,Pointgeo p2,double x,double y)
	{
		// An impossible p2 makes p1 win, and an impossible p1 with a possible p2 loses. Otherwise
		// the nearer wins and ties go to p1. E.g. with the click at (0,0), p1 at (1,0) and p2 at
		// (0,2), 1 ≤ 2 gives true.
		return p2.getimpossible() || (!p1.getimpossible() && (Math.hypot(p1.getx()-x,p1.gety()-y)<=Math.hypot(p2.getx()-x,p2.gety()-y)));
	}

	Pointgeo p(int i)
	{
		// The cast assumes the pick at index i is a point, which holds for the point states of the
		// current tool.
		return (Pointgeo) sauvobj.elementAt(i);
	}

	Pointgeo[] points()
	{
		Pointgeo[] t=new Pointgeo[sauvobj.size()];
		// The points are in pick order.
		sauvobj.copyInto(t);
		return t;
	}

	/**
	 * un nom propose, ou demande si le nommage n'est pas automatique
	 */
	String nom(String propose)
	{
		if (nommageauto) return propose;
		String nom=JOptionPane.showInputDialog(this,"Nom de l'objet :",propose);
		// Asks again until the name is valid or the user cancels, which returns null.
		while ((nom!=null) && !objets.validname(nom))
			nom=JOptionPane.showInputDialog(this,"Ce nom existe déjà ou est réservé. Proposez un autre nom.",propose);
		return nom;
	}

	/**
	 * le nombre de cotes d'un polygone regulier, 0 si l'utilisateur abandonne
	 */
	int nbcotes()
	{
		String s=JOptionPane.showInputDialog(this,"Nombre de côtés du polygone :","5");
		while (s!=null)
		{
			// Values under 3 and non-integers are asked again. E.g. " 6 " is trimmed and returns
			// 6, while "2" is refused.
			try {if (Integer.parseInt(s.trim())>=3) return Integer.parseInt(s.trim());}
			catch (NumberFormatException e) {}
			s=JOptionPane.showInputDialog(this,"Il faut un nombre entier de côtés, au moins 3.","5");
		}
		// Cancelling returns 0, which construit treats as abandoning the polygon.
		return 0;
	}

	/**
	 * l'objet qui porte le point p, choisi par l'utilisateur s'il y en a
	 * plusieurs ; null s'il n'y en a pas
	 */
	AccueilObjetg hote(Pointgeo p,String titre)
	{
		Vector v=new Vector();
		for (int i=0;i<objets.size();i++)
			if ((objets.elementAt(i) instanceof AccueilObjetg) && ((Objetg) objets.elementAt(i)).appartient(p)) v.add(objets.elementAt(i));
		// With no candidate or a single one, no dialog is shown.
		if (v.size()<2) return v.isEmpty()?null:(AccueilObjetg) v.firstElement();
		Objetg[] t=new Objetg[v.size()];
		v.copyInto(t);
		// Several objects carry p, so the user picks one in a Geoaccueilchooser that shows the
		// point and the candidates.
		Geoaccueilchooser gac=new Geoaccueilchooser(frame,titre,true,p,t);
		gac.setLocation(Placement.getoptimalposition(gac));
		gac.show();
		return (AccueilObjetg) gac.getobjet();
	}

	/**
	 * les etapes sont completes : l'objet se construit avec une copie de
	 * l'aspect de la barre d'attributs pour son genre
	 */
	void construit()
	{
		Geoaspectpoint gpoint=new Geoaspectpoint(geoaspect.getaspectpoint());
		Geoaspectligne gligne=new Geoaspectligne(geoaspect.getaspectligne());
		Geoaspectfig gfig=new Geoaspectfig(geoaspect.getaspectfig());
		Geoaspectsegment gseg=new Geoaspectsegment(geoaspect.getaspectsegment());
		// sauvobj holds the picks in order. o0 is the first pick and p(i) casts the i-th pick to a
		// point.
		Object o0=sauvobj.firstElement();
		String n=null;
		AccueilObjetg h;
		int c;
		switch (objencours)
		{
			case 1:
				// A null name means naming was abandoned, so nothing is added. The picks are still
				// cleared and the tool restarts below.
				if ((n=Geoservice.nompoint(nommageautopoint,this,objets))!=null) objets.add(new Pointprojorth(n,this,gpoint,p(0),(Droite) sauvobj.elementAt(1)));
				break;
			case 2:
				if ((n=Geoservice.nompoint(nommageautopoint,this,objets))!=null) objets.add(new Pointmilieu(n,this,gpoint,p(0),p(1)));
				break;
			case 3:
				if ((n=Geoservice.nompoint(nommageautopoint,this,objets))==null) break;
				// Tool 3 accepts a circle, a polygon, or a run of points ended by Terminer.
				if (o0 instanceof Cerclegeo) objets.add(new Pointcentre(n,this,gpoint,(Cerclegeo) o0));
				else if (o0 instanceof Polygone) objets.add(new Pointcentre(n,this,gpoint,(Polygone) o0));
				else objets.add(new Pointcentre(n,this,gpoint,points()));
				break;
			case 4:
				if ((n=Geoservice.nompoint(nommageautopoint,this,objets))==null) break;
				// Orthocentre of a polygon, or of three points passed in the order first, third,
				// second.
				if (o0 instanceof Polygone) objets.add(new Pointorthocentre(n,this,gpoint,(Polygone) o0));
				else objets.add(new Pointorthocentre(n,this,gpoint,p(0),p(2),p(1)));
				break;
			case 6:
				Geospecialpalette.creerbarycentre(points(),this,gpoint,objets,gdm,baseaide+"!/aide/objets/point/barycentre.html");
				break;
			case 100:
				Geospecialpalette.creerdroitepts(p(0),p(1),this,gligne,gdm,objets);
				break;
			case 101:
				// Tools 101 and 102 pick the line first (state 100) and the point second, hence o0
				// and p(1).
				if ((n=Geoservice.nomdroite(nommageauto,this,objets))!=null) objets.add(new Droiteperp(n,this,gligne,p(1),(Droite) o0));
				break;
			case 102:
				if ((n=Geoservice.nomdroite(nommageauto,this,objets))!=null) objets.add(new Droitepar(n,this,gligne,p(1),(Droite) o0));
				break;
			case 110:
				if ((n=Geoservice.nomdroite(nommageauto,this,objets))!=null) objets.add(new Mediatrice(n,this,gligne,p(0),p(1)));
				break;
			case 111:
				Geospecialpalette.creerbissectrice(p(0),p(2),p(1),objets,nommageauto,this,gligne);
				break;
			case 112:
				// Both the host and the name must be obtained. Giving up on either adds nothing.
				if (((h=hote(p(0),"Tangente"))!=null) && ((n=Geoservice.nomdroite(nommageauto,this,objets))!=null))
					objets.add(new Droitetangente(n,this,gligne,p(0),h));
				break;
			case 150:
				Geospecialpalette.creersegment(p(0),p(1),this,gseg,gdm,objets,true);
				break;
			case 160:
				Geospecialpalette.creerdemidroite(p(0),p(1),this,gligne,gdm,objets);
				break;
			case 200:
				Geospecialpalette.creercerclepts(p(0),p(1),this,objets,nommageauto,gfig);
				break;
			case 201:
				if ((n=Geoservice.nomcercle(nommageauto,this,objets))!=null) objets.add(new Cerclediam(n,this,gfig,p(0),p(1)));
				break;
			case 202:
				if ((n=Geoservice.nomcercle(nommageauto,this,objets))==null) break;
				if (o0 instanceof Polygone) objets.add(new Cerclecirc(n,this,gfig,(Polygone) o0));
				else objets.add(new Cerclecirc(n,this,gfig,p(0),p(1),p(2)));
				break;
			case 203:
				Geospecialpalette.creercercleray(p(0),objets,this,nommageauto,gdm.angle);
				break;
			case 204:
				if ((n=Geoservice.nomcercle(nommageauto,this,objets))==null) break;
				if (o0 instanceof Polygone) objets.add(new Cercleinscr(n,this,gfig,(Polygone) o0));
				else objets.add(new Cercleinscr(n,this,gfig,p(0),p(1),p(2)));
				break;
			case 205:
				if ((n=Geoservice.nomcercle(nommageauto,this,objets))!=null) objets.add(new Arc(n,this,gfig,p(0),p(2),p(1)));
				break;
			case 206:
				// The second pick is a segment or a vector (state 101) that gives the length to
				// carry over.
				if ((n=Geoservice.nomcercle(nommageauto,this,objets))!=null) objets.add(new Cerclereport(n,this,gfig,p(0),(Objetg) sauvobj.elementAt(1)));
				break;
			case 207:
				if ((n=Geoservice.nomcercle(nommageauto,this,objets))!=null) objets.add(new Demicercle(n,this,gfig,p(0),p(1),p(2)));
				break;
			case 300:
				Geospecialpalette.creerpolygone(sauvobj,this,gfig,gseg,objets,nommageauto);
				break;
			case 301:
				// The side count is asked before the name, and cancelling either one abandons the
				// polygon.
				if (((c=nbcotes())>0) && ((n=nom(objets.proposepolygone()))!=null))
					objets.add(new Polygonereg(n,this,objets,gfig,gpoint,gseg,p(0),p(1),c));
				break;
			case 302:
				if (((c=nbcotes())>0) && ((n=nom(objets.proposepolygone()))!=null))
					objets.add(new Polygoneregcote(n,this,objets,gfig,gpoint,gseg,p(0),p(1),p(2),c));
				break;
			case 303:
				// The triangle passes its points in the order first, third, second to the polygon
				// maker.
				Vector v=new Vector();
				v.add(p(0));
				v.add(p(2));
				v.add(p(1));
				Geospecialpalette.creerpolygone(v,this,gfig,gseg,objets,nommageauto);
				break;
			case 304:
				Geospecialpalette.creertrianglelongueur(p(0),this,objets,gdm,gfig,gpoint,gseg);
				break;
			case 310:
				figuremagique(gfig);
				break;
			case 400:
				objets.add(new Vecteurpts(this,gligne,p(0),p(1)));
				break;
			case 401:
			case 402:
				// Tangent and normal vectors need the object carrying p(0). No host or no name
				// cancels the creation.
				if (((h=hote(p(0),"Vecteur"))==null) || ((n=Geoservice.nomvecteur(nommageauto,this,objets))==null)) break;
				if (objencours==401) objets.add(new Vecteurtangent(n,this,gligne,p(0),h));
				else objets.add(new Vecteurnormal(n,this,gligne,p(0),h));
				break;
			case 403:
				if ((n=Geoservice.nomvecteur(nommageauto,this,objets))!=null)
					objets.add(new Vecteursomme(n,this,gligne,(Vecteurgeo) o0,(Vecteurgeo) sauvobj.elementAt(1),p(2)));
				break;
			case 404:
				// A vector (state 202) and then a point (state 1).
				if ((n=Geoservice.nomvecteur(nommageauto,this,objets))!=null) objets.add(new Vecteurrep(n,this,gligne,(Vecteurgeo) o0,p(1)));
				break;
			case 405:
				String k=JOptionPane.showInputDialog(this,"Coefficient du vecteur :","2");
				while ((k!=null) && Geospecialpalette.testvaliditeexpr(objets,gdm.angle,k,null))
					k=JOptionPane.showInputDialog(this,"Le coefficient est incorrect. Rentrez une expression valide.",k);
				if ((k!=null) && ((n=Geoservice.nomvecteur(nommageauto,this,objets))!=null))
					objets.add(new Vecteurproduit(n,this,gligne,(Vecteurgeo) o0,k,p(1),objets,gdm.angle));
				break;
			case 305:
				Geospecialpalette.creerfiguresouscourbe((Courberep) o0,objets,this,gfig,gdm.angle);
				break;
			case 1000:
				// Tool 1000 picks any object first (state 501, o0) and a point on an object second
				// (state 7). Both are passed to creerlieu.
				Geospecialpalette.creerlieu((Pointsur) sauvobj.elementAt(1),(Objetg) o0,this,objets,nommageauto);
				break;
			case 1001:
				Geospecialpalette.creerlieuvar((Objetg) o0,objets.getvariableslibres(),this,objets);
				break;
			case 2000:
				Geospecialpalette.creertranslation((Vecteurgeo) o0,objets,nommageauto,this);
				break;
			case 2001:
				Geospecialpalette.creersymetrieaxiale((Droite) o0,objets,nommageauto,this);
				break;
			case 2002:
				Geospecialpalette.creerhomothetie(p(0),objets,nommageauto,this,gdm.angle);
				break;
			case 2003:
				Geospecialpalette.creerrotationanglenum(p(0),objets,nommageauto,this,gdm.angle);
				break;
			case 2004:
				// The four points are passed in the order 0, 1, 3, 2.
				Geospecialpalette.creerrotationanglegeo(p(0),p(1),p(3),p(2),objets,nommageauto,this);
				break;
			case 2005:
				Geospecialpalette.creersymetriecentrale(p(0),objets,nommageauto,this);
				break;
			case 2006:
				Geospecialpalette.creersimilitudeanglenum(p(0),objets,nommageauto,this,gdm.angle);
				break;
			case 2007:
				Geospecialpalette.creersimilitudeanglegeo(p(0),p(1),p(3),p(2),objets,nommageauto,this,gdm.angle);
				break;
			case 500:
				if ((n=nom(objets.proposeangle(p(0),p(2),p(1))))!=null)
					objets.add(new Anglegeo(n,this,new Geoaspectangle(geoaspect.getaspectangle()),p(0),p(2),p(1),0.3,gdm.angle));
				break;
		}
		// Whether or not an object was created, the picks are dropped and the tool restarts at its
		// first state.
		sauvobj.clear();
		setetat(etatinitial());
	}

	/**
	 * la figure magique : entre deux sommets, le bord suit l'objet qui les
	 * porte, dans le sens choisi, ou un segment
	 */
	void figuremagique(Geoaspectfig gfig)
	{
		Pointgeo[] p=points();
		AccueilObjetg[] a=new AccueilObjetg[p.length];
		int[] orient=new int[p.length];
		// Each side runs from p[i] to the next point, wrapping round to p[0] after the last one.
		for (int i=0;i<p.length;i++)
		{
			Pointgeo d=p[i],f=p[(i+1)%p.length];
			Vector v=new Vector();
			for (int j=0;j<objets.size();j++)
				if ((objets.elementAt(j) instanceof AccueilObjetg) && ((Objetg) objets.elementAt(j)).appartient(d) && ((Objetg) objets.elementAt(j)).appartient(f))
					v.add(objets.elementAt(j));
			// When no object carries both ends, a[i] stays null and orient[i] stays 0 for that
			// side.
			if (v.isEmpty()) continue;
			if (v.size()>1)
			{
				Objetg[] t=new Objetg[v.size()];
				v.copyInto(t);
				Geoaccueilchooser gac=new Geoaccueilchooser(frame,"Figure magique",true,d,f,t);
				gac.setLocation(Placement.getoptimalposition(gac));
				gac.show();
				// Cancelling either dialog abandons the whole figure, and nothing is added.
				if (gac.getobjet()==null) return;
				// The chosen object is put at the front so firstElement returns it.
				v.insertElementAt(gac.getobjet(),0);
			}
			a[i]=(AccueilObjetg) v.firstElement();
			Geoorientchooser goc=new Geoorientchooser(frame,"Figure magique",true,d,f);
			goc.pack();
			goc.setLocation(Placement.getoptimalposition(goc));
			goc.show();
			// A negative orientation means the orientation dialog was cancelled.
			if ((orient[i]=goc.getorientation())<0) return;
		}
		String n=nom(objets.proposepolygone());
		if (n!=null) objets.add(new Figuremagic(n,this,gfig,p,a,orient));
	}

	/**
	 * donne a o l'aspect de la barre d'attributs, ou le cache (gommer) ;
	 * l'ancien aspect est garde pour annuler
	 */
	void changeaspect(Objetg o,boolean gomme)
	{
		Geoaspectobjetg nouveau=null;
		// For each type, objets.dessine receives the object's aspect before setaspect changes it.
		// When erasing, setaspect is given the current aspect back and only its visibility
		// changes.
		switch (o.gettype())
		{
			case Objetg.POINT:
				objets.dessine(o,((Pointgeo) o).getaspect());
				((Pointgeo) o).setaspect(gomme?((Pointgeo) o).getaspect():geoaspect.getaspectpoint());
				nouveau=((Pointgeo) o).getaspect();
				break;
			case Objetg.DROITE:
			case Objetg.DEMIDROITE:
				objets.dessine(o,((Droite) o).getaspect());
				((Droite) o).setaspect(gomme?((Droite) o).getaspect():geoaspect.getaspectligne());
				nouveau=((Droite) o).getaspect();
				break;
			case Objetg.SEGMENT:
				objets.dessine(o,((Segment) o).getaspectsegment());
				((Segment) o).setaspect(gomme?((Segment) o).getaspectsegment():geoaspect.getaspectsegment());
				nouveau=((Segment) o).getaspectsegment();
				break;
			case Objetg.CERCLE:
				objets.dessine(o,((Cerclegeo) o).getaspect());
				((Cerclegeo) o).setaspect(gomme?((Cerclegeo) o).getaspect():geoaspect.getaspectfig());
				nouveau=((Cerclegeo) o).getaspect();
				break;
			case Objetg.POLYGONE:
				objets.dessine(o,((Polygone) o).getaspect());
				((Polygone) o).setaspect(gomme?((Polygone) o).getaspect():geoaspect.getaspectfig());
				nouveau=((Polygone) o).getaspect();
				break;
			case Objetg.COURBE:
				objets.dessine(o,((Courbegeo) o).getaspect());
				((Courbegeo) o).setaspect(gomme?((Courbegeo) o).getaspect():geoaspect.getaspectligne());
				nouveau=((Courbegeo) o).getaspect();
				break;
			case Objetg.VECTEUR:
				objets.dessine(o,((Vecteurgeo) o).getaspect());
				((Vecteurgeo) o).setaspect(gomme?((Vecteurgeo) o).getaspect():geoaspect.getaspectligne());
				nouveau=((Vecteurgeo) o).getaspect();
				break;
			case Objetg.FIGURE:
				objets.dessine(o,((Figure) o).getaspect());
				((Figure) o).setaspect(gomme?((Figure) o).getaspect():geoaspect.getaspectfig());
				nouveau=((Figure) o).getaspect();
				break;
			case Objetg.ANGLE:
				objets.dessine(o,((Anglegeo) o).getaspect());
				((Anglegeo) o).setaspect(gomme?((Anglegeo) o).getaspect():geoaspect.getaspectangle());
				nouveau=((Anglegeo) o).getaspect();
				break;
			case Objetg.TEXTE:
				objets.dessine(o,((Texte) o).getaspect());
				((Texte) o).setaspect(gomme?((Texte) o).getaspect():geoaspect.getaspecttexte());
				nouveau=((Texte) o).getaspect();
				break;
			case Objetg.OBSERV:
				objets.dessine(o,((Observation) o).getaspectobserv());
				((Observation) o).setaspect(gomme?((Observation) o).getaspectobserv():geoaspect.getaspectobserv());
				nouveau=((Observation) o).getaspectobserv();
				break;
		}
		// Types without a case leave nouveau null and are left untouched.
		if (gomme && (nouveau!=null)) nouveau.setvisible(false);
	}

	/**
	 * l'image de o par une transformation de la figure ; les sous-classes
	 * d'abord, un segment ou une demi-droite etant aussi une droite, un arc
	 * aussi un cercle
	 */
	void transforme(Objetg o)
	{
		Vector v=retourne_objets(Objetg.TRANSFORMATION);
		// With no transformation in the figure there is nothing to apply, so no dialog opens.
		if (v.isEmpty()) return;
		Geotransfchooser gtc=new Geotransfchooser(v,baseaide+"!/aide/actions/transformer.html");
		gtc.setModal(true);
		gtc.pack();
		gtc.setLocation(Placement.getoptimalposition(gtc));
		gtc.show();
		// Closing the chooser without confirming creates nothing.
		if (!gtc.isvalide()) return;
		Transformation t=gtc.gettransf();
		String n;
		// Each kind of object has its own image maker. Kinds without a branch get no image.
		if ((o instanceof Pointgeo) && ((n=Geoservice.nompoint(nommageautopoint,this,objets))!=null))
			objets.add(new Pointimage(n,this,new Geoaspectpoint(geoaspect.getaspectpoint()),(Pointgeo) o,t));
		else if (o instanceof Segment) Geospecialpalette.creersegmentimage((Segment) o,t,objets,nommageauto,this,geoaspect.getaspectsegment(),geoaspect.getaspectpoint());
		else if (o instanceof Demidroite) Geospecialpalette.creerdemidroiteimage((Demidroite) o,t,objets,nommageauto,this);
		else if (o instanceof Droite) Geospecialpalette.creerdroiteimage((Droite) o,t,objets,nommageauto,this);
		else if (o instanceof Arc) Geospecialpalette.creerarcimage((Arc) o,t,objets,nommageauto,this,geoaspect.getaspectfig());
		else if (o instanceof Cerclegeo) Geospecialpalette.creercercleimage((Cerclegeo) o,t,objets,nommageauto,this,geoaspect.getaspectfig());
		else if (o instanceof Vecteurgeo) Geospecialpalette.creervecteurimage((Vecteurgeo) o,t,objets,nommageauto,this,geoaspect.getaspectsegment());
	}

	/**
	 * la composee de deux transformations de la figure ; un nom refuse rouvre
	 * le dialogue avec la legende
	 */
	void transfocomposee(String legende)
	{
		Vector v=retourne_objets(Objetg.TRANSFORMATION);
		if (v.isEmpty()) return;
		Geotransfcreator gtc=new Geotransfcreator(v,objets.proposeobjet("t"),legende,baseaide+"!/aide/index.html");
		gtc.setModal(true);
		gtc.pack();
		gtc.setLocation(Placement.getoptimalposition(gtc));
		gtc.show();
		if (!gtc.isvalide()) return;
		// The name is checked after the dialog closes. A refused name reopens the dialog with the
		// warning as its caption, recursively, until the name is valid or the dialog is cancelled.
		if (!objets.validname(gtc.getnom())) transfocomposee("Ce nom existe déjà ou est réservé. Proposez un autre nom.");
		else objets.add(new Transfocomposee(gtc.getnom(),this,gtc.gettransf1(),gtc.gettransf2()));
		// Also runs at each level of that recursion, so the combo and the drawing are refreshed.
		apresdialogue();
	}

	/**
	 * demande un nouveau nom, valide, pour o
	 */
	void renomme(Objetg o)
	{
		String nom=JOptionPane.showInputDialog(this,"Nouveau nom :",o.getshortname());
		while ((nom!=null) && !objets.validname(nom))
			nom=JOptionPane.showInputDialog(this,"Ce nom existe déjà ou est réservé. Proposez un autre nom.",o.getshortname());
		if (nom==null) return;
		// changenom receives o while it still has its old name. setname comes after.
		objets.changenom(o);
		o.setname(nom);
	}

	/**
	 * un texte ou une observation se reecrit, puis Terminer
	 */
	boolean editetexte(Texte t)
	{
		// Value controls keep the superclass's editing.
		if (t instanceof Controlvartexte) return super.editetexte(t);
		// The entry opens where the text is drawn, at its anchor plus its offset.
		double x=t.getx()+t.getdecx(),y=t.gety()+t.getdecy();
		if (t instanceof Observation) gte=new Geoobserventer(t.getaspect(),(Observation) t,x,y);
		else gte=new Geotextenter(t.getaspect(),t.gettexte(),x,y);
		sauvobj.add(t);
		// State 2001 waits for Terminer, which writes the entry back into the text saved in
		// sauvobj.
		setetat(2001);
		return true;
	}

	void jbtoolbarterminer_actionPerformed(ActionEvent e)
	{
		// Ends a text edit. The old text is passed to objets.edit before the new one is set, then
		// the tool returns to choosing a text (2000).
		if ((etat==2001) && (gte!=null))
		{
			Texte t=(Texte) sauvobj.firstElement();
			if (t instanceof Observation)
			{
				Observation ob=(Observation) t;
				Vector old=new Vector();
				// An observation has two texts, indices 0 and 1, which are saved and replaced
				// together.
				old.add(ob.gettexte(0));
				old.add(ob.gettexte(1));
				objets.edit(ob,old);
				ob.settexte(0,((Geoobserventer) gte).gettexte(0));
				ob.settexte(1,((Geoobserventer) gte).gettexte(1));
			}
			else
			{
				objets.edit(t,t.gettexte());
				t.settexte(gte.gettexte());
			}
			gte=null;
			sauvobj.clear();
			setetat(2000);
		}
		// la suite de points est finie
		if ((etat==4) && (sauvobj.size()>1)) construit();
		// Ends a new text. With no pick it is placed at the entry's position, otherwise it is
		// attached to the picked point. A null name discards it.
		if ((etat==600) && (gte!=null))
		{
			String n=nom(objets.proposetexte());
			Geoaspecttexte g=new Geoaspecttexte(geoaspect.getaspecttexte());
			if ((n!=null) && sauvobj.isEmpty()) objets.add(new Texte(n,this,g,gte.gettexte(),gte.posx,gte.posy));
			if ((n!=null) && !sauvobj.isEmpty()) objets.add(new Texte(n,this,g,gte.gettexte(),p(0)));
			gte=null;
			sauvobj.clear();
			setetat(etatinitial());
		}
		// The superclass then handles its own Terminer cases, and majrappels refreshes after all
		// of them.
		super.jbtoolbarterminer_actionPerformed(e);
		majrappels();
	}

	void jbtoolbarrappels_itemStateChanged(ItemEvent e)
	{
		// Ignores refills, deselection events and the blank first entry.
		if (remplissage || (e.getStateChange()!=ItemEvent.SELECTED) || (jbtoolbarrappels.getSelectedIndex()<1)) return;
		// objchoisi stands in for a click: cherche returns it, which is why gestion can be called
		// with (0,0).
		objchoisi=(Objetg) jbtoolbarrappels.getSelectedItem();
		if ((etat>=2000) && (etat<2100))
		{
			gte=null;
			sauvobj.clear();
			editetexte((Texte) objchoisi);
		}
		else gestion(0,jbtoolbarrappels.getSelectedIndex(),0,0);
		// Cleared straight away so that later clicks use the mouse position again.
		objchoisi=null;
		pdessin.requestFocus();
		pdessin.repaint();
	}

	// apres une annulation, rien ne reste a moitie construit
	void apresannulation()
	{
		gte=null;
		sauvobj.clear();
		// Move and edit return to their base states and construction restarts its tool. Delete,
		// paint, rename and transform keep their state.
		if ((etat>=1000) && (etat<1100)) etat=1000;
		else if ((etat>=2000) && (etat<2100)) etat=2000;
		else if (etat<1000) etat=etatinitial();
		setetat(etat);
		pdessin.repaint();
	}

	void Editionundo(ActionEvent e)
	{
		// An undone object may have been a pick, so apresannulation drops every pick.
		objets.undo();
		apresannulation();
	}

	void Editionredo(ActionEvent e)
	{
		objets.redo();
		apresannulation();
	}

	void jbundo_mouseEntered(MouseEvent e)
	{
		// The last entry of the undo history gives its type, which indexes nomsundo.
		if (objets.getundo())
			jlaide.setText("Annuler "+nomsundo[((GeoVector.undograph) objets.undo.lastElement()).type]);
	}

	void jbundo_mouseExited(MouseEvent e)
	{
		// Restores the hint for the current state and tool.
		Geospecialpalette.makepanelhaut(jbtoolbarrappels,jlaide,objets,etat,objencours);
	}

	void jMenuFileNew_actionPerformed(ActionEvent e)
	{
		nouvellefigure();
		pdessin.repaint();
	}

	void jMenuFileOpen_actionPerformed(ActionEvent e)
	{
		JFileChooser fc=choixfichier("Figures (*.xml)","xml");
		// A failed open leaves the figure as it was, after ouvre's error message.
		if (fc.showOpenDialog(this)==JFileChooser.APPROVE_OPTION) ouvre(fc.getSelectedFile().getPath());
		pdessin.repaint();
	}

	void jMenuFileSave_actionPerformed(ActionEvent e)
	{
		// A figure without a file goes through Enregistrer sous.
		if (fichier==null) jMenuFileSaveAs_actionPerformed(e);
		else sauve(fichier);
	}

	void jMenuFileSaveAs_actionPerformed(ActionEvent e)
	{
		File f=fichierenregistre("Figures (*.xml)","xml");
		if (f!=null) sauve(f.getPath());
	}

	JFileChooser choixfichier(String description,String extension)
	{
		// Starts in the folder of the current figure, or in the default folder when there is none.
		JFileChooser fc=new JFileChooser(fichier==null?null:new File(fichier).getParentFile());
		fc.setFileFilter(new FileNameExtensionFilter(description,extension));
		return fc;
	}

	// le fichier ou enregistrer, avec son extension ; null si l'utilisateur abandonne
	File fichierenregistre(String description,String extension)
	{
		JFileChooser fc=choixfichier(description,extension);
		if (fc.showSaveDialog(this)!=JFileChooser.APPROVE_OPTION) return null;
		String nom=fc.getSelectedFile().getPath();
		// E.g. "fig" becomes "fig.xml", while "Fig.XML" is kept as it is.
		if (!nom.toLowerCase().endsWith("."+extension)) nom=nom+"."+extension;
		return new File(nom);
	}

	void jMenuFilePrint_actionPerformed(ActionEvent e)
	{
		exporte(Geoexportchooser.PRINT);
	}

	void jMenuFilePng_actionPerformed(ActionEvent e)
	{
		exporte(Geoexportchooser.IMAGEPNG);
	}

	void jMenuFileEps_actionPerformed(ActionEvent e)
	{
		exporte(Geoexportchooser.IMAGEEPS);
	}

	/**
	 * la partie choisie de la figure, imprimee, en image, ou copiee ; a
	 * l'ecran elle garde l'echelle du dessin, sur papier l'unite est en
	 * centimetres
	 */
	void exporte(int type)
	{
		Geoexportchooser gec=new Geoexportchooser(type,gdm,objets,pdessin.getSize(),this);
		gec.setModal(true);
		gec.pack();
		gec.setLocation(Placement.getoptimalposition(gec));
		gec.show();
		// Cancelling the export dialog does nothing.
		if (!gec.isvalide()) return;
		final Point2D.Double deb=gec.getdebselec(),fin=gec.getfinselec();
		// Screen size of the chosen part is its share of the view times the drawing's size. E.g. 4
		// units of a 10-unit-wide view on a 500 px drawing give 200 px.
		int l=(int) Math.round((fin.x-deb.x)*pdessin.getWidth()/(gdm.finx-gdm.debx));
		int h=(int) Math.round((fin.y-deb.y)*pdessin.getHeight()/(gdm.finy-gdm.deby));
		// Paper size in points is units × centimetres per unit × 72/2.54. E.g. 4 units at 1 cm
		// each give 4 × 72/2.54 ≈ 113.
		final int lp=(int) Math.round((fin.x-deb.x)*gec.getunitx()*72/2.54);
		final int hp=(int) Math.round((fin.y-deb.y)*gec.getunity()*72/2.54);
		File f;
		try
		{
			// The dialog may change the type, so the one it returns is used rather than the
			// argument.
			switch (gec.gettype())
			{
				case Geoexportchooser.PRESSEPAPIER:
					Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new transfertimage(image(deb,fin,l,h)),null);
					break;
				case Geoexportchooser.IMAGEPNG:
					if ((f=fichierenregistre("Images PNG (*.png)","png"))!=null) ImageIO.write(image(deb,fin,l,h),"png",f);
					break;
				case Geoexportchooser.IMAGEEPS:
					if ((f=fichierenregistre("Images EPS (*.eps)","eps"))==null) break;
					OutputStream out=new FileOutputStream(f);
					// EPS is drawn at paper size, while PNG and the clipboard use screen size.
					EpsGraphics2D g=new EpsGraphics2D(f.getName(),out,0,0,lp,hp);
					dessinepartie(g,deb,fin,lp,hp);
					g.close();
					out.close();
					break;
				case Geoexportchooser.PRINT:
					PrinterJob job=PrinterJob.getPrinterJob();
					job.setPrintable(new Printable()
					{
						public int print(Graphics g,PageFormat pf,int page)
						{
							// The whole part fits on a single page, so every other page index is
							// refused.
							if (page>0) return NO_SUCH_PAGE;
							// Drawing starts at the corner of the printable area.
							g.translate((int) pf.getImageableX(),(int) pf.getImageableY());
							dessinepartie((Graphics2D) g,deb,fin,lp,hp);
							return PAGE_EXISTS;
						}
					});
					// Printing happens only if the user confirms the print dialog.
					if (job.printDialog()) job.print();
					break;
			}
		}
		catch (Exception ex)
		{
			// Any failure, whether file, printer or clipboard, ends in this one message.
			JOptionPane.showMessageDialog(this,"Impossible d'exporter la figure : "+ex.getMessage(),"Erreur",JOptionPane.ERROR_MESSAGE);
		}
		pdessin.repaint();
	}

	// dessine la partie de la figure entre deb et fin sur l par h
	void dessinepartie(Graphics2D g,Point2D.Double deb,Point2D.Double fin,int l,int h)
	{
		// A copy of gdm whose window is the chosen part, so the view on screen is unchanged.
		Geodocmanager d=new Geodocmanager(gdm);
		d.debx=deb.x;
		d.deby=deb.y;
		d.finx=fin.x;
		d.finy=fin.y;
		g.setColor(Color.white);
		g.fillRect(0,0,l,h);
		// Scale 1 keeps names and texts at their normal size whatever the output size.
		dessinefigure(g,d,objets,new Vector(),1,l,h);
	}

	BufferedImage image(Point2D.Double deb,Point2D.Double fin,int l,int h)
	{
		// RGB without alpha. dessinepartie paints the white background first.
		BufferedImage bi=new BufferedImage(l,h,BufferedImage.TYPE_INT_RGB);
		dessinepartie(bi.createGraphics(),deb,fin,l,h);
		return bi;
	}

	/**
	 * une image pour le presse-papier
	 */
	static class transfertimage implements Transferable
	{
		Image image;
		transfertimage(Image image)
		{
			this.image=image;
		}
		public DataFlavor[] getTransferDataFlavors()
		{
			return new DataFlavor[] {DataFlavor.imageFlavor};
		}
		public boolean isDataFlavorSupported(DataFlavor f)
		{
			return DataFlavor.imageFlavor.equals(f);
		}
		public Object getTransferData(DataFlavor f) throws UnsupportedFlavorException
		{
			// Only the image flavour is offered, and any other request throws.
			if (!isDataFlavorSupported(f)) throw new UnsupportedFlavorException(f);
			return image;
		}
	}

	void jMenuFileClose_actionPerformed(ActionEvent e)
	{
		// Fermer starts a new empty figure and does not ask whether to save.
		nouvellefigure();
		pdessin.repaint();
	}

	void jMenuFileExit_actionPerformed(ActionEvent e)
	{
		System.exit(0);
	}

	void jMenuEditioncopier_actionPerformed(ActionEvent e)
	{
		exporte(Geoexportchooser.PRESSEPAPIER);
	}

	/**
	 * des lignes oui/non : la premiere reponse proposee est la valeur en
	 * cours ; null si l'utilisateur abandonne
	 */
	Geomultichooser preferences(String titre,String[] label,String[] premier,String[] second)
	{
		boolean[] oui=new boolean[label.length];
		// Every line is a yes/no choice whose first answer keeps the current setting.
		Arrays.fill(oui,true);
		Geomultichooser gmc=new Geomultichooser(label.length,titre,titre,label,new String[label.length],new boolean[label.length],oui,premier,second,baseaide+"!/aide/index.html");
		gmc.setModal(true);
		gmc.pack();
		gmc.setLocation(Placement.getoptimalposition(gmc));
		gmc.show();
		// null means the user cancelled.
		return gmc.isvalide()?gmc:null;
	}

	// le reglage b, garde si la premiere reponse est choisie, inverse sinon
	static boolean choix(Geomultichooser gmc,int j,boolean b)
	{
		// E.g. b true with the second answer chosen gives false.
		return gmc.getyesno(j)?b:!b;
	}

	void jMenuEditionprefconstr_actionPerformed(ActionEvent e)
	{
		Geomultichooser gmc=preferences("Préférences de construction",
			new String[] {"Nommer automatiquement les points :","Nommer automatiquement les autres objets :"},
			new String[] {nommageautopoint?"oui":"non",nommageauto?"oui":"non"},
			new String[] {nommageautopoint?"non":"oui",nommageauto?"non":"oui"});
		if (gmc==null) return;
		nommageautopoint=choix(gmc,0,nommageautopoint);
		nommageauto=choix(gmc,1,nommageauto);
	}

	/**
	 * l'unite et l'orientation des angles, la forme des equations ; apres un
	 * changement, tous les objets prennent l'unite et la figure se recalcule
	 */
	void jMenuEditionprefmath_actionPerformed(ActionEvent e)
	{
		// Angle code: 1 is added for radians and 2 for oriented angles, e.g. 3 means radians and
		// oriented. Each label offers the current setting first.
		boolean radians=(gdm.angle%2==1),orientes=(gdm.angle>=2),cartesienne=(gdm.eq==1);
		Geomultichooser gmc=preferences("Préférences mathématiques",
			new String[] {"Unité des angles :","Angles orientés :","Équations des droites :"},
			new String[] {radians?"radians":"degrés",orientes?"oui":"non",cartesienne?"ax+by+c=0":"y=ax+b"},
			new String[] {radians?"degrés":"radians",orientes?"non":"oui",cartesienne?"y=ax+b":"ax+by+c=0"});
		if (gmc==null) return;
		// E.g. keeping radians and switching on oriented angles gives 1 + 2 = 3.
		gdm.angle=(choix(gmc,0,radians)?1:0)+(choix(gmc,1,orientes)?2:0);
		gdm.eq=choix(gmc,2,cartesienne)?1:0;
		// All objects get the new unit first, and only then is every object recalculated in figure
		// order.
		for (int i=0;i<objets.size();i++) ((Objetg) objets.elementAt(i)).setangle(gdm.angle);
		for (int i=0;i<objets.size();i++) ((Objetg) objets.elementAt(i)).calcule();
		pdessin.repaint();
	}

	void jMenuEditionprefsaver_actionPerformed(ActionEvent e)
	{
		// Writes the current bar's aspects to the preferences file.
		if (!new Geopreffile().sauve(geoaspect))
			JOptionPane.showMessageDialog(this,"Impossible d'enregistrer les attributs","Erreur",JOptionPane.ERROR_MESSAGE);
	}

	void jMenuAffichageplan_actionPerformed(ActionEvent e)
	{
		Geoparamchooser gpc=new Geoparamchooser(gdm,objets,pdessin.getSize(),this);
		gpc.setModal(true);
		gpc.pack();
		gpc.setLocation(Placement.getoptimalposition(gpc));
		gpc.show();
		// The dialog may have changed visaxe and the grid settings, so the axes and buttons are
		// refreshed after it closes.
		majaxes();
		majboutons();
		pdessin.repaint();
	}

	// les axes de la figure se montrent avec le reglage du document
	void majaxes()
	{
		for (int i=0;i<objets.size();i++)
			if (objets.elementAt(i) instanceof Axe) ((Axe) objets.elementAt(i)).setvisible(gdm.visaxe);
	}

	void jMenuAffichagezoomp_actionPerformed(ActionEvent e)
	{
		// 0.8 zooms in and 1.25 zooms out. Since 0.8 × 1.25 = 1, Zoom + followed by Zoom − gives
		// factors whose product is 1.
		Geoservice.zoom(0.8,gdm);
		pdessin.repaint();
	}

	void jMenuAffichagezoomm_actionPerformed(ActionEvent e)
	{
		Geoservice.zoom(1.25,gdm);
		pdessin.repaint();
	}

	void jMenuAffichagezoomauto_actionPerformed(ActionEvent e)
	{
		Geoservice.zoomauto(objets,gdm);
		// After framing the objects, the window is adjusted to the drawing's size.
		Geoservice.ajustedim(gdm,pdessin.getSize());
		pdessin.repaint();
	}

	void jMenuAffichageeffacetrace_actionPerformed(ActionEvent e)
	{
		// Clears each object's trace buffer, then redraws.
		for (int i=0;i<objets.size();i++) ((Objetg) objets.elementAt(i)).setnullbuffer();
		pdessin.repaint();
	}

	void jbtoolbarzoomp_actionPerformed(ActionEvent e)
	{
		jMenuAffichagezoomp_actionPerformed(e);
	}

	void jbtoolbarzoomm_actionPerformed(ActionEvent e)
	{
		jMenuAffichagezoomm_actionPerformed(e);
	}

	void jbtoolbarzoomauto_actionPerformed(ActionEvent e)
	{
		jMenuAffichagezoomauto_actionPerformed(e);
	}

	void jbtoolbaraxe_actionPerformed(ActionEvent e)
	{
		// The toggle's new state becomes the setting, and majaxes applies it to the axis objects.
		gdm.visaxe=jbtoolbaraxe.isSelected();
		majaxes();
		pdessin.repaint();
	}

	void jbtoolbargrille_actionPerformed(ActionEvent e)
	{
		gdm.visgrille=jbtoolbargrille.isSelected();
		pdessin.repaint();
	}

	void jbtoolbarmagnetique_actionPerformed(ActionEvent e)
	{
		// Only points created afterwards are affected (see creepoint). Existing points are left
		// where they are.
		gdm.aligngrille=jbtoolbarmagnetique.isSelected();
	}

	/**
	 * choisit un outil de construction et en commence les etapes
	 */
	void choisitoutil(int outil)
	{
		// Any half-built construction or text entry of the previous tool is dropped.
		objencours=outil;
		gte=null;
		sauvobj.clear();
		setetat(etatinitial());
		// sans cercle ni courbe, un point repere se place par ses coordonnees
		if ((outil==5) && !Geospecialpalette.existeaccueilpointrepere(objets))
		{
			// The dialog creates the point straight away, and the tool stays selected.
			Geospecialpalette.creerpointrepere(objets,this,geoaspect.getaspectpoint(),gdm.angle);
			apresdialogue();
		}
	}

	// apres une creation par un dialogue
	void apresdialogue()
	{
		majrappels();
		pdessin.repaint();
	}

	/**
	 * Each Objets menu item maps to one tool code. The code must match the cases of etapes and
	 * construit, or of place for measures and conjectures.
	 */
	void JMenuObjectpointmilieu_actionPerformed(ActionEvent e)
	{
		choisitoutil(2);
	}

	void JMenuObjectpointcentre_actionPerformed(ActionEvent e)
	{
		choisitoutil(3);
	}

	void JMenuObjectcercle2pts_actionPerformed(ActionEvent e)
	{
		choisitoutil(200);
	}

	void JMenuObjectcercleray_actionPerformed(ActionEvent e)
	{
		choisitoutil(203);
	}

	void JMenuObjectpoint_actionPerformed(ActionEvent e)
	{
		// Tool 0 has the single state 0, in which each click makes a point.
		choisitoutil(0);
	}

	void JMenuObjectprojorth_actionPerformed(ActionEvent e)
	{
		choisitoutil(1);
	}

	void JMenuObjectorthocentre_actionPerformed(ActionEvent e)
	{
		choisitoutil(4);
	}

	void JMenuObjectpointrepere_actionPerformed(ActionEvent e)
	{
		choisitoutil(5);
	}

	void JMenuObjectbarycentre_actionPerformed(ActionEvent e)
	{
		choisitoutil(6);
	}

	void JMenuObjectdroite2pts_actionPerformed(ActionEvent e)
	{
		choisitoutil(100);
	}

	void JMenuObjectdroiteperp_actionPerformed(ActionEvent e)
	{
		choisitoutil(101);
	}

	void JMenuObjectdroitepar_actionPerformed(ActionEvent e)
	{
		choisitoutil(102);
	}

	void JMenuObjectmediatrice_actionPerformed(ActionEvent e)
	{
		choisitoutil(110);
	}

	void JMenuObjectbissectrice_actionPerformed(ActionEvent e)
	{
		choisitoutil(111);
	}

	void JMenuObjecttangente_actionPerformed(ActionEvent e)
	{
		choisitoutil(112);
	}

	void JMenuObjectsegment_actionPerformed(ActionEvent e)
	{
		choisitoutil(150);
	}

	void JMenuObjectdemidroite_actionPerformed(ActionEvent e)
	{
		choisitoutil(160);
	}

	void JMenuObjectcerclediam_actionPerformed(ActionEvent e)
	{
		choisitoutil(201);
	}

	void JMenuObjectcerclecirc_actionPerformed(ActionEvent e)
	{
		choisitoutil(202);
	}

	void JMenuObjectcercleinscr_actionPerformed(ActionEvent e)
	{
		choisitoutil(204);
	}

	void JMenuObjectarc_actionPerformed(ActionEvent e)
	{
		choisitoutil(205);
	}

	void JMenuObjectcerclereport_actionPerformed(ActionEvent e)
	{
		choisitoutil(206);
	}

	void JMenuObjectdemicercle_actionPerformed(ActionEvent e)
	{
		choisitoutil(207);
	}

	void JMenuObjectpolygone_actionPerformed(ActionEvent e)
	{
		choisitoutil(300);
	}

	void JMenuObjectpolygoneregcentre_actionPerformed(ActionEvent e)
	{
		choisitoutil(301);
	}

	void JMenuObjectpolygoneregcote_actionPerformed(ActionEvent e)
	{
		choisitoutil(302);
	}

	void JMenuObjecttriangle_actionPerformed(ActionEvent e)
	{
		choisitoutil(303);
	}

	void JMenuObjecttrianglelongueur_actionPerformed(ActionEvent e)
	{
		choisitoutil(304);
	}

	void JMenuObjectfiguremagique_actionPerformed(ActionEvent e)
	{
		choisitoutil(310);
	}

	void JMenuObjectvecteurpts_actionPerformed(ActionEvent e)
	{
		choisitoutil(400);
	}

	void JMenuObjectvecteurtangent_actionPerformed(ActionEvent e)
	{
		choisitoutil(401);
	}

	void JMenuObjectvecteurnormal_actionPerformed(ActionEvent e)
	{
		choisitoutil(402);
	}

	void JMenuObjectvecteursomme_actionPerformed(ActionEvent e)
	{
		choisitoutil(403);
	}

	void JMenuObjectvecteurrep_actionPerformed(ActionEvent e)
	{
		choisitoutil(404);
	}

	void JMenuObjectvecteurmult_actionPerformed(ActionEvent e)
	{
		choisitoutil(405);
	}

	void JMenuObjectangle_actionPerformed(ActionEvent e)
	{
		choisitoutil(500);
	}

	void JMenuObjecttexte_actionPerformed(ActionEvent e)
	{
		choisitoutil(600);
	}

	void JMenuObjecttranslation_actionPerformed(ActionEvent e)
	{
		choisitoutil(2000);
	}

	void JMenuObjectsymetrieaxiale_actionPerformed(ActionEvent e)
	{
		choisitoutil(2001);
	}

	void JMenuObjectsymetriecentrale_actionPerformed(ActionEvent e)
	{
		choisitoutil(2005);
	}

	void JMenuObjecthomothetie_actionPerformed(ActionEvent e)
	{
		choisitoutil(2002);
	}

	void JMenuObjectrotationanglenum_actionPerformed(ActionEvent e)
	{
		choisitoutil(2003);
	}

	void JMenuObjectrotationanglegeo_actionPerformed(ActionEvent e)
	{
		choisitoutil(2004);
	}

	void JMenuObjectsimilitudeanglenum_actionPerformed(ActionEvent e)
	{
		choisitoutil(2006);
	}

	void JMenuObjectsimilitudeanglegeo_actionPerformed(ActionEvent e)
	{
		choisitoutil(2007);
	}

	void JMenuObjecttransfocomposee_actionPerformed(ActionEvent e)
	{
		// The composite transformation runs its dialog at once instead of waiting for clicks. It
		// starts with an empty caption.
		transfocomposee("");
	}

	void JMenuObjectobservlongueur_actionPerformed(ActionEvent e)
	{
		choisitoutil(700);
	}

	void JMenuObjectobservdistance_actionPerformed(ActionEvent e)
	{
		choisitoutil(701);
	}

	void JMenuObjectobservcoord_actionPerformed(ActionEvent e)
	{
		choisitoutil(702);
	}

	void JMenuObjectobservangle_actionPerformed(ActionEvent e)
	{
		choisitoutil(703);
	}

	void JMenuObjectobserveq_actionPerformed(ActionEvent e)
	{
		choisitoutil(704);
	}

	void JMenuObjectobservexpr_actionPerformed(ActionEvent e)
	{
		choisitoutil(705);
	}

	void JMenuObjectvarlibre_actionPerformed(ActionEvent e)
	{
		// Free variables, expressions, functions and sequences are made by dialogs at once, then
		// the combo and the drawing are refreshed.
		Geospecialpalette.creervarlibre(objets,this);
		apresdialogue();
	}

	void JMenuObjectvarexpr_actionPerformed(ActionEvent e)
	{
		Geospecialpalette.creervarexpression(objets,this,gdm.angle);
		apresdialogue();
	}

	void JMenuObjectfonction_actionPerformed(ActionEvent e)
	{
		Geospecialpalette.creerfonction(objets,this,gdm.angle);
		apresdialogue();
	}

	void JMenuObjectsuite_actionPerformed(ActionEvent e)
	{
		Geospecialpalette.creersuiterec(objets,this,gdm.angle);
		apresdialogue();
	}

	void JMenuObjectcontvartexte_actionPerformed(ActionEvent e)
	{
		choisitoutil(800);
	}

	void JMenuObjectcontvargraph_actionPerformed(ActionEvent e)
	{
		// Tool 801 alternates between states 9 and 10 for the slider's two corners.
		choisitoutil(801);
	}

	void JMenuObjectcourberep_actionPerformed(ActionEvent e)
	{
		// Curves are also made by a dialog at once, using the bar's line aspect and the document
		// settings.
		Geospecialpalette.creercourberep(this,geoaspect.getaspectligne(),gdm,objets);
		apresdialogue();
	}

	void JMenuObjectcourbeparam_actionPerformed(ActionEvent e)
	{
		Geospecialpalette.creercourbeparam(this,geoaspect.getaspectligne(),gdm,objets);
		apresdialogue();
	}

	void JMenuObjectcourbeparampolaire_actionPerformed(ActionEvent e)
	{
		Geospecialpalette.creercourbeparampolaire(this,geoaspect.getaspectligne(),gdm,objets);
		apresdialogue();
	}

	void JMenuObjectcourbesuiterec_actionPerformed(ActionEvent e)
	{
		Geospecialpalette.creercourbesuiterec(this,geoaspect.getaspectligne(),gdm,objets);
		apresdialogue();
	}

	void JMenuObjectlieupoint_actionPerformed(ActionEvent e)
	{
		// Tool 1000 has states {501,7}: any object first, then a point on an object.
		choisitoutil(1000);
	}

	void JMenuObjectlieuvar_actionPerformed(ActionEvent e)
	{
		choisitoutil(1001);
	}

	void JMenuObjectdroiteeq_actionPerformed(ActionEvent e)
	{
		Geospecialpalette.creerdroiteeq(this,objets,gdm,geoaspect.getaspectligne());
		apresdialogue();
	}

	void JMenuObjectdemiplan_actionPerformed(ActionEvent e)
	{
		Geospecialpalette.creerdemiplan(this,objets,gdm,geoaspect.getaspectfig());
		apresdialogue();
	}

	void JMenuObjectfiguresouscourbe_actionPerformed(ActionEvent e)
	{
		choisitoutil(305);
	}

	void jMenuConjali_actionPerformed(ActionEvent e)
	{
		// Conjectures follow the measure path: picks, then state 30 to place the result.
		choisitoutil(710);
	}

	void jMenuConjpar_actionPerformed(ActionEvent e)
	{
		choisitoutil(711);
	}

	void jMenuConjperp_actionPerformed(ActionEvent e)
	{
		choisitoutil(712);
	}

	void jMenuConjapp_actionPerformed(ActionEvent e)
	{
		choisitoutil(713);
	}

	void jMenuConjnat_actionPerformed(ActionEvent e)
	{
		choisitoutil(714);
	}

	void jMenuAnimcreate_actionPerformed(ActionEvent e)
	{
		Geoanimchooser gac=new Geoanimchooser(this,objets,anims);
		gac.setModal(true);
		gac.setLocation(Placement.getoptimalposition(gac));
		gac.show();
		// Only a non-null animation from the dialog is added to the figure's list.
		if (gac.getanim()!=null) anims.add(gac.getanim());
		pdessin.repaint();
	}

	/**
	 * joue une animation de la figure, choisie s'il y en a plusieurs
	 */
	void jMenuAnimplay_actionPerformed(ActionEvent e)
	{
		if (anims.isEmpty()) return;
		String[] noms=new String[anims.size()];
		for (int i=0;i<noms.length;i++) noms[i]=((Animation) anims.elementAt(i)).getname();
		Object choix=noms[0];
		// With a single animation it plays without asking.
		if (noms.length>1) choix=JOptionPane.showInputDialog(this,"Quelle animation lancer ?","Animation",JOptionPane.QUESTION_MESSAGE,null,noms,noms[0]);
		if (choix==null) return;
		// Any running animation is stopped first, so only one plays at a time.
		arreteanimation();
		// The chosen name is mapped back to its index. With duplicate names, indexOf picks the
		// first one.
		animencours=(Animation) anims.elementAt(Arrays.asList(noms).indexOf(choix));
		// The animation draws onto the drawing's current Graphics with the view window as it is at
		// this moment.
		animencours.init(pdessin,objets,pdessin.getGraphics(),pdessin.getSize(),gdm.debx,gdm.deby,gdm.finx,gdm.finy);
		animencours.play();
	}

	void arreteanimation()
	{
		if (animencours!=null) animencours.stop();
		animencours=null;
	}

	/**
	 * pendant une animation, la barre du lecteur en bas a droite du dessin :
	 * lecture, pause, pas a pas, arret
	 */
	void this_mousePressed(MouseEvent e)
	{
		// With no animation running, clicks go to the normal editing handler.
		if (animencours==null)
		{
			super.this_mousePressed(e);
			return;
		}
		// Coordinates relative to a 205 × 30 area in the drawing's bottom-right corner. Clicks
		// outside it are ignored while an animation runs.
		int x=e.getX()-(pdessin.getWidth()-205),y=e.getY()-(pdessin.getHeight()-30);
		if ((x<0) || (x>=205) || (y<0) || (y>=30)) return;
		// Four equal buttons. E.g. x = 110 gives 440/205 = 2, step by step, and x from 154 to 204
		// gives 3, which stops the animation.
		switch (x*4/205)
		{
			case 0: animencours.play(); break;
			case 1: animencours.pause(); break;
			case 2: animencours.bystep(); break;
			default: arreteanimation();
		}
	}

	// changement d'action : ce qui etait commence est abandonne
	void action(int etat)
	{
		// Whatever was started is dropped before the state changes, so no pick carries over to the
		// new action.
		gte=null;
		sauvobj.clear();
		setetat(etat);
		pdessin.repaint();
	}

	void jCheckBoxMenuToolCreate_actionPerformed(ActionEvent e)
	{
		// Créer returns to the first state of the current tool rather than to a fixed tool.
		action(etatinitial());
	}

	void jCheckBoxMenuToolMove_actionPerformed(ActionEvent e)
	{
		action(1000);
	}

	void jCheckBoxMenuToolDelete_actionPerformed(ActionEvent e)
	{
		action(1100);
	}

	void jCheckBoxMenuToolPaint_actionPerformed(ActionEvent e)
	{
		action(1200);
	}

	void jCheckBoxMenuToolGommer_actionPerformed(ActionEvent e)
	{
		action(1300);
	}

	void jCheckBoxMenuToolName_actionPerformed(ActionEvent e)
	{
		action(1400);
	}

	void jCheckBoxMenuToolEdit_actionPerformed(ActionEvent e)
	{
		action(2000);
	}

	void jCheckBoxMenuToolTransform_actionPerformed(ActionEvent e)
	{
		action(2500);
	}

	void jbtoolbardeplacer_actionPerformed(ActionEvent e)
	{
		action(1000);
	}

	void jbtoolbardessiner_actionPerformed(ActionEvent e)
	{
		action(1200);
	}

	void jbtoolbargommer_actionPerformed(ActionEvent e)
	{
		action(1300);
	}

	void jMenuFenetrecommentaires_actionPerformed(ActionEvent e)
	{
		geocom.show();
	}

	void jMenuAide_actionPerformed(ActionEvent e)
	{
		Geospecialpalette.afficheaide(etat,objencours,baseaide);
	}

	/**
	 * le defilement deplace la vue sans changer son echelle ; la barre revient
	 * au milieu des qu'elle est lachee
	 */
	void jsbhor_adjustmentValueChanged(AdjustmentEvent e)
	{
		if (recentrage) return;
		// One step is 1% of the visible width, e.g. 0.1 units per step for a 10-unit-wide view.
		// The window shifts and its width is unchanged.
		double pas=(gdm.finx-gdm.debx)/100;
		gdm.debx+=(jsbhor.getValue()-dernierhor)*pas;
		gdm.finx+=(jsbhor.getValue()-dernierhor)*pas;
		dernierhor=jsbhor.getValue();
		// A click on the arrows or the track moves the view once and then recentres. A held thumb
		// keeps moving the view until it is released.
		if (!pressehor) recentre();
		pdessin.repaint();
	}

	void jsbver_adjustmentValueChanged(AdjustmentEvent e)
	{
		if (recentrage) return;
		double pas=(gdm.finy-gdm.deby)/100;
		// Subtracted because the vertical bar's value grows downward while figure y grows upward.
		gdm.deby-=(jsbver.getValue()-dernierver)*pas;
		gdm.finy-=(jsbver.getValue()-dernierver)*pas;
		dernierver=jsbver.getValue();
		if (!pressever) recentre();
		pdessin.repaint();
	}

	void recentre()
	{
		// setValue fires adjustment events, and this flag makes the handlers skip them so the view
		// does not move back.
		recentrage=true;
		jsbhor.setValue(45);
		jsbver.setValue(45);
		// The last seen values are reset to match the bars, so the next move counts from 45.
		dernierhor=45;
		dernierver=45;
		recentrage=false;
	}

	void jsbhor_mousePressed(MouseEvent e)
	{
		pressehor=true;
	}

	void jsbhor_mouseDragged(MouseEvent e)
	{
		// Redraws during the drag. The view itself moves through the adjustment events.
		pdessin.repaint();
	}

	void jsbhor_mouseReleased(MouseEvent e)
	{
		pressehor=false;
		// Recentring after release lets the bar be dragged again in either direction.
		recentre();
	}

	void jsbver_mousePressed(MouseEvent e)
	{
		pressever=true;
	}

	void jsbver_mouseDragged(MouseEvent e)
	{
		pdessin.repaint();
	}

	void jsbver_mouseReleased(MouseEvent e)
	{
		pressever=false;
		recentre();
	}
}
