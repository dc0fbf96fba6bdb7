/*
 * Applet that reads the "figure" parameter, builds a geowebpalette from the code base and that
 * name, shows it, then sizes it.
 */
package elmevia;

import java.awt.HeadlessException;

import javax.swing.JApplet;

public class geoweb extends JApplet
{
	public geoweb() throws HeadlessException
	{
	}
	
	@Override
	public void init ()
	{
		String nom=getParameter("figure");
		geowebpalette gpal=new geowebpalette(getCodeBase().toString(),nom);
		gpal.setVisible(true);
		getContentPane().add(gpal);
		gpal.ajustedim();		
	}
}
