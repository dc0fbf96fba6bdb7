/*
 * Lets the user edit the drawing-area settings held in a Geodocmanager: the x and y bounds of the
 * visible window, whether the frame stays orthonormal, axis display and graduation steps, and grid
 * display, steps and snapping. Checkbox handlers and bound parsing write straight into the shared
 * gdm. gdmold, built from gdm when the dialog opens, is what cancel restores from and what tells
 * which axis the user edited. Prévisualiser parses the bounds, rebalances them when orth is set,
 * and hands gdm to the Geopreviewer. OK parses and checks everything and closes only when all
 * values are valid; Annuler or closing the window restores the saved values.
 */
package elmevia;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class Geoparamchooser extends JDialog {


	/**
	 * Origin codes for misajour: MODIFX means the x bounds were edited, so y is recomputed; MODIFY
	 * means the reverse.
	 */
	private static final int MODIFX = 0;
	private static final int MODIFY = 1;
	private static final double SMALLINC = 0.1;
    private static final double BIGINC = 1;

	/**
	 * The settings being edited. The checkbox handlers, ajusternb and ok write into it directly,
	 * so the caller's object changes before OK is pressed.
	 */
	Geodocmanager gdm;
	/**
	 * Built from gdm at construction. cancel restores from it, and ok and jbjour compare the x
	 * bounds against it to decide which axis drives the orthonormal adjustment.
	 */
	Geodocmanager gdmold;

	/**
	 * Size of the drawing area. Its aspect ratio sets the preview size and the orthonormal
	 * rebalancing, so width and height must be nonzero.
	 */
	Dimension d;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jpanboutons = new JPanel();

    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JButton jbok = new JButton();
    JButton jbcancel = new JButton();
    JPanel jpfen = new JPanel();

	BorderLayout borderLayout2 = new BorderLayout();
	/**
	 * Preview panel. It is created in the gdm constructor before jbInit, because jbInit sizes it
	 * and places it in the first tab.
	 */
	Geopreviewer jPanel1;


	JPanel jPanel2 = new JPanel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();

	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();

	JTextField jtminx = new JTextField();
	JTextField jtmaxx = new JTextField();
	JTextField jtminy = new JTextField();
	JTextField jtmaxy = new JTextField();
	
    JPanel jPanel3 = new JPanel();
	JButton jbjour = new JButton();

	JPanel jPanel4 = new JPanel();

	JPanel jPanel6 = new JPanel();


	JCheckBox jcborth = new JCheckBox();
	JPanel jpaxes = new JPanel();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JCheckBox jcbaffaxe = new JCheckBox();
	JCheckBox jcbgradaxe = new JCheckBox();
	JLabel jLabel3 = new JLabel();
	JTextField jtaxeshor = new JTextField();
	JLabel jLabel6 = new JLabel();
	JTextField jtaxesver = new JTextField();
	JCheckBox jcbnbaxe = new JCheckBox();

	JPanel jpgrille = new JPanel();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	JCheckBox jcaffgrille = new JCheckBox();
	JLabel jLabel7 = new JLabel();
	JTextField jtgrilx = new JTextField();
	JLabel jLabel8 = new JLabel();
	JTextField jtgrily = new JTextField();
	JCheckBox jcaligngrille = new JCheckBox();
	double debx,deby,finx,finy;



    public Geoparamchooser(Frame frame, String title, boolean modal) {
        super(frame,title,modal);
        try {
            jbInit();
            pack();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    public Geoparamchooser() {
        this((Frame)null, "", false);
        try{ jbInit(); }
        catch(Exception e) { e.printStackTrace();}

    }



    /**
     * Order matters here: gdmold is built before any edit, and jPanel1 must exist before jbInit
     * runs. Any exception during setup is printed and not rethrown.
     */
    public Geoparamchooser(final Geodocmanager gdm,final GeoVector objets,final Dimension d, final geopalette gp) {
		gdmold=new Geodocmanager(gdm);
        this.gdm=gdm;
		this.d=d;
		String title="Paramétrage du plan de travail";
		setTitle(title);

		try {
			jPanel1 =new Geopreviewer(gdm,objets,true,false,gp,d);

			jbInit();
			pack();
		}
		catch (Exception ex) { ex.printStackTrace(); }
	}
	/**
	 * Builds three tabs and loads each control from gdm. The display-window tab holds the bound
	 * fields, the preview button and the orthonormal checkbox beside the preview; the other two
	 * tabs are axes and grid. gdm, d and jPanel1 must be set first.
	 */
	private void jbInit() throws Exception  {


		this.getContentPane().setLayout(borderLayout1);
		jbok.setText("OK");
		jbok.addActionListener(new Geoparamchooser_jbok_actionAdapter(this));
		jbcancel.setText("Annuler");
		jbcancel.addActionListener(new Geoparamchooser_jbcancel_actionAdapter(this));
		jpfen.setLayout(borderLayout2);
		jPanel2.setLayout(gridBagLayout1);

		jLabel1.setText("Minimum en x :");
		jLabel2.setText("Maximum en x :");
		jLabel4.setText("Minimum en y :");
		jLabel5.setText("Maximum en y :");


		jtminx.setMinimumSize(new Dimension(70, 25));
		jtminx.setPreferredSize(new Dimension(70, 25));
		jtminx.setEditable(true);
		jtmaxx.setPreferredSize(new Dimension(70, 25));
		jtmaxx.setEditable(true);
		jtminy.setPreferredSize(new Dimension(70, 25));
		jtminy.setEditable(true);
		jtmaxy.setPreferredSize(new Dimension(70, 25));
		jtmaxy.setEditable(true);


		// Fills the four bound fields from gdm, rounded to two decimals.
		setnb();


	


		jcborth.setText("Garder le repère orthonormal");
		jcborth.addActionListener(new Geoparamchooser_jcborth_actionAdapter(this));

		jcborth.addActionListener(new Geoparamchooser_jcborth_actionAdapter(this));
		jcborth.setSelected(gdm.orth);

		jpaxes.setLayout(gridBagLayout2);
		jcbaffaxe.setText("Afficher les axes");
		jcbaffaxe.addActionListener(new Geoparamchooser_jcbaffaxe_actionAdapter(this));
		jcbgradaxe.setText("Graduer les axes");
		jcbgradaxe.addActionListener(new Geoparamchooser_jcbgradaxe_actionAdapter(this));
		jLabel3.setText("Intervalle des graduations horizontales :");
		jtaxeshor.setPreferredSize(new Dimension(40, 21));
		jtaxeshor.setText(""+gdm.gradx);
		jLabel6.setText("Intervalle des graduations verticales :");
		jtaxesver.setText(""+gdm.grady);
		// The interval fields are editable only while graduations are shown;
		// jcbgradaxe_actionPerformed keeps the same rule after opening.
		if (gdm.visgrad) {
			jtaxesver.setEnabled(true);
			jtaxeshor.setEnabled(true);
		}
		else {
			jtaxesver.setEnabled(false);
			jtaxeshor.setEnabled(false);
		}
		jcbaffaxe.setSelected(gdm.visaxe);
		jcbgradaxe.setSelected(gdm.visgrad);

		jtaxesver.setPreferredSize(new Dimension(40, 21));
		jcbnbaxe.setText("Afficher les pas des graduations");
		jcbnbaxe.addActionListener(new Geoparamchooser_jcbnbaxe_actionAdapter(this));
		jcbnbaxe.setSelected(gdm.visnb);

		jpgrille.setLayout(gridBagLayout3);
		jcaffgrille.setText("Afficher la grille");
		jcaffgrille.addActionListener(new Geoparamchooser_jcaffgrille_actionAdapter(this));
		jLabel7.setText("Intervalle des graduations horizontales :");
		jtgrilx.setPreferredSize(new Dimension(50, 21));
		jtgrilx.setText(""+gdm.grilx);
		jLabel8.setText("Intervalle des graduations verticales :");
		jtgrily.setEnabled(true);
		jtgrily.setPreferredSize(new Dimension(50, 21));
		jtgrily.setText(""+gdm.grily);
		jcaligngrille.setText("Aligner les points libres sur la grille");
		jcaffgrille.setSelected(gdm.visgrille);
		// Same rule for the grid: the step fields follow the grid display flag, here and in
		// jcaffgrille_actionPerformed.
		if (gdm.visgrille) {
			jtgrilx.setEnabled(true);
			jtgrily.setEnabled(true);
		}
		else {
			jtgrilx.setEnabled(false);
			jtgrily.setEnabled(false);
		}
		jcaligngrille.setSelected(gdm.aligngrille);
		jcaligngrille.addActionListener(new Geoparamchooser_jcaligngrille_actionAdapter(this));



		jbjour.addActionListener(new Geoparamchooser_jbjour_actionAdapter(this));
		getContentPane().add(jpanboutons, BorderLayout.SOUTH);
		getContentPane().add(jTabbedPane1, BorderLayout.CENTER);

		jpanboutons.add(jbok, null);
		jpanboutons.add(jbcancel, null);

		jTabbedPane1.add(jpfen,   "Fenêtre d'affichage");

		// The preview is 300 pixels wide with the drawing area's aspect ratio. The division is on
		// ints, so the fraction is dropped before rounding. Example: d of 400 by 300 gives
		// 300*300/400 = 225, a 300 by 225 preview; 400 by 250 gives 187.5, cut to 187.
		Dimension d1=new Dimension(300,Math.round(300*d.height/d.width));
		jPanel1.setPreferredSize(d1);

		jpfen.add(jPanel1, BorderLayout.CENTER);
		jpfen.add(jPanel2, BorderLayout.WEST);
		jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 5, 5));
		jPanel2.add(jLabel2, new GridBagConstraints(0, 1, 1, 2, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 5, 5));
		jPanel2.add(jLabel4, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 5, 5));
		jPanel2.add(jLabel5, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 5, 5));
		jPanel2.add(jtminx, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jtmaxx, new GridBagConstraints(1, 1, 2, 2, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jtminy, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jtmaxy, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

		jbjour.setText("Prévisualiser");
		
		jPanel3.setLayout(new BorderLayout());
		jPanel3.add(jbjour,BorderLayout.CENTER);
		
		jPanel2.add(jPanel3, new GridBagConstraints(4, 1, 1, 2, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jTabbedPane1.add(jpaxes,   "Axes");

		jPanel2.add(jPanel6, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jcborth, new GridBagConstraints(0, 5, 5, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jPanel4, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jpaxes.add(jcbaffaxe, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jpaxes.add(jcbgradaxe, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jpaxes.add(jtaxeshor, new GridBagConstraints(2, 2, 2, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jpaxes.add(jLabel6, new GridBagConstraints(0, 3, 3, 1, 0.0, 0.0
				,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, -1, 0, 0), 0, 10));
		jpaxes.add(jtaxesver, new GridBagConstraints(3, 3, 1, 2, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jpaxes.add(jLabel3, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 10));
		jpaxes.add(jcbnbaxe, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jTabbedPane1.add(jpgrille,   "Grille");
		jpgrille.add(jcaffgrille, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jpgrille.add(jLabel7, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jpgrille.add(jtgrilx, new GridBagConstraints(2, 1, 1, 2, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jpgrille.add(jLabel8, new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jpgrille.add(jtgrily, new GridBagConstraints(2, 3, 2, 2, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jpgrille.add(jcaligngrille, new GridBagConstraints(0, 5, 3, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
	}

	/**
	 * Closing from the title bar counts as Annuler, so gdm is restored before the default close
	 * handling runs.
	 */
	protected void processWindowEvent(WindowEvent e) {
		if(e.getID() == WindowEvent.WINDOW_CLOSING) {
			cancel();
		}
		super.processWindowEvent(e);
	}
	/**
	 * Restores every field the dialog can change.
	 */
	void cancel () {
		gdm.debx=gdmold.debx;
		gdm.deby=gdmold.deby;
		gdm.finx=gdmold.finx;
		gdm.finy=gdmold.finy;
		gdm.orth=gdmold.orth;
		gdm.visaxe=gdmold.visaxe;
		gdm.visgrad=gdmold.visgrad;
		gdm.gradx=gdmold.gradx;
		gdm.grady=gdmold.grady;
		gdm.aligngrille=gdmold.aligngrille;
		gdm.grilx=gdmold.grilx;
		gdm.grily=gdmold.grily;
		gdm.visgrille=gdmold.visgrille;
		gdm.visnb=gdmold.visnb;
		// gdm keeps the restored values after the dialog is disposed.
		dispose();
	}
	/**
	 * Parses the bounds into gdm and rebalances them, then parses the four intervals. If either
	 * step fails, an error box is shown and the dialog stays open, keeping whatever was already
	 * stored in gdm.
	 */
	void ok () {
		boolean valide=true;

		// ajusternb returns true on error, hence the negation.
		valide=!ajusternb();
		
		if (!valide) {			
			JOptionPane.showMessageDialog(this,"Valeurs des bornes non valables!",
			"Erreur!", JOptionPane.ERROR_MESSAGE);
		}
		// If the x bounds still equal the values at opening, the y bounds are taken as the edited
		// ones and x is recomputed from them; otherwise y is recomputed from x. Either adjustment
		// does nothing unless orth is set.
		if (gdm.debx==gdmold.debx&&gdm.finx==gdmold.finx)
			ajustedimx();
		else ajustedimy();
	
		// Each value is stored first and then checked. Zero or a negative value is rejected like
		// unparsable text, and parsing stops at the first bad value.
		try {gdm.gradx=Double.parseDouble(jtaxeshor.getText());
			if (gdm.gradx<=0) throw(new NumberFormatException());
			gdm.grady=Double.parseDouble(jtaxesver.getText());
			if (gdm.grady<=0) throw(new NumberFormatException());
			gdm.grilx=Double.parseDouble(jtgrilx.getText());
			if (gdm.grilx<=0) throw(new NumberFormatException());
			gdm.grily=Double.parseDouble(jtgrily.getText());
			if (gdm.grily<=0) throw(new NumberFormatException());
		}
		catch (NumberFormatException e) {			
			JOptionPane.showMessageDialog(this,"Valeur des graduations non valables",
			"Erreur!", JOptionPane.ERROR_MESSAGE);
		valide=false;
		}

		// valide is false if either the bounds or the intervals failed, so a bound error alone
		// also keeps the dialog open.
		if (valide)  {
		dispose();
		}
	}
	/**
	 * Rounds only for display; the values in gdm are not changed. Example: 1.23456 becomes
	 * round(123.456)/100.0 = 1.23.
	 */
	private void setnb () {
		jtminx.setText(""+ Math.round(gdm.debx*100.0)/100.0);
		jtmaxx.setText(""+ Math.round(gdm.finx*100.0)/100.0);
		jtminy.setText(""+ Math.round(gdm.deby*100.0)/100.0);
		jtmaxy.setText(""+ Math.round(gdm.finy*100.0)/100.0);
		}
	/**
	 * When orth is set, keeps the y midpoint and sets the y span to the x span times height/width.
	 * Example: d 400 by 300, x from -4 to 4, y from 0 to 10: midpoint 5, half span 8*0.75/2 = 3,
	 * so y becomes 2 to 8.
	 */
	private void ajustedimy (){
		if (gdm.orth) {
			double rapport=(double)d.height/d.width;
			// The old bounds are saved because deby is overwritten before finy is computed, and
			// both need the original midpoint.
			double oldy=gdm.deby;
			double olfy=gdm.finy;
			gdm.deby=(oldy+olfy)/2-(gdm.finx-gdm.debx)*rapport/2;
		   	gdm.finy=(oldy+olfy)/2+(gdm.finx-gdm.debx)*rapport/2;
		}
	}

	/**
	 * Mirror of ajustedimy: keeps the x midpoint and sets the x span to the y span times
	 * width/height. Example: d 400 by 300, y from -3 to 3, x from 0 to 10: midpoint 5, half span
	 * 6*(4/3)/2 = 4, so x becomes 1 to 9.
	 */
	private void ajustedimx (){
		if (gdm.orth) {
			double rapport=(double)d.width/d.height;
			double oldx=gdm.debx;
			double olfx=gdm.finx;
			gdm.debx=(oldx+olfx)/2-(gdm.finy-gdm.deby)*rapport/2;
		   	gdm.finx=(oldx+olfx)/2+(gdm.finy-gdm.deby)*rapport/2;
		}
	}


	/**
	 * Rebalances the bounds from the edited axis, hands gdm to the preview and repaints it. It
	 * then rewrites the bound fields so they show the adjusted values.
	 */
	private void misajour (int origine){
		if (origine==MODIFX) ajustedimy();
		if (origine==MODIFY) ajustedimx();
		jPanel1.setgdm(gdm);
		jPanel1.repaint();
		setnb();

	}
	void jbok_actionPerformed(ActionEvent e) {
		ok();
	}

	void jbcancel_actionPerformed(ActionEvent e) {
		cancel();
	}



	/**
	 * Stores the graduation flag and enables the interval fields only while it is on; the
	 * intervals themselves are read only in ok.
	 */
	void jcbgradaxe_actionPerformed(ActionEvent e) {
		gdm. visgrad=jcbgradaxe.isSelected();
		if (gdm.visgrad) {
			jtaxeshor.setEnabled(true);
			jtaxesver.setEnabled(true);
		}
		else {
			jtaxeshor.setEnabled(false);
			jtaxesver.setEnabled(false);
		}
	}

	void jcbaffaxe_actionPerformed(ActionEvent e) {
		gdm.visaxe=jcbaffaxe.isSelected();
	}

	void jcbnbaxe_actionPerformed(ActionEvent e) {
		gdm. visnb=jcbnbaxe.isSelected();
	}

	/**
	 * Stores the grid flag and enables the two step fields only while the grid is shown; the steps
	 * are read only in ok.
	 */
	void jcaffgrille_actionPerformed(ActionEvent e) {
		gdm.visgrille=jcaffgrille.isSelected();
		if (gdm.visgrille) {
			jtgrilx.setEnabled(true);
			jtgrily.setEnabled(true);
		}
		else {
			jtgrilx.setEnabled(false);
			jtgrily.setEnabled(false);
		}
	}

	void jcaligngrille_actionPerformed(ActionEvent e) {
		gdm.aligngrille=jcaligngrille.isSelected();
	}

	/**
	 * Parses the four bound fields into gdm and returns true if any failed. Each field is parsed
	 * on its own, so a bad field leaves its gdm value unchanged while the others are still stored.
	 */
	private boolean ajusternb(){
		boolean erreur=false;
		try{ gdm.debx=Double.parseDouble(jtminx.getText());}
		catch (Exception e) {erreur=true;}
		try{ gdm.finx=Double.parseDouble(jtmaxx.getText());}
		catch (Exception e) {erreur=true;}
		try{ gdm.deby=Double.parseDouble(jtminy.getText());}
		catch (Exception e) {erreur=true;}
		try{ gdm.finy=Double.parseDouble(jtmaxy.getText());}
		catch (Exception e) {erreur=true;}
		return erreur;
	}
	
	/**
	 * The parse result is ignored here, so bad fields simply keep their previous values. The axis
	 * choice compares with the values at opening, not with the last preview, so once x has been
	 * changed x drives every later adjustment.
	 */
	void jbjour_actionPerformed(ActionEvent e) {
		ajusternb();
		if (gdm.debx==gdmold.debx&&gdm.finx==gdmold.finx)
			misajour(MODIFY);
		else misajour(MODIFX);


	}

	/**
	 * Only records the choice; the bounds are rebalanced at the next preview or OK.
	 */
	void jcborth_actionPerformed(ActionEvent e) {
		if (jcborth.isSelected())
			gdm.orth=true;
		else gdm.orth=false;
	}
}
