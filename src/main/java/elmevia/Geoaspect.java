/*
 * Keeps the current display attributes for points, lines, figures, segments, angles, text and
 * observations, starting from the preference file, and lets the user edit them from a vertical
 * tool panel. Each getter first copies colour, visibility and trace from the shared colour chooser
 * gcc into its attribute object and then returns that object. The Ligne, Figure, Texte and Codage
 * buttons open modal dialogs, and the values are read back once show() returns. The constructor
 * must build gcc and the attribute objects before jbInit runs, because jbInit uses both.
 */
package elmevia;

import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.geom.Line2D;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * Classe  pour les aspects de Elmevia.
 */
public class Geoaspect extends JPanel
{
  /**
   * référence sur la palette parente.
   */
  geopalette                   parent;
  /**
   * les objets gérant les attributs d'affichage.
   */
  Geoaspectpoint gaspectpoint;
  Geoaspectligne gaspectligne;
  Geoaspectfig gaspectfig;
  Geoaspectsegment  gaspectsegment;
  Geoaspectangle gaspectangle;
  Geoaspecttexte  gaspecttexte;
  Geoaspectobserv gaspectobserv;
  /**
   * Created on the first Codage click and reused afterwards; its values are refreshed from the
   * current attributes before each showing.
   */
  Geoautchooser  gfc = null; //boite de dialogue pour les codages d'égalité
  /**
   * Shared colour chooser: it is the single source of colour, visibility and trace applied by
   * every getaspect method.
   */
  Geocolchooser gcc;
  // gestion de l'apect point
  JButton bpoint = new JButton();
  JPopupMenu mpoint = new JPopupMenu();
  /**
   * Symbol images 0 to 6 pair with the seven menu items and Geoaspectpoint constants; each handler
   * puts its image on bpoint so the button shows the chosen symbol.
   */
  Icon pimage0;
  Icon pimage1;
  Icon pimage2;
  Icon pimage3;
  Icon pimage4;
  Icon pimage5;
  Icon pimage6;
  Image i;
  JMenuItem jMenupoint = new JMenuItem();
  JMenuItem jMenutgroscarre = new JMenuItem();
  JMenuItem jMenugrossecroix = new JMenuItem();
  JMenuItem jMenugroscarre = new JMenuItem();
  JMenuItem jMenupetitecroix = new JMenuItem();
  JMenuItem jMenucroixdroite = new JMenuItem();
  JMenuItem jMenupetitcarre = new JMenuItem();
  JPanel jPanelpoint = new JPanel();
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JToggleButton bnompoint = new JToggleButton();
  JToggleButton bsansnompoint = new JToggleButton();
  FlowLayout flowLayout1 = new FlowLayout();
  FlowLayout flowLayout2 = new FlowLayout();
  VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
  /**
   * Makes the show-name and hide-name toggles mutually exclusive.
   */
  ButtonGroup bgroupnompoint=new ButtonGroup();
  VerticalFlowLayout verticalFlowLayout3 = new VerticalFlowLayout();
  JButton bligne = new JButton();
  JButton bfigure = new JButton();
  JButton bautres = new JButton();
  JButton bsegment = new JButton();
  JButton bangle = new JButton();
  JButton btext = new JButton();
  JButton btexte = new JButton();
  /**
   * Help base: each dialog gets this prefix followed by "!/aide/presentation/barreattributs.html#"
   * and an anchor for its section.
   */
  String baseaide;

  /**
   * Leaves parent, gcc and every attribute object null and builds no components, so the getters
   * and handlers need the three-argument constructor.
   */
  public Geoaspect()
  {
  }

