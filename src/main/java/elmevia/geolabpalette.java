package elmevia;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Vector;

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

/**
 * Panneau principal de l'editeur : menus, barre d'outils, consigne et rappels,
 * zone de dessin avec ses barres de defilement, barre d'attributs.
 */
public class geolabpalette extends geopalette
{
	// ce que le bouton Annuler annulerait, par type d'annulation
	static final String[] nomsundo={"l'ajout d'un objet","le déplacement d'un objet","la suppression d'un objet",
		"le changement d'apparence","la rotation d'un objet","le changement de nom","la modification d'un texte"};
	geoframe frame;
	Geoaspect geoaspect;
	Geocommentaires geocom;
	// l'outil de construction en cours
	int objencours=0;
	// l'objet choisi dans les rappels, a la place d'un clic
	Objetg objchoisi;
	boolean remplissage;
	String fichier;
	// le defilement : derniere valeur vue et recentrage en cours
	int dernierhor=45,dernierver=45;
	boolean pressehor,pressever,recentrage;

	JMenuBar jMenuBar1 = new JMenuBar();
	JMenu jMenuFile = new JMenu();
	JMenuItem jMenuFileNew = new JMenuItem();
	JMenuItem jMenuFileOpen = new JMenuItem();
	JMenuItem jMenuFileSave = new JMenuItem();
	JMenuItem jMenuFileSaveAs = new JMenuItem();
	JMenuItem jMenuFileClose = new JMenuItem();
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
	JMenu jMenuOutils = new JMenu();
	JCheckBoxMenuItem jCheckBoxMenuToolCreate = new JCheckBoxMenuItem();
	JCheckBoxMenuItem jCheckBoxMenuToolMove = new JCheckBoxMenuItem();
	JCheckBoxMenuItem jCheckBoxMenuToolDelete = new JCheckBoxMenuItem();
	JCheckBoxMenuItem jCheckBoxMenuToolPaint = new JCheckBoxMenuItem();
	JCheckBoxMenuItem jCheckBoxMenuToolGommer = new JCheckBoxMenuItem();
	JCheckBoxMenuItem jCheckBoxMenuToolName = new JCheckBoxMenuItem();
	JCheckBoxMenuItem jCheckBoxMenuToolEdit = new JCheckBoxMenuItem();
	ButtonGroup bgoutils = new ButtonGroup();
	JMenu jMenuConj = new JMenu();
	JMenuItem jMenuConjali = new JMenuItem();
	JMenuItem jMenuConjpar = new JMenuItem();
	JMenuItem jMenuConjperp = new JMenuItem();
	JMenuItem jMenuConjapp = new JMenuItem();
	JMenuItem jMenuConjnat = new JMenuItem();
	JMenu jMenuAnim = new JMenu();
	JMenuItem jMenuAnimcreate = new JMenuItem();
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
	JScrollBar jsbhor = new JScrollBar(JScrollBar.HORIZONTAL,45,10,0,100);
	JScrollBar jsbver = new JScrollBar(JScrollBar.VERTICAL,45,10,0,100);

	public geolabpalette(String[] args,geoframe frame)
	{
		this.frame=frame;
		// l'aide est dans l'archive du programme, avant le "!"
		String s=geopalette.class.getResource("help.png").toString();
		int i=s.lastIndexOf("!");
		baseaide=(i>=0)?s.substring(0,i):"";
		nommageautopoint=true;
		pdessin=new geodessin(this);
		nouvellefigure();
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		if (args.length>0) ouvre(args[0]);
		else setetat(etat);
	}

