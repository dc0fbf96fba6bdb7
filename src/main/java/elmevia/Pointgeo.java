package elmevia;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

import org.jibble.epsgraphics.EpsGraphics2D;

//classe representant un point abstrait
public class Pointgeo extends Objetg
{
  double x,y;// coordonnees du point
   Geoaspectpoint gaspect;	//objet qui stocke l'apparence du point
  /**
   * The last view window and panel size are kept so text hit tests and label drags can convert
   * between pixels and coordinates later.
   */
  double debx, deby, finx, finy; // contexte lors du dernier affichage
  long tdebx, tdeby, tfinx, tfiny; // zone occupee par le texte
  int largeur, hauteur; //dimensions panel lors du dernier affichage
  /**
   * Zoom applies to one drawing only; dessine resets it to 1 at its end.
   */
  double zoom = 1; //facteur zoom par rapport "a la vraie taille"


  protected void constrcommun(Geoaspectpoint gaspect)
  {
    this.gaspect=gaspect;
    type = POINT;
    ismovable = false;
  }

  //creation "normale"
  public Pointgeo(String nom,geopalette parent, Geoaspectpoint gaspect)
  {
    super(nom,parent);
    constrcommun(gaspect);
  }

  //creation avec deja des coordonnees
  public Pointgeo(String nom,geopalette parent, Geoaspectpoint gaspect, double x, double y)
  {
    super(nom,parent);
    constrcommun(gaspect);
    this.x=x;
    this.y=y;
  }

  //creation "vide"
  public Pointgeo()
  {
    type = POINT;
  }