  /**
   * constructeur de chargement des paramètres.
   * @param pa parent principal
   * @param basea base de l'aide
   * @param geopref les préférences à prendre en compte
   */
  public Geoaspect( geopalette pa,String basea,Geopreffile geopref)
  {
    super();
    //objets de controle
    parent=pa;

    baseaide=basea;
    //recopies des préférence dans les autres objets de gestion des attributs
    gaspectpoint=new Geoaspectpoint( geopref.gpoint );
    gaspectligne=new  Geoaspectligne(geopref.gligne);
    gaspectfig = new  Geoaspectfig( geopref.gfig );
    gaspectsegment=new Geoaspectsegment( geopref.gsegment);
    gaspectangle=new Geoaspectangle( geopref.gangle);
    gaspecttexte = new Geoaspecttexte(  geopref.gtexte );
    gaspectobserv = new Geoaspectobserv(geopref.gobserv );
    // The chooser starts from the point attribute's colour, which then becomes the colour applied
    // to every attribute type.
    gcc=new Geocolchooser(gaspectpoint.getcouleur());
    //init des composants du panel
    try
    {
      // Must run after gcc exists, since jbInit sets gcc's background and adds it to the panel.
      jbInit();
    }
    catch(Exception e)
    {
      // An exception thrown while building, for example while loading an icon resource, is only
      // printed, so the panel may be left partly built.
      e.printStackTrace();
    }

  }
  /**
   * @return la couleur des attributs.
   */
  public Color getcouleur()
  {
    // The colour is read from the chooser, not from any attribute object.
    return gcc.getcouleur();
  }
  /**
   * @return l'attribut courant de point.
   */
  public Geoaspectpoint getaspectpoint()
  {
    // Returns the panel's own object rather than a new one, so a caller that keeps it sees later
    // edits made by this panel.
    gaspectpoint.setcouleur(gcc.getcouleur());
    gaspectpoint.setvisible(gcc.getvisible());
    gaspectpoint.settrace(gcc.gettrace());
    return gaspectpoint;
  }
  /**
   * @return l'attribut courant de ligne.
   */
  public Geoaspectligne getaspectligne()
  {
    gaspectligne.setcouleur(gcc.getcouleur());
    gaspectligne.setvisible(gcc.getvisible());
    gaspectligne.settrace(gcc.gettrace());
    return gaspectligne;
  }
  /**
   * @return l'attribut courant de figure.
   */
  public Geoaspectfig getaspectfig()
  {
    // Also attaches the current line attribute, which the line dialog may have replaced with
    // another object since the last call.
    gaspectfig.setaspectligne(gaspectligne);
    gaspectfig.setcouleur(gcc.getcouleur());
    gaspectfig.setvisible(gcc.getvisible());
    gaspectfig.settrace(gcc.gettrace());
    return gaspectfig;
  }
  /**
   * @return l'attribut courant de segment.
   */
  public Geoaspectsegment getaspectsegment()
  {
    gaspectsegment.setcouleur(gcc.getcouleur());
    gaspectsegment.setvisible(gcc.getvisible());
    gaspectsegment.settrace(gcc.gettrace());
    return gaspectsegment;
  }
  /**
   * @return l'attribut courant d'angle.
   */
  public Geoaspectangle getaspectangle()
  {
    gaspectangle.setcouleur(gcc.getcouleur());
    gaspectangle.setvisible(gcc.getvisible());
    gaspectangle.settrace(gcc.gettrace());
    return gaspectangle;
  }
  /**
   * @return l'attribut de texte.
   */
  public Geoaspecttexte getaspecttexte()
  {
    gaspecttexte.setcouleur(gcc.getcouleur());
    gaspecttexte.setvisible(gcc.getvisible());
    gaspecttexte.settrace(gcc.gettrace());
    return gaspecttexte;
  }
  /**
   * @return l'attribut de visualisation.
   */
  public Geoaspectobserv getaspectobserv()
  {
    gaspectobserv.setcouleur(gcc.getcouleur());
    gaspectobserv.setvisible(gcc.getvisible());
    gaspectobserv.settrace(gcc.gettrace());
    return gaspectobserv;
  }
  /**
   * dessine sur le bouton ligne le motif de ligne courant.
   */
  public void setboutonligne()
  {
    // A 60x40 off-screen image; Component.createImage returns null while the panel is not
    // displayable, so this needs the panel to be shown.
    Image i=createImage(60,40);
    Graphics2D g2d= (Graphics2D) i.getGraphics();
    g2d.setStroke(gaspectligne.getStroke());
    // Draws a horizontal line across the middle (y = 20) with the current stroke, so the button
    // previews the chosen dash and thickness.
    g2d.draw(new Line2D.Double(0,20,60,20));
    bligne.setIcon(new ImageIcon(i));
  }
  private void jbInit() throws Exception
  {
    //chargement des images des symboles de point
    pimage0 = new ImageIcon(geopalette.class.getResource("ppoint.PNG"));
    pimage1 = new ImageIcon(geopalette.class.getResource("pcarre.PNG"));
    pimage2 = new ImageIcon(geopalette.class.getResource("pcroixd.PNG"));
    pimage3 = new ImageIcon(geopalette.class.getResource("pcroixt.PNG"));
    pimage4 = new ImageIcon(geopalette.class.getResource("pgcarre.PNG"));
    pimage5 = new ImageIcon(geopalette.class.getResource("pgcroixt.PNG"));
    pimage6 = new ImageIcon(geopalette.class.getResource("ptgcarre.PNG"));

    // Takes its background from the look-and-feel's toolbar colour.
    setBackground(UIManager.getColor("ToolBar.background"));
    setLayout(verticalFlowLayout2);
    // pour le choix du motif du point
    jMenupoint.setBackground(Color.white);
    jMenupoint.setHorizontalTextPosition(SwingConstants.LEFT);
    jMenupoint.setIcon(pimage0);
    jMenupoint.addActionListener(new Geoaspect_jMenupoint_actionAdapter(this));
    // Every symbol item except jMenupoint gets a fixed 32x20 size; jMenupoint instead has a white
    // background with its text placed left of the icon.
    jMenucroixdroite.setPreferredSize(new Dimension(32,20));
    jMenucroixdroite.setIcon(pimage2);
    jMenucroixdroite.addActionListener(new Geoaspect_jMenucroixdroite_actionAdapter(this));
    jMenupetitecroix.setPreferredSize(new Dimension(32,20));
    jMenupetitecroix.setIcon(pimage3);
    jMenupetitecroix.addActionListener(new Geoaspect_jMenupetitecroix_actionAdapter(this));
    jMenupetitcarre.setPreferredSize(new Dimension(32,20));
    jMenupetitcarre.setIcon(pimage1);
    jMenupetitcarre.addActionListener(new Geoaspect_jMenupetitcarre_actionAdapter(this));
    jMenugroscarre.setPreferredSize(new Dimension(32,20));
    jMenugroscarre.setIcon(pimage4);
    jMenugroscarre.addActionListener(new Geoaspect_jMenugroscarre_actionAdapter(this));
    jMenugrossecroix.setPreferredSize(new Dimension(32,20));
    jMenugrossecroix.setIcon(pimage5);
    jMenugrossecroix.addActionListener(new Geoaspect_jMenugrossecroix_actionAdapter(this));
    jMenutgroscarre.setPreferredSize(new Dimension(32,20));
    jMenutgroscarre.setIcon(pimage6);
    jMenutgroscarre.addActionListener(new Geoaspect_jMenutgroscarre_actionAdapter(this));
    // bouton du choix du motif
    bpoint.addActionListener(new Geoaspect_bpoint_actionAdapter(this));
    bpoint.setMaximumSize(new Dimension(48,20));
    bpoint.setMinimumSize(new Dimension(48,20));
    bpoint.setPreferredSize(new Dimension(48,20));
    bpoint.setToolTipText("Choisir le symbole d'un point");
    bpoint.setIcon(pimage1);
    //les points
    jPanelpoint.setLayout(verticalFlowLayout3);
    //palette chooser des couleurs
    gcc.setBackground(new Color(236, 233, 216));
    //les bouton affiche nom

    bnompoint.setMaximumSize(new Dimension(24,20));
    bnompoint.setMinimumSize(new Dimension(24,20));
    bnompoint.setPreferredSize(new Dimension(24,20));
    bnompoint.setToolTipText("Afficher le nom du point");
    bnompoint.setIcon(new ImageIcon(Geoaspect.class.getResource("pnom.PNG")));
    bnompoint.setText("");
    bnompoint.addItemListener(new Geoaspect_bnompoint_itemAdapter(this));
    bsansnompoint.setMaximumSize(new Dimension(24,20));
    bsansnompoint.setMinimumSize(new Dimension(24,20));
    bsansnompoint.setPreferredSize(new Dimension(24,20));
    bsansnompoint.setToolTipText("Ne pas afficher le nom du point");
    bsansnompoint.setIcon(new ImageIcon(Geoaspect.class.getResource("psansnom.PNG")));
    // Initial toggle from the preferences. bnompoint's listener is already attached, so selecting
    // it calls gnompoint, which stores the same value again. bsansnompoint's listener is attached
    // only afterwards, so selecting it fires nothing. Neither button is in the group yet, so
    // neither deselects the other.
    if (gaspectpoint.getaffichenom()) bnompoint.setSelected(true);
    else bsansnompoint.setSelected(true);
    bsansnompoint.setText("");
    bsansnompoint.addItemListener(new Geoaspect_bsansnompoint_itemAdapter(this));
    verticalFlowLayout1.setAlignment(0);
    verticalFlowLayout1.setHgap(5);
    verticalFlowLayout1.setVgap(0);
    verticalFlowLayout1.setHorizontalFill(true);
    // Zero gaps keep the toggles and the symbol button packed tightly inside their rows.
    jPanel2.setLayout(flowLayout1);
    jPanel3.setLayout(flowLayout2);
    flowLayout1.setHgap(0);
    flowLayout1.setVgap(0);
    flowLayout2.setHgap(0);
    flowLayout2.setVgap(0);
    verticalFlowLayout3.setHgap(0);

    // les boutons des fonctionalités
    bligne.setDebugGraphicsOptions(0);
    bligne.setMaximumSize(new Dimension(80, 40));
    bligne.setMinimumSize(new Dimension(80, 40));
    bligne.setPreferredSize(new Dimension(80, 40));
    bligne.setToolTipText("Motif du tracé des lignes");
    bligne.setContentAreaFilled(true);
    bligne.setMargin(new Insets(2, 14, 2, 14));
    // Text label only; setboutonligne later adds an icon that previews the current line pattern.
    bligne.setText("Ligne");
    bligne.addActionListener(new Geoaspect_bligne_actionAdapter(this));
    //figure
    bfigure.setMaximumSize(new Dimension(80, 40));
    bfigure.setMinimumSize(new Dimension(80, 40));
    bfigure.setPreferredSize(new Dimension(80, 40));
    bfigure.setToolTipText("Motif de remplissage des figures");
    bfigure.setContentAreaFilled(true);
    bfigure.setMargin(new Insets(2, 14, 2, 14));
    bfigure.setText("Figure");
    bfigure.addActionListener(new Geoaspect_bfigure_actionAdapter(this));
    // autres
    bautres.setMaximumSize(new Dimension(80, 40));
    bautres.setMinimumSize(new Dimension(80, 40));
    bautres.setPreferredSize(new Dimension(80, 40));
    bautres.setToolTipText("Codage des segments, des angles, et autres paramètres!");
    bautres.setContentAreaFilled(true);
    bautres.setMargin(new Insets(2, 14, 2, 14));
    bautres.setText("Codage");
    bautres.addActionListener(new Geoaspect_bautres_actionAdapter(this));
    mpoint.setToolTipText("Choisissez le motif du point");
    // Ties the popup to bpoint as its invoker.
    mpoint.setInvoker(bpoint);

    //bouton texte
    btexte.setMaximumSize(new Dimension(80, 40));
    btexte.setMinimumSize(new Dimension(80, 40));
    btexte.setPreferredSize(new Dimension(80,40));
    btexte.setToolTipText("Choisir la police du texte");
    btexte.setText("Texte");
    btexte.addActionListener(new Geoaspect_btexte_actionAdapter(this));
    btexte.setMargin(new Insets(2,14,2,14));
    //mise en forme
    add(gcc, null);//ajout du palette chooser des couleurs
    add(jPanelpoint, null); // ajout de la zone pour l'aspect de point
    // Menu order here is independent of the pimage numbering; each item keeps the icon assigned
    // above.
    mpoint.add(jMenupoint);
    mpoint.add(jMenupetitcarre);
    mpoint.add(jMenucroixdroite);
    mpoint.add(jMenupetitecroix);
    mpoint.add(jMenugroscarre);
    mpoint.add(jMenugrossecroix);
    mpoint.add(jMenutgroscarre);
    jPanelpoint.add(jPanel3, null);
    jPanelpoint.add(jPanel2, null);
    jPanel2.add(bpoint, null);// ajout du bouton de motif à l'aspect du point
    add(bligne,null);
    add(btexte,null);
    add(bfigure,null);
    add(bautres,null);
    jPanel3.add(bnompoint, null);
    jPanel3.add(bsansnompoint, null);
    // Grouped last; from then on, selecting one toggle deselects the other, and each of these
    // changes reaches gnompoint.
    bgroupnompoint.add(bnompoint);
    bgroupnompoint.add(bsansnompoint);


  }
  /**
   * The menu opens at the button, whose position is relative to its own panel jPanel2.
   */
  void bpoint_actionPerformed(ActionEvent e)
  {
    //pour le menu déroulant du point
    mpoint.show(jPanel2,bpoint.getX(),bpoint.getY());
  }

