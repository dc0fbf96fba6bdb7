/*
 * A dialog for picking one of four thicknesses and one of four dash patterns for a Geoaspectligne,
 * shown as two rows of toggle buttons whose icons are drawn line samples. The constructor keeps
 * the passed object as gaspectligne and a second Geoaspectligne built from it as gaspectold, then
 * jbInit lays out the buttons, draws the icons through seticone and preselects the buttons
 * matching getepais and getdash. Each toggle's adapter calls gbm, which writes the chosen index
 * straight into gaspectligne and redraws every icon. OK only closes the dialog, while Cancel or
 * closing the window puts gaspectold back as the result that getaspectligne returns.
 */
package elmevia;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.geom.Line2D;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JToggleButton;

public class Geoligchooser extends JDialog implements ActionListener {
        Component parent;
	JToggleButton bepaiss1=new JToggleButton();
	JToggleButton bplein1=new JToggleButton();
	JToggleButton bplein2=new JToggleButton();
	JToggleButton bepaiss3=new JToggleButton();
	JToggleButton bepaiss4=new JToggleButton();
	JToggleButton bplein4=new JToggleButton();
	JToggleButton bepaiss2=new JToggleButton();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JButton bcancel=new JButton();
	JButton bok=new JButton();
	JLabel jLabel1=new JLabel();
	JLabel jLabel2=new JLabel();
	JToggleButton bplein3=new JToggleButton();
	/**
	 * Eight 100x50 icon images: i1 to i4 for the thickness row and i5 to i8 for the dash row, all
	 * replaced on each seticone call.
	 */
	Image i1,i2,i3,i4,i5,i6,i7,i8;
	/**
	 * Scratch graphics, reassigned for each image in turn inside seticone; nothing else reads
	 * them.
	 */
	Graphics gbuffer;
	Graphics2D g2d;
	/**
	 * Each group keeps at most one button of its row selected: bepaiss holds the four thickness
	 * buttons, bplein the four dash buttons.
	 */
	ButtonGroup bepaiss=new ButtonGroup();
	ButtonGroup bplein=new ButtonGroup();
	/**
	 * The object being edited: gbm changes it in place as buttons are toggled.
	 */
	Geoaspectligne gaspectligne;
	/**
	 * Built from ga before any button changes it, and swapped in as the result by cancel.
	 */
	Geoaspectligne gaspectold;
  /**
   * Parsed with new URL when the Aide button is pressed.
   */
  String helpfile;
	public Geoligchooser(Component parent,Geoaspectligne ga,String helpfile) throws HeadlessException {
                this.parent=parent;
                gaspectligne=ga;
                this.helpfile=helpfile;
                gaspectold= new Geoaspectligne(ga);
		setTitle("Aspect du tracé des lignes");
		// Needed so processWindowEvent receives window events even though no WindowListener is
		// registered.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		// A failure here is only printed, leaving a partly built dialog on screen.
		try  {
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
// Evenements

   protected void processWindowEvent(WindowEvent e) {
     // Closing from the title bar counts as Cancel; super still runs so the normal close handling
     // happens afterwards.
     if (e.getID() == WindowEvent.WINDOW_CLOSING) cancel();
     super.processWindowEvent(e);
   }
  void cancel() {
  	gaspectligne=gaspectold;
	 dispose();
	}
 	 /**
 	  * Nothing to commit here, because gbm has already written each choice into gaspectligne.
 	  */
 	 void ok() {
	  	dispose();
	 }
	 /**
	  * OK and Annuler share this listener, and the event source picks the action.
	  */
	 public void actionPerformed(ActionEvent e) {
  		if(e.getSource()==bcancel) cancel();
  		if(e.getSource()==bok) ok();
	}
  	public Geoaspectligne getaspectligne(){
 	 	return gaspectligne;
	}
	/**
	 * The parent must be displayable, because Component.createImage may return null otherwise and
	 * getGraphics would then fail.
	 */
	private void seticone() {
	
		i1=parent.createImage(100,50);
		i2=parent.createImage(100,50);
		i3=parent.createImage(100,50);
		i4=parent.createImage(100,50);
		// créer les quatre icones de l'épaisseur
    gbuffer=i1.getGraphics();
    g2d=(Graphics2D)gbuffer;
    // Stroke indices 0 to 3 go to bepaiss1 to bepaiss4 in that order, the same order gbm and the
    // preselect switch use, so they must stay in step.
    g2d.setStroke(gaspectligne.getStrokeepais(0));
    // A horizontal line across the full 100 pixels at y=25, the middle of the 50-pixel-high image.
    g2d.draw(new Line2D.Double(0.0,25.0,100.0,25.0));
		bepaiss1.setIcon(new ImageIcon(i1));
		gbuffer=i2.getGraphics();
    g2d=(Graphics2D)gbuffer;
   	g2d.setStroke(gaspectligne.getStrokeepais(1));
   	g2d.draw(new Line2D.Double(0.0,25.0,100.0,25.0));
		bepaiss2.setIcon(new ImageIcon(i2));
		gbuffer=i3.getGraphics();
    g2d=(Graphics2D)gbuffer;
   	g2d.setStroke(gaspectligne.getStrokeepais(2));
   	g2d.draw(new Line2D.Double(0.0,25.0,100.0,25.0));
		bepaiss3.setIcon(new ImageIcon(i3));
		gbuffer=i4.getGraphics();
    g2d=(Graphics2D)gbuffer;
  	g2d.setStroke(gaspectligne.getStrokeepais(3));
  	g2d.draw(new Line2D.Double(0.0,25.0,100.0,25.0));
		bepaiss4.setIcon(new ImageIcon(i4));
		// icones du dessin du trait
		i5=parent.createImage(100,50);
		i6=parent.createImage(100,50);
		i7=parent.createImage(100,50);
		i8=parent.createImage(100,50);
		gbuffer=i5.getGraphics();
    g2d=(Graphics2D)gbuffer;
 	  g2d.setStroke(gaspectligne.getStroketirets(0));
 	  g2d.draw(new Line2D.Double(0.0,25.0,100.0,25.0));
		bplein1.setIcon(new ImageIcon(i5));
		gbuffer=i6.getGraphics();
    g2d=(Graphics2D)gbuffer;
  	g2d.setStroke(gaspectligne.getStroketirets(1));
  	g2d.draw(new Line2D.Double(0.0,25.0,100.0,25.0));
		bplein2.setIcon(new ImageIcon(i6));
		gbuffer=i7.getGraphics();
    g2d=(Graphics2D)gbuffer;
	  g2d.setStroke(gaspectligne.getStroketirets(2));
	  g2d.draw(new Line2D.Double(0.0,25.0,100.0,25.0));
		bplein3.setIcon(new ImageIcon(i7));
		gbuffer=i8.getGraphics();
    g2d=(Graphics2D)gbuffer;
  	g2d.setStroke(gaspectligne.getStroketirets(3));
  	g2d.draw(new Line2D.Double(0.0,25.0,100.0,25.0));
		bplein4.setIcon(new ImageIcon(i8));
	}
	
	
	private void jbInit() throws Exception {
		// Every toggle is fixed at 100x50, the exact size of the icons drawn by seticone.
		bepaiss1.setMaximumSize(new Dimension(100, 50));
    bepaiss1.setMinimumSize(new Dimension(100, 50));
    bepaiss1.setPreferredSize(new Dimension(100, 50));
    bplein1.setMaximumSize(new Dimension(100, 50));
    bplein1.setMinimumSize(new Dimension(100, 50));
    bplein1.setPreferredSize(new Dimension(100, 50));
    bplein1.setText("");
    bplein1.addItemListener(new Geoligchooser_bplein1_itemAdapter(this));
    bplein2.setMaximumSize(new Dimension(100, 50));
    bplein2.setMinimumSize(new Dimension(100, 50));
    bplein2.setPreferredSize(new Dimension(100, 50));
    bplein2.setText("");
    bplein2.addItemListener(new Geoligchooser_bplein2_itemAdapter(this));
    bepaiss3.setMaximumSize(new Dimension(100, 50));
    bepaiss3.setMinimumSize(new Dimension(100, 50));
    bepaiss3.setPreferredSize(new Dimension(100, 50));
    bepaiss3.setText("");
    bepaiss3.addItemListener(new Geoligchooser_bepaiss3_itemAdapter(this));
    bepaiss4.setMaximumSize(new Dimension(100, 50));
    bepaiss4.setMinimumSize(new Dimension(100, 50));
    bepaiss4.setPreferredSize(new Dimension(100, 50));
    bepaiss4.setText("");
    bepaiss4.addItemListener(new Geoligchooser_bepaiss4_itemAdapter(this));
    bplein4.setMaximumSize(new Dimension(100, 50));
    bplein4.setMinimumSize(new Dimension(100, 50));
    bplein4.setPreferredSize(new Dimension(100, 50));
    bplein4.setText("");
    bplein4.addItemListener(new Geoligchooser_bplein4_itemAdapter(this));
    bepaiss2.setMaximumSize(new Dimension(100, 50));
    bepaiss2.setMinimumSize(new Dimension(100, 50));
    bepaiss2.setPreferredSize(new Dimension(100, 50));
    bepaiss2.setText("");
    bepaiss2.addItemListener(new Geoligchooser_bepaiss2_itemAdapter(this));
    getContentPane().setLayout(gridBagLayout1);
		bcancel.setText("Annuler");
		bok.setText("OK");
		bcancel.addActionListener(this);
		bok.addActionListener(this);
		// Pressing Enter in the dialog triggers OK.
		getRootPane().setDefaultButton(bok);
		jLabel1.setText("Choisissez l'épaisseur du trait");
		jLabel2.setText("Choisissez le dessin du trait");
    bplein3.setMaximumSize(new Dimension(100, 50));
    bplein3.setMinimumSize(new Dimension(100, 50));
    bplein3.setPreferredSize(new Dimension(100, 50));
    bplein3.setText("");
    bplein3.addItemListener(new Geoligchooser_bplein3_itemAdapter(this));
		// Needs gaspectligne, which the constructor sets before calling jbInit.
		seticone();
		jbaide.setToolTipText("Appeler l'aide en ligne");
    jbaide.setText("Aide");
    jbaide.addActionListener(new Geoligchooser_jbaide_actionAdapter(this));
    // The grid has a label in row 0, four thickness buttons in columns 0 to 3 of row 1, a label in
    // row 2, four dash buttons in row 3, and OK, Annuler, Aide in columns 1 to 3 of row 4.
    getContentPane().add(bepaiss1, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 20, 20, 10), 0, 0));
    getContentPane().add(bepaiss2, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 10, 20, 10), 0, 0));
    getContentPane().add(bplein1, new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 20, 20, 10), 0, 0));
    getContentPane().add(bplein2, new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 10, 20, 10), 0, 0));
    getContentPane().add(bplein4, new GridBagConstraints(3, 3, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 10, 20, 20), 0, 0));
    getContentPane().add(bcancel, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 20, 0), 0, 0));
    getContentPane().add(bok, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 20, 0), 0, 0));
    getContentPane().add(jLabel1, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 5, 0, 0), 0, 0));
    getContentPane().add(jLabel2, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
    getContentPane().add(bplein3, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 10, 20, 10), 0, 0));
    getContentPane().add(bepaiss3, new GridBagConstraints(2, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 10, 20, 10), 0, 0));
    getContentPane().add(bepaiss4, new GridBagConstraints(3, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 10, 20, 20), 0, 0));
    getContentPane().add(jbaide, new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 20, 0), 0, 0));

    bepaiss.add(bepaiss1);
    bepaiss.add(bepaiss2);
    bepaiss.add(bepaiss3);
    bepaiss.add(bepaiss4);
    bplein.add(bplein1);
    bplein.add(bplein2);
    bplein.add(bplein3);
    bplein.add(bplein4);
  	// These listeners are attached before the switches below, so the initial setSelected calls
  	// also run gbm with the current index and redraw the icons.
  	bepaiss1.addItemListener(new Geoligchooser_bepaiss1_itemAdapter(this));
  	bepaiss2.addItemListener(new Geoligchooser_bepaiss2_itemAdapter(this));
    bepaiss3.addItemListener(new Geoligchooser_bepaiss3_itemAdapter(this));
    bepaiss4.addItemListener(new Geoligchooser_bepaiss4_itemAdapter(this));
    bplein1.addItemListener(new Geoligchooser_bplein1_itemAdapter(this));
    bplein2.addItemListener(new Geoligchooser_bplein2_itemAdapter(this));
    bplein3.addItemListener(new Geoligchooser_bplein3_itemAdapter(this));
    bplein4.addItemListener(new Geoligchooser_bplein4_itemAdapter(this));
  	// A value outside 0 to 3 leaves that row with no button selected.
  	switch(gaspectligne.getdash()){
  		case 0: bplein1.setSelected(true);break;
  		case 1: bplein2.setSelected(true);break;
  		case 2: bplein3.setSelected(true);break;
  		case 3: bplein4.setSelected(true);break;
  		}
  	switch(gaspectligne.getepais()){
  		case 0: bepaiss1.setSelected(true);break;
  		case 1: bepaiss2.setSelected(true);break;
  		case 2: bepaiss3.setSelected(true);break;
  		case 3: bepaiss4.setSelected(true);break;
  		}
	}	
	/**
	 * i selects the setting (0 for setepais, anything else for setdash) and j is the index 0 to 3;
	 * for example, bplein3 calls gbm(1,2), giving setdash(2).
	 */
	void gbm(int i,int j){
		if(i==0) {
				gaspectligne.setepais(j);
			}	else {
				gaspectligne.setdash(j);
			}
		// All eight icons are redrawn, since each one is drawn from gaspectligne's current
		// strokes.
		seticone();
	}
  /**
   * Field initializers run before the constructor body, so jbaide already exists when jbInit
   * configures it.
   */
  JButton jbaide = new JButton();
  void jbaide_actionPerformed(ActionEvent e) {
    try{
      // A malformed helpfile or any failure while building or showing the viewer lands in the
      // empty catch, so no help appears and no error is reported.
      URL url=new URL(helpfile);
      Geohelpviewer ghv=new Geohelpviewer(url);
      ghv.setModal(true);
      ghv.pack();
      // Applied after pack, so the viewer is always 600x400 whatever its packed size.
      ghv.setSize(600,400);
      ghv.setLocation(Placement.getoptimalposition(ghv));
      ghv.show();
    }catch(Exception ex) {
      
    }
    }
}
