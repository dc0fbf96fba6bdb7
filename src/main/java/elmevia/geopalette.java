package elmevia;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Panneau de base d'une figure : la figure, ses reglages, son dessin, et le
 * deplacement (etats 1000 a 1003) et la modification (etats 2000 a 2003) des
 * objets, communs a toutes les palettes.
 */
public class geopalette extends JPanel
{
	Geodocmanager gdm;
	GeoVector objets;
	geodessin pdessin;
	Vector anims;
	int etat;
	/**
	 * oldx,oldy drive the drag, reldepx,reldepy hold the grab point, and depoldx,depoldy the start
	 * position kept for undo.
	 */
	double oldx,oldy,reldepx,reldepy,depoldx,depoldy;
	/**
	 * the object being moved or edited is always element 0; the vector is cleared when the
	 * operation ends.
	 */
	Vector sauvobj=new Vector();
	int nbobjforce;
	boolean nommageautopoint;
	String baseaide;
	// le texte en cours de saisie
	Geotextenter gte;
	// vrai si l'objet en cours de deplacement a bouge
	boolean bouge;

	public geopalette()
	{
	}

	public Geodocmanager getdocmanager()
	{
		return gdm;
	}

	public void setetat(int etat)
	{
		this.etat=etat;
	}

	/**
	 * Handles a pointer event at figure coordinates x,y; only state 1000 (move) reacts here.
	 */
	public void gestion(int evt,int sel,double x,double y)//gestion des éléments graphiques et des evenements
	{		
			
		// only state 1000 reacts; every other state ignores the event.
		switch(etat)
			{
				case (1000) ://point a déplacer?
					Objetg prov;
					prov=cherchemovableobjet(objets,pdessin.gettolx(),
						pdessin.gettoly(),x,y);
					// Saves the grabbed object's start position so the drag can be measured and
					// undone.
					if ((prov!=null) && (prov.getismovable()))
					{
						if (prov instanceof Pointgeo)
						{
							oldx=((Pointgeo) prov).getx();
							oldy=((Pointgeo) prov).gety();			
						}
						if (prov instanceof Vecteurtangent)
						{
							oldx=((Vecteurtangent) prov).getpx();
							oldy=((Vecteurtangent) prov).getpy();			
						}
						if (prov instanceof Vecteurnormal)
						{
							oldx=((Vecteurnormal) prov).getpx();
							oldy=((Vecteurnormal) prov).getpy();			
						}
						if (prov instanceof Anglegeo)
						{
							oldx=((Anglegeo) prov).getpx();
							oldy=((Anglegeo) prov).getpy();			
						}
						if (prov instanceof Texte)
						{
							oldx=((Texte) prov).getx()+((Texte) prov).getdecx();
							oldy=((Texte) prov).gety()+((Texte) prov).getdecy();	
							// Texts and controls move relative to the grab point, so that point is
							// kept too.
							reldepx=x; reldepy=y;
						}	
						if (prov instanceof Controlvargraph)
						{
							oldx=((Controlvargraph) prov).p1.getx();
							oldy=((Controlvargraph) prov).p1.gety();	
							reldepx=x; reldepy=y;
						}	
						depoldx=oldx;
						depoldy=oldy;
						
														
						sauvobj.add(prov);
						// Event 1 gives state 1001; any other event gives 1002 and needs keyboard
						// focus on the drawing.
						if (evt==1) setetat(1001);
						else 
						{
							setetat(1002);
							// state 1002 moves with the arrow keys, so the drawing needs focus for
							// them to reach this_keyPressed.
							pdessin.requestFocus();//focus sur tableau dessin
						}
						
					}
					else //pas de point à déplacer
					{
						// With no movable object under the pointer, tries a point's label; its
						// offset is saved instead.
						prov=cherchetextepoint(x,y);//déplacer une étiquette de point
						if (prov!=null)
						{
							sauvobj.add(prov);
							setetat(1003);
							// the cast holds because cherchetextepoint only returns Pointgeo
							// objects.
							depoldx=((Pointgeo) prov).getdecx();
				            depoldy=((Pointgeo) prov).getdecy();
						}
					}
					break;
				default:
					break;
			}
	}
	/**
	 * retire l'objet de la figure, et les animations qui en dependent
	 */
	public void retire(Objetg o)
	{
		objets.remove(o);
		// walking backwards keeps removeElementAt from skipping the element after each removal.
		if (anims!=null)
			for (int i=anims.size()-1;i>=0;i--)
				if (((Animation) anims.elementAt(i)).isdependant(o)) anims.removeElementAt(i);
	}

