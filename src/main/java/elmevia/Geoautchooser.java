/*
 * Builds a dialog with three tabs for choosing a segment mark style, an angle mark style with an
 * optional bar, and the number of significant digits shown. Each choice is held twice: a selected
 * value, which the button and check box handlers change at once, and an old value taken from the
 * constructor or a setter. OK parses the digit field and closes the dialog. Cancel or closing the
 * window copies each of the four old values back and then closes. The caller reads the results
 * through the get methods afterwards, so a cancelled dialog returns exactly the values it was
 * given.
 */
package elmevia;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

public class Geoautchooser extends JDialog {

  /**
   * Current segment style, one of the Geoaspectsegment constants matched in jbInit; segold keeps
   * the value that cancel restores.
   */
  int selectedseg;
  int segold;
  /**
   * Angle style 1 to 3, matching jbangle1 to jbangle3; any other value presses no angle button.
   */
  int selectedangle;
  int selectedangleold;
  /**
   * Number of significant digits; ok never keeps a value of zero or less and falls back to the old
   * one instead.
   */
  int selectedprecision;
  int selectedprecisionold;
  
  /**
   * True when the angle is to be barred, kept in step with the jcbbarre check box.
   */
  boolean selectedmarque;
  boolean selectedmarqueold;
  
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JToggleButton jbmarque0 = new JToggleButton();
  JToggleButton jbmarque1 = new JToggleButton();
  JToggleButton jbmarque2 = new JToggleButton();
  JToggleButton jbmarque3 = new JToggleButton();
  JToggleButton jbmarque4 = new JToggleButton();
  JToggleButton jbmarque5 = new JToggleButton();
  JPanel jpsegnord = new JPanel();
  JPanel jpsegsud = new JPanel();
  JButton jbok = new JButton();
  JButton jbcancel = new JButton();
  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * bgseg and bgangle make the toggle buttons of each tab exclusive, so at most one style per tab
   * shows as pressed.
   */
  ButtonGroup bgseg = new ButtonGroup();
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JCheckBox jcbbarre = new JCheckBox();
  JToggleButton jbangle1 = new JToggleButton();
  JToggleButton jbangle2 = new JToggleButton();
  JToggleButton jbangle3 = new JToggleButton();
  ButtonGroup bgangle = new ButtonGroup();
  FlowLayout flowLayout1 = new FlowLayout();
  JPanel jPanel6 = new JPanel();
  JLabel jLabel1 = new JLabel();
  JTextField jtprecision = new JTextField();