  /**
   * Each symbol handler from here on does two things: it sets the matching image on bpoint and
   * stores the matching Geoaspectpoint constant. The image and the constant must stay paired.
   */
  void jMenupoint_actionPerformed(ActionEvent e)
  {
     bpoint.setIcon(pimage0);
     gaspectpoint.setsymbole(Geoaspectpoint.POINT);
  }

  void jMenupetitcarre_actionPerformed(ActionEvent e)
  {
    bpoint.setIcon(pimage1);
    gaspectpoint.setsymbole(Geoaspectpoint.PETITCARRE);
  }

  void jMenucroixdroite_actionPerformed(ActionEvent e)
  {
    bpoint.setIcon(pimage2);
    gaspectpoint.setsymbole(Geoaspectpoint.CROIXDROITE);
  }

  void jMenupetitecroix_actionPerformed(ActionEvent e)
  {
    bpoint.setIcon(pimage3);
    gaspectpoint.setsymbole(Geoaspectpoint.PETITECROIX);
  }

  void jMenugroscarre_actionPerformed(ActionEvent e)
  {
     bpoint.setIcon(pimage4);
     gaspectpoint.setsymbole(Geoaspectpoint.GROSCARRE);
  }

 void jMenugrossecroix_actionPerformed(ActionEvent e)
  {
    bpoint.setIcon(pimage5);
    gaspectpoint.setsymbole(Geoaspectpoint.GROSSECROIX);
  }

