/*
 * Shows a dialog for creating or editing a free variable: its name, whether it takes integer or
 * real values, its initial value and an optional lower and upper bound. The constructor copies the
 * current settings into fields, and jbInit puts them into the widgets. Each bound's text field is
 * enabled only while its combo box reads Oui. OK runs ok(), which parses and checks the inputs and
 * closes the dialog only when all of them pass, setting isvalide; Annuler or the window's close
 * box clears isvalide. The caller then reads the results through the getters.
 */
package elmevia;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class Geovarlibchooser extends JDialog {
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JButton jbok = new JButton();
	JButton jbcancel = new JButton();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JPanel jPanel3 = new JPanel();
	JLabel jltext = new JLabel();
	BorderLayout borderLayout2 = new BorderLayout();
	JLabel jLabel1 = new JLabel();
	JComboBox jcdomaine = new JComboBox();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JTextField jtmin = new JTextField();
	JLabel jLabel4 = new JLabel();
	JComboBox jcmax = new JComboBox();
	JComboBox jcmin = new JComboBox();
	JLabel jLabel5 = new JLabel();
	JTextField jtmax = new JTextField();
	JLabel jLabel6 = new JLabel();
	JTextField jtvar = new JTextField();
	JLabel jlvalue = new JLabel();
	JTextField jtvalue = new JTextField();
	JButton jbhelp = new JButton();
	/**
	 * These fields are the results read after the dialog closes: ok() overwrites value, the two
	 * bound flags and the bounds, while getname and getdomaine read the widgets directly.
	 */
	boolean isvalide;
	int domaine;
	boolean isborninf;
	boolean isbornsup;
	double borninf;
	double bornsup;
	double value;
	String nom;
	String helpfile;
	GeoVector objets;

	public Geovarlibchooser(int domaine, boolean isborninf, boolean isbornsup, double borninf, double bornsup, double value,String nom, String helpfile, GeoVector objets) throws HeadlessException {
		this.domaine=domaine;
		this.isborninf=isborninf;
		this.isbornsup=isbornsup;
		this.borninf=borninf;
		this.bornsup=bornsup;
		this.value=value;
		this.nom=nom;
		this.helpfile=helpfile;
		this.objets=objets;
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	private void jbInit() throws Exception {
		setTitle("Variable libre");
		getContentPane().setLayout(borderLayout1);
		jbok.setText("OK");
		jbok.addActionListener(new Geovarlibchooser_jbok_actionAdapter(this));
		getRootPane().setDefaultButton(jbok);
		jbcancel.setText("Annuler");
		jbcancel.addActionListener(new Geovarlibchooser_jbcancel_actionAdapter(this));
		jbhelp.setText("Aide");
		jbhelp.addActionListener(new Geovarlibchooser_jbhelp_actionAdapter(this));
		jPanel2.setLayout(gridBagLayout1);
		jltext.setHorizontalAlignment(SwingConstants.LEFT);
		jltext.setHorizontalTextPosition(SwingConstants.TRAILING);
		jltext.setIcon(new ImageIcon(Geovarlibchooser.class.getResource("question.png")));
		jltext.setText("Création d'une variable libre");
		jPanel3.setLayout(borderLayout2);
		jLabel1.setText("Variable à valeurs ");
		jLabel2.setText("Valeur minimale ?");
		jLabel3.setText("Quelle valeur?");
		jtmin.setPreferredSize(new Dimension(57, 21));
		// ""+borninf shows the double in Java's default form, so a bound of 0 appears as 0.0 and
		// parses back to the same value.
		jtmin.setText(""+borninf);
		jLabel4.setText("Valeur maximale?");
		jLabel5.setText("Quelle valeur?");
		jtmax.setPreferredSize(new Dimension(57, 21));
		jtmax.setText(""+bornsup);
		jLabel6.setVerifyInputWhenFocusTarget(true);
		jLabel6.setText("Nom de la variable");
		jtvar.setText(nom);
		jcmin.addItem("Oui");
		jcmin.addItem("Non");
		jlvalue.setText("Valeur initiale?");
		jtvalue.setText(""+value);
		// Combo index 0 (Oui) means the bound is present, so the matching text field is editable
		// only in that case.
		if (isborninf){
			jcmin.setSelectedIndex(0);
			jtmin.setEnabled(true);
		}
		else{
			jcmin.setSelectedIndex(1);
			jtmin.setEnabled(false);
		}
		jcmax.addItem("Oui");
		jcmax.addItem("Non");
		if (isbornsup){
			jcmax.setSelectedIndex(0);
			jtmax.setEnabled(true);
		}
		else{
			jcmax.setSelectedIndex(1);
			jtmax.setEnabled(false);
		}
		jcdomaine.addItem("entières");
		jcdomaine.addItem("réelles");
		// Any domaine other than 0 selects réelles, so a domaine of 2 comes back from getdomaine
		// as 1 if the user leaves the box alone.
		if (domaine==0)
			jcdomaine.setSelectedIndex(0);
		else
			jcdomaine.setSelectedIndex(1);
		// The item listeners are attached only after the initial selections, so setting up the
		// combo boxes does not invoke them; the enabled states above are set directly instead.
		jcmin.addItemListener(new Geovarlibchooser_jcmin_itemAdapter(this));
		jcmax.addItemListener(new Geovarlibchooser_jcmax_itemAdapter(this));
		getContentPane().add(jPanel1, BorderLayout.SOUTH);
		jPanel1.add(jbok, null);
		jPanel1.add(jbcancel, null);
		jPanel1.add(jbhelp, null);
		getContentPane().add(jPanel2, BorderLayout.CENTER);
		// Grid rows: 0 holds the name, 1 the domain, 2 the initial value, 3 and 4 the lower-bound
		// question and value, and 5 and 6 the upper-bound question and value.
		jPanel2.add(jLabel1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 5, 10), 0, 0));
		jPanel2.add(jcdomaine, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
		jPanel2.add(jLabel2, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 5, 10), 0, 0));
		jPanel2.add(jLabel3, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 10, 10, 10), 0, 0));
		jPanel2.add(jLabel4, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 5, 10), 0, 0));
		jPanel2.add(jcmax, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 5, 10), 0, 0));
		getContentPane().add(jPanel3, BorderLayout.NORTH);
		jPanel3.add(jltext, BorderLayout.CENTER);
		jPanel2.add(jLabel5, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 10, 10, 10), 0, 0));
		jPanel2.add(jtmax, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 10, 10), 0, 0));
		jPanel2.add(jLabel6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
		jPanel2.add(jtvar, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
		jPanel2.add(jtmin, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 10, 10), 0, 0));
		jPanel2.add(jcmin, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 5, 10), 0, 0));
		jPanel2.add(jlvalue, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
		jPanel2.add(jtvalue, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
	}

	public boolean isvalide(){
		return isvalide;
	}
	/**
	 * The checks run in order, and the first failure shows an error message and returns with the
	 * dialog still open. Values parsed before that failure stay in the fields; only isvalide marks
	 * a complete result.
	 */
	public void ok(){
		try{
			// Double.parseDouble accepts text such as 2.5 or -3 but rejects 2,5 or an empty field,
			// which lands in the error branch.
			value=Double.parseDouble(jtvalue.getText());
		}
		catch(Exception e){
			JOptionPane.showMessageDialog(this,"La valeur initiale est incorrecte!", "Erreur", JOptionPane.ERROR_MESSAGE);
			return;
		}
		if (jcmin.getSelectedIndex()==0){
			isborninf=true;
		}
		else
			isborninf=false;
		if (jcmax.getSelectedIndex()==0){
			isbornsup=true;
		}
		else
			isbornsup=false;
		// A bound is parsed only when it is present, so a disabled field's text is ignored and the
		// field keeps the constructor's number. getborninf and getbornsup still return that
		// number, so read them together with isborninf and isbornsup.
		if (isborninf){
			try{
				borninf=Double.parseDouble(jtmin.getText());
			}
			catch(Exception e){
				JOptionPane.showMessageDialog(this,"La borne inférieure est incorrecte!", "Erreur", JOptionPane.ERROR_MESSAGE);
				return;
			}
		}
		if (isbornsup){
			try{
				bornsup=Double.parseDouble(jtmax.getText());
			}
			catch(Exception e){
				JOptionPane.showMessageDialog(this,"La borne supérieure est incorrecte!", "Erreur", JOptionPane.ERROR_MESSAGE);
				return;
			}
		}
		// Reversed bounds are swapped rather than rejected: a minimum of 5 and a maximum of 2
		// become borninf 2 and bornsup 5.
		if (isborninf && isbornsup && bornsup<borninf){
			double ech=bornsup;
			bornsup=borninf;
			borninf=ech;
		}

		// The name is checked last, by the GeoVector given at construction, after the numeric
		// fields have been stored.
		if (!objets.validname(jtvar.getText())){
			JOptionPane.showMessageDialog(this,"Le nom de la variable est incorrect!", "Erreur", JOptionPane.ERROR_MESSAGE);
			return;
		}
		isvalide=true;
		dispose();
	}
	public void cancel(){
		isvalide=false;
		dispose();
	}
	public double getborninf(){
		return borninf;
	}
	public double getbornsup(){
		return bornsup;
	}
	public double getvalue(){
		return value;
	}
	public boolean isborninf(){
		return isborninf;
	}
	public boolean isbornsup(){
		return isbornsup;
	}
	/**
	 * Reads the text field when called, so it returns whatever the field held when the dialog
	 * closed.
	 */
	public String getname(){
		return jtvar.getText();
	}
	/**
	 * Returns the combo index: 0 for entières, 1 for réelles.
	 */
	public int getdomaine(){
		return jcdomaine.getSelectedIndex();
	}
	void jbok_actionPerformed(ActionEvent e) {
		ok();
	}

	void jbcancel_actionPerformed(ActionEvent e) {
		cancel();
	}

	/**
	 * Closing the window through its frame counts as Annuler, so isvalide becomes false; the event
	 * is then passed on for the normal close handling.
	 */
	protected void processWindowEvent(WindowEvent e) {
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            cancel();
        }
		super.processWindowEvent(e);
    }

	/**
	 * Keeps the minimum field editable only while Oui (index 0) is chosen.
	 */
	void jcmin_itemStateChanged(ItemEvent e) {
		if (jcmin.getSelectedIndex()==0)
			jtmin.setEnabled(true);
		else
			jtmin.setEnabled(false);
	}

	/**
	 * Keeps the maximum field editable only while Oui (index 0) is chosen.
	 */
	void jcmax_itemStateChanged(ItemEvent e) {
		if (jcmax.getSelectedIndex()==0)
			jtmax.setEnabled(true);
		else
			jtmax.setEnabled(false);
	}

	/**
	 * Any failure building the URL or the viewer is caught and ignored, so help then does nothing.
	 */
	void jbhelp_actionPerformed(ActionEvent e) {
		try {
			URL url = new URL(helpfile);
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
}
