/*
 * Abstract base for text labels that display a computed value. A subclass fills lignes (text
 * before the value) and lignes2 (text after it) and implements getobserv. gettexte and dessine
 * join the last line of lignes, the current value and the first line of lignes2 into one line.
 * sauver and charge write and read the shared state: aspect, name, position mode and both line
 * arrays. Subclasses call them from their own sauve and XML constructors.
 */
package elmevia;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

import org.jibble.epsgraphics.EpsGraphics2D;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** Affichage d'un texte pour l'observation*/


public abstract class Observation extends Texte {
  
  /**
   * Suffix lines; element 0 is appended on the same line as the value. Both arrays must hold at
   * least one entry for gettexte and dessine.
   */
  String[] lignes2;
  
  public Observation(String nom,geopalette parent) {
    super(nom,parent);
    // OBSERV marks an observation; constrcommun and charge set it again.
    type=OBSERV;
  }

public abstract String getobserv();

 public String getname() {
   return "Observation "+getshortname();
 }


  
  
  /**
   * Must run before anything reads gaspect. The aspect object is stored as given, not copied;
   * setaspect is the method that copies.
   */
  protected void constrcommun(Geoaspectobserv gaspect){
    this.gaspect=gaspect;
    type=OBSERV;
    ismovable=true;
  }
  

  /**
   * Example: lignes {"AB="} and lignes2 {"cm"} with value 3.5 give one line, "AB=3.5cm". Size is
   * lignes.length + lignes2.length − 1 because two lines merge.
   */
  public String[] gettexte() {
        String[] mylignes=new String[lignes.length+lignes2.length-1];
        for (int i=0;i<lignes.length;i++)
          mylignes[i]=lignes[i];
        mylignes[lignes.length-1]=mylignes[lignes.length-1]+getobserv()+lignes2[0];
        for (int i=1;i<lignes2.length;i++)
          mylignes[i+lignes.length-1]=lignes2[i];
        return mylignes;
  }

   /**
    * choix 0 returns a copy of the prefix lines; any other value returns the suffix lines.
    */
   public String[] gettexte(int choix) {
        String[] mylignes;
        if (choix==0) {
          mylignes=new String[lignes.length];
          for (int i=0;i<lignes.length;i++)
            mylignes[i]=lignes[i];
          return mylignes;
          }
        mylignes=new String[lignes2.length];
        for (int i=0;i<lignes2.length;i++)
            mylignes[i]=lignes2[i];
        return mylignes;
  }


    
  /**
   * The array is stored as given. The same 0-versus-other choice applies as in gettexte.
   */
  public void settexte(int choix,String[] lignes) {
        if (choix==0)
        this.lignes=lignes;
        else
        this.lignes2=lignes;
  }
      

  /**
   * With tracing on and a parent present, text goes to the persistent buffer, which is then drawn
   * onto g. Otherwise it goes straight to g. Nothing is drawn when the anchor is invalid or
   * hidden, but zoom is reset to 1 in every case. rx, ry, rlargeur and rhauteur keep the text's
   * screen bounding box.
   */
  public void dessine(Graphics g,double debx,double deby,double finx,double finy,int largeur,int hauteur) {
      Graphics2D gprov;
      if ((gaspect.gettrace())&&(parent!=null)) {
        preparebuffer(largeur,hauteur);
        gprov=gbuffer;
        }
        else {
        gprov=(Graphics2D)g;
        setnullbuffer();
        }
      if ((!p.getimpossible())&&(gaspect.getvisible())) {
        this.debx=debx;
        this.finx=finx;
        this.deby=deby;
        this.finy=finy;
        this.largeur=largeur;
        this.hauteur=hauteur;
        int oux,ouy;
        rx=oux=Placement.xcoor2ecran(p.getx()+decx,debx,finx,largeur);
        ry=ouy=Placement.ycoor2ecran(p.gety()+decy,deby,finy,hauteur);
        rlargeur=0;
        rhauteur=0;
        gprov.setFont(gaspect.getfont());
        gprov.setColor(gaspect.getcouleur());
                if (g instanceof EpsGraphics2D) {
                Font f=gaspect.getfont();
                // EPS output uses 3/5 of the font size, so a 20-point font becomes 12. On screen
                // the size is scaled by zoom instead.
                Font f2=new Font(f.getFontName(),f.getStyle(),f.getSize()*3/5);
                gprov.setFont(f2);
                }
                else {
                Font f=gaspect.getfont();
                Font f2=new Font(f.getFontName(),f.getStyle(),(int)Math.round((f.getSize()*zoom)));
                gprov.setFont(f2);
                }
        gprov.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        FontMetrics fm=gprov.getFontMetrics();
        String s;
        String[] mylignes=new String[lignes.length+lignes2.length-1];
        for (int i=0;i<lignes.length;i++)
          mylignes[i]=lignes[i];
        mylignes[lignes.length-1]=mylignes[lignes.length-1]+getobserv()+lignes2[0];
        for (int i=1;i<lignes2.length;i++)
          mylignes[i+lignes.length-1]=lignes2[i];
        Rectangle2D r[]=new Rectangle2D[mylignes.length]; 
        for (int i=0;i<mylignes.length;i++){
          s=mylignes[i];
          r[i]=fm.getStringBounds(s,0,s.length(),gprov);
          rlargeur=Math.max(rlargeur,r[i].getWidth());
          rhauteur+=r[i].getHeight();
          }
        // y advances by each line's height before drawing, so the first baseline sits one line
        // height below the anchor.
        int currentposy=ouy;
        for (int i=0;i<mylignes.length;i++){
          s=mylignes[i];
          r[i]=fm.getStringBounds(s,0,s.length(),gprov);
          currentposy+=(int)r[i].getHeight();
          gprov.drawString(s,oux,currentposy);
        }

        if (gaspect.gettrace())
         g.drawImage(buffer,0,0,parent);
      }
    zoom=1;
  }


  
   public void setaspect(Geoaspectobserv gaspect) {
    this.gaspect=new Geoaspectobserv(gaspect);
    }      