	private void jbInit() throws Exception
	{
		frame.setTitle("Géométrie dynamique");
		geoaspect=new Geoaspect(this,baseaide,new Geopreffile());
		jMenuFile.setText("Fichier");
		menu(jMenuFile,jMenuFileNew,"Nouvelle figure").addActionListener(new geolabpalette_jMenuFileNew_actionAdapter(this));
		menu(jMenuFile,jMenuFileOpen,"Ouvrir...").addActionListener(new geolabpalette_jMenuFileOpen_actionAdapter(this));
		menu(jMenuFile,jMenuFileSave,"Enregistrer").addActionListener(new geolabpalette_jMenuFileSave_actionAdapter(this));
		menu(jMenuFile,jMenuFileSaveAs,"Enregistrer sous...").addActionListener(new geolabpalette_jMenuFileSaveAs_actionAdapter(this));
		menu(jMenuFile,jMenuFileClose,"Fermer").addActionListener(new geolabpalette_jMenuFileClose_actionAdapter(this));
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
		menu(jMenuObjets,JMenuObjectpointmilieu,"Milieu").addActionListener(new geolabpalette_JMenuObjectpointmilieu_actionAdapter(this));
		menu(jMenuObjets,JMenuObjectpointcentre,"Centre, isobarycentre").addActionListener(new geolabpalette_JMenuObjectpointcentre_actionAdapter(this));
		menu(jMenuObjets,JMenuObjectcercle2pts,"Cercle de centre donné passant par un point").addActionListener(new geolabpalette_JMenuObjectcercle2pts_actionAdapter(this));
		menu(jMenuObjets,JMenuObjectcercleray,"Cercle de centre et de rayon donnés").addActionListener(new geolabpalette_JMenuObjectcercleray_actionAdapter(this));
		jMenuOutils.setText("Outils");
		menu(jMenuOutils,jCheckBoxMenuToolCreate,"Créer").addActionListener(new geolabpalette_jCheckBoxMenuToolCreate_actionAdapter(this));
		menu(jMenuOutils,jCheckBoxMenuToolMove,"Déplacer").addActionListener(new geolabpalette_jCheckBoxMenuToolMove_actionAdapter(this));
		menu(jMenuOutils,jCheckBoxMenuToolDelete,"Supprimer").addActionListener(new geolabpalette_jCheckBoxMenuToolDelete_actionAdapter(this));
		menu(jMenuOutils,jCheckBoxMenuToolPaint,"Changer l'apparence").addActionListener(new geolabpalette_jCheckBoxMenuToolPaint_actionAdapter(this));
		menu(jMenuOutils,jCheckBoxMenuToolGommer,"Gommer").addActionListener(new geolabpalette_jCheckBoxMenuToolGommer_actionAdapter(this));
		menu(jMenuOutils,jCheckBoxMenuToolName,"Renommer").addActionListener(new geolabpalette_jCheckBoxMenuToolName_actionAdapter(this));
		menu(jMenuOutils,jCheckBoxMenuToolEdit,"Modifier").addActionListener(new geolabpalette_jCheckBoxMenuToolEdit_actionAdapter(this));
		bgoutils.add(jCheckBoxMenuToolCreate);
		bgoutils.add(jCheckBoxMenuToolMove);
		bgoutils.add(jCheckBoxMenuToolDelete);
		bgoutils.add(jCheckBoxMenuToolPaint);
		bgoutils.add(jCheckBoxMenuToolGommer);
		bgoutils.add(jCheckBoxMenuToolName);
		bgoutils.add(jCheckBoxMenuToolEdit);
		jMenuConj.setText("Conjectures");
		menu(jMenuConj,jMenuConjali,"Alignement").addActionListener(new geolabpalette_jMenuConjali_actionAdapter(this));
		menu(jMenuConj,jMenuConjpar,"Parallélisme").addActionListener(new geolabpalette_jMenuConjpar_actionAdapter(this));
		menu(jMenuConj,jMenuConjperp,"Perpendicularité").addActionListener(new geolabpalette_jMenuConjperp_actionAdapter(this));
		menu(jMenuConj,jMenuConjapp,"Appartenance").addActionListener(new geolabpalette_jMenuConjapp_actionAdapter(this));
		menu(jMenuConj,jMenuConjnat,"Nature d'un polygone").addActionListener(new geolabpalette_jMenuConjnat_actionAdapter(this));
		jMenuAnim.setText("Animation");
		menu(jMenuAnim,jMenuAnimcreate,"Créer une animation...").addActionListener(new geolabpalette_jMenuAnimcreate_actionAdapter(this));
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
		jbundo.addMouseListener(new geolabpalette_jbundo_mouseAdapter(this));
		jbtoolbardeplacer.setText("Déplacer");
		jbtoolbardeplacer.addActionListener(new geolabpalette_jbtoolbardeplacer_actionAdapter(this));
		jbtoolbardessiner.setText("Dessiner");
		jbtoolbardessiner.addActionListener(new geolabpalette_jbtoolbardessiner_actionAdapter(this));
		jbtoolbargommer.setText("Gommer");
		jbtoolbargommer.addActionListener(new geolabpalette_jbtoolbargommer_actionAdapter(this));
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
		jbtoolbarrappels.addItemListener(new geolabpalette_jbtoolbarrappels_itemAdapter(this));
		jPanelaide.setLayout(new FlowLayout(FlowLayout.LEFT));
		jPanelaide.add(jlaide);
		jPanelaide.add(jbtoolbarrappels);
		jPanelhaut.setLayout(new BorderLayout());
		jPanelhaut.add(jToolBar1,BorderLayout.NORTH);
		jPanelhaut.add(jPanelaide,BorderLayout.SOUTH);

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
		gdm=new Geodocmanager(-5,-5,5,5,true,false,true,1,1,false,false,1,1,false,false,"",0,0);
		objets=new GeoVector(this,1000);
		anims=new Vector();
		fichier=null;
		installefigure();
	}

