/*
 * Edits how a figure is filled: no fill, a two-colour gradient with a horizontal and a vertical
 * spread, or a named pattern with its own colour. Every control writes straight into the working
 * aspect gaspectfig and repaints the east preview panel, which paints with gaspectfig.getpaint(),
 * so each change shows at once. A CardLayout in the lower west panel shows only the settings card
 * for the chosen fill type. OK only disposes the dialog and keeps the edits. Cancel and closing
 * the window swap gaspectfig for gaspectold, and the caller reads the outcome through getaspectfig
 * once the dialog is gone.
 */
package elmevia;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.geom.Rectangle2D;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class Geofigchooser extends JDialog {
/**
 * Starts from a fresh default aspect. Both aspects must exist before jbInit, which reads
 * gaspectfig to preset every control. A failure while building is only printed, and the dialog is
 * then left unpacked.
 */
public Geofigchooser(Frame frame, String title, boolean modal,String helpfile) {
    super(frame, title, modal);
    this.helpfile=helpfile;
    gaspectfig=new Geoaspectfig();
    gaspectold=new Geoaspectfig();
    try {
      jbInit();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

public Geofigchooser() {
    // Has no owner, is modeless and untitled, and has an empty help address, so pressing Aide does
    // nothing: new URL on it throws and the exception is ignored.
    this(null, "", false,"");
  }

/**
 * Goes through the implicit no-argument JDialog constructor, so this dialog is modeless and gets
 * no owner frame.
 */
public Geofigchooser(Geoaspectfig gaspectfig,String helpfile) {
    this.helpfile=helpfile;
    setTitle("Motif de remplissage des figures");
    // Work on a copy; the original is kept to restore on cancel
    this.gaspectfig=new Geoaspectfig(gaspectfig);
    gaspectold=new Geoaspectfig(gaspectfig);
    try {
      jbInit();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }
  JPanel panel1 = new JPanel();
Geofigchooserpanel jpest=new Geofigchooserpanel(this);
JPanel jpouest=new JPanel();
JPanel jpouestnord=new JPanel();
/**
 * Card panel that holds the Rien, Degrade and Motif settings; it stays null until makepbas builds
 * it.
 */
JPanel jpouestsud;
JPanel jpsud= new JPanel();
JPanel jpos1;
JPanel jpos2;
JPanel jpos3;
/**
 * Gradient spread sliders, each ranging from 0 to 100, created and wired in makepbas.
 */
JSlider jsx,jsy;
  JButton bok = new JButton();
  JButton bcancel = new JButton();
  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * Layout of jpouestsud; every cl.show call must pass jpouestsud and one of the three card names
   * given in makepbas.
   */
  CardLayout cl=new CardLayout();
  /**
   * gaspectfig is the aspect that every control edits; gaspectold is the one cancel puts back.
   */
  Geoaspectfig gaspectfig,gaspectold;
  JLabel jLabel1 = new JLabel();
  JRadioButton jbrien = new JRadioButton();
  JRadioButton jbdegr = new JRadioButton();
  JRadioButton jbmotif = new JRadioButton();
    ButtonGroup bgtype = new ButtonGroup();
  JToggleButton jcouleur1=new JToggleButton();
  JToggleButton jcouleur2=new JToggleButton();

  /**
   * The item index doubles as the pattern number.
   */
  JComboBox jcmotif=new JComboBox();
  JButton jbcm=new JButton();
    JButton jbaide=new JButton();
    /**
     * URL text for the help viewer; it is parsed only when Aide is pressed.
     */
    String helpfile;

  /**
   * Attaches the listeners first and lays the panels out afterwards. The pattern combo's listener
   * is therefore already in place when makepbas fills the combo, which decides how the starting
   * pattern is kept (see makepbas).
   */
  private void jbInit() throws Exception {
	  

        panel1.setLayout(borderLayout1);

        jLabel1.setText("Choisissez le type de remplissage désiré :");
    jbrien.setText("Pas de remplissage");
        jbrien.addActionListener(new Geofigchooser_jbrien_actionAdapter(this));
    jbdegr.setText("Dégradé");
        jbdegr.addActionListener(new Geofigchooser_jbdegr_actionAdapter(this));
        jbmotif.setText("Motif");
        jbmotif.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jbmotif_actionPerformed(e);
			}});
		// REMPRIEN: no fill, REMPDEGR: gradient, REMPMOTIF: pattern
		switch(gaspectfig.gettype()) {
			case Geoaspectfig.REMPRIEN:
				jbrien.setSelected(true);
				break;
			case Geoaspectfig.REMPDEGR:
				jbdegr.setSelected(true);
				break;
			case Geoaspectfig.REMPMOTIF:
				jbmotif.setSelected(true);
				break;
			default:
				break;
		}
		jcouleur1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jcouleur1_actionPerformed(e);
			}});
		jcouleur2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jcouleur2_actionPerformed(e);
			}});
	  bok.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					bok_actionPerformed(e);
				}});
	  bcancel.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						bcancel_actionPerformed(e);
					}});
	  jcmotif.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							jcmotif_actionPerformed(e);
						}});
	  jbcm.setText("jButton1");
				  jbcm.addActionListener(new ActionListener() {
				  public void actionPerformed(ActionEvent e) {
					  jbcm_actionPerformed(e);
				  }});
				  jbaide.setToolTipText("Afficher l'aide en ligne");
			        jbaide.setText("Aide");
			        jbaide.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							jbaide_actionPerformed(e);
						}});
		this.getContentPane().add(panel1);
	    // Pressing Enter in the dialog triggers OK.
	    getRootPane().setDefaultButton(bok);
        jpouestnord.setLayout(new GridLayout(5,1));
        jpouestnord.add(jLabel1);
        jpouestnord.add(jbrien, null);
        jpouestnord.add(jbdegr, null);
        jpouestnord.add(jbmotif, null);
		jcouleur1.setBackground(gaspectfig.getcp1());
		jcouleur1.setPreferredSize(new Dimension(50,25));
		jcouleur2.setBackground(gaspectfig.getcp2());
		jcouleur2.setPreferredSize(new Dimension(50,25));
        // Must run before jpouestsud is added below, since makepbas is what creates it.
        makepbas();
        jpouest.setLayout(new BorderLayout());
		jpouest.add(jpouestnord,BorderLayout.CENTER);
		jpouest.add(jpouestsud,BorderLayout.SOUTH);

    bok.setText("OK");
    bcancel.setText("Annuler");
    jpsud.setLayout(new FlowLayout(FlowLayout.CENTER,10,10));
    jpsud.add(bok, null);
    jpsud.add(bcancel, null);
    jpsud.add(jbaide,null);
	panel1.add(jpest,BorderLayout.EAST);
	panel1.add(jpouest,BorderLayout.WEST);
	panel1.add(new JSeparator(),BorderLayout.CENTER);
	panel1.add(jpsud,BorderLayout.SOUTH);
	bgtype.add(jbrien);
	bgtype.add(jbdegr);
	bgtype.add(jbmotif);
	// Shows the card that matches the stored type, which needs jpouestsud built and filled first.
	// With an unknown type no show call is made, and CardLayout keeps its first card, Rien.
	switch(gaspectfig.gettype()) {
		case Geoaspectfig.REMPRIEN:
			cl.show(jpouestsud,new String("Rien"));;
			break;
		case Geoaspectfig.REMPDEGR:
			cl.show(jpouestsud,new String("Degrade"));;
			break;
		case Geoaspectfig.REMPMOTIF:
			cl.show(jpouestsud,new String("Motif"));;
			break;
		default:
			break;
	}
	  }
