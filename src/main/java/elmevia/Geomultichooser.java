/*
 * Shows a dialog with one labelled input row per entry under an explanation line, plus OK, Annuler
 * and Aide buttons. Each row holds a text field or, in the ten-argument constructor, optionally a
 * two-choice combo box. Rows flagged in v get red labels, and flagged text rows also raise a
 * warning banner at the top. OK, or Enter typed in a text field, sets isvalide and disposes the
 * dialog; Annuler, Escape and the close box clear it. Callers then read isvalide, getexpr and
 * getyesno, which query the widgets directly.
 */
package elmevia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class Geomultichooser extends JDialog {
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JButton jbok = new JButton();
  JButton jbcancel = new JButton();
  JButton jbhelp = new JButton();
  BorderLayout borderLayout1 = new BorderLayout();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JLabel[] jLabel;
  JTextField[] jt;
  String titre;
  JComboBox[] jcb;
  /**
   * Stays false unless ok() runs, so Annuler, Escape and closing the window all read as a
   * cancelled dialog.
   */
  boolean isvalide=false;
  JPanel jPanel3 = new JPanel();
  JLabel jLabel6 = new JLabel();
  BorderLayout borderLayout2 = new BorderLayout();
  boolean[] v;
  /**
   * Set once any text-field row is flagged in v; it alone decides whether the warning banner is
   * shown.
   */
  boolean error=false;
  int size;
  String helpfile;


  /**
   * Text-field-only form: label, expr and v each need at least size entries. A shorter array
   * throws inside the try, the trace is printed and the dialog stays partly built. Row j shows
   * label[j] with expr[j] as its starting text.
   */
  public Geomultichooser(int size, String titre, String explication,
			 String[] label, String[] expr,
			 boolean[] v, String helpfile) throws HeadlessException {
    this.setTitle(titre);
    this.size=size;
    this.helpfile=helpfile;
    JLabel jexpl=new JLabel(explication);

    jLabel=new JLabel[size];
    jt=new JTextField[size];
    try {
      this.getContentPane().setLayout( borderLayout1 );
      jbok.setText( "OK" );
      jbok.addActionListener(new Geomultichooser_jbok_actionAdapter(this));
      // Makes OK the root pane's default button, so Enter activates it.
      this.getRootPane().setDefaultButton(jbok);
      jbcancel.setText( "Annuler" );
      jbcancel.addActionListener(new Geomultichooser_jbcancel_actionAdapter(this));
      jbhelp.setText( "Aide" );
      jbhelp.addActionListener(new Geomultichooser_jbhelp_actionAdapter(this));

      jPanel2.setLayout( gridBagLayout1 );
      jPanel3.setLayout(borderLayout2);
      jLabel6.setText("");

      this.getContentPane().add( jPanel1, BorderLayout.SOUTH );
      jPanel1.add(jbok, null);
      jPanel1.add(jbcancel, null);
      jPanel1.add(jbhelp, null);

      this.getContentPane().add( jPanel2, BorderLayout.CENTER );
      // Icons are loaded as resources found relative to the geopalette class.
      jexpl.setIcon(new ImageIcon(geopalette.class.getResource("question.png")));
      // Row 0 holds the explanation across columns 1 and 2; input row j sits at grid row j+1, with
      // its label in column 1 and its field in column 2.
      jPanel2.add(jexpl, new GridBagConstraints( 1, 0, 2, 1, 0.0, 0.0
					      ,GridBagConstraints.WEST,
					      GridBagConstraints.NONE,
					      new Insets( 10, 5, 10, 10), 10, 10 ));

      for(int j=0;j<size;j++) {
        jLabel[j]=new JLabel(label[j]);
        if (v[j]) jLabel[j].setForeground(Color.red);
        jt[j]=new JTextField(expr[j]);
        jt[j].setPreferredSize(new Dimension( 200, 21 ) );
        // Each text field forwards typed keys to this_keyTyped, so Enter or Escape typed inside a
        // field closes the dialog.
        jt[j].addKeyListener(new Geomultichooser_this_keyAdapter(this));
        // Accumulates the flags: with v = {false, true, false}, error turns true at j = 1 and
        // stays true.
        error=error||v[j];
        jPanel2.add(jLabel[j], new GridBagConstraints( 1, j+1, 1, 1, 0.0, 0.0
						,GridBagConstraints.WEST,
						GridBagConstraints.NONE,
						new Insets( 0, 5, 0, 0 ), 10, 10 ));
        jPanel2.add(jt[j], new GridBagConstraints( 2, j+1, 1, 1, 0.0, 0.0
						,GridBagConstraints.CENTER,
						GridBagConstraints.HORIZONTAL,
						new Insets( 0, 0, 0, 5 ), 0, 0 ));
      }

      if (error) {
        jLabel6.setText("Le(s) champ(s) marqu\u00e9(s) en rouge "
        +"est(sont) non valides.");
        jLabel6.setIcon(new ImageIcon
	  (geopalette.class.getResource("danger.gif")));
      }

      this.getContentPane().add(jPanel3, BorderLayout.NORTH);
      jPanel3.add(jLabel6, BorderLayout.CENTER);
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

/**
 * Mixed form: yesno, lyesno1 and lyesno2 also need size entries. A row with yesno[j] true gets a
 * combo box listing lyesno1[j] then lyesno2[j] and leaves jt[j] null; other rows get a text field
 * as in the first constructor.
 */
public Geomultichooser(int size, String titre, String explication,
		       String[] label, String[] expr,
		       boolean[] v, boolean[] yesno, String[] lyesno1, String[] lyesno2,
		       String helpfile) throws HeadlessException {
  this.setTitle(titre);
  this.size=size;
  this.helpfile=helpfile;
  JLabel jexpl=new JLabel(explication);

  jLabel=new JLabel[size];
  jt=new JTextField[size];
  // Entries for text rows stay null, and getyesno relies on that null to recognise a text row.
  jcb=new JComboBox[size];
  try {
    this.getContentPane().setLayout( borderLayout1 );
    jbok.setText( "OK" );
    jbok.addActionListener(new Geomultichooser_jbok_actionAdapter(this));
    this.getRootPane().setDefaultButton(jbok);
    jbcancel.setText( "Annuler" );
    jbcancel.addActionListener(new Geomultichooser_jbcancel_actionAdapter(this));
    jbhelp.setText( "Aide" );
    jbhelp.addActionListener(new Geomultichooser_jbhelp_actionAdapter(this));

    jPanel2.setLayout( gridBagLayout1 );
    jPanel3.setLayout(borderLayout2);
    jLabel6.setText("");

    this.getContentPane().add( jPanel1, BorderLayout.SOUTH );
    jPanel1.add(jbok, null);
    jPanel1.add(jbcancel, null);
    jPanel1.add(jbhelp, null);

    this.getContentPane().add( jPanel2, BorderLayout.CENTER );
    jexpl.setIcon(new ImageIcon(geopalette.class.getResource("question.png")));
    jPanel2.add(jexpl, new GridBagConstraints( 1, 0, 2, 1, 0.0, 0.0
					      ,GridBagConstraints.WEST,
					      GridBagConstraints.HORIZONTAL,
					      new Insets( 10, 5, 10, 10), 10, 10 ));

    for(int j=0;j<size;j++) {
      jLabel[j]=new JLabel(label[j]);
      if (v[j]) jLabel[j].setForeground(Color.red);
      // A flag still colours a combo row's label red, but only text rows feed error, so a flagged
      // combo row on its own shows no banner.
      if (yesno[j]) {
	jcb[j]=new JComboBox();
	jcb[j].addItem(lyesno1[j]);jcb[j].addItem(lyesno2[j]);
	jPanel2.add(jLabel[j], new GridBagConstraints( 1, j+1, 1, 1, 0.0, 0.0
						  ,GridBagConstraints.WEST,
						  GridBagConstraints.NONE,
						  new Insets( 0, 5, 0, 0 ), 10, 10 ));
	jPanel2.add(jcb[j], new GridBagConstraints( 2, j+1, 1, 1, 0.0, 0.0
						   ,GridBagConstraints.CENTER,
						   GridBagConstraints.NONE,
						   new Insets( 0, 0, 0, 5 ), 0, 0 ));
      }
      else {
	jt[j]=new JTextField(expr[j]);
	jt[j].setPreferredSize(new Dimension( 200, 21 ) );
	jt[j].addKeyListener(new Geomultichooser_this_keyAdapter(this));
	error=error||v[j];
	jPanel2.add(jLabel[j], new GridBagConstraints( 1, j+1, 1, 1, 0.0, 0.0
						  ,GridBagConstraints.WEST,
						  GridBagConstraints.NONE,
						  new Insets( 0, 5, 0, 0 ), 10, 10 ));
	jPanel2.add(jt[j], new GridBagConstraints( 2, j+1, 1, 1, 0.0, 0.0
						  ,GridBagConstraints.CENTER,
						  GridBagConstraints.NONE,
						  new Insets( 0, 0, 0, 5 ), 0, 0 ));
      }
    }

    if (error) {
      jLabel6.setText("Une des expressions n'est pas valide");
      jLabel6.setIcon(new ImageIcon
	(geopalette.class.getResource("danger.gif")));
    }

    this.getContentPane().add(jPanel3, BorderLayout.NORTH);
    jPanel3.add(jLabel6, BorderLayout.CENTER);
  }
  catch(Exception e) {
    e.printStackTrace();
  }
}

  /**
   * Returns the current text of row j, or an empty string for a combo-box row, whose jt entry is
   * null.
   */
  public String getexpr(int j) {
    if (jt[j]==null) return("");
    return jt[j].getText();
  }

  /**
   * True when the first option (lyesno1[j]) is selected; false when the second is, or when row j
   * is a text row in the ten-argument form.
   */
  public boolean getyesno(int j) {
    if (jcb[j]==null) return false;
    return jcb[j].getSelectedIndex()==0;
  }

  public boolean isvalide() {
    return isvalide;
  }

  void cancel() {
    isvalide=false;
    this.dispose();
  }

  void ok() {
    isvalide=true;

    this.dispose();
  }

  /**
   * Runs cancel before the default close handling, so isvalide is false after the close box is
   * used.
   */
  protected void processWindowEvent(WindowEvent e) {
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      cancel();
    }
    super.processWindowEvent(e);
  }

  void jbok_actionPerformed(ActionEvent e) {
    ok();
  }

  void jbcancel_actionPerformed(ActionEvent e) {
    cancel();
  }

  /**
   * Opens helpfile, which must be a full URL string, in a modal Geohelpviewer sized 700 by 500 and
   * placed by Placement.getoptimalposition. Any exception, such as a malformed URL, is swallowed
   * and the chooser stays open.
   */
  void jbhelp_actionPerformed(ActionEvent e) {
        try {
            URL url=new URL(helpfile);
            Geohelpviewer ghv=new Geohelpviewer(url);
            ghv.setModal(true);
            ghv.pack();
            ghv.setSize(700,500);
            ghv.setLocation(Placement.getoptimalposition(ghv));
            ghv.show();
        }
        catch (Exception ex) {
        }
  }

  /**
   * Only registers the key listener on the dialog itself; no rows, buttons or field arrays are
   * created.
   */
  public Geomultichooser() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception {
    this.addKeyListener(new Geomultichooser_this_keyAdapter(this));
  }

  /**
   * keyTyped events carry VK_UNDEFINED as key code, so the typed character is tested: Enter gives
   * ok and Escape gives cancel.
   */
  void this_keyTyped(KeyEvent e) {
    switch (e.getKeyChar()) {
      case KeyEvent.VK_ENTER:
        ok();
        break;
      case KeyEvent.VK_ESCAPE:
        cancel();
        break;
        }
  }

  /**
   * Forwards Aide clicks to jbhelp_actionPerformed.
   */
  class Geomultichooser_jbhelp_actionAdapter implements ActionListener {
    Geomultichooser adaptee;

    Geomultichooser_jbhelp_actionAdapter(Geomultichooser adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jbhelp_actionPerformed(e);
    }
  }

  /**
   * Forwards Annuler clicks to jbcancel_actionPerformed, which clears isvalide and disposes.
   */
  class Geomultichooser_jbcancel_actionAdapter implements ActionListener {
    Geomultichooser adaptee;

    Geomultichooser_jbcancel_actionAdapter(Geomultichooser adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jbcancel_actionPerformed(e);
    }
  }

  /**
   * Forwards OK clicks to jbok_actionPerformed, which sets isvalide and disposes.
   */
  class Geomultichooser_jbok_actionAdapter implements ActionListener {
    Geomultichooser adaptee;

    Geomultichooser_jbok_actionAdapter(Geomultichooser adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jbok_actionPerformed(e);
    }
  }
}