	/**
	 * ouvre une figure ; renvoie faux si le fichier ne se lit pas
	 */
	boolean ouvre(String nom)
	{
		Geofichier f=new Geofichier();
		if (!f.mycharge(nom,this))
		{
			JOptionPane.showMessageDialog(this,"Impossible de lire la figure "+nom,"Erreur",JOptionPane.ERROR_MESSAGE);
			return false;
		}
		objets=f.getobjets();
		gdm=f.getgdm();
		anims=f.getanim();
		fichier=nom;
		installefigure();
		if (gdm.comauto) geocom.show();
		return true;
	}

	/**
	 * enregistre la figure, ses commentaires compris
	 */
	boolean sauve(String nom)
	{
		gdm.commentaires=geocom.getcommentaires();
		if (!new Geofichier().mysauve(nom,objets,gdm,anims))
		{
			JOptionPane.showMessageDialog(this,"Impossible d'enregistrer la figure "+nom,"Erreur",JOptionPane.ERROR_MESSAGE);
			return false;
		}
		fichier=nom;
		return true;
	}

	// la figure change : commentaires, vue, boutons et etat
	void installefigure()
	{
		if (geocom!=null) geocom.dispose();
		geocom=new Geocommentaires(gdm);
		geocom.pack();
		Geoservice.ajustedim(gdm,pdessin.getSize());
		gte=null;
		sauvobj.clear();
		etat=etatinitial();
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
		jMenuEditionundo.setEnabled(objets.getundo());
		jbundo.setEnabled(objets.getundo());
		jMenuEditionredo.setEnabled(objets.getredo());
	}

	/**
	 * premier etat de l'outil de construction en cours
	 */
	int etatinitial()
	{
		return 0;
	}

	/**
	 * change d'etat : menus et boutons, rappels et consigne suivent
	 */
	public void setetat(int etat)
	{
		this.etat=etat;
		if ((etat>=1000) && (etat<1100)) {jCheckBoxMenuToolMove.setSelected(true); jbtoolbardeplacer.setSelected(true);}
		else if (etat==1200) {jCheckBoxMenuToolPaint.setSelected(true); jbtoolbardessiner.setSelected(true);}
		else if (etat==1300) {jCheckBoxMenuToolGommer.setSelected(true); jbtoolbargommer.setSelected(true);}
		else
		{
			bgtoolbar.clearSelection();
			if (etat==1100) jCheckBoxMenuToolDelete.setSelected(true);
			else if (etat==1400) jCheckBoxMenuToolName.setSelected(true);
			else if ((etat>=2000) && (etat<2100)) jCheckBoxMenuToolEdit.setSelected(true);
			else jCheckBoxMenuToolCreate.setSelected(true);
		}
		majrappels();
	}