	/**
	 * renvoie les objets dont o depend
	 */
	Vector jdepend(Objetg o)
	{
		Vector v=new Vector();
		for (int i=0;i<objets.size();i++)
			if (((Objetg) objets.elementAt(i)).getdependance().contains(o)) v.add(objets.elementAt(i));
		return v;
	}

	/**
	 * renvoie l'objet deplacable proche de (x,y), le dernier dessine d'abord
	 */
	Objetg cherchemovableobjet(GeoVector objets,double tolx,double toly,double x,double y)
	{
		// scanning from the end picks the object drawn on top when several overlap.
		for (int i=objets.size()-1;i>=0;i--)
		{
			Objetg o=(Objetg) objets.elementAt(i);
			if (o.getismovable() && o.estproche(x,y,tolx,toly)) return o;
		}
		return null;
	}

	/**
	 * renvoie le point dont le nom affiche est sous (x,y)
	 */
	Objetg cherchetextepoint(double x,double y)
	{
		for (int i=objets.size()-1;i>=0;i--)
			if ((objets.elementAt(i) instanceof Pointgeo)
				&& ((Pointgeo) objets.elementAt(i)).esttexteproche(x,y,pdessin.gettolx(),pdessin.gettoly()))
				return (Objetg) objets.elementAt(i);
		return null;
	}

	// aimantation des points libres sur la grille
	double alignex(double x)
	{
		// e.g. grilx 0.5 and x 1.3 give round(2.6)=3, so 1.5.
		return Math.round(x/gdm.grilx)*gdm.grilx;
	}

	double aligney(double y)
	{
		return Math.round(y/gdm.grily)*gdm.grily;
	}

	/**
	 * mode modifier : prend le curseur d'une variable, la valeur initiale d'une
	 * suite, ou la valeur d'un controle texte
	 */
	void modifie(double x,double y)
	{
		double tolx=pdessin.gettolx(),toly=pdessin.gettoly();
		gte=null;
		sauvobj.clear();
		// set before the scan so that a click on nothing leaves modify mode idle.
		setetat(2000);
		for (int i=objets.size()-1;i>=0;i--)
		{
			Objetg o=(Objetg) objets.elementAt(i);
			if (((o instanceof Controlvargraph) && ((Controlvargraph) o).estcontrolproche(x,y,tolx,toly))
				|| ((o instanceof Courbesuiterec) && ((Courbesuiterec) o).estcontrolproche(x,y,tolx,toly)))
			{
				sauvobj.add(o);
				setetat(2003);
				return;
			}
			if ((o instanceof Texte) && o.estproche(x,y,tolx,toly) && editetexte((Texte) o)) return;
		}
	}

	/**
	 * commence la saisie de la valeur d'un controle texte ; renvoie faux pour
	 * un texte qui ne se modifie pas ici
	 */
	boolean editetexte(Texte t)
	{
		if (!(t instanceof Controlvartexte)) return false;
		gte=new Geotextenter(t.getaspect(),t.gettexte(),t.getx()+t.getdecx(),t.gety()+t.getdecy());
		gte.setisenterfin(true,this);
		sauvobj.add(t);
		setetat(2002);
		return true;
	}

	/**
	 * fin d'un deplacement : on le garde pour annuler
	 */
	void finmouvement()
	{
		Objetg o=(Objetg) sauvobj.firstElement();
		// only a MovableObjetg that really moved is recorded, so a plain click adds no undo step.
		if (bouge && (o instanceof MovableObjetg)) objets.deplace(o,depoldx,depoldy);
		bouge=false;
		sauvobj.clear();
		setetat(1000);
	}

	/**
	 * Terminer : la valeur tapee dans un controle texte est appliquee
	 */
	void jbtoolbarterminer_actionPerformed(ActionEvent e)
	{
		if ((etat==2002) && (gte!=null))
		{
			Texte t=(Texte) sauvobj.firstElement();
			String[] old=t.gettexte();
			t.settexte(gte.gettexte());
			// an edit is recorded only when the first line of text changed.
			if (!old[0].equals(t.gettexte()[0])) objets.edit(t,old);
			gte=null;
			sauvobj.clear();
			setetat(2000);
		}
		pdessin.repaint();
	}

