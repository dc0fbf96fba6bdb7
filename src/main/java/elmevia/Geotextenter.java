/*
 * Keeps text being typed as lists of lines held in the lignes array, with ou picking the list
 * being edited and a caret given by a line and a column. keyPressed edits these lines or moves the
 * caret for each key, and then clamps the caret to the line it ends on. dessine draws the current
 * list at posx, posy, converted to screen pixels, inside a frame and with the caret shown as a
 * vertical line. gettexte hands back the current list as an array. setisenterfin makes Enter also
 * fire the parent palette's finish action.
 */
package elmevia;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

/**
 * gestion de la saisie du texte et de son affichage
 */
public class Geotextenter {

  /**
   * ou indexes the line list being edited, and maxou is the highest index that keyboard moves may
   * reach; the constructor makes a single list and sets maxou to 0.
   */
  Vector[] lignes;
  int ou,maxou;
  /**
   * The caret is a line index in lignes[ou] and a character offset in that line, kept between 0
   * and the line's length.
   */
  int curligne,curcolonne;
  Geoaspecttexte gaspect;
  /**
   * The anchor point is in model coordinates and is turned into pixels on every draw.
   */
  double posx,posy;
  boolean isenterfin=false;
  geopalette parent;
    
  /**
   * Leaves lignes and gaspect null, so both must be set before keyPressed, gettexte or dessine is
   * called.
   */
  public Geotextenter() {
  }

  public Geotextenter(Geoaspecttexte aspect,String[] mylignes,double x,double y){
    gaspect=aspect;
    ou=0;
    lignes=new Vector[1];
    maxou=0;
    lignes[ou]=new Vector();
    int i;
    String c="";
    if(mylignes!=null) {
      for(i=0;i<mylignes.length;i++)
        lignes[ou].add(mylignes[i]);
      curligne=mylignes.length-1;
      curcolonne=mylignes[mylignes.length-1].length();
    } else {
      lignes[ou].add("");
      curligne=0;
      curcolonne=0;
    }    
    posx=x;
    posy=y;
  }

  /**
   * p must be non-null when b is true, because Enter then calls p's finish action.
   */
  public void setisenterfin(boolean b,geopalette p){
    isenterfin=b;
    parent=p;
  }

