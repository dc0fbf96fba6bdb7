/*
 * Builds a dialog for composing two transformations picked from a given Vector. Each
 * Transformation's description fills two single-selection lists: the first list picks the
 * transformation applied first, the second the one applied after it. A text field holds the new
 * name. The caller builds and shows the dialog, then reads isvalide; when it is true, gettransf1,
 * gettransf2 and getnom return the choices. A help button opens a help viewer on the helpfile URL.
 */
package elmevia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.net.URL;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

public class Geotransfcreator extends JDialog {
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JButton jbok = new JButton();
	JButton jbcancel = new JButton();
	JButton jbhelp = new JButton();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JLabel jLabel1 = new JLabel();
	JTextField jtnom = new JTextField();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JLabel jLabel2 = new JLabel();
	Vector liste;						//liste des transformations
	JLabel jlabel3 = new JLabel();
	String nomobj;
	/**
	 * Holds the descriptions at the same indexes as liste; gettransf1 and gettransf2 rely on that
	 * to map a list selection back to its Transformation.
	 */
	Vector v;							//vecteur de descriptions
	/**
	 * Defaults to false and only the OK button sets it to true, so closing the dialog through its
	 * window frame leaves it false.
	 */
	boolean isvalide;
	JList jlist1;
	JList jlist2;
	String legende;
	String helpfile;

	public Geotransfcreator(Vector liste,String nomobj,String legende,String helpfile) throws HeadlessException {
    	this.liste=liste;
		this.helpfile=helpfile;
		v=new Vector(liste.size());
    	this.nomobj=nomobj;
		setTitle("Composée de transformations");
		this.legende=legende;
		// The descriptions must be built before jbInit, because both JLists are created from v
		// there.
		for (int j=0;j<liste.size();j++){
			v.add(((Transformation)(liste.elementAt(j))).getdescription());
		}
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	private void jbInit() throws Exception {
		getContentPane().setLayout(borderLayout1);
		jbok.setText("OK");
		jbok.addActionListener(new Geotransfcreator_jbok_actionAdapter(this));
		getRootPane().setDefaultButton(jbok);
		jbcancel.setText("Annuler");
		jbcancel.addActionListener(new Geotransfcreator_jbcancel_actionAdapter(this));
		jbhelp.setText("Aide");
		jbhelp.addActionListener(new Geotransfcreator_jbhelp_actionAdapter(this));
		jPanel1.setLayout(gridBagLayout1);
		jLabel1.setText("Nom de la transformation :");
		jtnom.setText(nomobj);
		jtnom.setColumns(20);
		jPanel3.setLayout(gridBagLayout2);
		jLabel2.setText("On applique d'abord :");
		getContentPane().add(jPanel1, BorderLayout.NORTH);
		// legende must not be null, since length() is called on it; an empty string simply shows
		// no legend.
		if (legende.length()>0){
			JLabel jleg=new JLabel(legende);
			jleg.setForeground(Color.RED);
			jPanel1.add(jleg);
		}
		jPanel3.add(jLabel1,new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
        jPanel3.add(jtnom,new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(20, 0, 20, 10), 0, 0));
		getContentPane().add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(jbok, null);
		jPanel2.add(jbcancel, null);
		jPanel2.add(jbhelp, null);
		getContentPane().add(jPanel3, BorderLayout.CENTER);
		jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 0), 0, 0));
		// Both lists are built on the same Vector of descriptions, so index i in either list
		// refers to element i of liste.
		jlist1=new JList(v);
		jlist2=new JList(v);
		jlist1.setVisibleRowCount(5);
		jlist1.setFixedCellHeight(15);
		jlist1.setToolTipText("Choisissez la première tranformation à appliquer :");
		jlist1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JScrollPane jpane1=new JScrollPane(jlist1);
		jPanel3.add(jpane1, new GridBagConstraints(0, 2, 2, 3, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 10, 10), 0, 0));
		jlabel3.setText("On applique ensuite :");
        jPanel3.add(jlabel3, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
		jlist2.setVisibleRowCount(5);
		jlist2.setFixedCellHeight(15);
		jlist2.setToolTipText("Choisissez la deuxième tranformation à appliquer :");
		jlist2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JScrollPane jpane2=new JScrollPane(jlist2);
		jPanel3.add(jpane2, new GridBagConstraints(0, 6, 2, 3, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), 0, 0));
		// Preselects the first entry in both lists so each getter has a valid index; with an empty
		// liste nothing is selected, getSelectedIndex returns -1 and elementAt throws.
		jlist1.setSelectedIndex(0);
		jlist2.setSelectedIndex(0);
	}
	public Transformation gettransf1(){
		return (Transformation)liste.elementAt(jlist1.getSelectedIndex());
	}
	public Transformation gettransf2(){
		return (Transformation)liste.elementAt(jlist2.getSelectedIndex());
	}
	public String getnom(){
		return jtnom.getText();
	}
	public boolean isvalide(){
		return isvalide;
	}
	void jbok_actionPerformed(ActionEvent e) {
		isvalide=true;
		dispose();
	}

	void jbcancel_actionPerformed(ActionEvent e) {
		isvalide=false;
		dispose();
	}

	void jbhelp_actionPerformed(ActionEvent e) {
		try {
			// Any failure, such as a malformed helpfile string or an error in the viewer, is
			// caught and ignored, so the help button then does nothing and the dialog stays open.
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
