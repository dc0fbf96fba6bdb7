/*
 * Shows a dialog where the user draws a rectangle on a preview of the drawing, to print it, export
 * it as PNG or EPS, or copy it to the clipboard, and, except for PNG, gives the length of the unit
 * on each axis. The constructor stores the mode in type, then jbInit builds the layout and calls
 * makepanel to pick the cards and enable the unit fields. Changing the file-type combo can switch
 * type between IMAGEPNG and IMAGEEPS and runs makepanel again. OK checks the units and the
 * selection, sets valide and disposes the dialog, while cancel or closing the window leave valide
 * false. After the dialog closes, the caller reads isvalide, the selection corners, the units and
 * gettype.
 */
package elmevia;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.awt.geom.Point2D;
import java.util.zip.DataFormatException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class Geoexportchooser extends JDialog
{
  /**
   * Values of type; they choose the title, the prompt, the cards shown by makepanel and whether OK
   * reads the unit fields.
   */
  public static final int PRINT = 0;
  public static final int IMAGEPNG = 1;
  public static final int IMAGEEPS = 2;
  public static final int PRESSEPAPIER = 3;
  // paramètres généraux
  Geodocmanager gdm;
  /**
   * Size of the drawing; its height-to-width ratio sets the preview's height for a width of 300
   * pixels.
   */
  Dimension d;
  /**
   * Current mode: it starts as the constructor argument and may switch between IMAGEPNG and
   * IMAGEEPS when the file-type combo changes.
   */
  int type;
  // paramètres calculés
  boolean valide = false;
  /**
   * Set by a successful OK in every mode except IMAGEPNG; unity copies unitx when gdm.orth is
   * true.
   */
  double unitx,unity;
  // contrôles
  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * Preview where the user draws the selection rectangle; it supplies the selection corners and
   * receives the zoom commands.
   */
  Geopreviewer jPanel1;
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JLabel jLabel1 = new JLabel();
  JPanel jPanel4 = new JPanel();
  JButton jbcancel = new JButton();
  JButton jbok = new JButton();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jpnord = new JPanel();
  JPanel jpsud = new JPanel();
  /**
   * clsud switches jpsud between jpvide1 and jpunite, and clnord switches jpnord between jptype
   * and jpvide2, as makepanel decides.
   */
  CardLayout clsud = new CardLayout();
  CardLayout clnord = new CardLayout();
  JPanel jpunite = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JLabel jLabel2 = new JLabel();
  JTextField jtunitx = new JTextField();
  JLabel jLabel3 = new JLabel();
  JTextField jtunity = new JTextField();
  JPanel jptype = new JPanel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JLabel jLabel4 = new JLabel();
  JComboBox jcbtf = new JComboBox();
  JPanel jpvide1 = new JPanel();
  JPanel jpvide2 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JButton jzoomauto = new JButton();
  JButton jzoomm = new JButton();
  JButton jzoomp = new JButton();
  GridBagLayout gridBagLayout3 = new GridBagLayout();

//Construction

  public Geoexportchooser(int type,Geodocmanager gdm,GeoVector objets,Dimension d,geopalette parent)
  {
    // The dialog stores a new Geodocmanager built from gdm, while the preview below is given the
    // argument itself.
    this.gdm = new Geodocmanager(gdm);
    this.d = d;
    // type must be set before settitre and jbInit, because both switch on it.
    this.type = type;
    settitre();
    // Any exception while building the preview or the layout, including division by zero when
    // d.width is 0, is only printed, which leaves a partly built dialog.
    try
    {
      jPanel1 = new Geopreviewer(gdm,objets,true,true,parent,d);
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  public Geoexportchooser()
  {
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  //Component initialization
  private void jbInit() throws Exception
  {
    this.getContentPane().setLayout(borderLayout1);
    this.jLabel1.setFont(new Font("Dialog", Font.PLAIN, 14));
    switch(type)
    {
      case PRINT:
        jLabel1.setText("Tracez un rectangle autour de la partie de l'image que vous "
          +"souhaitez imprimer");
        break;
      default:
        jLabel1.setText("Tracez un rectangle autour de la partie de l'image que vous "
          +"souhaitez exporter");
    }
    jbcancel.setText("Annuler");
    jbcancel.addActionListener(new Geoexportchooser_jbcancel_actionAdapter(this));
    jbok.setText("OK");
    jbok.addActionListener(new Geoexportchooser_jbok_actionAdapter(this));
    jPanel2.setLayout(borderLayout2);
    jpsud.setLayout(clsud);
    jpnord.setLayout(clnord);
    jpunite.setLayout(gridBagLayout1);
    // With gdm.orth only one unit field gets a label and is laid out, and OK reuses its value for
    // y; otherwise x and y get separate fields.
    if(!gdm.orth)
    {
      jLabel2.setText("Longueur de l'unité en x :");
      jtunitx.setPreferredSize(new Dimension(57,21));
      jtunitx.setText("1.0");
      jLabel3.setText("Longueur de l'unité en y :");
    }
    else
    {
      jLabel2.setText("Longueur de l'unité");
      jtunitx.setPreferredSize(new Dimension(57,21));
      jtunitx.setText("1.0");
    }
    jtunity.setPreferredSize(new Dimension(57,21));
    jtunity.setText("1.0");
    jptype.setLayout(gridBagLayout2);
    jLabel4.setToolTipText("");
    jLabel4.setText("Type de fichiers :");
    jzoomauto.setIcon(new ImageIcon(Geoexportchooser.class.getResource("pzoomauto.PNG")));
    jzoomauto.setText("Cadrage automatique");
    jzoomauto.addActionListener(new Geoexportchooser_jzoomauto_actionAdapter(this));
    jzoomm.setIcon(new ImageIcon(Geoexportchooser.class.getResource("pzoomm.PNG")));
    jzoomm.setText("Zoom arrière");
    jzoomm.addActionListener(new Geoexportchooser_jzoomm_actionAdapter(this));
    jzoomp.setIcon(new ImageIcon(Geoexportchooser.class.getResource("pzoomp.PNG")));
    jzoomp.setText("Zoom avant");
    jzoomp.addActionListener(new Geoexportchooser_jzoomp_actionAdapter(this));
    jPanel5.setLayout(gridBagLayout3);
    this.getContentPane().add(jPanel2, BorderLayout.CENTER);
    this.getContentPane().add(jPanel3,  BorderLayout.NORTH);
    jPanel3.add(jLabel1, null);
    this.getContentPane().add(jPanel4,  BorderLayout.SOUTH);
    jPanel4.add(jbok, null);
    jPanel4.add(jbcancel, null);
    jPanel2.add(jpnord, BorderLayout.NORTH);
    jPanel2.add(jpsud,  BorderLayout.CENTER);
    // The clipboard mode gets no unit fields, so its jpunite card stays empty, yet OK still parses
    // the untouched "1.0" defaults.
    if(type!=PRESSEPAPIER)
    {
      jpunite.add(jLabel2,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 10, 10));
      jpunite.add(jtunitx,  new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 10));
      if(!gdm.orth)
      {
        jpunite.add(jLabel3,  new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
          ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 10, 10));
        jpunite.add(jtunity,  new GridBagConstraints(1, 3, 2, 2, 0.0, 0.0
          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 10));
      }
    }
    jpsud.add(jpvide1, "jpvide1");
    jpsud.add(jpunite, "jpunite");
    jpnord.add(jptype, "jptype");
    jptype.add(jLabel4,
               new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                      GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0,
                                      0));
    jptype.add(jcbtf,
               new GridBagConstraints(1, 0, 1, 2, 0.0, 0.0, GridBagConstraints.CENTER,
                                      GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0,
                                      0));
    jpnord.add(jpvide2, "jpvide2");
    jPanel2.add(jPanel5, BorderLayout.EAST);
    jPanel5.add(jzoomp,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
      ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 30, 0, 0), 0, 0));
    jPanel5.add(jzoomm,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
      ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 30, 0, 0), 0, 0));
    jPanel5.add(jzoomauto,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
      ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 30, 0, 0), 0, 0));
    // The combo handlers map index 0 to IMAGEPNG and index 1 to IMAGEEPS, so this item order must
    // be kept.
    jcbtf.addItem("Fichier PNG (pour affichage à l'écran)");
    jcbtf.addItem("Fichier EPS (pour impression)");
    // Calcul de la taille du panel jPanel1
    Dimension d1 = new Dimension(300,Math.round(300 * d.height/d.width));
    jPanel1.setPreferredSize(d1);
    this.getContentPane().add(jPanel1,  BorderLayout.EAST);
    // makepanel and the first selection run before the combo listeners are attached, so setting
    // the index here changes no type; PRINT and PRESSEPAPIER get index 1, which has no effect
    // since the combo card is hidden.
    makepanel();
    if(type==IMAGEPNG)
      jcbtf.setSelectedIndex(0);
    else
      jcbtf.setSelectedIndex(1);
    jcbtf.addActionListener(new Geoexportchooser_jcbtf_actionAdapter(this));
    jcbtf.addItemListener(new Geoexportchooser_jcbtf_itemAdapter(this));
  }

  private void settitre()
  {
    switch(type)
    {
      case(PRINT):this.setTitle("Impression du document");break;
      default:this.setTitle("Exporter le document");
    }
  }

  /**
   * Shows the cards for the current type and enables the unit fields only where OK reads them;
   * PRINT leaves the fields as they were created, which is enabled.
   */
  private void makepanel()
  {
    switch(type)
    {
      case PRINT:
        clnord.show(jpnord,"jpvide2");
        clsud.show(jpsud,"jpunite");
        break;
      case IMAGEPNG:
        clnord.show(jpnord,"jptype");
        clsud.show(jpsud,"jpunite");
        jtunitx.setEnabled(false);
        jtunity.setEnabled(false);
        break;
      case IMAGEEPS:
        clnord.show(jpnord,"jptype");
        clsud.show(jpsud,"jpunite");
        jtunitx.setEnabled(true);
        jtunity.setEnabled(true);
        break;
      case PRESSEPAPIER:
        clnord.show(jpnord,"jpvide2");
        clsud.show(jpsud,"jpunite");
        jtunitx.setEnabled(false);
        jtunity.setEnabled(false);
        break;
    }
  }

  /**
   * Checks the unit lengths first (skipped for IMAGEPNG) and the selection second, so a bad number
   * is reported even when no rectangle is drawn. DataFormatException only routes to the selection
   * message. Input such as "abc" or "2,5" makes parseDouble throw, shows the numeric error and
   * keeps the dialog open.
   */
  void jbok_actionPerformed(ActionEvent e)
  {
    try
    {
      // A zero or negative unit is rejected on either axis.
      if(type!=IMAGEPNG)
      {
        unitx = Double.parseDouble(jtunitx.getText());
        if(unitx<=0)
          throw new NumberFormatException();
        if(!gdm.orth)
          unity = Double.parseDouble(jtunity.getText());
        else
          unity = unitx;
        if(unity<=0)
          throw new NumberFormatException();
      }
      if(!jPanel1.isselected())
        throw new DataFormatException();
      // valide is set to true only here, just before closing, so callers should read the results
      // only when isvalide returns true.
      valide = true;
      dispose();
    }
    catch(NumberFormatException ex)
    {
      JOptionPane.showMessageDialog(this,"Valeur numériques non valables.");
    }
    catch(DataFormatException ex)
    {
      JOptionPane.showMessageDialog(this,"Il faut sélectionner un rectangle.");
    }
  }
  /**
   * True only after OK passed its checks; cancelling or closing the window leaves it false.
   */
  public boolean isvalide()
  {
    return valide;
  }
  /**
   * Both corners come from the preview, so they reflect the rectangle as it is when they are read.
   */
  public Point2D.Double getdebselec()
  {
    return jPanel1.getdebselec();
  }
  public Point2D.Double getfinselec()
  {
    return jPanel1.getfinselec();
  }
  /**
   * OK does not assign this in IMAGEPNG mode, so it stays 0.0 unless an earlier rejected OK in
   * another mode assigned it.
   */
  public double getunitx()
  {
    return unitx;
  }
  public double getunity()
  {
    return unity;
  }
  /**
   * May differ from the constructor argument after the user picked the other file type in the
   * combo.
   */
  public int gettype()
  {
    return type;
  }

  //Fermeture de la fenêtre : la sélection est annulée
  protected void processWindowEvent(WindowEvent e)
  {
    // Closing the window counts as cancelling; super is still called so the normal close handling
    // runs.
    if (e.getID() == WindowEvent.WINDOW_CLOSING)
    {
      valide = false;
      dispose();
    }
    super.processWindowEvent(e);
  }

  void jbcancel_actionPerformed(ActionEvent e)
  {
    valide = false;
    dispose();
  }

  /**
   * Only the two image modes follow the combo; PRINT and PRESSEPAPIER never change type, and
   * makepanel just shows their cards again.
   */
  void jcbtf_actionPerformed(ActionEvent e)
  {
    if(type==IMAGEPNG || type==IMAGEEPS)
      switch(jcbtf.getSelectedIndex())
      {
        case 0:type = IMAGEPNG;break;
        case 1:type = IMAGEEPS;break;
      }
    makepanel();
  }

  /**
   * Same work as jcbtf_actionPerformed; one change fires both listeners, and the item listener
   * fires for the deselected and the selected item, but every run reads the selected index and so
   * ends in the same state.
   */
  void jcbtf_itemStateChanged(ItemEvent e)
  {
    if(type==IMAGEPNG || type==IMAGEEPS)
      switch(jcbtf.getSelectedIndex())
      {
        case 0:type = IMAGEPNG;break;
        case 1:type = IMAGEEPS;break;
      }
    makepanel();
  }

  void jzoomauto_actionPerformed(ActionEvent e)
  {
    jPanel1.zoomauto();
  }

  /**
   * The zoom-out button passes 1.2 and the zoom-in button passes 0.8, so a factor above 1 is what
   * zooms the preview out.
   */
  void jzoomm_actionPerformed(ActionEvent e)
  {
    jPanel1.zoom(1.2);
  }

  void jzoomp_actionPerformed(ActionEvent e)
  {
    jPanel1.zoom(0.8);
  }
}
