/*
 * Extends the variable dialog with minimum and maximum fields for a slider. The variables passed
 * in are Variablelibre, which makes the cast in getvar sound. Choosing a variable fills the bound
 * fields with that variable's own bounds when it has them. ok parses both bounds, refuses values
 * that cannot be parsed or that are equal, orders them, and then defers to the superclass for the
 * name check.
 */
package elmevia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Choix de la variable libre d'un curseur, de son nom et de ses bornes, la
 * borne inferieure toujours strictement sous la borne superieure.
 */
public class Geocontvargraphchooser extends Geocontvarchooser
{
	JLabel jlmin = new JLabel();
	JLabel jlmax = new JLabel();
	JTextField jtmin = new JTextField();
	JTextField jtmax = new JTextField();
	double borninf,bornsup;

	public Geocontvargraphchooser(Variablelibre[] vars,String nom,GeoVector objets)
	{
		// The superclass constructor has already built rows 0 and 1 and filled the combo when the
		// rows for the bounds are added here.
		super("Contrôle de variable",vars,nom,objets,"Création d'un curseur","Quelle variable doit varier?","Nom du curseur :");
		jlmin.setText("Valeur minimale");
		jlmax.setText("Valeur maximale");
		ajoute(jlmin,jtmin,2);
		ajoute(jlmax,jtmax,3);
		jcvar.addItemListener(new Geocontvargraphchooser_jcvar_itemAdapter(this));
		// Called once with null, because no event exists yet, so the fields show the first
		// variable's bounds. The method does not read its argument.
		jcvar_itemStateChanged(null);
	}

	// les bornes proposees sont celles de la variable
	void jcvar_itemStateChanged(ItemEvent e)
	{
		Variablelibre v=getvar();
		// A missing bound leaves its field empty. Double.parseDouble then rejects the empty text
		// in ok, so the user must type a value.
		jtmin.setText(v.isborninf()?""+v.getborninf():"");
		jtmax.setText(v.isbornsup()?""+v.getbornsup():"");
	}

	public void ok()
	{
		try
		{
			// Either field failing to parse, empty text included, leads to the single "bornes
			// incorrectes" message and keeps the dialog open.
			borninf=Double.parseDouble(jtmin.getText());
			bornsup=Double.parseDouble(jtmax.getText());
		}
		catch(Exception e)
		{
			JOptionPane.showMessageDialog(this,"Les bornes sont incorrectes!","Erreur",JOptionPane.ERROR_MESSAGE);
			return;
		}
		if (borninf==bornsup)
		{
			JOptionPane.showMessageDialog(this,"Les deux bornes doivent être différentes!","Erreur",JOptionPane.ERROR_MESSAGE);
			return;
		}
		// Reversed bounds are accepted and swapped, e.g. min 5 and max 2 become borninf 2 and
		// bornsup 5.
		if (bornsup<borninf)
		{
			double ech=bornsup;
			bornsup=borninf;
			borninf=ech;
		}
		// The bounds are already stored even if the name is then refused. They are parsed again on
		// the next OK.
		super.ok();
	}

	public Variablelibre getvar()
	{
		return (Variablelibre) super.getvar();
	}

	public double getborninf()
	{
		return borninf;
	}

	public double getbornsup()
	{
		return bornsup;
	}

	static class Geocontvargraphchooser_jcvar_itemAdapter implements ItemListener
	{
		Geocontvargraphchooser adaptee;
		Geocontvargraphchooser_jcvar_itemAdapter(Geocontvargraphchooser adaptee)
		{
			this.adaptee=adaptee;
		}
		public void itemStateChanged(ItemEvent e)
		{
			adaptee.jcvar_itemStateChanged(e);
		}
	}
}
