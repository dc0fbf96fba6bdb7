/*
 * Round-trips a figure through Geofichier. One test fills a palette with points, transformations
 * and their images, a regular polygon, a tangent vector, a half-plane, a variable, a text and an
 * animation, saves it with mysauve, reloads it with mycharge into a fresh palette and compares the
 * two. The objects are matched by index, so the check relies on loading keeping the save order.
 * The Geodocmanager settings are compared field by field through reflection. The other test checks
 * that an empty file and a missing URL both load nothing.
 */
package elmevia;

import static org.junit.Assert.*;

import java.awt.Color;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.Test;

public class GeofichierTest
{
	@Test
	public void unefiguresauveeetrechargeegardesesobjetsetsesreglages() throws Exception
	{
		geopalette p=new geopalette();
		p.nommageautopoint=true;
		// Each field of this Geodocmanager is compared after reloading, so each constructor
		// argument here is part of what must survive the round trip.
		p.gdm=new Geodocmanager(-3,-2,7,8,false,true,true,0.5,2,true,true,1,0.5,true,true,"ligne 1\nligne 2",1,1);
		// Objects are added in dependency order: each construction only refers to objects already
		// in the vector.
		p.objets=new GeoVector(p,1000);
		Pointlibre a=new Pointlibre("A",p,new Geoaspectpoint(Color.blue,1,true),1,2);
		Pointlibre b=new Pointlibre("B",p,new Geoaspectpoint(Color.red,2,false),4,-1);
		p.objets.add(a);
		p.objets.add(b);
		p.objets.add(new Segment(p,new Geoaspectsegment(),a,b));
		Vecteurpts u=new Vecteurpts(p,new Geoaspectligne(),a,b);
		p.objets.add(u);
		Translation t=new Translation("t",p,u);
		p.objets.add(t);
		// une image de point, et une image de demi-droite
		p.objets.add(new Pointimage("C",p,new Geoaspectpoint(Color.black,1,true),a,t));
		Demidroite d=new Demidroite(p,new Geoaspectligne(),a,b);
		p.objets.add(d);
		p.objets.add(new Demidroiteimage("d1",p,new Geoaspectligne(),d,t));
		// un polygone regulier, dont les sommets sont sauves par le polygone
		p.objets.add(new Polygonereg("P",p,p.objets,new Geoaspectfig(),new Geoaspectpoint(Color.black,1,true),new Geoaspectsegment(),a,b,5));
		// un vecteur tangent a un cercle et son representant, un demi-plan
		Cerclediam cercle=new Cerclediam("c1",p,new Geoaspectfig(),a,b);
		p.objets.add(cercle);
		Pointsur s=new Pointsur("N",p,new Geoaspectpoint(Color.black,1,true),cercle,4,2);
		p.objets.add(s);
		Vecteurtangent vt=new Vecteurtangent("V1",p,new Geoaspectligne(),s,cercle);
		p.objets.add(vt);
		p.objets.add(new Vecteurrep("V2",p,new Geoaspectligne(),vt,a));
		p.objets.add(new Demiplan("H",p,new Geoaspectfig(),"1","1","0",true,p.objets,0));
		Variablelibre v=new Variablelibre("k",p,2,true,true,0,10,Variablelibre.REELLE);
		p.objets.add(v);
		// un point repere, un texte attache a un point, une symetrie
		p.objets.add(new Pointrepere("R",p,new Geoaspectpoint(Color.black,1,true),null,"k","1",p.objets,0));
		p.objets.add(new Texte("T",p,new Geoaspecttexte(),new String[] {"texte"},a));
		p.objets.add(new Symetriecentrale("s",p,b));
		Vector anims=new Vector();
		// The animation refers to the variable v of the figure and is passed to mysauve alongside
		// the objects.
		anims.add(new Animsimple("anim",100,10,Animation.ANIMVAR,v,new Vector(),true));
		File f=File.createTempFile("figure",".xml");
		f.deleteOnExit();
		// mysauve reports success with true; the loader below reads the same path.
		assertTrue(new Geofichier().mysauve(f.getPath(),p.objets,p.gdm,anims));

		Geofichier g=new Geofichier();
		// Loading goes into a new geopalette, so nothing from p can satisfy the comparisons; the
		// result is read back through getobjets and getgdm.
		assertTrue(g.mycharge(f.getPath(),new geopalette()));
		GeoVector o=g.getobjets();
		// An equal count means loading neither adds nor drops objects, including the vertices
		// saved with the regular polygon.
		assertEquals(p.objets.size(),o.size());
		for (int i=0;i<o.size();i++)
		{
			// Objects are paired by position, so any reordering on load fails here even if every
			// object came back.
			Objetg avant=(Objetg) p.objets.elementAt(i),apres=(Objetg) o.elementAt(i);
			assertEquals(avant.getClass(),apres.getClass());
			assertEquals(avant.getshortname(),apres.getshortname());
			assertEquals(avant.getimpossible(),apres.getimpossible());
			// The short name is the failure message, so a mismatch names the object concerned.
			assertEquals(avant.getshortname(),avant.getismovable(),apres.getismovable());
			// Equal dependance sizes show that the links between reloaded objects were rebuilt.
			assertEquals(avant.getshortname(),avant.dependance.size(),apres.dependance.size());
			assertNotNull(avant.getshortname(),apres.parent);
			if (avant instanceof Pointgeo)
			{
				// Coordinates go through the file as text, so they are compared within 1e-9 rather
				// than exactly.
				assertEquals(((Pointgeo) avant).getx(),((Pointgeo) apres).getx(),1e-9);
				assertEquals(((Pointgeo) avant).gety(),((Pointgeo) apres).gety(),1e-9);
			}
		}
		// Reflection covers each field Geodocmanager declares, so a new setting is checked without
		// editing the test.
		for (Field c : Geodocmanager.class.getDeclaredFields())
			assertEquals(c.getName(),c.get(p.gdm),c.get(g.getgdm()));
		assertEquals("anim",((Animation) g.getanim().elementAt(0)).getname());
		// A freshly loaded vector reports getundo as false.
		assertFalse(o.getundo());
	}

	@Test
	public void unfichierillisiblenechargerien() throws Exception
	{
		// A new temp file is empty, which is not a readable figure.
		File f=File.createTempFile("figure",".xml");
		f.deleteOnExit();
		assertFalse(new Geofichier().mycharge(f.getPath(),new geopalette()));
		// Appending "absent" to the file URL gives a path with no file behind it, so the URL
		// loader also returns false.
		assertFalse(new Geofichier().mychargeapplet(f.toURI().toURL()+"absent",new geopalette()));
	}
}