	void this_mousePressed(MouseEvent e)
	{
		double x=Placement.xecran2coor(e.getX(),gdm.debx,gdm.finx,pdessin.getWidth());
		double y=Placement.yecran2coor(e.getY(),gdm.deby,gdm.finy,pdessin.getHeight());
		pdessin.requestFocus();
		// a new press ends a pending keyboard move before another grab starts.
		if (etat==1002) finmouvement();
		if ((etat>=2000) && (etat<=2003)) modifie(x,y);
		else gestion(1,0,x,y);
		pdessin.repaint();
	}

	void this_mouseDragged(MouseEvent e)
	{
		// a drag that began on nothing is ignored.
		if (sauvobj.isEmpty()) return;
		double x=Placement.xecran2coor(e.getX(),gdm.debx,gdm.finx,pdessin.getWidth());
		double y=Placement.yecran2coor(e.getY(),gdm.deby,gdm.finy,pdessin.getHeight());
		Objetg o=(Objetg) sauvobj.firstElement();
		switch (etat)
		{
			case 1001:
				// keeps the grab offset, e.g. old 2 grabbed at 3 with pointer at 4 gives 3.
				if ((o instanceof Texte) || (o instanceof Controlvargraph)) o.deplace(oldx+x-reldepx,oldy+y-reldepy);
				else if ((o.getClass()==Pointlibre.class) && gdm.aligngrille) o.deplace(alignex(x),aligney(y));
				else o.deplace(x,y);
				bouge=true;
				break;
			case 1003:
				((Pointgeo) o).deplacetexte(x,y);
				break;
			case 2003:
				if (o instanceof Controlvargraph) ((Controlvargraph) o).setValue(x,y);
				else ((Courbesuiterec) o).setinitvalue(x);
				break;
		}
		pdessin.repaint();
	}

	void this_mouseReleased(MouseEvent e)
	{
		switch (etat)
		{
			case 1001:
				// un clic sans glisser : l'objet se deplace alors au clavier
				if (bouge) finmouvement();
				else setetat(1002);
				break;
			case 1003:
				// label moves leave no undo step.
				sauvobj.clear();
				setetat(1000);
				break;
			case 2003:
				sauvobj.clear();
				setetat(2000);
				break;
		}
		pdessin.repaint();
	}

	void this_keyPressed(KeyEvent e)
	{
		// a text entry in progress takes every key first.
		if (gte!=null) gte.keyPressed(e);
		else if ((etat==1002) && !sauvobj.isEmpty())
		{
			Objetg o=(Objetg) sauvobj.firstElement();
			if (o instanceof MovableObjetg)
			{
				MovableObjetg m=(MovableObjetg) o;
				int k=e.getKeyCode();
				if (k==KeyEvent.VK_RIGHT) m.deplacedroite(gdm.debx,gdm.deby,gdm.finx,gdm.finy);
				if (k==KeyEvent.VK_LEFT) m.deplacegauche(gdm.debx,gdm.deby,gdm.finx,gdm.finy);
				if (k==KeyEvent.VK_UP) m.deplacehaut(gdm.debx,gdm.deby,gdm.finx,gdm.finy);
				if (k==KeyEvent.VK_DOWN) m.deplacebas(gdm.debx,gdm.deby,gdm.finx,gdm.finy);
				// les fleches vont de VK_LEFT a VK_DOWN
				if ((k>=KeyEvent.VK_LEFT) && (k<=KeyEvent.VK_DOWN)) bouge=true;
			}
			// Enter ends the move even for an object that is not a MovableObjetg.
			if (e.getKeyCode()==KeyEvent.VK_ENTER) finmouvement();
		}
		pdessin.repaint();
	}

