/*
 * Animates a Pointsur along its host object or steps a Variablelibre between bounds, driven by a
 * Swing Timer. init splits the objects into traced and untraced ones, computes the step size and
 * creates the off-screen images. The timer calls actionPerformed, which runs nextstep and then
 * stops or loops at the end. nextstep redraws everything into bfond and hands it to the parent
 * geodessin. Traced objects draw into their own transparent images, which are never cleared, so
 * their earlier positions build up into a trail. stop drops the timer and asks the parent to
 * refresh its own image.
 */
package elmevia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.Timer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Animsimple extends Animation implements ActionListener {
    int delai;
    int pas;
    boolean enboucle;
    Pointsur pbouge;
    Variablelibre v;
    /**
     * Short names of the objects whose successive positions are kept on screen.
     */
    Vector trace;
    double debv, finv;
    double oldv;
    Vector gvstrace;
    Vector gvtrace;
    BufferedImage bfond;
    /**
     * One transparent image per traced object, in the same order as gvtrace.
     */
    BufferedImage[] bfondtrace;
    Image bplayer;
    Graphics2D g2d;
    double debx, deby, finx, finy;
    Dimension d;
    geopalette.geodessin parent;
    double vitesse;
    Timer t;
    
    public Animsimple(String name,int delai,int pas,int type,Objetg o,Vector trace,boolean enboucle) {
        setname(name);
        this.delai = delai;
        this.pas = pas;
        this.type = type;
        // Only the field matching the type is set; the other stays null.
        switch (type) {
            case Animation.ANIMPOINT:
                this.pbouge = (Pointsur)o;
                break;
            case Animation.ANIMVAR:
                this.v = (Variablelibre)o;
                break;
        }
        this.trace = new Vector(trace);
        this.enboucle = enboucle;
    }

    public Animsimple(Element elt,GeoVector objets) {
        this.nom = elt.getAttribute("nom");
        this.type = Integer.parseInt(elt.getAttribute("type"));
        this.pas = Integer.parseInt(elt.getAttribute("pas"));
        this.delai = Integer.parseInt(elt.getAttribute("delai"));
        String s = elt.getAttribute("enboucle").trim();
        // Any value other than "false" turns looping on.
        if (s.equals("false")) {
            this.enboucle = false;
        } else {
            this.enboucle = true;
        }
        s = elt.getAttribute("isbornsup").trim();
        if (this.type == Animation.ANIMPOINT) {
            this.pbouge = (Pointsur)objets.getbyname(elt.getAttribute("pbouge"));
        } else {
            this.v = (Variablelibre)objets.getbyname(elt.getAttribute("v"));
        }
        // Trace names are read from the attributes trace0 up to trace(nbtrace-1), the same layout
        // that sauve writes.
        int nbtrace = Integer.parseInt(elt.getAttribute("nbtrace"));
        this.trace = new Vector(nbtrace);
        for (int i = 0; i < nbtrace; ++i) {
            this.trace.add(elt.getAttribute("trace" + i));
        }
    }
    
   public Element sauve(Document doc ){
       Element elt;
       elt=doc.createElement("ANIMSIMPLE");
       elt.setAttribute("nom",this.nom);
       elt.setAttribute("type",""+this.type);
       elt.setAttribute("delai",""+this.delai);
       elt.setAttribute("pas",""+this.pas);
       elt.setAttribute("enboucle",""+this.enboucle);
       if (this.type==Animation.ANIMPOINT) {
           elt.setAttribute("pbouge",this.pbouge.getshortname());
       } else {
           elt.setAttribute("v",this.v.getshortname());
       }
       elt.setAttribute("nbtrace",""+this.trace.size());
       for (int i=0;i < this.trace.size();i++) {
           elt.setAttribute("trace"+i,(String)this.trace.elementAt(i));
       }
       return elt;
   } 
    
   public int getdelai() {
       return this.delai;
   }
   
   public int getpas() {
       return this.pas;
   }
   
   public Pointsur getp() {
       return this.pbouge;
   }
   
   public Variablelibre getv() {
       return this.v;
   }
   
   public boolean istraced(Objetg o) {
       // Matching is done by short name, not by object identity.
       return this.trace.contains(o.getshortname());
   }
   
   public boolean isdependant(Objetg obj) {
       return this.pbouge == obj || this.v == obj;
   }
   
   public void init(Component parent,GeoVector objets,Graphics g,Dimension d,double debx,double deby,double finx,double finy) {
       this.d = d;
       this.debx = debx;
       this.deby = deby;
       this.finx = finx;
       this.finy = finy;
       this.parent = (geopalette.geodessin)parent;
       this.g2d = (Graphics2D)g;
       this.gvtrace = new Vector();
       this.gvstrace = new Vector();
       for (int j=0;j < objets.size();j++) {
          if (this.istraced((Objetg)objets.elementAt(j))) {
               this.gvtrace.add(objets.elementAt(j));
           } else {
               this.gvstrace.add(objets.elementAt(j));
           }
       }
       switch (this.type) {
           case Animation.ANIMPOINT:
               // The point's step comes from its host object, given pas.
               this.vitesse = this.pbouge.getaccueil().getvitesse(this.pas);
               break;
           case Animation.ANIMVAR:
               this.oldv = this.v.getValue();
               if (this.v.isborninf()) {
                   this.debv = this.v.getborninf();
               } else {
                   // Without bounds, the range is the current value ±100. For example, value 5
                   // with pas 50 runs from -95 to 105 in steps of 4. Integer variables always step
                   // by 1.
                   this.debv = this.v.getValue() - 100.0;
               }
               if (this.v.isbornsup()) {
                   this.finv = this.v.getbornsup();
               } else {
                   this.finv = this.v.getValue() + 100.0;
               }
               if (this.v.isentiere()) {
                   this.vitesse = 1.0;
               } else {
                   this.vitesse = (this.finv - this.debv) / this.pas;
               }
               break;
       }
       // creeimage also rewinds the animation, putting the point back at the start of its path or
       // the variable at debv.
       this.creeimage();
   }
   
   private void creeimage() {
       this.bfond = new BufferedImage ((int)d.getWidth(),(int)d.getHeight(),BufferedImage.TYPE_INT_RGB);
       // The player overlay image is loaded as a resource next to the geopalette class.
       bplayer = parent.getToolkit().createImage(geopalette.class.getResource("panim.PNG"));
       bfondtrace = new BufferedImage[gvtrace.size()];
       for(int j=0;j<gvtrace.size();j++) {
           bfondtrace[j] = new BufferedImage((int)d.getWidth(),(int)d.getHeight(),BufferedImage.TYPE_INT_ARGB);
       }
       switch (type) {
           case ANIMPOINT:
               this.pbouge.getaccueil().debparcours();
               break;
           case ANIMVAR:
               v.setValue(debv);
               break;
       }
   }
   
   public void play() {
       // The first play, or the first after stop, creates the timer and calls creeimage, which
       // restarts from the beginning. Resuming after pause reuses the timer and continues from the
       // current position.
       if (this.t == null) {
           this.t = new Timer(this.delai,this);
           creeimage();
       }
       t.setDelay(this.delai);
       t.start();
   }
   
   public void pause() {
       if (this.t != null) {
           this.t.stop();
       }
   }
   
   public void bystep() {
       if (this.t != null) {
           this.t.stop();
       }
       // Advances exactly one step but skips the end and loop checks done in actionPerformed.
       nextstep();
   }
   
   public void stop() {
       if (this.t != null) {
           this.t.stop();
       }
       // Clearing the timer makes the next play restart from the beginning.
       this.t=null;
       parent.refimage();
   }
   
   public void setsize(Dimension d) {
       this.d=d;
       // Rebuilding the images also rewinds the animation through creeimage.
       creeimage();
   }
   
   private void nextstep() {
       Point2D.Double p;
       switch (this.type) {
           case ANIMPOINT:
               AccueilObjetg acobj = this.pbouge.getaccueil();
               p = acobj.nextpoint(this.vitesse);
               // The point is moved first, so the redraw below shows the new state.
               this.pbouge.deplace(p.getX(),p.getY());
               break;
           case ANIMVAR:
               v.setValue(v.getValue()+this.vitesse);
           break;
       }
       int j = this.gvstrace.size();
       Graphics gp = bfond.getGraphics();
       gp.setColor(Color.WHITE);
       gp.fillRect(0,0,(int)d.getWidth(),(int)d.getHeight());
       ((Graphics2D)gp).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
       // The player overlay sits 205 pixels from the right edge and 30 from the bottom.
       gp.drawImage(bplayer,(int)d.getWidth()-205,(int)d.getHeight()-30,parent);
       ((Graphics2D)gp).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
       ((Graphics2D)gp).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
       
       // les objets traces s'accumulent dans leur propre image, jamais effacee
       for (int k = 0;k < this.gvtrace.size();k++) {
         Graphics gt = this.bfondtrace[k].getGraphics();
         ((Graphics2D)gt).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
         ((Objetg)this.gvtrace.elementAt(k)).dessine( gt, this.debx, this.deby, this.finx, this.finy, this.d.width, this.d.height);
         gt.dispose();
         // The trace image accumulates drawings across steps, and each step copies it onto the
         // freshly cleared background.
         gp.drawImage( this.bfondtrace[k],0,0, parent);
       }
       
       // Untraced objects are drawn last, on top of the trails, and only their current state is
       // shown.
       for (int k = 0;k < j;k++) {
           ((Graphics2D)gp).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
           ((Objetg)this.gvstrace.elementAt(k)).dessine( gp, this.debx, this.deby, this.finx, this.finy, this.d.width, this.d.height);
       }
       gp.dispose();
       // The parent displays bfond until stop calls refimage.
       parent.setimage(this.bfond);
       parent.repaint();
   }
    
    public void actionPerformed(ActionEvent e) {
       nextstep();
       AccueilObjetg acobj=null;
       switch (type) {
           case ANIMPOINT:
               acobj = pbouge.getaccueil();
               if (acobj.isfinparcours()) {
                   if (!enboucle) {
                       t.stop();
                   } else {
                       pbouge.getaccueil().debparcours();
                   }
               }
               break;
           case ANIMVAR:
               // The end check runs after the step. With debv 0, finv 10 and a step of 2.5, the
               // values go 2.5, 5, 7.5, 10; at 10 the timer stops, or the value wraps back to 0
               // when looping.
               if (v.getValue()>=finv) {
                   if (!enboucle) {
                       t.stop();
                   } else {
                       v.setValue(debv);
                   }
               }
               break;
       }
   }
    
}