	/**
	 * remplit les rappels avec les objets que l'etat attend, puis la consigne
	 */
	void majrappels()
	{
		Vector v;
		switch (etat)
		{
			case 1000: v=retourne_objets(Objetg.MOVABLE); break;
			case 1100:
			case 1200:
			case 1300:
			case 1400: v=retourne_objets(Objetg.TOUS); break;
			case 2000:
				v=retourne_objets(Objetg.TEXTE);
				v.addAll(retourne_objets(Objetg.OBSERV));
				break;
			default: v=new Vector();
		}
		remplissage=true;
		jbtoolbarrappels.removeAllItems();
		jbtoolbarrappels.addItem("");
		for (int i=0;i<v.size();i++) jbtoolbarrappels.addItem(v.elementAt(i));
		remplissage=false;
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
		for (int i=0;i<objets.size();i++)
		{
			Objetg o=(Objetg) objets.elementAt(i);
			switch (categorie)
			{
				case Objetg.TOUS:
					v.add(o);
					break;
				case Objetg.MOVABLE:
					if (o.getismovable()) v.add(o);
					break;
				default:
					if (o.gettype()==categorie) v.add(o);
			}
		}
		return v;
	}

	/**
	 * l'objet choisi dans les rappels, ou a defaut l'objet de la categorie
	 * proche de (x,y), les points d'abord
	 */
	Objetg cherche(int categorie,double x,double y)
	{
		if (objchoisi!=null) return objchoisi;
		Vector v=retourne_objets(categorie);
		double tolx=pdessin.gettolx(),toly=pdessin.gettoly();
		for (int i=v.size()-1;i>=0;i--)
			if ((v.elementAt(i) instanceof Pointgeo) && ((Objetg) v.elementAt(i)).estproche(x,y,tolx,toly)) return (Objetg) v.elementAt(i);
		for (int i=v.size()-1;i>=0;i--)
			if (((Objetg) v.elementAt(i)).estproche(x,y,tolx,toly)) return (Objetg) v.elementAt(i);
		return null;
	}

	Objetg cherchemovableobjet(GeoVector objets,double tolx,double toly,double x,double y)
	{
		if (objchoisi!=null) return objchoisi;
		return super.cherchemovableobjet(objets,tolx,toly,x,y);
	}

	public void gestion(int evt,int sel,double x,double y)
	{
		Objetg o;
		switch (etat)
		{
			case 1100:
				o=cherche(Objetg.TOUS,x,y);
				if (o!=null) o.supprime();
				break;
			case 1200:
			case 1300:
				o=cherche(Objetg.TOUS,x,y);
				if (o!=null) changeaspect(o,etat==1300);
				break;
			case 1400:
				o=cherche(Objetg.TOUS,x,y);
				if (o!=null) renomme(o);
				break;
			default:
				super.gestion(evt,sel,x,y);
				return;
		}
		majrappels();
	}

