/*
 * Reads and writes a figure as an XML document. charge parses a stream, finds the GEODOCMANAGER,
 * OBJETS and ANIMATIONS children of the root, and rebuilds the settings, then the objects (with
 * the file's angle code), then the animations bound to those objects. mysauve builds the same
 * three elements from the caller's data and serialises them to a file. The public entry points
 * catch every exception, print it and return false. After a successful load, the getters return
 * what was built.
 */
package elmevia;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Fichier d'une figure, en XML : les reglages (GEODOCMANAGER, avec les
 * commentaires), les objets (OBJETS) dans l'ordre de la liste, et les
 * animations (ANIMATIONS).
 */
public class Geofichier
{
	/**
	 * These three fields are filled only by charge. Until a load succeeds the getters return null.
	 */
	GeoVector objets;
	Geodocmanager gdm;
	Vector anims;

	public Geofichier()
	{
	}

	/**
	 * charge la figure depuis une adresse, pour l'applet
	 */
	public boolean mychargeapplet(String url,geopalette parent)
	{
		try
		{
			InputStream in=new URL(url).openStream();
			// The stream is closed whether charge returns or throws. Any exception, including a
			// malformed document or a missing element, is printed and reported as false.
			try {return charge(in,parent);}
			finally {in.close();}
		}
		catch (Exception e) {e.printStackTrace(); return false;}
	}

	/**
	 * charge la figure depuis un fichier
	 */
	public boolean mycharge(String fichier,geopalette parent)
	{
		try
		{
			InputStream in=new FileInputStream(fichier);
			// Same path as the URL variant, so a file and a web address load identically.
			try {return charge(in,parent);}
			finally {in.close();}
		}
		catch (Exception e) {e.printStackTrace(); return false;}
	}

	boolean charge(InputStream in,geopalette parent) throws Exception
	{
		// The whole document is parsed before any object is built, so a syntax error fails the
		// load before the figure is touched.
		Document doc=DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		NodeList list=doc.getDocumentElement().getChildNodes();
		Element eltgdm=null,eltobjets=null,eltanims=null;
		// Only the direct children of the root are scanned. If a tag appears twice, the later
		// element wins.
		for (int i=0;i<list.getLength();i++)
		{
			Node n=list.item(i);
			if (n instanceof Element)
			{
				if (((Element)n).getTagName().equals("GEODOCMANAGER")) eltgdm=(Element)n;
				if (((Element)n).getTagName().equals("OBJETS")) eltobjets=(Element)n;
				if (((Element)n).getTagName().equals("ANIMATIONS")) eltanims=(Element)n;
			}
		}
		// A boolean attribute is true only for the exact text "true". A missing numeric attribute
		// reads as an empty string, Double.parseDouble rejects it, and the whole load fails.
		gdm=new Geodocmanager(Double.parseDouble(eltgdm.getAttribute("debx")),Double.parseDouble(eltgdm.getAttribute("deby")),
			Double.parseDouble(eltgdm.getAttribute("finx")),Double.parseDouble(eltgdm.getAttribute("finy")),
			eltgdm.getAttribute("orth").equals("true"),eltgdm.getAttribute("visaxe").equals("true"),
			eltgdm.getAttribute("visgrad").equals("true"),
			Double.parseDouble(eltgdm.getAttribute("gradx")),Double.parseDouble(eltgdm.getAttribute("grady")),
			eltgdm.getAttribute("visnb").equals("true"),eltgdm.getAttribute("aligngrille").equals("true"),
			Double.parseDouble(eltgdm.getAttribute("grilx")),Double.parseDouble(eltgdm.getAttribute("grily")),
			eltgdm.getAttribute("visgrille").equals("true"),eltgdm.getAttribute("comauto").equals("true"),
			eltgdm.getTextContent(),
			Integer.parseInt(eltgdm.getAttribute("angle")),Integer.parseInt(eltgdm.getAttribute("eq")));
		// Objects are rebuilt with the angle code just read, so their expressions use the file's
		// unit.
		objets=new GeoVector(parent,eltobjets,doc,gdm.angle);
		// une figure ouverte ne s'annule pas objet par objet
		objets.undo.clear();
		anims=new Vector();
		// getElementsByTagName searches all descendants, not only direct children. Each animation
		// is bound to the objects loaded just above, so the objects must be built first.
		list=eltanims.getElementsByTagName("ANIMSIMPLE");
		for (int i=0;i<list.getLength();i++) anims.add(new Animsimple((Element)list.item(i),objets));
		return true;
	}

	/**
	 * sauve la figure dans un fichier
	 */
	public boolean mysauve(String fichier,GeoVector objets,Geodocmanager gdm,Vector anims)
	{
		try
		{
			Document doc=DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element racine=doc.createElement("FIGURE");
			doc.appendChild(racine);
			// The attribute names must match the ones charge reads. Doubles are written with
			// Java's default string form, which Double.parseDouble reads back exactly.
			Element elt=doc.createElement("GEODOCMANAGER");
			elt.setAttribute("debx",""+gdm.debx);
			elt.setAttribute("deby",""+gdm.deby);
			elt.setAttribute("finx",""+gdm.finx);
			elt.setAttribute("finy",""+gdm.finy);
			elt.setAttribute("orth",""+gdm.orth);
			elt.setAttribute("visaxe",""+gdm.visaxe);
			elt.setAttribute("visgrad",""+gdm.visgrad);
			elt.setAttribute("gradx",""+gdm.gradx);
			elt.setAttribute("grady",""+gdm.grady);
			elt.setAttribute("visnb",""+gdm.visnb);
			elt.setAttribute("aligngrille",""+gdm.aligngrille);
			elt.setAttribute("grilx",""+gdm.grilx);
			elt.setAttribute("grily",""+gdm.grily);
			elt.setAttribute("visgrille",""+gdm.visgrille);
			elt.setAttribute("comauto",""+gdm.comauto);
			elt.setAttribute("angle",""+gdm.angle);
			elt.setAttribute("eq",""+gdm.eq);
			// The comments go in as a text node, so the serializer escapes characters such as <
			// and &.
			elt.appendChild(doc.createTextNode(gdm.commentaires));
			racine.appendChild(elt);
			elt=doc.createElement("OBJETS");
			// Objects are written in list order, which is the order charge rebuilds them in.
			for (int i=0;i<objets.size();i++)
			{
				// les sommets d'un polygone regulier sont sauves par leur polygone
				if ((objets.elementAt(i) instanceof Pointpolyreg) && (((Pointpolyreg) objets.elementAt(i)).poly!=null)) continue;
				elt.appendChild(((Objetg) objets.elementAt(i)).sauve(doc));
			}
			racine.appendChild(elt);
			elt=doc.createElement("ANIMATIONS");
			// Animations are written after the objects, which is also the order charge needs to
			// bind them.
			for (int i=0;i<anims.size();i++) elt.appendChild(((Animsimple) anims.elementAt(i)).sauve(doc));
			racine.appendChild(elt);
			// The identity transformer serialises the DOM. INDENT only adds whitespace, and the
			// UTF-8 setting matches the accented texts.
			Transformer t=TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.ENCODING,"UTF-8");
			t.setOutputProperty(OutputKeys.INDENT,"yes");
			// Writing to this File replaces any existing file of that name.
			t.transform(new DOMSource(doc),new StreamResult(new File(fichier)));
			return true;
		}
		catch (Exception e) {e.printStackTrace(); return false;}
	}

	public GeoVector getobjets()
	{
		return objets;
	}

	public Geodocmanager getgdm()
	{
		return gdm;
	}

	public Vector getanim()
	{
		return anims;
	}
}