/**
 * Builds the three settings cards under the names Rien, Degrade and Motif that every cl.show call
 * uses; renaming a card means changing each of those calls too.
 */
private void makepbas() {
    jpouestsud=new JPanel();
  jpouestsud.setMinimumSize(new Dimension(200,200));
  jpouestsud.setPreferredSize(new Dimension(200,200));
  jpouestsud.setLayout(cl);
  jpos1=new JPanel();
  jpos1.setLayout(new GridLayout(5,1));
  jpos1.add(new JLabel("Rien à régler!"));
  jpouestsud.add(jpos1,new String("Rien"));
  jpos2=new JPanel();
  jpos2.setLayout(new GridBagLayout());
  JLabel jlpc=new JLabel("Première couleur :");
  JLabel jldc=new JLabel("Deuxième couleur :");
  JLabel jleh=new JLabel("Ecart horizontal du dégradé :");
  // The initial value must lie between 0 and 100, or the JSlider constructor throws
  // IllegalArgumentException, which the dialog constructor only prints.
  jsx=new JSlider(JSlider.HORIZONTAL,0,100,gaspectfig.getecartx());
	jsx.setMajorTickSpacing(10);
	jsx.setPaintTicks(true);
	// Each move writes the value into the working aspect and repaints the preview, so the change
	// shows while the slider is dragged.
	jsx.addChangeListener(new ChangeListener() {

		public void stateChanged(ChangeEvent e) {
			gaspectfig.setecartx(jsx.getValue());
			jpest.repaint();
		}
	});
  JLabel jlev=new JLabel("Ecart vertical du dégradé :");
  jsy=new JSlider(JSlider.HORIZONTAL,0,100,gaspectfig.getecarty());
	jsy.setMajorTickSpacing(10);
	jsy.setPaintTicks(true);
	jsy.addChangeListener(new ChangeListener() {

		public void stateChanged(ChangeEvent e) {
			gaspectfig.setecarty(jsy.getValue());
			jpest.repaint();
		}
	});
  
  // Grid layout: labels sit in column 0 on rows 0, 1, 2 and 4, the colour buttons in column 1 on
  // rows 0 and 1, and the sliders on rows 3 and 5, spanning both columns.
  jpos2.add(jlpc,new GridBagConstraints(0,0,1,1,0.0,0.0
	  		,GridBagConstraints.WEST,GridBagConstraints.NONE,
	  		new Insets(0, 0, 0, 0), 0, 0));
  jpos2.add(jldc,new GridBagConstraints(0,1,1,1,0.0,0.0
	  		,GridBagConstraints.WEST,GridBagConstraints.NONE,
	  		new Insets(0, 0, 0, 0), 0, 0));
  jpos2.add(jleh,new GridBagConstraints(0,2,1,1,0.0,0.0
	  		,GridBagConstraints.CENTER,GridBagConstraints.NONE,
	  		new Insets(0, 0, 0, 0), 0, 0));
  jpos2.add(jlev,new GridBagConstraints(0,4,1,1,0.0,0.0
	  		,GridBagConstraints.CENTER,GridBagConstraints.NONE,
	  		new Insets(0, 0, 0, 0), 0, 0));
  jpos2.add(jsx,new GridBagConstraints(0,3,2,1,0.0,0.0
	  		,GridBagConstraints.CENTER,GridBagConstraints.NONE,
	  		new Insets(4, 0, 4, 0), 0, 0));
  jpos2.add(jsy,new GridBagConstraints(0,5,2,1,0.0,0.0
	  		,GridBagConstraints.CENTER,GridBagConstraints.NONE,
	  		new Insets(4, 0, 4, 0), 0, 0));
  jpos2.add(jcouleur1,new GridBagConstraints(1,0,1,1,0.0,0.0
	  		,GridBagConstraints.CENTER,GridBagConstraints.NONE,
	  		new Insets(4, 0, 4, 0), 0, 0));
  jpos2.add(jcouleur2,new GridBagConstraints(1,1,1,1,0.0,0.0
	  		,GridBagConstraints.CENTER,GridBagConstraints.NONE,
	  		new Insets(4, 0, 4, 0), 0, 0));
  jpouestsud.add(jpos2,new String("Degrade"));
  jpos3=new JPanel();
  // Fills the combo with the NBMOTIF pattern names, so a combo index is used directly as the
  // pattern number in jcmotif_actionPerformed.
  for(int i=0;i<Geomotif.NBMOTIF;i++)
	  jcmotif.addItem(Geomotif.getname(i));
  // Adding the first item makes the empty combo select it and fire the listener set up in jbInit,
  // which writes pattern 0 into gaspectfig. The start index is therefore read from gaspectold,
  // which that listener never changes, and selecting it writes the original pattern back. An index
  // beyond the list makes setSelectedIndex throw.
  jcmotif.setSelectedIndex(gaspectold.getmotif());
  jpos3.setLayout(new GridBagLayout());
  JLabel jlm=new JLabel("Choisir le motif :");
  JLabel jlc=new JLabel("Choisir la couleur :");
  jbcm.setText("");
  jbcm.setPreferredSize(new Dimension(30,20));
  // The button's background shows the pattern colour, and jbcm_actionPerformed keeps the two in
  // step.
  jbcm.setBackground(gaspectfig.getcolmot());
  jpos3.add(jlm,new GridBagConstraints(0,0,1,1,0.0,0.0
	  		,GridBagConstraints.CENTER,GridBagConstraints.NONE,
	  		new Insets(4, 0, 4, 0), 0, 0));
  jpos3.add(jcmotif,new GridBagConstraints(0,1,2,1,0.0,0.0
	  		,GridBagConstraints.CENTER,GridBagConstraints.NONE,
	  		new Insets(4, 0, 4, 0), 0, 0));
  jpos3.add(jbcm,new GridBagConstraints(1,2,1,1,0.0,0.0
	  		,GridBagConstraints.CENTER,GridBagConstraints.NONE,
	  		new Insets(0, 0, 0, 0), 0, 0));
  jpos3.add(jlc,new GridBagConstraints(0,2,1,1,0.0,0.0
	  		,GridBagConstraints.CENTER,GridBagConstraints.NONE,
	  		new Insets(4, 0, 4, 0), 0, 0));
  jpouestsud.add(jpos3,new String("Motif"));
	  
}
 
