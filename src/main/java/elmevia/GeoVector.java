/*
 * Holds the ordered collection of geometric objects for one construction, together with undo and
 * redo history for changes to it. Apart from the default axes and origin, objects enter through
 * add and leave through remove. Those two methods and the helpers that record moves, restyling,
 * renames, turns and edits all go through modif, which pushes a history entry and clears redo.
 * undo and redo pop an entry, push its inverse onto the other stack, then apply the entry with
 * doundo; contraire builds the inverse from the object's current state. The collection also
 * answers lookups by name, finds the intersection points of two objects, proposes free names and
 * returns typed arrays of its members.
 */
package elmevia;

import java.awt.Color;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GeoVector
{
/**
 * History entry: type is one of the codes below and quoi is its payload. The payload is the object
 * itself for AJOUT and SUPPRESSION, and one of the holder classes below for the other types. The
 * copy constructor shares the same payload rather than duplicating it.
 */
public class undograph
	{
	/**
	 * Codes for the kind of change; doundo and contraire switch on them. contraire pairs AJOUT
	 * with SUPPRESSION, and every other code maps to itself.
	 */
	final static int AJOUT=0,DEPLACEMENT=1,SUPPRESSION=2,DESSIN=3,TOURNER=4,CHGNOM=5,EDITION=6;
	public int type;
	public Object quoi;
	public undograph(int t,Object o){type=t;quoi=o;}
	public undograph(undograph u){type=u.type;quoi=u.quoi;}
	}
/**
 * Payload for DEPLACEMENT: the object and the position doundo moves it back to.
 */
class undodep
	{
	public double x,y;
	public Objetg objet;
	public undodep(Objetg o,double xp,double yp){x=xp;y=yp;objet=o;}
	}
/**
 * Payload for DESSIN: the object and the aspect to restore. doundo casts gaspect to the aspect
 * subclass matching the object's type code.
 */
class undodes
	{
	public Objetg objet;
	public Geoaspectobjetg gaspect;
	public undodes(Objetg o,Geoaspectobjetg g){objet=o;gaspect=g;}
	}
/**
 * Payload for CHGNOM: the object and the short name doundo gives back to it.
 */
class undochgnom
	{
	public Objetg objet;
	public String nom;
	public undochgnom(Objetg o,String n){objet=o;nom=n;}
	}
/**
 * Payload for TOURNER: tourne records i as 1 and contraire negates it, but doundo applies nothing
 * for this type.
 */
class undotourne
	{
	public Objetg objet;
	public int i;
	public undotourne(Objetg o,int ii){objet=o;i=ii;}
	}
/**
 * Payload for EDITION: the object and its earlier text, which is a String[] for TEXTE and a
 * Vector of two String[] for OBSERV.
 */
class undoedit
	{
	public Objetg objet;
	public Object oldinfo;
	public undoedit(Objetg o,Object io){objet=o;oldinfo=io;}
	}
/**
 * Entries in the order they were recorded; the last element is the next one undo applies.
 */
Vector undo=new Vector();
/**
 * Inverse entries built by undo; redo applies the last one, and modif empties this stack whenever
 * a new change is recorded.
 */
Vector redo=new Vector();

/**
 * The construction's objects in insertion order. The typed getters and name proposals read them in
 * this order, and the loops here cast each element to Objetg.
 */
Vector liste=new Vector(100,25);
/**
 * History limit: modif drops the oldest undo entry once the stack reaches this size. At most
 * undoinfo minus one entries remain, for example 999 with the 1000 set when loading XML.
 */
int undoinfo;
/**
 * Creates an empty construction with history limit i.
 */
public GeoVector(int i)
	{
	undoinfo=i;
	}
/**
 * Seeds the construction with two axes that share one invisible red line aspect, plus an origin
 * point. These go straight into liste, so they record no undo entry.
 */
public GeoVector(geopalette parent,int i)
	{
	undoinfo=i;
	Geoaspectligne gaspect=new Geoaspectligne();
	gaspect.setcouleur(Color.red);gaspect.setdash(0);gaspect.setepais(0);gaspect.setvisible(false);
	liste.add(new Axe(parent,gaspect,false));
	liste.add(new Axe(parent,gaspect,true));
	// The point is named o and takes elements 0 and 1 as its two lines, so both axes must already
	// be in liste at those indices.
	Pointgeo centre=new Pointinterdroite("o",parent,new Geoaspectpoint(Color.red,Geoaspectpoint.PETITCARRE,true,false),(Droite)liste.elementAt(0),(Droite)liste.elementAt(1));
	liste.add(centre);
	}
/**
 * Rebuilds a construction from the child elements of elt in document order, with a history limit
 * of 1000. Each recognised tag maps to one object constructor, which receives this collection
 * already holding every object read from earlier siblings. angle is forwarded only to the
 * constructors that take it.
 */
public GeoVector(geopalette parent,Element elt,Document doc,int angle)
	{
	undoinfo=1000;
	NodeList list=elt.getChildNodes();
	for(int i=0;i<list.getLength();i++)
		{
		Node n=list.item(i);
		// Text nodes and other non-element nodes, such as whitespace between tags, are skipped; an
		// element with an unknown tag adds nothing.
		if(n instanceof Element)
			{
			// Every object goes through add, so each loaded object records an AJOUT entry, and an
			// object already present is not added twice.
			if(((Element)n).getTagName().equals("POINTLIBRE")) add(new Pointlibre(parent,(Element)n));
			if(((Element)n).getTagName().equals("POINTSUR")) add(new Pointsur(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("POINTINTERCERCLECERCLE")) add(new Pointintercerclecercle(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("POINTINTERDROITE")) add(new Pointinterdroite(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("POINTINTERDROITECERCLE")) add(new Pointinterdroitecercle(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("POINTMILIEU")) add(new Pointmilieu(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("POINTPROJORTH")) add(new Pointprojorth(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("POINTCENTRE")) add(new Pointcentre(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("ORTHOCENTRE")) add(new Pointorthocentre(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("POINTIMAGE")) add(new Pointimage(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("POINTPOLYREG")) add(new Pointpolyreg(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("POINTREPERE")) add(new Pointrepere(parent,(Element)n,this,angle));
			if(((Element)n).getTagName().equals("BARYCENTRE")) add(new Barycentre(parent,(Element)n,this,angle));
			if(((Element)n).getTagName().equals("DROITEPTS")) add(new Droitepts(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("DEMIDROITE")) add(new Demidroite(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("DROITEPAR")) add(new Droitepar(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("DROITEPERP")) add(new Droiteperp(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("DROITETANGENTE")) add(new Droitetangente(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("SEGMENT")) add(new Segment(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("BISSECTRICE")) add(new Bissectrice(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("MEDIATRICE")) add(new Mediatrice(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("AXE")) add(new Axe(parent,(Element)n));
			if(((Element)n).getTagName().equals("DROITEEQ")) add(new Droiteeq(parent,(Element)n,this,angle));
			if(((Element)n).getTagName().equals("CERCLE2PTS")) add(new Cercle2pts(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("CERCLEREPORT")) add(new Cerclereport(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("CERCLECIRC")) add(new Cerclecirc(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("CERCLEDIAM")) add(new Cerclediam(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("CERCLEINSCR")) add(new Cercleinscr(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("CERCLERAY")) add(new Cercleray(parent,(Element)n,this,angle));
			if(((Element)n).getTagName().equals("ARC")) add(new Arc(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("DEMICERCLE")) add(new Demicercle(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("POLYGONE")) add(new Polygone(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("POLYGONEREG")) add(new Polygonereg(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("POLYGONEREGCOTE")) add(new Polygoneregcote(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("TRIANGLELONGUEUR")) add(new Trianglelongueur(parent,(Element)n,this,angle));
			if(((Element)n).getTagName().equals("FIGUREMAGIC")) add(new Figuremagic(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("DOMAINESOUSCOURBE")) add(new Figuresouscourbe(parent,(Element)n,this,angle));
			if(((Element)n).getTagName().equals("DEMIPLAN")) add(new Demiplan(parent,(Element)n,this,angle));
			if(((Element)n).getTagName().equals("COURBEREP")) add(new Courberep(parent,(Element)n,this,angle));
			if(((Element)n).getTagName().equals("COURBEPARAM")) add(new Courbeparam(parent,(Element)n,this,angle));
			if(((Element)n).getTagName().equals("COURBEPARAMPOLAIRE")) add(new Courbeparampolaire(parent,(Element)n,this,angle));
			if(((Element)n).getTagName().equals("COURBESUITEREC")) add(new Courbesuiterec(parent,(Element)n,this,angle));
			if(((Element)n).getTagName().equals("LIEU")) add(new Lieu(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("LIEUVAR")) add(new Lieuvar(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("VECTEURPTS")) add(new Vecteurpts(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("VECTEURREP")) add(new Vecteurrep(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("VECTEURSOMME")) add(new Vecteursomme(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("VECTEURPRODUIT")) add(new Vecteurproduit(parent,(Element)n,this,angle));
			if(((Element)n).getTagName().equals("VECTEURTANGENT")) add(new Vecteurtangent(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("VECTEURNORMAL")) add(new Vecteurnormal(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("ANGLE")) add(new Anglegeo(parent,(Element)n,this,angle));
			if(((Element)n).getTagName().equals("TEXTE")) add(new Texte(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("CONTROLVARTEXTE")) add(new Controlvartexte(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("CONTROLVARGRAPH")) add(new Controlvargraph(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("OBSERVLONGUEUR")) add(new Observlongueur(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("OBSERVDISTANCE")) add(new Observdistance(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("OBSERVCOORD")) add(new Observcoord(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("OBSERVANGLE")) add(new Observangle(parent,(Element)n,this,angle));
			if(((Element)n).getTagName().equals("OBSERVEQ")) add(new Observeq(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("OBSERVEXPR")) add(new Observexpr(parent,(Element)n,this,angle));
			if(((Element)n).getTagName().equals("OBSERVALI")) add(new Observali(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("OBSERVPAR")) add(new Observpar(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("OBSERVPERP")) add(new Observperp(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("OBSERVAPP")) add(new Observapp(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("OBSERVNAT")) add(new Observnat(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("TRANSLATION")) add(new Translation(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("SYMETRIECENTRALE")) add(new Symetriecentrale(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("SYMETRIEAXIALE")) add(new Symetrieaxiale(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("HOMOTHETIE")) add(new Homothetierap(parent,(Element)n,this,angle));
			if(((Element)n).getTagName().equals("ROTATIONANGLENUM")) add(new Rotationanglenum(parent,(Element)n,this,angle));
			if(((Element)n).getTagName().equals("ROTATIONANGLEGEO")) add(new Rotationanglegeo(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("SIMILITUDEANGLENUM")) add(new Similitudeanglenum(parent,(Element)n,this,angle));
			if(((Element)n).getTagName().equals("SIMILITUDEANGLEGEO")) add(new Similitudeanglegeo(parent,(Element)n,this,angle));
			if(((Element)n).getTagName().equals("TRANSFOCOMPOSEE")) add(new Transfocomposee(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("DROITEIMAGE")) add(new Droiteimage(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("DEMIDROITEIMAGE")) add(new Demidroiteimage(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("CERCLEIMAGE")) add(new Cercleimage(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("ARCIMAGE")) add(new Arcimage(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("VECTEURIMAGE")) add(new Vecteurimage(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("VARIABLELIBRE")) add(new Variablelibre(parent,(Element)n,this));
			if(((Element)n).getTagName().equals("EXPRESSION")) add(new Expression(parent,(Element)n,this,angle));
			if(((Element)n).getTagName().equals("FONCTION")) add(new Fonction(parent,(Element)n,this,angle));
			if(((Element)n).getTagName().equals("SUITEREC")) add(new Suiterec(parent,(Element)n,this,angle));
			}
		}
	}
/**
 * Records one change. Both branches of the switch push the same kind of entry; an unknown type
 * pushes nothing but still trims the stack and clears redo.
 */
public void modif(int type,Object quoi)
	{
	undograph u;
	switch(type)
		{
		case undograph.AJOUT:
		case undograph.SUPPRESSION:
			u=new undograph(type,quoi);
			undo.add(u);
			break;
		case undograph.DEPLACEMENT:
		case undograph.DESSIN:
		case undograph.TOURNER:
		case undograph.CHGNOM:
		case undograph.EDITION:
			u=new undograph(type,quoi);
			undo.add(u);
			break;
		}
	// Only one element is removed per call, so the stack stays below undoinfo as long as each call
	// adds at most one entry.
	if(undo.size() >= undoinfo) undo.removeElementAt(0);
	// A new change invalidates the redo chain, so redo can only follow an undo with no change
	// recorded in between.
	redo.removeAllElements();
	}
// the inner switches dispatch on the object type code returned by gettype()
private void doundo(undograph u)
	{
	// Applies an entry. AJOUT calls deletedependance and drops the object from liste; SUPPRESSION
	// appends it to the end of liste, not its old index, then calls refairedependance. The other
	// types restore the saved position, aspect, name or text.
	undodep udep;
	undodes udes;
	undoedit uedit;
	Objetg myobj;
switch(u.type)
	{
	case undograph.AJOUT:
		((Objetg)u.quoi).deletedependance();
		liste.removeElement(u.quoi);
		break;
	case undograph.DEPLACEMENT:
		udep=(undodep)u.quoi;
		udep.objet.deplace(udep.x,udep.y);
		break;
	case undograph.SUPPRESSION:
		liste.add(u.quoi);
		((Objetg)u.quoi).refairedependance();
		break;
	case undograph.DESSIN:
		udes=(undodes)u.quoi;
		switch(udes.objet.gettype())
			{
			case Objetg.POINT:
				((Pointgeo)udes.objet).setaspect((Geoaspectpoint)udes.gaspect);
				break;
			case Objetg.DROITE:
			case Objetg.DEMIDROITE:
				((Droite)udes.objet).setaspect((Geoaspectligne)udes.gaspect);
				break;
			case Objetg.SEGMENT:
				((Segment)udes.objet).setaspect((Geoaspectsegment)udes.gaspect);
				break;
			case Objetg.CERCLE:
				((Cerclegeo)udes.objet).setaspect((Geoaspectfig)udes.gaspect);
				break;
			case Objetg.POLYGONE:
				((Polygone)udes.objet).setaspect((Geoaspectfig)udes.gaspect);
				break;
			case Objetg.COURBE:
				((Courbegeo)udes.objet).setaspect((Geoaspectligne)udes.gaspect);
				break;
			case Objetg.VECTEUR:
				((Vecteurgeo)udes.objet).setaspect((Geoaspectligne)udes.gaspect);
				break;
			case Objetg.FIGURE:
				((Figure)udes.objet).setaspect((Geoaspectfig)udes.gaspect);
				break;
			case Objetg.ANGLE:
				((Anglegeo)udes.objet).setaspect((Geoaspectangle)udes.gaspect);
				break;
			case Objetg.TEXTE:
				((Texte)udes.objet).setaspect((Geoaspecttexte)udes.gaspect);
				break;
			case Objetg.OBSERV:
				((Observation)udes.objet).setaspect((Geoaspectobserv)udes.gaspect);
				break;
			}
		break;
	// No state is restored for a turn; the entry still moves between the stacks.
	case undograph.TOURNER:
		break;
	case undograph.CHGNOM:
		((undochgnom)u.quoi).objet.setname(((undochgnom)u.quoi).nom);
		break;
	case undograph.EDITION:
		// The saved text is cast according to the type code, matching the layouts described for
		// undoedit; any other type code restores nothing.
		uedit=(undoedit)u.quoi;
		myobj=uedit.objet;
		switch(myobj.gettype())
			{
			case Objetg.TEXTE:
				((Texte)myobj).settexte((String [])uedit.oldinfo);
				break;
			case Objetg.OBSERV:
			((Observation)myobj).settexte(0,(String [])((Vector)uedit.oldinfo).elementAt(0));
			((Observation)myobj).settexte(1,(String [])((Vector)uedit.oldinfo).elementAt(1));
				break;
			}
		break;
		}
	}
/**
 * Builds the entry that reverses u by reading the object's state now, before doundo(u) changes it.
 * Example: undoing a move back to (1,2) for a point now at (5,7) yields a DEPLACEMENT entry to
 * (5,7), which redo applies later.
 */
private undograph contraire(undograph u)
	{
	undodep udep;
	undodes udes;
	undotourne utourne;
	undochgnom uchg;
	undoedit uedit;
	Objetg myobj;
	undograph up;
switch(u.type)
	{
	case undograph.AJOUT:
		up=new undograph(undograph.SUPPRESSION,u.quoi);
		break;
	case undograph.DEPLACEMENT:
		// The current coordinates are read through MovableObjetg, so a DEPLACEMENT entry must hold
		// an object of that type.
		udep=new undodep(((undodep)u.quoi).objet,((MovableObjetg)(((undodep)u.quoi).objet)).getx(),((MovableObjetg)(((undodep)u.quoi).objet)).gety());
		up=new undograph(undograph.DEPLACEMENT,udep);
		break;
	case undograph.SUPPRESSION:
		up=new undograph(undograph.AJOUT,u.quoi);
		break;
	// Saves the object's current aspect so the reverse entry can put it back. Segments and
	// observations use their own getters, and an unlisted type code yields a payload with a null
	// object and aspect.
	case undograph.DESSIN:
		switch(((undodes)u.quoi).objet.gettype())
			{
			case Objetg.POINT:
				udes=new undodes(((undodes)u.quoi).objet,((Pointgeo)((undodes)u.quoi).objet).getaspect());
				break;
			case Objetg.DROITE:
			case Objetg.DEMIDROITE:
				udes=new undodes(((undodes)u.quoi).objet,((Droite)((undodes)u.quoi).objet).getaspect());
				break;
			case Objetg.SEGMENT:
				udes=new undodes(((undodes)u.quoi).objet,((Segment)((undodes)u.quoi).objet).getaspectsegment());
				break;
			case Objetg.CERCLE:
				udes=new undodes(((undodes)u.quoi).objet,((Cerclegeo)((undodes)u.quoi).objet).getaspect());
				break;
			case Objetg.POLYGONE:
				udes=new undodes(((undodes)u.quoi).objet,((Polygone)((undodes)u.quoi).objet).getaspect());
				break;
			case Objetg.COURBE:
				udes=new undodes(((undodes)u.quoi).objet,((Courbegeo)((undodes)u.quoi).objet).getaspect());
				break;
			case Objetg.VECTEUR:
				udes=new undodes(((undodes)u.quoi).objet,((Vecteurgeo)((undodes)u.quoi).objet).getaspect());
				break;
			case Objetg.FIGURE:
				udes=new undodes(((undodes)u.quoi).objet,((Figure)((undodes)u.quoi).objet).getaspect());
				break;
			case Objetg.ANGLE:
				udes=new undodes(((undodes)u.quoi).objet,((Anglegeo)((undodes)u.quoi).objet).getaspect());
				break;
			case Objetg.TEXTE:
				udes=new undodes(((undodes)u.quoi).objet,((Texte)((undodes)u.quoi).objet).getaspect());
				break;
			case Objetg.OBSERV:
				udes=new undodes(((undodes)u.quoi).objet,((Observation)((undodes)u.quoi).objet).getaspectobserv());
				break;
			default:
				udes=new undodes(null,null);
			}
		up=new undograph(undograph.DESSIN,udes);
		break;
	case undograph.TOURNER:
		// The sign of i is flipped, so repeated undo and redo alternate it between 1 and -1.
		utourne=new undotourne(((undotourne)u.quoi).objet,-((undotourne)u.quoi).i);
		up=new undograph(undograph.TOURNER,utourne);
		break;
	case undograph.CHGNOM:
		// Captures the name the object has now, which doundo then replaces with the saved one.
		uchg=new undochgnom(((undochgnom)u.quoi).objet,((undochgnom)u.quoi).objet.getshortname());
		up=new undograph(undograph.CHGNOM,uchg);
		break;
	case undograph.EDITION:
		myobj=((undoedit)u.quoi).objet;
		// For type codes other than TEXTE and OBSERV the reverse entry has a null payload.
		uedit=null;
		switch(myobj.gettype())
			{
			case Objetg.TEXTE:
				uedit=new undoedit(myobj,((Texte)myobj).gettexte());
				break;
			case Objetg.OBSERV:
				Vector v=new Vector();
				v.add(((Observation)myobj).gettexte(0));
				v.add(((Observation)myobj).gettexte(1));
				uedit=new undoedit(myobj,v);
				break;
		}
		up=new undograph(undograph.EDITION,uedit);
		break;
	default:
		// Unknown entry types reverse to an AJOUT with no object.
		up=new undograph(undograph.AJOUT,null);
	}
return up;
	}
/**
 * Does nothing on an empty stack. The top entry is copied, and its inverse is pushed onto redo
 * before doundo runs, because contraire must read the state doundo is about to overwrite; the
 * entry is removed only afterwards.
 */
public void undo()
	{
	undograph u;
	if(undo.size()>=1)
		{
		u=new undograph((undograph)undo.elementAt(undo.size()-1));
		redo.add(contraire(u));
		doundo(u);
		undo.removeElementAt(undo.size()-1);
		}
	}
/**
 * Mirror of undo. The inverse goes onto undo without passing through modif, so redo leaves the
 * remaining redo entries in place and skips the history trimming.
 */
public void redo()
	{
	undograph u;
	if(redo.size()>=1)
		{
		u=new undograph((undograph)redo.elementAt(redo.size()-1));
		undo.add(contraire(u));
		doundo(u);
		redo.removeElementAt(redo.size()-1);
		}
	}
/**
 * Tells whether undo, or below redo, has anything to apply.
 */
public boolean getundo(){return(undo.size()>=1);}
public boolean getredo(){return(redo.size()>=1);}
/**
 * An object already in liste, as judged by contains and therefore equals, is rejected with false
 * and nothing is recorded. Otherwise AJOUT is recorded and the object is appended.
 */
public boolean add(Object s){if(!liste.contains(s)){this.modif(undograph.AJOUT,s);liste.add(s);return(true);} else return(false);}
/**
 * Only an object present in liste is recorded as SUPPRESSION and removed; a missing one is
 * ignored.
 */
public void remove(Object s){if(liste.contains(s)){this.modif(undograph.SUPPRESSION,s);liste.remove(s);}}
/**
 * oldx and oldy are the position doundo will restore; the position at undo time is read later by
 * contraire.
 */
public void deplace(Objetg s,double oldx,double oldy)
	{
	undodep udep=new undodep(s,oldx,oldy);
	modif(undograph.DEPLACEMENT,udep);
	}
/**
 * oldaspect is the aspect doundo will restore, and it must be of the subclass matching the
 * object's type code.
 */
public void dessine(Objetg g,Geoaspectobjetg oldaspect)
	{
	undodes udes=new undodes(g,oldaspect);
	modif(undograph.DESSIN,udes);
	}
/**
 * Saves the object's current short name. It must therefore run before the name changes; otherwise
 * undo restores the new name.
 */
public void changenom(Objetg g)
	{
	undochgnom unom=new undochgnom(g,g.getshortname());
	modif(undograph.CHGNOM,unom);
	}
/**
 * Records a turn with step 1.
 */
public void tourne(Objetg g)
	{
	undotourne utourne=new undotourne(g,1);
	modif(undograph.TOURNER,utourne);
	}
/**
 * oldinfo must follow the layout undoedit expects for the object's type code.
 */
public void edit(Objetg g,Object oldinfo)
	{
	undoedit uedit=new undoedit(g,oldinfo);
	modif(undograph.EDITION,uedit);
	}

public Object elementAt(int i){return(liste.elementAt(i));}
public Object lastElement(){return(liste.lastElement());}
public Object get(int i){return(liste.get(i));}
public int size(){return(liste.size());}
/**
 * Returns the first object whose short name equals s, or null if none does; s must not be null.
 */
public Objetg getbyname(String s)
	{
	for(int i=0;i<liste.size();i++)
		if(s.equals(((Objetg)(liste.elementAt(i))).getshortname()))
			return((Objetg)(liste.elementAt(i)));
	return(null);
	}
/**
 * Collects points lying on both objects. A Pointinter counts only when its two parents are obj1
 * and obj2, in either order, and because of the else it is never tested with appartient. Any other
 * Pointgeo counts when both objects report it through appartient.
 */
private Vector mygetinter(Objetg obj1,Objetg obj2)
	{
	Vector v=new Vector();
	for(int k=0;k<liste.size();k++)
		if(liste.elementAt(k) instanceof Pointinter)
			{
			Pointinter p=(Pointinter)(liste.elementAt(k));
			if((p.getobj1()==obj1 && p.getobj2()==obj2)
			|| (p.getobj1()==obj2 && p.getobj2()==obj1))
				v.add(p);
			}
		else if(liste.elementAt(k) instanceof Pointgeo)
			{
			Pointgeo p=(Pointgeo)(liste.elementAt(k));
			if(obj1.appartient(p) && obj2.appartient(p)) v.add(p);
			}
	return(v);
	}
/**
 * Extends mygetinter for segments and half-lines. Each such side is replaced by the other objects
 * passing through both of its defining points, and intersections of every resulting pair are
 * added. Example: for segment S1 on A and B and circle C1, with line (D1) through A and B, the
 * result holds the direct S1/C1 points followed by the (D1)/C1 points.
 */
public Vector getinter(Objetg obj1,Objetg obj2)
	{
	Vector v=new Vector();
	Vector objp1=new Vector();
	Vector objp2=new Vector();
	v=mygetinter(obj1,obj2);
	Objetg prov;
	if(obj1 instanceof Segment)
		{
		for(int j=0;j<liste.size();j++)
			{
			prov=(Objetg)(liste.elementAt(j));
			// Objects of the same class are excluded, which also keeps obj1 out of its own list.
			if(!(prov instanceof Segment) && (prov.appartient(((Segment)obj1).getp1())) && (prov.appartient(((Segment)obj1).getp2())))
				objp1.add(prov);
			}
		}
	if(obj1 instanceof Demidroite)
		{
		for(int j=0;j<liste.size();j++)
			{
			prov=(Objetg)(liste.elementAt(j));
			if(!(prov instanceof Demidroite) && (prov.appartient(((Demidroite)obj1).getp1())) && (prov.appartient(((Demidroite)obj1).getp2())))
				objp1.add(prov);
			}
		}
	if(obj2 instanceof Segment)
		{
		for(int j=0;j<liste.size();j++)
			{
			prov=(Objetg)(liste.elementAt(j));
			if(!(prov instanceof Segment) && (prov.appartient(((Segment)obj2).getp1())) && (prov.appartient(((Segment)obj2).getp2())))
				objp2.add(prov);
			}
		}
	if(obj2 instanceof Demidroite)
		{
		for(int j=0;j<liste.size();j++)
			{
			prov=(Objetg)(liste.elementAt(j));
			if(!(prov instanceof Demidroite) && (prov.appartient(((Demidroite)obj2).getp1())) && (prov.appartient(((Demidroite)obj2).getp2())))
				objp2.add(prov);
			}
		}
	// When only one side was expanded, the other side keeps its original object, so pairs are
	// formed between both sides. Results are appended without removing repeats, so a point found
	// both directly and through a pair appears twice.
	if(objp1.size()>0 || objp2.size()>0)
		{
		if(objp1.size()==0) objp1.add(obj1);
		if(objp2.size()==0) objp2.add(obj2);
		for(int k=0;k<objp1.size();k++)
			for(int j=0;j<objp2.size();j++)
				{
				Vector v2=mygetinter((Objetg)(objp1.elementAt(k)),(Objetg)(objp2.elementAt(j)));
				for(int i=0;i<v2.size();i++) v.add(v2.elementAt(i));
				}	
		}
	return(v);
	}
/**
 * Short names of all objects in list order, used by the name checks and proposals below.
 */
private Vector givename(){Vector v=new Vector(liste.size());for(int i=0;i<liste.size();i++) v.add(((Objetg)(liste.elementAt(i))).getshortname());return(v);}
/**
 * Accepts a name only if it is non-empty, not used by any object, and not one of the reserved e,
 * pi, x, y or t; s must not be null.
 */
public boolean validname(String s)
	{
	if(s.length()==0) return(false);
	Vector v=givename();
	if(v.contains(s)) return(false);
	if(s.equals("e")) return(false);
	if(s.equals("pi")) return(false);
	if(s.equals("x")) return(false);
	if(s.equals("y")) return(false);
	if(s.equals("t")) return(false);
	return(true);
	}
/**
 * Proposes the first free single letter from deb up to Z, for example C when deb is A and A and B
 * are taken. If none is free, or deb lies after Z, it tries numbered names whose letter starts at
 * B: B1 to Z1, then B2 to Z2, and so on until one is free.
 */
public String proposepoint(char deb)
	{
	String chaine=new String();
	Character ch;
	Vector v=this.givename();
	boolean trouve=false;
	char c=(char)(deb-1);
	while(!trouve && c<'Z') 
		{
		c++;
		ch=new Character(c);
		chaine=ch.toString();
		trouve=!v.contains(chaine);
		}
	if(!trouve)
		{int j=0;
		while(!trouve)
			{
			c='A';
			j++;
			while(!trouve && c<'Z') 
				{
				c++;
				ch=new Character(c);
				chaine=(ch.toString())+j;
				trouve=!v.contains(chaine);
				}
			}
		return(chaine);}
	return(chaine);
	}
/**
 * Works like proposepoint(deb) but returns the ieme free name in the same sequence. Example: with
 * deb A, A and C taken and ieme 2, B counts as the first free name and D is returned.
 */
public String proposepoint(char deb,int ieme)
	{
	String chaine=new String();
	Character ch;
	Vector v=this.givename();
	int tr=0;
	char c=(char)(deb-1);
	while(tr<ieme && c<'Z') 
		{
		c++;
		ch=new Character(c);
		chaine=ch.toString();
		if(!v.contains(chaine)) tr++;
		}
	if(tr<ieme)
		{int j=0;
		while(tr<ieme)
			{
			c='A';
			j++;
			while(tr<ieme && c<'Z') 
				{
				c++;
				ch=new Character(c);
				chaine=(ch.toString())+j;
				if(!v.contains(chaine)) tr++;
				}
			}
		return(chaine);}
	return(chaine);
	}
/**
 * Returns the first unused name among (D1), (D2) and so on, counting up from 1.
 */
public String proposedroite()
	{
	String chaine=new String();
	Vector v=this.givename();
	boolean trouve=false;
	int j=0;
	while(!trouve)
		{
		j++;
		Integer ji=new Integer(j);
		chaine="(D"+(ji.toString())+")";
		trouve=!v.contains(chaine);
		}
	return(chaine);
	}
/**
 * Same search as proposedroite, with names C1, C2 and so on.
 */
public String proposecercle()
	{
	String chaine=new String();
	Vector v=this.givename();
	boolean trouve=false;
	int j=0;
	while(!trouve)
		{
		j++;
		Integer ji=new Integer(j);
		chaine="C"+(ji.toString());
		trouve=!v.contains(chaine);
		}
	return(chaine);
	}
/**
 * Same search, with names L1, L2 and so on.
 */
public String proposelieu()
	{
	String chaine=new String();
	Vector v=this.givename();
	boolean trouve=false;
	int j=0;
	while(!trouve)
		{
		j++;
		Integer ji=new Integer(j);
		chaine="L"+(ji.toString());
		trouve=!v.contains(chaine);
		}
return(chaine);
	}
/**
 * Proposes the three point names joined, for example ABC, when no object uses that name yet;
 * otherwise the first free a1, a2 and so on.
 */
public String proposeangle(Pointgeo a,Pointgeo b,Pointgeo c)
	{
	String chaine=new String();
	Vector v=this.givename();
	if(!v.contains(a.getshortname()+b.getshortname()+c.getshortname())) return(a.getshortname()+b.getshortname()+c.getshortname());
	int j=0;
	boolean trouve=false;
	while(!trouve)
		{
		j++;
		Integer ji=new Integer(j);
		chaine="a"+(ji.toString());
		trouve=!v.contains(chaine);
		}
	return(chaine);
	}
/**
 * Same numbered search, with names P1, P2 and so on.
 */
public String proposepolygone()
	{
	String chaine=new String();
	Vector v=this.givename();
	boolean trouve=false;
	int j=0;
	while(!trouve)
		{
		j++;
		Integer ji=new Integer(j);
		chaine="P"+(ji.toString());
		trouve=!v.contains(chaine);
		}
return(chaine);
	}
/**
 * Same numbered search, with names S1, S2 and so on.
 */
public String proposesegment()
	{
	String chaine=new String();
	Vector v=this.givename();
	boolean trouve=false;
	int j=0;
	while(!trouve)
		{
		j++;
		Integer ji=new Integer(j);
		chaine="S"+(ji.toString());
		trouve=!v.contains(chaine);
		}
return(chaine);
	}
/**
 * Same numbered search, with names V1, V2 and so on.
 */
public String proposevecteur()
	{
	String chaine=new String();
	Vector v=this.givename();
	boolean trouve=false;
	int j=0;
	while(!trouve)
		{
		j++;
		Integer ji=new Integer(j);
		chaine="V"+(ji.toString());
		trouve=!v.contains(chaine);
		}
return(chaine);
	}
/**
 * Same numbered search, with names T1, T2 and so on.
 */
public String proposetexte()
	{
	String chaine=new String();
	Vector v=this.givename();
	boolean trouve=false;
	int j=0;
	while(!trouve)
		{
		j++;
		Integer ji=new Integer(j);
		chaine="T"+(ji.toString());
		trouve=!v.contains(chaine);
		}
return(chaine);
	}
/**
 * General form of the numbered proposals: depart followed by the smallest positive number that
 * gives a free name, for example Q1 if unused.
 */
public String proposeobjet(String depart)
	{
	String chaine=new String();
	Vector v=this.givename();
	boolean trouve=false;
	int j=0;
	while(!trouve)
		{
		j++;
		Integer ji=new Integer(j);
		chaine=depart+(ji.toString());
		trouve=!v.contains(chaine);
		}
return(chaine);
	}
/**
 * Counts matching members, then fills an array of exactly that size in list order. It returns null
 * rather than an empty array when there are none, and the getters below follow the same two-pass
 * pattern.
 */
public Fonction [] getfunctions()
	{
	int i,l=0;
	for(i=0;i<liste.size();i++)
		if(liste.elementAt(i) instanceof Fonction) l++;
	if(l==0) return(null);
	Fonction [] f;
	f=new Fonction[l];
	l=0;
	for(i=0;i<liste.size();i++)
		if(liste.elementAt(i) instanceof Fonction) f[l++]=((Fonction)(liste.elementAt(i)));
	return(f);
	}
/**
 * Points in list order, or null when there are none.
 */
public Pointgeo [] getpointgeo()
	{
	int i,l=0;
	for(i=0;i<liste.size();i++)
		if(liste.elementAt(i) instanceof Pointgeo) l++;
	if(l==0) return(null);
	Pointgeo [] f;
	f=new Pointgeo[l];
	l=0;
	for(i=0;i<liste.size();i++)
		if(liste.elementAt(i) instanceof Pointgeo) f[l++]=((Pointgeo)(liste.elementAt(i)));
	return(f);
	}
/**
 * Vectors in list order, or null when there are none.
 */
public Vecteurgeo [] getvecteurgeo()
	{
	int i,l=0;
	for(i=0;i<liste.size();i++)
		if(liste.elementAt(i) instanceof Vecteurgeo) l++;
	if(l==0) return(null);
	Vecteurgeo [] f;
	f=new Vecteurgeo[l];
	l=0;
	for(i=0;i<liste.size();i++)
		if(liste.elementAt(i) instanceof Vecteurgeo) f[l++]=((Vecteurgeo)(liste.elementAt(i)));
	return(f);
	}
/**
 * Segments in list order, or null when there are none.
 */
public Segment [] getsegment()
	{
	int i,l=0;
	for(i=0;i<liste.size();i++)
		if(liste.elementAt(i) instanceof Segment) l++;
	if(l==0) return(null);
	Segment [] f;
	f=new Segment[l];
	l=0;
	for(i=0;i<liste.size();i++)
		if(liste.elementAt(i) instanceof Segment) f[l++]=((Segment)(liste.elementAt(i)));
	return(f);
	}
/**
 * Members of type Variable in list order, or null when there are none.
 */
public Variable [] getvariables()
	{
	int i,l=0;
	for(i=0;i<liste.size();i++)
		if(liste.elementAt(i) instanceof Variable) l++;
	if(l==0) return(null);
	Variable [] f;
	f=new Variable[l];
	l=0;
	for(i=0;i<liste.size();i++)
		if(liste.elementAt(i) instanceof Variable) f[l++]=((Variable)(liste.elementAt(i)));
	return(f);
	}
/**
 * Only Variablelibre members in list order, or null when there are none.
 */
public Variablelibre [] getvariableslibres()
	{
	int i,l=0;
	for(i=0;i<liste.size();i++)
		if(liste.elementAt(i) instanceof Variablelibre) l++;
	if(l==0) return(null);
	Variablelibre [] f;
	f=new Variablelibre[l];
	l=0;
	for(i=0;i<liste.size();i++)
		if(liste.elementAt(i) instanceof Variablelibre) f[l++]=((Variablelibre)(liste.elementAt(i)));
	return(f);
	}
}
