/*
 * Loads the default aspects for new objects from .geolab.xml in the user's home directory. Each
 * aspect starts from a built-in value and is replaced when the file has an element with the
 * matching tag. sauve writes the current aspects of a Geoaspect bar to the same file, one element
 * per kind of aspect, and the constructor reads them back on the next start. A missing file
 * silently keeps the defaults. An unreadable file is printed and keeps whatever was replaced
 * before the failure.
 */
package elmevia;

import java.awt.Color;
import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Les aspects par defaut des nouveaux objets, lus dans le fichier des
 * preferences de l'utilisateur ; sans fichier, les aspects de depart.
 */
public class Geopreffile
{
	/**
	 * Built-in defaults, each kept unless the file supplies the matching element.
	 */
	Geoaspectpoint gpoint=new Geoaspectpoint(Color.black,Geoaspectpoint.PETITCARRE,true);
	Geoaspectligne gligne=new Geoaspectligne();
	Geoaspectfig gfig=new Geoaspectfig();
	Geoaspectsegment gsegment=new Geoaspectsegment();
	Geoaspectangle gangle=new Geoaspectangle();
	Geoaspecttexte gtexte=new Geoaspecttexte();
	Geoaspectobserv gobserv=new Geoaspectobserv();

	public Geopreffile()
	{
		File f=fichier();
		// A missing file is the normal first-run case and is not reported as an error.
		if (!f.exists()) return;
		try
		{
			// Only the direct children of the root element are read.
			NodeList list=DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).getDocumentElement().getChildNodes();
			for (int i=0;i<list.getLength();i++)
			{
				Node n=list.item(i);
				// Whitespace text nodes between the elements are skipped.
				if (!(n instanceof Element)) continue;
				Element e=(Element) n;
				// An element with an unknown tag is ignored. A repeated tag replaces the value
				// read earlier.
				if (e.getTagName().equals("GEOASPECTPOINT")) gpoint=new Geoaspectpoint(e);
				if (e.getTagName().equals("GEOASPECTLIGNE")) gligne=new Geoaspectligne(e);
				if (e.getTagName().equals("GEOASPECTFIG")) gfig=new Geoaspectfig(e);
				if (e.getTagName().equals("GEOASPECTSEGMENT")) gsegment=new Geoaspectsegment(e);
				if (e.getTagName().equals("GEOASPECTANGLE")) gangle=new Geoaspectangle(e);
				if (e.getTagName().equals("GEOASPECTTEXTE")) gtexte=new Geoaspecttexte(e);
				if (e.getTagName().equals("GEOASPECTOBSERV")) gobserv=new Geoaspectobserv(e);
			}
		}
		catch (Exception e) {e.printStackTrace();}
	}

	/**
	 * enregistre les aspects courants de la barre d'attributs
	 */
	public boolean sauve(Geoaspect ga)
	{
		try
		{
			Document doc=DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element racine=doc.createElement("PREFERENCES");
			doc.appendChild(racine);
			// The seven aspects are written in a fixed order. Reading does not depend on that
			// order, only on the tag names.
			racine.appendChild(ga.getaspectpoint().sauve(doc));
			racine.appendChild(ga.getaspectligne().sauve(doc));
			racine.appendChild(ga.getaspectfig().sauve(doc));
			racine.appendChild(ga.getaspectsegment().sauve(doc));
			racine.appendChild(ga.getaspectangle().sauve(doc));
			racine.appendChild(ga.getaspecttexte().sauve(doc));
			racine.appendChild(ga.getaspectobserv().sauve(doc));
			// Written without indentation, replacing the previous preferences file. Any failure
			// returns false and leaves the caller to report it.
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc),new StreamResult(fichier()));
			return true;
		}
		catch (Exception e) {e.printStackTrace(); return false;}
	}

	// le fichier des preferences, dans le dossier de l'utilisateur
	static File fichier()
	{
		// The path depends on the user.home system property, so each user has a separate file.
		return new File(System.getProperty("user.home"),".geolab.xml");
	}
}