/**
 * Preview area. It holds the dialog as a field instead of being an inner class, and it reads
 * dialog.gaspectfig on every paint, so it always draws whichever aspect the dialog currently
 * holds.
 */
public static class Geofigchooserpanel extends JPanel {
	private final Geofigchooser dialog;
	public Geofigchooserpanel(Geofigchooser dialog) {
		this.dialog=dialog;
		setPreferredSize(new Dimension(200,300));
		setBackground(Color.white);
	}
/**
 * Paints everything itself: it clears the whole panel to white, writes the caption, then fills a
 * 100 by 100 square at (50, 100) with the current fill paint.
 */
public void paint(Graphics g) {
	Graphics2D g2d=(Graphics2D)g;
	g2d.setColor(Color.white);
	g2d.fillRect(0,0,(int)this.getSize().getWidth(),
						(int)this.getSize().getHeight());
	g2d.setColor(Color.black);
	g2d.drawString("Aperçu :",20,15);
	Paint p=dialog.gaspectfig.getpaint();
	g2d.setPaint(p);
	g2d.fill(new Rectangle2D.Double(50,100.0,100.0,100.0));
}
}

/**
 * Sets the working aspect to type code 1 and shows the Degrade card. The codes 0, 1 and 2 in these
 * three handlers are literals, not the REMP constants that jbInit tests, so the two must be kept
 * paired by hand.
 */
