/*
 * Builds seven 20x20 ARGB tiles, each a repeating fill pattern drawn in a shared colour, and hands
 * them out as TexturePaint fills, with a display name for each index. The tiles and colour are
 * static and shared by all callers; they exist only after the constructor or setcouleur has run
 * construire, and setcouleur redraws all seven in the new colour. getmotif and getname take an
 * index from 0 to NBMOTIF-1.
 */
package elmevia;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

public final class Geomotif {
	public static final int NBMOTIF=7;
	
	static boolean construit=false;
	static BufferedImage[] motifs=new BufferedImage[NBMOTIF];
	static Color c;
	public Geomotif(){
		c=Color.red;
		construire();
		
	}
	public static void construire(){
		// Lines sit every 5 pixels at 0, 5, 10 and 15, so when the tile repeats every 20 pixels
		// the 5-pixel spacing continues across tile edges.
		motifs[0]=new BufferedImage(20,20,BufferedImage.TYPE_INT_ARGB);
		Graphics2D gg=motifs[0].createGraphics();
		gg.setColor(c);
		gg.drawLine(0,0,20,0);
		gg.drawLine(0,5,20,5);
		gg.drawLine(0,10,20,10);
		gg.drawLine(0,15,20,15);
		motifs[1]=new BufferedImage(20,20,BufferedImage.TYPE_INT_ARGB);
		gg=motifs[1].createGraphics();
		gg.setColor(c);
		gg.drawLine(0,0,0,20);
		gg.drawLine(5,0,5,20);
		gg.drawLine(10,0,10,20);
		gg.drawLine(15,0,15,20);
		motifs[2]=new BufferedImage(20,20,BufferedImage.TYPE_INT_ARGB);
		gg=motifs[2].createGraphics();
		gg.setColor(c);
		gg.drawLine(0,0,20,20);
		gg.drawLine(5,0,20,15);
		gg.drawLine(10,0,20,10);
		gg.drawLine(15,0,20,5);
		gg.drawLine(20,0,20,0);
		gg.drawLine(0,5,15,20);
		gg.drawLine(0,10,10,20);
		gg.drawLine(0,15,5,20);
		gg.drawLine(0,20,0,20);
		motifs[3]=new BufferedImage(20,20,BufferedImage.TYPE_INT_ARGB);
		gg=motifs[3].createGraphics();
		gg.setColor(c);
		gg.drawLine(0,0,0,0);
		gg.drawLine(5,0,0,5);
		gg.drawLine(10,0,0,10);
		gg.drawLine(15,0,0,15);
		gg.drawLine(20,0,0,20);
		gg.drawLine(5,20,20,5);
		gg.drawLine(10,20,20,10);
		gg.drawLine(15,20,20,15);
		gg.drawLine(20,20,20,20);
		motifs[4]=new BufferedImage(20,20,BufferedImage.TYPE_INT_ARGB);
		gg=motifs[4].createGraphics();
		gg.setColor(c);
		// A 12-pixel dot centred on (10,10).
		gg.fillOval(4,4,12,12);
		motifs[5]=new BufferedImage(20,20,BufferedImage.TYPE_INT_ARGB);
		gg=motifs[5].createGraphics();
		gg.setColor(c);
		// A diamond joining the midpoints of the four edges.
		gg.drawLine(10,0,0,10);
		gg.drawLine(0,10,10,20);
		gg.drawLine(10,20,20,10);
		gg.drawLine(20,10,10,0);
		motifs[6]=new BufferedImage(20,20,BufferedImage.TYPE_INT_ARGB);
		gg=motifs[6].createGraphics();
		gg.setColor(c);
		// Two 10x10 squares in opposite quarters, which tile into a checkerboard.
		gg.fillRect(0,0,10,10);
		gg.fillRect(10,10,10,10);
		
	}
	public static void setcouleur(Color c1){
		c=c1;
		construire();
	
	}
	public static String getname(int i){
		switch(i){
			case 0:return new String("Lignes horizontales");
			case 1:return new String("Lignes verticales");
			case 2:return new String("Lignes diagonales");
			case 3:return new String("Lignes diagonales (bis)");
			case 4:return new String("Pois");
			case 5:return new String("Carrés");
			case 6:return new String("Damier");
		}
		// Any index outside 0 to 6 returns null.
		return null;
	}
	public static Paint getmotif(int i){
		// The anchor is the tile's own 20x20 size at the origin, so the pattern repeats every 20
		// pixels; an index outside 0 to 6 throws, and if construire never ran, getWidth fails on a
		// null tile.
		TexturePaint tp=new TexturePaint(motifs[i],new Rectangle(motifs[i].getWidth(),motifs[i].getHeight()));
		return(tp);
	}

}