  /**
   * Every choice is left at its field default of zero or false, and helpfile stays null.
   */
  public Geoautchooser(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    // An exception from jbInit is printed and construction goes on, leaving the widgets as far as
    // jbInit got.
    try {
      jbInit();
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Delegates to the three-argument constructor with no owner, an empty title and a non-modal
   * dialog, then calls jbInit without pack.
   */
  public Geoautchooser() {
    this(null, "", false);
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    
  }
  
  /**
   * Address of the help page, turned into a URL only when the Aide button is pressed.
   */
  String helpfile;

  /**
   * Each given value is stored both as the current choice and as the one cancel restores.
   */
  public Geoautchooser(int traits,int angle, boolean marque,int precision,String helpfile) {
    
    this.helpfile=helpfile;
    
    setTitle("Paramétrage des tracés");
    
    // numéro du segment/angle sélectionné
    selectedseg=traits;
    segold=traits;
    selectedangle=angle;
    selectedangleold=angle;
    
    selectedmarque=marque;
    selectedmarqueold=marque;
    
    selectedprecision=precision;
    selectedprecisionold=precision;
    
    // jbInit must run after the fields above are set, because it picks the pressed buttons, the
    // check box state and the digit text from them.
    try {
      jbInit();
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Sets icons and listeners, presses the buttons that match the current choices, then lays out
   * the tabs and fills the button groups; icons are loaded as resources relative to this class.
   */
  private void jbInit() throws Exception {
    
    jbmarque0.setIcon(new ImageIcon(elmevia.Geoautchooser.class.getResource("marque0.PNG")));
    jbmarque0.setText("");
    jbmarque0.addActionListener(new Geoautchooser_jbmarque0_actionAdapter(this));
    jbmarque1.setIcon(new ImageIcon(elmevia.Geoautchooser.class.getResource("marque1.PNG")));
    jbmarque1.setText("");
    jbmarque1.addActionListener(new Geoautchooser_jbmarque1_actionAdapter(this));
    jbmarque3.setIcon(new ImageIcon(elmevia.Geoautchooser.class.getResource("marque3.PNG")));
    jbmarque3.setText("");
    jbmarque3.addActionListener(new Geoautchooser_jbmarque3_actionAdapter(this));
    jbmarque2.setIcon(new ImageIcon(elmevia.Geoautchooser.class.getResource("marque2.PNG")));
    jbmarque2.setText("");
    jbmarque2.addActionListener(new Geoautchooser_jbmarque2_actionAdapter(this));
    jbmarque4.setIcon(new ImageIcon(elmevia.Geoautchooser.class.getResource("segrond.PNG")));
    jbmarque4.setText("");
    jbmarque4.addActionListener(new Geoautchooser_jbmarque4_actionAdapter(this));
    jbmarque5.setIcon(new ImageIcon(elmevia.Geoautchooser.class.getResource("segcroix.PNG")));
    jbmarque5.setText("");
    jbmarque5.addActionListener(new Geoautchooser_jbmarque5_actionAdapter(this));
    // A value outside MARQUE0 to CROIX leaves every segment button unselected, but selectedseg
    // still holds that value.
    switch (selectedseg) {
      case Geoaspectsegment.MARQUE0:
        jbmarque0.setSelected(true);
        break;
      case Geoaspectsegment.MARQUE1:
        jbmarque1.setSelected(true);
        break;
      case Geoaspectsegment.MARQUE2:
        jbmarque2.setSelected(true);
        break;
      case Geoaspectsegment.MARQUE3:
        jbmarque3.setSelected(true);
        break;
      case Geoaspectsegment.ROND:
        jbmarque4.setSelected(true);
        break;
      case Geoaspectsegment.CROIX:
        jbmarque5.setSelected(true);
        break;
      default :{		
      }
    }
    this.getContentPane().setLayout(borderLayout1);
    jbok.setText("OK");
    jbok.addActionListener(new Geoautchooser_jbok_actionAdapter(this));
    jbcancel.setText("Annuler");
    jbcancel.addActionListener(new Geoautchooser_jbcancel_actionAdapter(this));
    jPanel3.setLayout(borderLayout2);
    jcbbarre.setText("Barrer d'un trait");
    jcbbarre.addActionListener(new Geoautchooser_jcbbarre_actionAdapter(this));
    jPanel5.setLayout(flowLayout1);
    jbangle2.setIcon(new ImageIcon(elmevia.Geoautchooser.class.getResource("angle2.PNG")));
    jbangle2.setText("");
    jbangle2.addActionListener(new Geoautchooser_jbangle2_actionAdapter(this));
    jbangle1.setIcon(new ImageIcon(elmevia.Geoautchooser.class.getResource("angle1.PNG")));
    jbangle1.setText("");
    jbangle1.addActionListener(new Geoautchooser_jbangle1_actionAdapter(this));
    jbangle3.setIcon(new ImageIcon(elmevia.Geoautchooser.class.getResource("angle3.PNG")));
    jbangle3.setText("");
    jbangle3.addActionListener(new Geoautchooser_jbangle3_actionAdapter(this));
    // Angle values 1, 2 and 3 press jbangle1 to jbangle3; any other value leaves all three
    // released.
    switch (selectedangle) {
      case 1 :
        jbangle1.setSelected(true);
        break;
      case 2 :
        jbangle2.setSelected(true);
        break;
      case 3 :
        jbangle3.setSelected(true);
        break;
      default :{		
      }
    }
    jLabel1.setText("Nombre de chiffres significatifs affichés :");
    // Minimum and preferred size are both set, so the flow layout gives the digit field a width of
    // 57 by 21 pixels.
    jtprecision.setMinimumSize ( new Dimension ( 57,21 ) );
    jtprecision.setPreferredSize ( new Dimension ( 57,21 ) );
    // The text is parsed only in ok, so typing here changes nothing until OK is pressed.
    jtprecision.setText(""+selectedprecision);
    
    jbaide.setToolTipText("Afficher l\'aide en ligne");
    jbaide.setText("Aide");
    jbaide.addActionListener(new Geoautchooser_jbaide_actionAdapter(this));
    // Tabs fill the centre and the row with OK, Annuler and Aide sits below them.
    this.getContentPane().add(jTabbedPane1, BorderLayout.CENTER);
    this.getContentPane().add(jPanel2, BorderLayout.SOUTH);
    jTabbedPane1.add(jPanel1, "Segment");
    jPanel1.setLayout(new BorderLayout());
    jpsegnord.add(jbmarque0, null);
    jpsegnord.add(jbmarque1, null);
    jpsegnord.add(jbmarque2, null);
    jpsegnord.add(jbmarque3, null);
    jpsegsud.add(jbmarque4, null);
    jpsegsud.add(jbmarque5, null);
    jPanel1.add(jpsegnord, BorderLayout.NORTH);
    jPanel1.add(jpsegsud, BorderLayout.SOUTH);
    jTabbedPane1.add(jPanel3, "Angle");
    jPanel3.add(jPanel4, BorderLayout.CENTER);
    jPanel4.add(jbangle1, null);
    jPanel4.add(jbangle2, null);
    jPanel4.add(jbangle3, null);
    jPanel3.add(jPanel5, BorderLayout.SOUTH);
    jPanel5.add(jcbbarre, null);
    jTabbedPane1.add(jPanel6, "Observations");
    jPanel6.add(jLabel1, null);
    jPanel6.add(jtprecision, null);
    // The Segment tab is the one shown each time the dialog opens.
    jTabbedPane1.setSelectedComponent(jPanel1);
    if (selectedmarque)
        jcbbarre.setSelected(true);
      else
        jcbbarre.setSelected(false);
    
        jPanel2.add(jbok, null);
    jPanel2.add(jbcancel, null);
    jPanel2.add(jbaide, null);
    // Pressing Enter in the dialog triggers OK, running the same parse and close as a click.
    getRootPane().setDefaultButton(jbok);
    
    // Buttons join their groups after at most one of them was pressed, so each group takes that
    // button as its selection.
    bgseg.add(jbmarque0);
    bgseg.add(jbmarque1);
    bgseg.add(jbmarque2);
    bgseg.add(jbmarque3);
    bgseg.add(jbmarque4);
    bgseg.add(jbmarque5);
    
    bgangle.add(jbangle1);
    bgangle.add(jbangle2);
    bgangle.add(jbangle3);
    
  }

  /**
   * Closing the window from its frame counts as Cancel, so the old values are back in place before
   * the default close handling runs.
   */
  protected void processWindowEvent(WindowEvent e) {
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      cancel();
    }
    super.processWindowEvent(e);
  }

  /**
   * The getters then return what the dialog was opened with, even if buttons were pressed; the
   * buttons themselves are left as they are.
   */
  void cancel() {
  	// on restaure la sélection initiale
  	
  	selectedseg=segold;
  	selectedangle=selectedangleold;
    selectedmarque=selectedmarqueold;
    selectedprecision=selectedprecisionold;
  	
  	// on ferme
  	dispose();
  }

  /**
   * Only the precision is read here, since the other choices were stored by their handlers. A
   * value of zero or less keeps the old one: typing 0 with old value 4 leaves 4, and the dialog
   * closes. Text that is not an integer, such as 3.5 or an empty field, throws before the
   * assignment, so selectedprecision keeps its value, an error box appears and the dialog stays
   * open.
   */
  void ok() {
  	
  	 try {
    selectedprecision=Integer.parseInt(jtprecision.getText());
    if (selectedprecision <=0) selectedprecision=selectedprecisionold;
  	// on ferme
  	dispose();
  } 
  
  catch  (NumberFormatException e) {
      
      JOptionPane.showMessageDialog(null,  "Entier attendu pour le nombre de chiffres significatifs.", "Erreur", JOptionPane.ERROR_MESSAGE);
    
    }
    
    
    
  
  }

  // obtenir le style de segment sélectionné
  public int gettraits() {
      // Holds the last segment button pressed, or the starting value after cancel.
      return selectedseg;
  }

  public int getangle() {
      return selectedangle;
  }
  
  
  public boolean getmarque() {
      return selectedmarque;
  }

  public int getprecision() {
      return selectedprecision;
  }

  // sélection du style de segment par l'extérieur
  public void settraits(int n) {
    
    	  // Only the stored values change; no segment button is pressed here, so the shown
    	  // selection is the one jbInit set.
    	  selectedseg=n;
    	  segold=n;
  
    
    
     
  }
  
  // sélection du style d'angle par l'extérieur
  public void setangle(int n) {
      // Sets both the current and the restore value, then presses the matching angle button; a
      // value outside 1 to 3 leaves the button pressed before unchanged.
      selectedangle=n;
    	  selectedangleold=n;

  switch (selectedangle) {
        case 1 :
          jbangle1.setSelected(true);
          break;
        case 2 :
          jbangle2.setSelected(true);
          break;
        case 3 :
          jbangle3.setSelected(true);
          break;
            
        default :{
            
        }
      }

  
     switch (selectedangle) {
        case 1 :
          jbangle1.setSelected(true);
          break;
        case 2 :
          jbangle2.setSelected(true);
          break;
        case 3 :
          jbangle3.setSelected(true);
          break;
        default :{
            
        }
      }    
  }
  
   // sélection de la marque d'angle par l'extérieur
  public void setmarque(boolean f) {
    	  // Current and restore flags both take f, and the check box is set to match.
    	  selectedmarque=f;
    	  selectedmarqueold=f;
    if (selectedmarque)
        jcbbarre.setSelected(true);
      else
        jcbbarre.setSelected(false);

  }


  // sélection de la précision par l'extérieur
  public void setprecision(int precision) {
  // The field text is refreshed so that ok parses the new value if the user leaves the field
  // untouched.
  selectedprecision=precision;
  selectedprecisionold=precision;
  jtprecision.setText(""+selectedprecision);


  }


  void jbok_actionPerformed(ActionEvent e) {
    ok();
  }

  void jbcancel_actionPerformed(ActionEvent e) {
    cancel();
  }

  /**
   * Each segment button writes its Geoaspectsegment constant into selectedseg at once; cancel
   * undoes it.
   */
  void jbmarque0_actionPerformed(ActionEvent e) {
    selectedseg=Geoaspectsegment.MARQUE0;
  }

  void jbmarque1_actionPerformed(ActionEvent e) {
    selectedseg=Geoaspectsegment.MARQUE1;
  }

  void jbmarque2_actionPerformed(ActionEvent e) {
    selectedseg=Geoaspectsegment.MARQUE2;
  }

  void jbmarque3_actionPerformed(ActionEvent e) {
    selectedseg=Geoaspectsegment.MARQUE3;
  }

  void jbmarque4_actionPerformed(ActionEvent e) {
    selectedseg=Geoaspectsegment.ROND;
  }

  void jbmarque5_actionPerformed(ActionEvent e) {
    selectedseg=Geoaspectsegment.CROIX;
  }

  /**
   * Angle buttons store 1, 2 or 3, the same numbers jbInit and setangle map back to buttons.
   */
  void jbangle1_actionPerformed(ActionEvent e) {
    selectedangle=1;
  }

  void jbangle2_actionPerformed(ActionEvent e) {
    selectedangle=2;
  }

  void jbangle3_actionPerformed(ActionEvent e) {
    selectedangle=3;
  }

  void jcbbarre_actionPerformed(ActionEvent e) {

      // The flag follows the check box state after the click, so two clicks return it to its
      // earlier value.
      if (jcbbarre.isSelected()) {
        selectedmarque = true;
      } 
      else {
        selectedmarque = false;
  }
  }

  JButton jbaide = new JButton();

  void jbaide_actionPerformed(ActionEvent e) {
    // Opens the help page in a modal Geohelpviewer placed by Placement.getoptimalposition; any
    // exception, such as one from a malformed address in helpfile, is caught and no help is shown.
    try {
      URL url = new URL(helpfile);
      Geohelpviewer ghv = new Geohelpviewer(url);
      ghv.setModal(true);
      // pack runs before setSize, so the fixed 640 by 440 size replaces the packed size, and the
      // position is computed from that final size.
      ghv.pack();
      ghv.setSize(640,440);
      ghv.setLocation(elmevia.Placement.getoptimalposition(ghv));
      ghv.show();
    }
    catch (Exception ex) {
    }
  }
  
}