	/**
	 * donne a o l'aspect de la barre d'attributs, ou le cache (gommer) ;
	 * l'ancien aspect est garde pour annuler
	 */
	void changeaspect(Objetg o,boolean gomme)
	{
		Geoaspectobjetg nouveau=null;
		switch (o.gettype())
		{
			case 0:
				objets.dessine(o,((Pointgeo) o).getaspect());
				((Pointgeo) o).setaspect(gomme?((Pointgeo) o).getaspect():geoaspect.getaspectpoint());
				nouveau=((Pointgeo) o).getaspect();
				break;
			case 1:
			case 8:
				objets.dessine(o,((Droite) o).getaspect());
				((Droite) o).setaspect(gomme?((Droite) o).getaspect():geoaspect.getaspectligne());
				nouveau=((Droite) o).getaspect();
				break;
			case 2:
				objets.dessine(o,((Segment) o).getaspectsegment());
				((Segment) o).setaspect(gomme?((Segment) o).getaspectsegment():geoaspect.getaspectsegment());
				nouveau=((Segment) o).getaspectsegment();
				break;
			case 3:
				objets.dessine(o,((Cerclegeo) o).getaspect());
				((Cerclegeo) o).setaspect(gomme?((Cerclegeo) o).getaspect():geoaspect.getaspectfig());
				nouveau=((Cerclegeo) o).getaspect();
				break;
			case 5:
				objets.dessine(o,((Polygone) o).getaspect());
				((Polygone) o).setaspect(gomme?((Polygone) o).getaspect():geoaspect.getaspectfig());
				nouveau=((Polygone) o).getaspect();
				break;
			case 6:
				objets.dessine(o,((Courbegeo) o).getaspect());
				((Courbegeo) o).setaspect(gomme?((Courbegeo) o).getaspect():geoaspect.getaspectligne());
				nouveau=((Courbegeo) o).getaspect();
				break;
			case 9:
				objets.dessine(o,((Vecteurgeo) o).getaspect());
				((Vecteurgeo) o).setaspect(gomme?((Vecteurgeo) o).getaspect():geoaspect.getaspectligne());
				nouveau=((Vecteurgeo) o).getaspect();
				break;
			case 10:
				objets.dessine(o,((Figure) o).getaspect());
				((Figure) o).setaspect(gomme?((Figure) o).getaspect():geoaspect.getaspectfig());
				nouveau=((Figure) o).getaspect();
				break;
			case 11:
				objets.dessine(o,((Anglegeo) o).getaspect());
				((Anglegeo) o).setaspect(gomme?((Anglegeo) o).getaspect():geoaspect.getaspectangle());
				nouveau=((Anglegeo) o).getaspect();
				break;
			case 12:
				objets.dessine(o,((Texte) o).getaspect());
				((Texte) o).setaspect(gomme?((Texte) o).getaspect():geoaspect.getaspecttexte());
				nouveau=((Texte) o).getaspect();
				break;
			case 13:
				objets.dessine(o,((Observation) o).getaspectobserv());
				((Observation) o).setaspect(gomme?((Observation) o).getaspectobserv():geoaspect.getaspectobserv());
				nouveau=((Observation) o).getaspectobserv();
				break;
		}
		if (gomme && (nouveau!=null)) nouveau.setvisible(false);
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
		objets.changenom(o);
		o.setname(nom);
	}

	/**
	 * un texte ou une observation se reecrit, puis Terminer
	 */
	boolean editetexte(Texte t)
	{
		if (t instanceof Controlvartexte) return super.editetexte(t);
		double x=t.getx()+t.getdecx(),y=t.gety()+t.getdecy();
		if (t instanceof Observation) gte=new Geoobserventer(t.getaspect(),(Observation) t,x,y);
		else gte=new Geotextenter(t.getaspect(),t.gettexte(),x,y);
		sauvobj.add(t);
		setetat(2001);
		return true;
	}

