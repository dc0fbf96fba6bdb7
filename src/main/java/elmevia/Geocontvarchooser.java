/*
 * A dialog in which the user picks one of the given variables from a combo box and types a name
 * for the object that will use it. The constructor stores its inputs and sets the label texts
 * before jbInit builds the layout, because jbInit reads vars to fill the combo. OK checks the name
 * against the figure's objects, sets isvalide and disposes. Cancel and closing the window clear
 * isvalide. Callers read getname and getvar once the dialog has closed.
 */
package elmevia;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Choix d'une variable de la figure et du nom de l'objet qui l'utilise. Les
 * valeurs ne se lisent que si isvalide() est vrai.
 */
public class Geocontvarchooser extends JDialog
{
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JButton jbok = new JButton();
	JButton jbcancel = new JButton();
	JLabel jltext = new JLabel();
	JLabel jlquestion = new JLabel();
	JLabel jlnom = new JLabel();
	JComboBox jcvar = new JComboBox();
	JTextField jtnom = new JTextField();
	/**
	 * Set to true only by a successful ok and to false by cancel. It is false until one of them
	 * runs.
	 */
	boolean isvalide;
	Variable[] vars;
	GeoVector objets;

	public Geocontvarchooser(String titre,Variable[] vars,String nom,GeoVector objets,String explication,String question,String labelnom)
	{
		// Must be stored before jbInit, which loops over vars to fill jcvar. That loop makes combo
		// index i correspond to vars[i].
		this.vars=vars;
		this.objets=objets;
		setTitle(titre);
		jltext.setText(explication);
		jlquestion.setText(question);
		jlnom.setText(labelnom);
		jtnom.setText(nom);
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception
	{
		getContentPane().setLayout(new BorderLayout());
		// The icon is loaded as a class resource that sits next to Geocontvarchooser. An exception
		// thrown while building the dialog is caught and printed in the constructor.
		jltext.setIcon(new ImageIcon(Geocontvarchooser.class.getResource("question.png")));
		jbok.setText("OK");
		jbok.addActionListener(new Geocontvarchooser_jbok_actionAdapter(this));
		// Pressing Enter anywhere in the dialog acts as a click on OK.
		getRootPane().setDefaultButton(jbok);
		jbcancel.setText("Annuler");
		jbcancel.addActionListener(new Geocontvarchooser_jbcancel_actionAdapter(this));
		// Items are added in the order of vars, so getvar can index vars directly with the combo's
		// selected index.
		for (int i=0;i<vars.length;i++) jcvar.addItem(vars[i].getshortname());
		jPanel2.setLayout(new GridBagLayout());
		// The form uses rows 0 and 1. Geocontvargraphchooser adds rows 2 and 3 through the same
		// helper.
		ajoute(jlquestion,jcvar,0);
		ajoute(jlnom,jtnom,1);
		getContentPane().add(jltext,BorderLayout.NORTH);
		getContentPane().add(jPanel2,BorderLayout.CENTER);
		getContentPane().add(jPanel1,BorderLayout.SOUTH);
		jPanel1.add(jbok,null);
		jPanel1.add(jbcancel,null);
	}

	// une ligne du formulaire : le libelle et son champ
	void ajoute(JLabel jl,java.awt.Component champ,int ligne)
	{
		// The label goes in column 0 at its natural width, anchored left. The field in column 1
		// takes all extra width (weightx 1.0) and gets 80 extra pixels of internal width. Every
		// cell has a 10-pixel margin.
		jPanel2.add(jl,new GridBagConstraints(0,ligne,1,1,0.0,0.0
			,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(10,10,10,10),0,0));
		jPanel2.add(champ,new GridBagConstraints(1,ligne,1,1,1.0,0.0
			,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(10,10,10,10),80,0));
	}

	public void ok()
	{
		// A refused name shows the error and returns without disposing, so the user can correct
		// the name in the dialog that is still open.
		if (!objets.validname(jtnom.getText()))
		{
			JOptionPane.showMessageDialog(this,"Ce nom existe déjà ou est réservé!","Erreur",JOptionPane.ERROR_MESSAGE);
			return;
		}
		// Set before dispose, so a caller that resumes once the dialog closes already sees true.
		isvalide=true;
		dispose();
	}

	public void cancel()
	{
		isvalide=false;
		dispose();
	}

	public boolean isvalide()
	{
		return isvalide;
	}

	public String getname()
	{
		return jtnom.getText();
	}

	public Variable getvar()
	{
		// A JComboBox selects the first item added to it. With a non-empty vars this therefore
		// returns vars[0] until the user picks another entry.
		return vars[jcvar.getSelectedIndex()];
	}

	void jbok_actionPerformed(ActionEvent e)
	{
		// Goes through ok(), which a subclass may override. Geocontvargraphchooser uses this to
		// check its bounds before the name check here.
		ok();
	}

	void jbcancel_actionPerformed(ActionEvent e)
	{
		cancel();
	}

	/**
	 * Fermer la fenetre revient a annuler.
	 */
	protected void processWindowEvent(WindowEvent e)
	{
		// cancel runs before the superclass handles the close, so isvalide is already false
		// whatever the close operation then does.
		if (e.getID()==WindowEvent.WINDOW_CLOSING) cancel();
		super.processWindowEvent(e);
	}

	/**
	 * Receives clicks from the OK button that jbInit registers it on.
	 */
	static class Geocontvarchooser_jbok_actionAdapter implements ActionListener
	{
		Geocontvarchooser adaptee;
		Geocontvarchooser_jbok_actionAdapter(Geocontvarchooser adaptee)
		{
			this.adaptee=adaptee;
		}
		public void actionPerformed(ActionEvent e)
		{
			adaptee.jbok_actionPerformed(e);
		}
	}

	/**
	 * Receives clicks from the Annuler button and routes them to cancel through
	 * jbcancel_actionPerformed.
	 */
	static class Geocontvarchooser_jbcancel_actionAdapter implements ActionListener
	{
		Geocontvarchooser adaptee;
		Geocontvarchooser_jbcancel_actionAdapter(Geocontvarchooser adaptee)
		{
			this.adaptee=adaptee;
		}
		public void actionPerformed(ActionEvent e)
		{
			adaptee.jbcancel_actionPerformed(e);
		}
	}
}
