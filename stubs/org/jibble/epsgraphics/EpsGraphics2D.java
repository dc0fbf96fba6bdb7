/*
 * Stand-in for the EPS writer that the drawing code names (org.jibble.epsgraphics), which no
 * registry serves under this package: it hands the work on to jlibeps, the served fork of that
 * library, so that the drawing code's "instanceof EpsGraphics2D" branches run when exporting.
 */
package org.jibble.epsgraphics;

import java.io.IOException;
import java.io.OutputStream;

public class EpsGraphics2D extends org.sourceforge.jlibeps.epsgraphics.EpsGraphics2D
{
	public EpsGraphics2D(String title,OutputStream out,int minX,int minY,int maxX,int maxY) throws IOException
	{
		super(title,out,minX,minY,maxX,maxY);
	}
}