	void jbtoolbarterminer_actionPerformed(ActionEvent e)
	{
		if ((etat==2001) && (gte!=null))
		{
			Texte t=(Texte) sauvobj.firstElement();
			if (t instanceof Observation)
			{
				Observation ob=(Observation) t;
				Vector old=new Vector();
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
		super.jbtoolbarterminer_actionPerformed(e);
		majrappels();
	}

	void jbtoolbarrappels_itemStateChanged(ItemEvent e)
	{
		if (remplissage || (e.getStateChange()!=ItemEvent.SELECTED) || (jbtoolbarrappels.getSelectedIndex()<1)) return;
		objchoisi=(Objetg) jbtoolbarrappels.getSelectedItem();
		if ((etat>=2000) && (etat<2100))
		{
			gte=null;
			sauvobj.clear();
			editetexte((Texte) objchoisi);
		}
		else gestion(0,jbtoolbarrappels.getSelectedIndex(),0,0);
		objchoisi=null;
		pdessin.requestFocus();
		pdessin.repaint();
	}

	// apres une annulation, rien ne reste a moitie construit
	void apresannulation()
	{
		gte=null;
		sauvobj.clear();
		if ((etat>=1000) && (etat<1100)) etat=1000;
		else if ((etat>=2000) && (etat<2100)) etat=2000;
		else if (etat<1000) etat=etatinitial();
		setetat(etat);
		pdessin.repaint();
	}

	void Editionundo(ActionEvent e)
	{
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
		if (objets.getundo())
			jlaide.setText("Annuler "+nomsundo[((GeoVector.undograph) objets.undo.lastElement()).type]);
	}

	void jbundo_mouseExited(MouseEvent e)
	{
		Geospecialpalette.makepanelhaut(jbtoolbarrappels,jlaide,objets,etat,objencours);
	}

	void jMenuFileNew_actionPerformed(ActionEvent e)
	{
		nouvellefigure();
		pdessin.repaint();
	}

	void jMenuFileOpen_actionPerformed(ActionEvent e)
	{
		JFileChooser fc=choixfichier();
		if (fc.showOpenDialog(this)==JFileChooser.APPROVE_OPTION) ouvre(fc.getSelectedFile().getPath());
		pdessin.repaint();
	}

	void jMenuFileSave_actionPerformed(ActionEvent e)
	{
		if (fichier==null) jMenuFileSaveAs_actionPerformed(e);
		else sauve(fichier);
	}

	void jMenuFileSaveAs_actionPerformed(ActionEvent e)
	{
		JFileChooser fc=choixfichier();
		if (fc.showSaveDialog(this)!=JFileChooser.APPROVE_OPTION) return;
		String nom=fc.getSelectedFile().getPath();
		if (!nom.toLowerCase().endsWith(".xml")) nom=nom+".xml";
		sauve(nom);
	}

	JFileChooser choixfichier()
	{
		JFileChooser fc=new JFileChooser(fichier==null?null:new File(fichier).getParentFile());
		fc.setFileFilter(new FileNameExtensionFilter("Figures (*.xml)","xml"));
		return fc;
	}

	void jMenuFileClose_actionPerformed(ActionEvent e)
	{
		nouvellefigure();
		pdessin.repaint();
	}

	void jMenuFileExit_actionPerformed(ActionEvent e)
	{
		System.exit(0);
	}

	void jMenuEditioncopier_actionPerformed(ActionEvent e)
	{
	}

	void jMenuEditionprefconstr_actionPerformed(ActionEvent e)
	{
	}

	void jMenuEditionprefmath_actionPerformed(ActionEvent e)
	{
	}

	void jMenuEditionprefsaver_actionPerformed(ActionEvent e)
	{
	}

	void jMenuAffichageplan_actionPerformed(ActionEvent e)
	{
		Geoparamchooser gpc=new Geoparamchooser(gdm,objets,pdessin.getSize(),this);
		gpc.setModal(true);
		gpc.pack();
		gpc.setLocation(Placement.getoptimalposition(gpc));
		gpc.show();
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
		Geoservice.ajustedim(gdm,pdessin.getSize());
		pdessin.repaint();
	}

	void jMenuAffichageeffacetrace_actionPerformed(ActionEvent e)
	{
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
		gdm.aligngrille=jbtoolbarmagnetique.isSelected();
	}

	/**
	 * choisit un outil de construction et en commence les etapes
	 */
	void choisitoutil(int outil)
	{
		objencours=outil;
		gte=null;
		sauvobj.clear();
		setetat(etatinitial());
	}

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

	void jMenuConjali_actionPerformed(ActionEvent e)
	{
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
	}

	// changement d'action : ce qui etait commence est abandonne
	void action(int etat)
	{
		gte=null;
		sauvobj.clear();
		setetat(etat);
		pdessin.repaint();
	}

	void jCheckBoxMenuToolCreate_actionPerformed(ActionEvent e)
	{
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
		double pas=(gdm.finx-gdm.debx)/100;
		gdm.debx+=(jsbhor.getValue()-dernierhor)*pas;
		gdm.finx+=(jsbhor.getValue()-dernierhor)*pas;
		dernierhor=jsbhor.getValue();
		if (!pressehor) recentre();
		pdessin.repaint();
	}

	void jsbver_adjustmentValueChanged(AdjustmentEvent e)
	{
		if (recentrage) return;
		double pas=(gdm.finy-gdm.deby)/100;
		gdm.deby-=(jsbver.getValue()-dernierver)*pas;
		gdm.finy-=(jsbver.getValue()-dernierver)*pas;
		dernierver=jsbver.getValue();
		if (!pressever) recentre();
		pdessin.repaint();
	}

	void recentre()
	{
		recentrage=true;
		jsbhor.setValue(45);
		jsbver.setValue(45);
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
		pdessin.repaint();
	}

	void jsbhor_mouseReleased(MouseEvent e)
	{
		pressehor=false;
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