    public Geoaspectobserv getaspectobserv() {
    return (Geoaspectobserv)gaspect;
    }      
    
    public void setvisible(boolean b) {
      gaspect.setvisible(b);
      }
      
  /**
   * Rounds to the aspect's precision in decimals. With precision 2, 90.456 gives
   * round(9045.6)=9046, then 9046/100 = 90.46.
   */
  protected String retouraffichage(double d) {
    return  Double.toString(java.lang.Math.round(d*Math.pow(10,((Geoaspectobserv)gaspect).getprecision()))/Math.pow(10,((Geoaspectobserv)gaspect).getprecision()));
  }  
    
  /**
   * A dependent label saves its anchor name and offset; a free label saves its absolute
   * coordinates. Lines are stored as nbavant/avantN and nbapres/apresN.
   */
  protected void sauver(Element elt,Document doc) {    
    elt.appendChild(gaspect.sauve(doc));
    elt.setAttribute("nom",nom);
    elt.setAttribute("ispdependent",""+ispdependent);  
    if (ispdependent) {
      elt.setAttribute("p",p.getshortname());
      elt.setAttribute("decx",""+decx);
      elt.setAttribute("decy",""+decy);
      }
      else {
      elt.setAttribute("x",""+p.getx());
      elt.setAttribute("y",""+p.gety());
      }

    elt.setAttribute("nbavant",""+lignes.length);
    for (int i=0;i<lignes.length;i++)
      elt.setAttribute("avant"+i,lignes[i]);
      
    elt.setAttribute("nbapres",""+lignes2.length);
    for (int i=0;i<lignes2.length;i++)
      elt.setAttribute("apres"+i,lignes2[i]);
    
  }
  
  protected void charge(Element elt,GeoVector objets){
    type=OBSERV;
    ismovable=true;
    NodeList list;
    list=elt.getChildNodes();
    Node n;
    for (int i=0;i<list.getLength();i++){
      n=list.item(i);
      if (n instanceof Element) {
        if (((Element)n).getTagName().equals("GEOASPECTOBSERV")) {
           gaspect=new Geoaspectobserv((Element)n);
          }
        }
      }
      nom=elt.getAttribute("nom");
      // Any value other than exactly "false", even a missing attribute, makes the label dependent,
      // which then requires p, decx and decy.
      String s=elt.getAttribute("ispdependent").trim();
      if (s.equals("false"))
        ispdependent=false;
        else
        ispdependent=true;
      if (ispdependent ){
          p=(Pointgeo)objets.getbyname(elt.getAttribute("p"));
          decx=Double.parseDouble(elt.getAttribute("decx"));
          decy=Double.parseDouble(elt.getAttribute("decy"));
          }
          else {
          p=new Pointgeo(null,null,null,Double.parseDouble(elt.getAttribute("x")),Double.parseDouble(elt.getAttribute("y")));
          }
     // Array sizes come from nbavant/nbapres, and each entry from avantN/apresN. A missing count
     // attribute makes parseInt throw.
     lignes=new String[Integer.parseInt(elt.getAttribute("nbavant"))];
      for (int i=0;i<lignes.length;i++)
        lignes[i]=elt.getAttribute("avant"+i);
     lignes2=new String[Integer.parseInt(elt.getAttribute("nbapres"))];
      for (int i=0;i<lignes2.length;i++)
        lignes2[i]=elt.getAttribute("apres"+i);
  }
  
  
}