  // Dessin du point
  // on bufferise si le tracé de la figure est demandé
  public void dessine(Graphics g,double debx, double deby, double finx, double finy, int largeur, int hauteur)
  {

    Graphics2D gprov;
    // With trace on, the symbol goes into a persistent buffer so earlier positions stay visible;
    // otherwise the buffer is dropped.
    if (gaspect.gettrace() && parent != null)
    {
       preparebuffer (largeur, hauteur);
       gprov = gbuffer;
    }
    else
    {
        gprov = (Graphics2D) g;
        setnullbuffer ();

    }
    if (impossible == false &&gaspect.getvisible()==true)
    {
      int oux = Placement.xcoor2ecran(x,debx,finx,largeur);
      int ouy = Placement.ycoor2ecran(y,deby,finy,hauteur);
      this.debx=debx;
      this.finx=finx;
      this.deby=deby;
      this.finy=finy;
      this.largeur=largeur;
      this.hauteur=hauteur;
      gprov.setColor(gaspect.getcouleur());
      // Symbols POINT to TGROSCARRE grow in size; any other code draws no symbol but still draws the name.
      switch (gaspect.getsymbole())
      {
        case Geoaspectpoint.POINT:
          gprov.drawLine(oux,ouy,oux,ouy);
          break;
        case Geoaspectpoint.PETITCARRE:
          gprov.fillRect(oux-1,ouy-1,2,2);
          break;
        case Geoaspectpoint.CROIXDROITE:
          gprov.drawLine(oux,ouy-2,oux,ouy+2);
          gprov.drawLine(oux-2,ouy,oux+2,ouy);
          break;
        case Geoaspectpoint.PETITECROIX:
          gprov.drawLine(oux-1,ouy-1,oux+1,ouy+1);
          gprov.drawLine(oux-1,ouy+1,oux+1,ouy-1);
          break;
        case Geoaspectpoint.GROSCARRE:
          gprov.fillRect(oux-2,ouy-2,4,4);
          break;
        case Geoaspectpoint.GROSSECROIX:
          gprov.drawLine(oux-3,ouy-3,oux+3,ouy+3);
          gprov.drawLine(oux-3,ouy+3,oux+3,ouy-3);
          break;
        case Geoaspectpoint.TGROSCARRE:
          gprov.fillRect(oux-3,ouy-3,6,6);
          break;
      }


      // The trace buffer is copied onto the real graphics after each symbol is added to it.
      if (gaspect.gettrace()) g.drawImage (buffer , 0, 0, parent);

      if ( nom != null && gaspect.getaffichenom()==true )
      {
        g.setColor(gaspect.getcouleur());
        g.setFont(new Font("Dialog", Font.PLAIN, (int) Math.round (12 * zoom))) ;
        // pas d'antialiasing du texte
        ((Graphics2D) g).setRenderingHint (RenderingHints.KEY_TEXT_ANTIALIASING,
        RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        // avec EpsGraphics2D : taille de police et zoom 0.9 fixes a la main
        if (g instanceof EpsGraphics2D)
        {
            // For EPS output the font is fixed at 8 points and zoom at 0.9, ignoring the requested
            // zoom.
            Font f = g.getFont();
            Font f2 = new Font(f.getFontName(), f.getStyle(), 8);
            g.setFont (f2) ;
            zoom=0.9;
        }


        g.drawString(nom,(int) (oux + Math.round(zoom * gaspect.getdecx())),(int) (ouy + Math.round(gaspect.getdecy() *zoom)));
        // zone occupee par le texte
        tdebx=oux+gaspect.getdecx();
        tfiny=ouy+gaspect.getdecy();
        // on calcule la taille de la chaine de car
        FontMetrics fm =  ((Graphics2D) g).getFontMetrics();
        Rectangle2D r = fm.getStringBounds(nom,0,nom.length(),g);
        tfinx=tdebx+Math.round(r.getWidth());
        tdeby=tfiny-Math.round(r.getHeight());


      }
    }
    // Zoom is reset so the next call draws at real size unless setzoom is called again.
    zoom = 1.0;
  }

  // affichage du nom du point
  public void setaffichenom(boolean b)
  {
    gaspect.setaffichenom(b);
  }

  public double getx(){return x;}

  public double gety(){return y;}



  public boolean estproche(double x,double y, double tolx,double toly)
  {
    // Hidden or impossible points cannot be picked.
    if (gaspect != null && gaspect.getvisible()==false || impossible==true) return false;
    if (Math.abs(x-this.x)<tolx && Math.abs(y-this.y)<toly) return true;
    return false;

  }

  public String getname(){return new String("Point "+getshortname());}

  public void setaspect(Geoaspectpoint gaspect)
  {

    // on conserve les valeurs de deplacement du nom
    int decx=this.gaspect.getdecx();
    int decy=this.gaspect.getdecy();

    this.gaspect = new Geoaspectpoint(gaspect) ;

    this.gaspect.setdecx(decx);
    this.gaspect.setdecy(decy);
  }

  public Geoaspectpoint getaspect(){return gaspect;}

  public void setvisible(boolean b)
  {
    gaspect.setvisible(b);
  }

  public boolean appartient(Pointgeo p){return false;}

  public int getdecx(){return gaspect.getdecx();}

  public int getdecy(){return gaspect.getdecy();}

  public boolean getvisible(){return gaspect.getvisible();}

  // proximite du texte, testee en pixels

  boolean esttexteproche(double x, double y,double tolx, double toly)
 {
   if (parent != null && gaspect.getaffichenom()==true)
    {
        if (gaspect != null && gaspect.getvisible()==false || impossible==true) return false;
    // The cursor is converted with the context of the last drawing, so this only works after at
    // least one dessine.
    int oux = Placement.xcoor2ecran(x,debx,finx,largeur);
    int ouy = Placement.ycoor2ecran(y,deby,finy,hauteur);
    if (oux>=tdebx && oux<=tfinx && ouy>=tdeby &&ouy<=tfiny) return true;
    return false;
    }
   else return false;
  }


  // deplacement du texte associe au point

  public void deplacetexte(double x, double y)
  {
        double ddecx = x-this.x;
        // The y difference is negated because screen y grows downward.
        double ddecy = - y+this.y;
        gaspect.setdecx(Placement.ecartxcoor2ecran(ddecx,debx,finx,largeur));
        gaspect.setdecy(Placement.ecartycoor2ecran(ddecy,deby,finy,hauteur));
  }


  public void deplace(double x, double y)
  {
    this.x = x;
    this.y = y;
    prevenir();
  }

   public void setzoom(double zoom)
  {
    this.zoom = zoom;
  }



}
