/*
 * A borderless splash window showing a bold title and a loading message on a white panel with a
 * gray border. jbInit lays the panel out and packs it, so the window has its final size as soon as
 * it is constructed. Callers position it, show it and dispose of it.
 */
package elmevia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

/**
 * Fenetre d'accueil affichee pendant la construction de la fenetre principale.
 */
public class Geointro extends JWindow
{
	JPanel jPanel1 = new JPanel();
	JLabel jltitre = new JLabel();
	JLabel jlattente = new JLabel();

	public Geointro()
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

	private void jbInit() throws Exception
	{
		jPanel1.setLayout(new BorderLayout());
		jPanel1.setBackground(Color.white);
		// The gray line is outermost, followed by 30 px of empty margin above and below the labels
		// and 60 px on either side.
		jPanel1.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.gray),BorderFactory.createEmptyBorder(30,60,30,60)));
		jltitre.setText("Géométrie dynamique");
		jltitre.setFont(new Font("Dialog",Font.BOLD,24));
		jltitre.setHorizontalAlignment(SwingConstants.CENTER);
		jlattente.setText("Chargement en cours...");
		jlattente.setHorizontalAlignment(SwingConstants.CENTER);
		jPanel1.add(jltitre,BorderLayout.CENTER);
		jPanel1.add(jlattente,BorderLayout.SOUTH);
		getContentPane().add(jPanel1);
		// taille fixee ici : la fenetre est centree avant d'etre compactee
		pack();
	}
}