void jbdegr_actionPerformed(ActionEvent e) {
	gaspectfig.settype(1);
	cl.show(jpouestsud, new String("Degrade"));
	jpest.repaint();
}
void jbrien_actionPerformed(ActionEvent e) {
	gaspectfig.settype(0);
	cl.show(jpouestsud, new String("Rien"));
	jpest.repaint();
}
void jbmotif_actionPerformed(ActionEvent e) {
	gaspectfig.settype(2);
	cl.show(jpouestsud, new String("Motif"));
	jpest.repaint();
}

/**
 * showDialog returns null when the user cancels; the current colour is then kept and written back
 * unchanged.
 */
void jcouleur1_actionPerformed(ActionEvent e) {
	Color c=(JColorChooser.showDialog(this, "Choisissez une couleur",
			jcouleur1.getBackground()));
	if (c==null) c=jcouleur1.getBackground();
	jcouleur1.setBackground(c);
	gaspectfig.setcp1(c);
}
void jcouleur2_actionPerformed(ActionEvent e) {
	Color c=(JColorChooser.showDialog(this, "Choisissez une couleur",
			jcouleur2.getBackground()));
	if (c==null) c=jcouleur2.getBackground();
	jcouleur2.setBackground(c);
	gaspectfig.setcp2(c);
	}	
/**
 * Reassigns the reference instead of copying values, so getaspectfig afterwards returns gaspectold
 * itself and the edited object is simply dropped.
 */
void cancel(){
	gaspectfig=gaspectold;
    dispose();
  }

  /**
   * The edits already live in gaspectfig, so accepting only has to close the dialog.
   */
  void ok(){
	  dispose();
  }
void bok_actionPerformed(ActionEvent e) {
    ok();
  }

void bcancel_actionPerformed(ActionEvent e) {
    cancel();
  }


  /**
   * Closing through the window frame counts as cancel; the event is still passed on so the default
   * close handling runs.
   */
  protected void processWindowEvent(WindowEvent e) {
    if(e.getID() == WindowEvent.WINDOW_CLOSING) {
      cancel();
    }
    super.processWindowEvent(e);
  }
/**
 * Returns the edited aspect after OK, or the saved one after cancel or a window close; read it
 * once the dialog is done.
 */
public Geoaspectfig getaspectfig() {
	return gaspectfig;
	}
/**
 * The selected index is the pattern number, because makepbas added the names in pattern order.
 */
void jcmotif_actionPerformed(ActionEvent e) {
	gaspectfig.setmotif(jcmotif.getSelectedIndex());
	jpest.repaint();
}
void jbcm_actionPerformed(ActionEvent e) {
	Color c=(JColorChooser.showDialog(this, "Choisissez une couleur",
			jbcm.getBackground()));
	if (c==null) c=jbcm.getBackground();
	jbcm.setBackground(c);
	gaspectfig.setcolmot(c);
	jpest.repaint();
}
/**
 * Opens the help viewer modally at 600 by 400. The size is set after pack, so it overrides the
 * packed size. A malformed helpfile or any other failure is ignored, and nothing opens.
 */
void jbaide_actionPerformed(ActionEvent e) {
	try {
	    java.net.URL url = new URL(helpfile);
		Geohelpviewer ghv= new Geohelpviewer(url);
		ghv.setModal(true);
		ghv.pack();
		ghv.setSize(600,400);
		ghv.setLocation(Placement.getoptimalposition(ghv));
		ghv.show();
	}
	catch (Exception ex) {
	    }
}
}
