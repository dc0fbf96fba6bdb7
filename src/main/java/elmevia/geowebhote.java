package elmevia;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Exemple qui fait la part du navigateur pour l'applet geoweb : il lui donne sa
 * base et son parametre "figure", la met dans une fenetre, l'initialise, puis
 * ajuste la vue une fois la fenetre affichee.
 * Usage : java -cp target/elmevia.jar elmevia.geowebhote exemples/figure.xml
 */
public class geowebhote implements AppletStub
{
	URL base;
	String figure;

	geowebhote(File f) throws Exception
	{
		// The document base and code base are both the folder that holds the figure, so the applet
		// finds the file by its bare name.
		base=f.getAbsoluteFile().getParentFile().toURI().toURL();
		figure=f.getName();
	}

	public boolean isActive() {return true;}
	public URL getDocumentBase() {return base;}
	public URL getCodeBase() {return base;}
	/**
	 * Only "figure" is answered. Any other parameter gives null.
	 */
	public String getParameter(String name) {return name.equals("figure")?figure:null;}
	public AppletContext getAppletContext() {return null;}
	public void appletResize(int width,int height) {}

	/**
	 * ouvre la figure dans une fenetre ; a appeler dans le fil de Swing
	 */
	static geoweb ouvre(File f) throws Exception
	{
		geoweb applet=new geoweb();
		applet.setStub(new geowebhote(f));
		JFrame frame=new JFrame(f.getName());
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.getContentPane().add(applet);
		applet.init();
		frame.setSize(600,560);
		frame.setVisible(true);
		// The frame is already visible, and validate lays it out, so the palette has its real size
		// when ajustedim runs.
		frame.validate();
		((geowebpalette) applet.getContentPane().getComponent(0)).ajustedim();
		return applet;
	}

	public static void main(final String[] args) throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				// With no argument, args[0] throws a runtime exception, which is printed here.
				try {ouvre(new File(args[0]));}
				catch (Exception e) {e.printStackTrace();}
			}
		});
	}
}