  public void keyPressed(KeyEvent e){
    String s=(String)lignes[ou].elementAt(curligne);
    // With Alt and Ctrl held, the keys 4, 5, = and ) get their char rewritten to {, [, } and ],
    // and the default branch then inserts that char.
    if(e.isAltDown()&&e.isControlDown()) {
      switch (e.getKeyCode()) {
        case KeyEvent.VK_4: e.setKeyChar('{');break;
        case KeyEvent.VK_5: e.setKeyChar('[');break;
        case KeyEvent.VK_EQUALS: e.setKeyChar('}');break;
        case KeyEvent.VK_RIGHT_PARENTHESIS: e.setKeyChar(']');break;
      }
    }
    String s2;
    switch (e.getKeyCode()) {
    // Runs the parent's finish action first, then still splits the line at the caret: "hello" with
    // the caret at 2 becomes "he" and "llo", with the caret at the start of the new line.
    case KeyEvent.VK_ENTER:
      if(isenterfin)
        parent.jbtoolbarterminer_actionPerformed(new ActionEvent(this,0,"fred"));
      s2=s.substring(curcolonne);
      s=s.substring(0,curcolonne);
      lignes[ou].setElementAt(s,curligne);
      lignes[ou].insertElementAt(s2,curligne+1);
      curligne++;
      curcolonne=0;
      break;
    case KeyEvent.VK_BACK_SPACE:
      // Removes the character before the caret; for example "abc" with the caret at 2 becomes "ac"
      // with the caret at 1.
      if(curcolonne>0) {
        s2=s.substring(curcolonne);
        s=s.substring(0,curcolonne-1);
        s=s.concat(s2);
        lignes[ou].setElementAt(s,curligne);
        curcolonne--;
      } else if (curligne == 0) {
          if (ou > 0) {
              ou--;
              curligne = lignes[ou].size() - 1;
              s = (String) lignes[ou].elementAt(curligne);
              curcolonne = s.length();
              if (curcolonne > 0) {
                  s2 = s.substring(curcolonne);
                  s = s.substring(0, curcolonne - 1);
                  s = s.concat(s2);
                  lignes[ou].setElementAt(s, curligne);
                  curcolonne--;
              }
          }
      } else {
          // Joins this line onto the end of the previous one and puts the caret at the join; "ab"
          // and "cd" give "abcd" with the caret at 2.
          s2 = (String) lignes[ou].elementAt(curligne - 1);
          curcolonne = s2.length();
          s2 = s2.concat(s);
          lignes[ou].setElementAt(s2, curligne - 1);
          lignes[ou].removeElementAt(curligne);
          curligne--;
      }
      break;
    case KeyEvent.VK_DELETE:
      // Deletes the character under the caret; at the end of a line it pulls the next line up
      // instead, and on the last line of a list it trims the first character of the next list's
      // first line.
      if(curcolonne<s.length()) {
        s2=s.substring(curcolonne+1);
        s=s.substring(0,curcolonne);
        s=s.concat(s2);
        lignes[ou].setElementAt(s,curligne);
      } else if (curligne < lignes[ou].size()-1) {
          s2 = (String) lignes[ou].elementAt(curligne+1);
          s=s.concat(s2);
          lignes[ou].setElementAt(s,curligne);
          lignes[ou].removeElementAt(curligne+1);
      } else {
          if (ou < maxou) { // detruit le premier caractere de la ligne suivante
              s = (String) lignes[ou+1].elementAt(0);
              if (0<s.length()){
                  s = s.substring(1);
                  lignes[ou+1].setElementAt(s,0);
              }
          }
      }
      break;
    case KeyEvent.VK_LEFT:
      // Left and Right move one character, wrap to the neighbouring line, and then to the
      // neighbouring list within 0..maxou.
      if(curcolonne>0) curcolonne--;
      else if (curligne != 0) {
          curligne--;
          curcolonne=((String)lignes[ou].elementAt(curligne)).length();
      } else if (ou >= 1) {
          ou--; curligne = lignes[ou].size()-1;
          curcolonne=((String)lignes[ou].elementAt(curligne)).length();          
      }
      break;
    case KeyEvent.VK_RIGHT:
      if(curcolonne<s.length()) curcolonne++;
      else if (curligne < lignes[ou].size()-1){
          curligne++;
          curcolonne=0;
      } else if (ou < maxou) {
          ou++; curligne = 0; curcolonne = 0;
      }
      break;
    case KeyEvent.VK_END:
      // On the last line of a list that has a following list, moves to that list's first line
      // before jumping to the end of the line.
      if (curligne == lignes[ou].size()-1) {
          if (ou < maxou) {
              ou++; curligne = 0;
          }
      }
      curcolonne=((String)lignes[ou].elementAt(curligne)).length();
      break;
    case KeyEvent.VK_UP:
        if(curligne>1 || (curligne == 1 && ou == 0)) {
            curligne--;
            s=(String)lignes[ou].elementAt(curligne);
            curcolonne=Math.min(curcolonne,s.length());
        } else if(curligne == 1){
            s2 = (String) lignes[ou-1].lastElement();
            if(curcolonne <= s2.length()){
                ou--; curligne = lignes[ou].size()-1;
            } else {
                curligne--;
                s=(String)lignes[ou].elementAt(curligne);
                curcolonne=Math.min(curcolonne - s2.length(),s.length());
            }
        } else {
            if(ou >0 && lignes[ou-1].size() > 1){
                ou--; curligne = lignes[ou].size()-2;
                s2 = (String) lignes[ou].lastElement();
                curcolonne=Math.min(curcolonne+s2.length(),((String)lignes[ou].elementAt(curligne)).length());
            }
        }
      break;
    case KeyEvent.VK_DOWN:
        if(curligne == 0 && ou > 0){ // on ajoute la longueur de la ligne precedente
            s2 = (String) lignes[ou-1].lastElement();
            curcolonne += s2.length();
        }
        if(curligne < lignes[ou].size()-2 || (curligne == lignes[ou].size()-2 && ou == maxou)) {
            curligne++;
            s=(String)lignes[ou].elementAt(curligne);
            curcolonne=Math.min(curcolonne,s.length());
        } else if(curligne == lignes[ou].size()-2){
            s2 = (String) lignes[ou].lastElement();
            if(curcolonne > s2.length()){
                ou++; curligne = 0;
                curcolonne=Math.min(curcolonne-s2.length(),((String)lignes[ou].firstElement()).length());
            } else {
                curligne++;
                s=(String)lignes[ou].elementAt(curligne);
                curcolonne=Math.min(curcolonne,s.length());
            }
        } else {
            if(ou < maxou && lignes[ou+1].size() > 1){
                ou++; curligne = 1;
                curcolonne=Math.min(curcolonne,((String)lignes[ou].elementAt(curligne)).length());
            }
        }
      break;
    default:
      // Inserts the typed character at the caret; keys with no character, such as Shift, give
      // CHAR_UNDEFINED and change nothing.
      if(e.getKeyChar()!=KeyEvent.CHAR_UNDEFINED) {
        s=s.substring(0,curcolonne)+e.getKeyChar()+s.substring(curcolonne);
        lignes[ou].setElementAt(s,curligne);
        curcolonne++;
      }
    }
    // Clamps the caret again, because vertical moves and list changes can leave the column past
    // the end of the new line.
    s=(String)lignes[ou].elementAt(curligne);
    if(curcolonne>s.length()) curcolonne=s.length();
    if(curcolonne<0) curcolonne=0;
    // Consuming the event stops other listeners from also handling the key.
    e.consume();
  }