 void jMenutgroscarre_actionPerformed(ActionEvent e)
  {
    bpoint.setIcon(pimage6);
    gaspectpoint.setsymbole(Geoaspectpoint.TGROSCARRE);
  }
  /**
   * The value comes from the event source, not from its SELECTED or DESELECTED state, so a
   * deselection also writes that toggle's value. The button group deselects the old toggle first,
   * so the newly selected toggle's event sets the final value. For example, clicking hide while
   * show is selected writes true and then false.
   */
  void gnompoint(ItemEvent e)
  {
    if (e.getSource()==bnompoint) gaspectpoint.setaffichenom(true);
    if (e.getSource()==bsansnompoint) gaspectpoint.setaffichenom(false);
  }
  /**
   * The modal dialog blocks until it is closed. Its line attribute then replaces gaspectligne, and
   * the same thickness and dash are copied into the segment and angle attributes so they follow
   * the line pattern.
   */
  void bligne_actionPerformed(ActionEvent e)
  {
    Geoligchooser glc=new Geoligchooser(this,gaspectligne,baseaide+"!/aide/presentation/barreattributs.html#boutonlignes");
    //fenetre bloquante le temps de la selection
    glc.setModal(true);
    glc.pack();
    // Placement picks the dialog's screen position.
    glc.setLocation(Placement.getoptimalposition(glc));
    glc.show();
    //recupere la derniere référence de ligne selectionnée
    gaspectligne=glc.getaspectligne();
    gaspectsegment.setepais(gaspectligne.getepais());
    gaspectsegment.setdash(gaspectligne.getdash());
    //pour les angles
    gaspectangle.setepais(gaspectligne.getepais());
    gaspectangle.setdash(gaspectligne.getdash());
    // affichage de la ligne choisie.
    setboutonligne();
  }
  /**
   * The local gfc here is a Geofigchooser and hides the Geoautchooser field of the same name,
   * which this method leaves untouched.
   */
  void bfigure_actionPerformed(ActionEvent e)
  {
    //aspect fig
    Geofigchooser gfc = new Geofigchooser( gaspectfig,baseaide+"!/aide/presentation/barreattributs.html#boutonfigure");
    gfc.setModal(true);
    gfc.pack();
    gfc.setLocation(Placement.getoptimalposition(gfc));
    gfc.show();
    // The figure attribute is replaced by whatever object the dialog returns.
    gaspectfig=gfc.getaspectfig();
  }