	/**
	 * dessine la grille, si elle n'est pas trop serree, puis les objets de la
	 * figure sauf ceux de sauf ; les noms et textes sont a l'echelle zoom
	 */
	static void dessinefigure(Graphics2D g2,Geodocmanager gdm,GeoVector objets,Vector sauf,double zoom,int l,int h)
	{
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		// the grid is skipped at 200 lines or more per axis, e.g. a range of 20 with step 0.1.
		if (gdm.visgrille && ((gdm.finx-gdm.debx)/gdm.grilx<200) && ((gdm.finy-gdm.deby)/gdm.grily<200))
		{
			g2.setColor(Color.lightGray);
			// starts at the first multiple at or after debx, e.g. debx -2.3 with step 1 gives -2.
			for (double x=Math.ceil(gdm.debx/gdm.grilx)*gdm.grilx;x<=gdm.finx;x+=gdm.grilx)
			{
				int ox=Placement.xcoor2ecran(x,gdm.debx,gdm.finx,l);
				g2.drawLine(ox,0,ox,h);
			}
			for (double y=Math.ceil(gdm.deby/gdm.grily)*gdm.grily;y<=gdm.finy;y+=gdm.grily)
			{
				int oy=Placement.ycoor2ecran(y,gdm.deby,gdm.finy,h);
				g2.drawLine(0,oy,l,oy);
			}
		}
		for (int i=0;i<objets.size();i++)
		{
			Objetg o=(Objetg) objets.elementAt(i);
			// les axes ne sont montres que si le document les affiche
			if (((o instanceof Axe) && !gdm.visaxe) || sauf.contains(o)) continue;
			// zoom is left set on the object after drawing, so the next draw must set it again.
			if (o instanceof Pointgeo) ((Pointgeo) o).setzoom(zoom);
			if (o instanceof Texte) ((Texte) o).setzoom(zoom);
			o.dessine(g2,gdm.debx,gdm.deby,gdm.finx,gdm.finy,l,h);
		}
	}

	/**
	 * zone de dessin de la figure
	 */
	public class geodessin extends JPanel
	{
		Image image;
		Vector surlignes=new Vector();

		public geodessin(geopalette p)
		{
			setBackground(Color.white);
			setFocusable(true);
			addMouseListener(new geodessin_this_mouseAdapter(p));
			addMouseMotionListener(new geodessin_this_mouseMotionAdapter(p));
			addKeyListener(new geodessin_this_keyAdapter(p));
		}

		// tolerance de selection : 4 pixels
		public double gettolx()
		{
			// max with 1 avoids a zero width before layout.
			return Placement.ecartxecran2coor(4,gdm.debx,gdm.finx,Math.max(getWidth(),1));
		}

		public double gettoly()
		{
			// abs keeps the y tolerance positive whatever the sign of the conversion.
			return Math.abs(Placement.ecartyecran2coor(4,gdm.deby,gdm.finy,Math.max(getHeight(),1)));
		}

		public void surligne(Objetg o)
		{
			surlignes.add(o);
		}

		// une image d'animation remplace la figure
		public void setimage(Image image)
		{
			this.image=image;
		}

		public void refimage()
		{
			image=null;
			repaint();
		}

		public void paintComponent(Graphics g)
		{
			super.paintComponent(g);
			if (image!=null)
			{
				// the animation image hides the figure until refimage clears it.
				g.drawImage(image,0,0,this);
				return;
			}
			int l=getWidth(),h=getHeight();
			if ((gdm==null) || (objets==null) || (l==0) || (h==0)) return;
			Graphics2D g2=(Graphics2D) g;
			// le texte en cours de modification est remplace par sa saisie
			dessinefigure(g2,gdm,objets,(gte!=null)?sauvobj:new Vector(),1,l,h);
			if (!surlignes.isEmpty())
			{
				// highlighted objects are drawn on a transparent image, then SrcIn paints orange
				// only where they left pixels; the list is emptied after one paint, so surligne
				// must precede each repaint.
				BufferedImage bi=new BufferedImage(l,h,BufferedImage.TYPE_INT_ARGB);
				Graphics2D gs=bi.createGraphics();
				for (int i=0;i<surlignes.size();i++)
					((Objetg) surlignes.elementAt(i)).dessine(gs,gdm.debx,gdm.deby,gdm.finx,gdm.finy,l,h);
				gs.setComposite(AlphaComposite.SrcIn);
				gs.setColor(Color.orange);
				gs.fillRect(0,0,l,h);
				g2.drawImage(bi,0,0,this);
				surlignes.clear();
			}
			if (gte!=null) gte.dessine(g2,gdm.debx,gdm.deby,gdm.finx,gdm.finy,l,h);
		}
	}
}
