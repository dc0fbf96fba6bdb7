/*
 * Draws a reduced copy of the figure using its own copy of the view settings, so zooming here
 * leaves the main figure's window unchanged. When selection is on, pressing the mouse starts a
 * rectangle and dragging moves its opposite corner. Both corners are kept in figure coordinates,
 * and isselected and the two getters give the rectangle with its corners in order. paintComponent
 * scales the names and texts by the ratio of this panel's width to the width in d.
 */
package elmevia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.Point2D;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Apercu reduit de la figure, avec sa propre fenetre de vue ; si selection
 * est vrai, on y trace a la souris le rectangle de la partie a exporter.
 */
public class Geopreviewer extends JPanel
{
	Geodocmanager gdm;
	GeoVector objets;
	boolean selection;
	Dimension d;
	// coins du rectangle de selection, en coordonnees de la figure
	Point2D.Double debselec,finselec;

	public Geopreviewer(Geodocmanager gdm,GeoVector objets,boolean affiche,boolean selection,geopalette parent,Dimension d)
	{
		// A copy, so zoom, zoomauto and setgdm change only the preview's window.
		this.gdm=new Geodocmanager(gdm);
		this.objets=objets;
		this.selection=selection;
		this.d=d;
		setBackground(Color.white);
		if (selection)
		{
			addMouseListener(new Geopreviewer_this_mouseAdapter(this));
			addMouseMotionListener(new Geopreviewer_this_mouseMotionAdapter(this));
		}
	}

	public void setgdm(Geodocmanager gdm)
	{
		// Copied again, so later changes made by the caller do not reach the preview.
		this.gdm=new Geodocmanager(gdm);
	}

	public void zoom(double factor)
	{
		Geoservice.zoom(factor,gdm);
		repaint();
	}

	public void zoomauto()
	{
		Geoservice.zoomauto(objets,gdm);
		// gdm is adjusted with the preview panel's size, not the main drawing's size.
		Geoservice.ajustedim(gdm,getSize());
		repaint();
	}

	public boolean isselected()
	{
		// A click without a drag, or a drag along only one axis, gives a flat rectangle, which
		// counts as no selection.
		return (debselec!=null) && (finselec!=null) && (debselec.x!=finselec.x) && (debselec.y!=finselec.y);
	}

	public Point2D.Double getdebselec()
	{
		// The drag may go in any direction, so min and max put the smaller coordinates first. E.g.
		// a drag from (3,1) to (1,4) gives (1,1) here.
		return new Point2D.Double(Math.min(debselec.x,finselec.x),Math.min(debselec.y,finselec.y));
	}

	public Point2D.Double getfinselec()
	{
		// The same drag from (3,1) to (1,4) gives (3,4) here.
		return new Point2D.Double(Math.max(debselec.x,finselec.x),Math.max(debselec.y,finselec.y));
	}

	Point2D.Double coord(MouseEvent e)
	{
		// Converts pixels with the preview's own window and size, so the corners stay correct
		// after a zoom.
		return new Point2D.Double(Placement.xecran2coor(e.getX(),gdm.debx,gdm.finx,getWidth()),
			Placement.yecran2coor(e.getY(),gdm.deby,gdm.finy,getHeight()));
	}

	void this_mousePressed(MouseEvent e)
	{
		debselec=coord(e);
		// A new press discards the old rectangle until the first drag supplies the other corner.
		finselec=null;
		repaint();
	}

	void this_mouseDragged(MouseEvent e)
	{
		finselec=coord(e);
		repaint();
	}

	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		int l=getWidth(),h=getHeight();
		// Painting is skipped while the panel has no area yet.
		if ((l==0) || (h==0)) return;
		Graphics2D g2=(Graphics2D) g;
		// les noms et textes sont reduits comme la figure
		geopalette.dessinefigure(g2,gdm,objets,new Vector(),l/(double)d.width,l,h);
		if (isselected())
		{
			Point2D.Double p1=getdebselec(),p2=getfinselec();
			// Screen y grows downward, so the top edge y1 comes from the larger figure y (p2.y)
			// and the bottom edge from p1.y.
			int x1=Placement.xcoor2ecran(p1.x,gdm.debx,gdm.finx,l),y1=Placement.ycoor2ecran(p2.y,gdm.deby,gdm.finy,h);
			int x2=Placement.xcoor2ecran(p2.x,gdm.debx,gdm.finx,l),y2=Placement.ycoor2ecran(p1.y,gdm.deby,gdm.finy,h);
			g2.setColor(Color.blue);
			// The rectangle has a non-negative width and height because the corners were ordered
			// in figure coordinates.
			g2.drawRect(x1,y1,x2-x1,y2-y1);
		}
	}

	static class Geopreviewer_this_mouseAdapter extends MouseAdapter
	{
		Geopreviewer adaptee;
		Geopreviewer_this_mouseAdapter(Geopreviewer adaptee)
		{
			this.adaptee=adaptee;
		}
		public void mousePressed(MouseEvent e)
		{
			adaptee.this_mousePressed(e);
		}
	}

	static class Geopreviewer_this_mouseMotionAdapter extends MouseMotionAdapter
	{
		Geopreviewer adaptee;
		Geopreviewer_this_mouseMotionAdapter(Geopreviewer adaptee)
		{
			this.adaptee=adaptee;
		}
		public void mouseDragged(MouseEvent e)
		{
			adaptee.this_mouseDragged(e);
		}
	}
}
