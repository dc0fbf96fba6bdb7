/*
 * Stand-in for the EPS writer that the drawing code names (org.jibble.epsgraphics), which no
 * registry serves under this package: it hands the work on to jlibeps, the served fork of that
 * library, so that the drawing code's "instanceof EpsGraphics2D" branches run when exporting.
 */
package org.jibble.epsgraphics;

public class EpsGraphics2D extends org.sourceforge.jlibeps.epsgraphics.EpsGraphics2D
{
}