  /**
   * Segment dash count, angle dash count, angle mark and observation precision are sent to the
   * dialog. All four are read back unconditionally once show returns.
   */
  void bautres_actionPerformed(ActionEvent e)
  {
    //choix des tracés des segments
    if (gfc==null)
    {
      gfc=new Geoautchooser(  gaspectsegment.gettraits(),
                              gaspectangle.getnbtraits(),
                              gaspectangle.getbarre(),
                              gaspectobserv.getprecision(),
                              baseaide+"!/aide/presentation/barreattributs.html#boutoncodage");
    }
    else
    {
      // On reuse, the values in the dialog are reset from the attributes, because the line dialog
      // or a getter may have changed them since the last showing.
      gfc.setangle(gaspectangle.getnbtraits());
      gfc.settraits(gaspectsegment.gettraits());
      gfc.setmarque(gaspectangle.getbarre());
      gfc.setprecision(gaspectobserv.getprecision());
    }

    //fenetre bloquante le temps de la selection
    gfc.setModal(true);
    gfc.pack();
    gfc.setLocation(Placement.getoptimalposition(gfc));
    gfc.show();
    //recopie des valeurs choisies
    gaspectsegment.settraits(gfc.gettraits());
    gaspectangle.setbarre(gfc.getmarque());
    gaspectangle.setnbtraits(gfc.getangle());
    gaspectobserv.setprecision(gfc.getprecision());
  }

  void btexte_actionPerformed(ActionEvent e)
  {
    //aspect texte:init avec visualisation
    Geotextchooser gtc = new Geotextchooser(null,"Réglage de la police d'affichage",true,gaspecttexte,baseaide+"!/aide/presentation/barreattributs.html#boutontexte");
    gtc.setModal(true);
    gtc.pack();
    gtc.setLocation(Placement.getoptimalposition(gtc));
    gtc.show();
    // The text attribute is replaced, and the same object is also given to the observation
    // attribute so observations use the chosen font.
    gaspecttexte=gtc.getaspecttexte();
    //maj de l'aspect texte des observations
    gaspectobserv.setaspecttexte(gtc.getaspecttexte());
    //rendre la main au panel du dessin
    parent.pdessin.requestFocus();
  }

}