  /**
   * Returns a new array holding the lines of the current list only, so resizing the array leaves
   * lignes untouched.
   */
  public String[] gettexte()
  {
      String[] s=new String[lignes[ou].size()];
      lignes[ou].copyInto(s);
      return s;
  }

  /**
   * Measures every line with the font metrics to find the widest width and the summed height, then
   * draws a frame with a 5 px margin on each side. For example, widths 40 and 60 with height 12
   * each give a 70 by 34 rectangle at (oux-5, ouy-5). It then draws the lines and the caret.
   */
  protected void mydessin(Graphics2D g,double debx,double deby,double finx,double finy,int largeur,int hauteur,Vector lignes,int curseurx,int curseury)
  {
    int oux=Placement.xcoor2ecran(posx,debx,finx,largeur);
    int ouy=Placement.ycoor2ecran(posy,deby,finy,hauteur);
    g.setFont(gaspect.getfont());
    g.setColor(gaspect.getcouleur());
    g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
    FontMetrics fm=g.getFontMetrics();
    String s;
    Rectangle2D[] r=new Rectangle2D[lignes.size()] ;
    int i;
    double mlargeur=0;
    double mhauteur=0;
    for(i=0;i<lignes.size();i++){
      s=(String)lignes.elementAt(i);
      r[i]=fm.getStringBounds(s,0,s.length(),g);
      mlargeur=Math.max(mlargeur,r[i].getWidth());
      mhauteur+=r[i].getHeight();
    }
    mlargeur+=10;
    mhauteur+=10;
    g.drawRect (oux-5,ouy-5,(int)mlargeur,(int)mhauteur);

    // The baseline is advanced before each drawString, so the first line's baseline sits one line
    // height below ouy, inside the frame.
    int currentposy=ouy;
    for(i=0;i<lignes.size();i++){
      s=(String)lignes.elementAt(i);
      r[i]=fm.getStringBounds(s,0,s.length(),g);
      currentposy+=(int) r[i].getHeight();
      g.drawString(s,oux,currentposy);
    }
    // on determine la place du curseur
    int currentposx=oux+(int)fm.getStringBounds((String)lignes.elementAt(curseury),0,curseurx,g).getWidth();
    // The caret's top is the anchor plus the heights of all lines above the caret line.
    currentposy=ouy;
    for(i=0;i<curseury;i++){
      s=(String)lignes.elementAt(i);
      r[i]=fm.getStringBounds(s,0,s.length(),g);
      currentposy+=(int) r[i].getHeight();
    }

    // Draws the caret downward from that top by the measured height of the caret line's prefix.
    g.drawLine(currentposx,currentposy,currentposx,(int)fm.getStringBounds((String)lignes.elementAt(curseury),0,curcolonne,g).getHeight()+currentposy);
  }

  /**
   * Draws the list being edited, with the caret at the current line and column.
   */
  public void dessine(Graphics2D g,double debx,double deby,double finx,double finy,int largeur,int hauteur)
  {
    mydessin(g,debx,deby,finx,finy,largeur,hauteur,lignes[ou],curcolonne,curligne);
  }
}
