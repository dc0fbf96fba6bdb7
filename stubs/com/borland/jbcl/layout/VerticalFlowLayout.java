/*
 * Stand-in for the JBuilder class library's VerticalFlowLayout, which no registry serves:
 * a small layout that stacks the components of a container from top to bottom.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

public class VerticalFlowLayout implements LayoutManager
{
	public static final int TOP=0;
	public static final int MIDDLE=1;
	public static final int BOTTOM=2;
	int alignment=TOP;
	int hgap=5,vgap=5;
	boolean horizontalfill=true;

	public VerticalFlowLayout()
	{
	}

	public void setAlignment(int alignment)
	{
		this.alignment=alignment;
	}

	public void setHgap(int hgap)
	{
		this.hgap=hgap;
	}

	public void setVgap(int vgap)
	{
		this.vgap=vgap;
	}

	public void setHorizontalFill(boolean horizontalfill)
	{
		this.horizontalfill=horizontalfill;
	}

	public void addLayoutComponent(String name,Component comp)
	{
	}

	public void removeLayoutComponent(Component comp)
	{
	}

	public Dimension preferredLayoutSize(Container target)
	{
		return taille(target,true);
	}

	public Dimension minimumLayoutSize(Container target)
	{
		return taille(target,false);
	}

	Dimension taille(Container target,boolean prefere)
	{
		Insets in=target.getInsets();
		int l=0,h=0;
		for (int i=0;i<target.getComponentCount();i++)
		{
			Component c=target.getComponent(i);
			if (!c.isVisible()) continue;
			Dimension d=prefere?c.getPreferredSize():c.getMinimumSize();
			l=Math.max(l,d.width);
			h+=d.height+vgap;
		}
		return new Dimension(l+2*hgap+in.left+in.right,h+vgap+in.top+in.bottom);
	}

	public void layoutContainer(Container target)
	{
		Insets in=target.getInsets();
		int largeur=target.getWidth()-in.left-in.right-2*hgap;
		int reste=target.getHeight()-preferredLayoutSize(target).height;
		int y=in.top+vgap;
		if (alignment==MIDDLE) y+=Math.max(0,reste/2);
		if (alignment==BOTTOM) y+=Math.max(0,reste);
		for (int i=0;i<target.getComponentCount();i++)
		{
			Component c=target.getComponent(i);
			if (!c.isVisible()) continue;
			Dimension d=c.getPreferredSize();
			int l=horizontalfill?largeur:Math.min(d.width,largeur);
			c.setBounds(in.left+hgap,y,l,d.height);
			y+=d.height+vgap;
		}
	}
}
