/*
 * Web palette that loads a figure relative to the applet's code base, falls back to an empty
 * document when loading fails, and offers only the mode buttons that the loaded objects need.
 * Construction loads the file, then jbInit builds the drawing panel and buttons; the buttons and
 * setetat all write the shared etat field, where 1000 is the move mode and 2000 the modify mode.
 */
package elmevia;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class geowebpalette extends geopalette
{
	JPanel jPanel1 = new JPanel();
	JToggleButton jtmodif = new JToggleButton();
	JToggleButton jdeplacer = new JToggleButton();
	ButtonGroup bg=new ButtonGroup();
	public geowebpalette (String base,String figure)
	{
		try
		{
			Geofichier f=new Geofichier();
			// The last path segment is dropped before the figure name is appended: a base "a/b/"
			// gives "a/b", then "a/b/fig"; a base with no slash gives "/fig".
			int i=base.lastIndexOf("/");
			String base2;
			if (i>=0) base2=base.substring(0,i);
			else base2="";
			base2=(base2+"/"+figure);
			// When loading fails, the fields keep their inherited values, and jbInit replaces any
			// that are null with defaults.
			boolean b=f.mychargeapplet(base2,this);
			if (b) 
			{
				objets=f.getobjets();				
				gdm=f.getgdm();
				anims=f.getanim();
			}
			jbInit();

		}catch (Exception e) {e.printStackTrace();}
		
	}

	private void jbInit() throws Exception
	    {
	      int i=0;
	      boolean modifiable=false,deplacable=false;
	      // Default document spanning -5 to 5 on both axes, used when no figure was loaded.
	      if (gdm==null) {gdm=new Geodocmanager(-5,-5,5,5,true,false,true,1,1,false,false,1,1,false,false,"",0,0);}
	      if (objets==null) {objets=new GeoVector(this,1000);}
	      pdessin=new geodessin(this);
	      nbobjforce=0;    
			if (pdessin!=null)
			{
				Geoservice.ajustedim(gdm,pdessin.getSize());
				pdessin.repaint();
			}
	      this.setLayout(new BorderLayout());
	      jtmodif.setText("Modifier");
	      jtmodif.addActionListener(new geowebpalette_jtmodif_actionAdapter(this));
	      jdeplacer.setText("Déplacer");
	      jdeplacer.addActionListener(new geowebpalette_jdeplacer_actionAdapter(this));
	      // Grouping the two toggles means selecting one deselects the other, so the selected
	      // button matches etat.
	      bg.add(jtmodif);bg.add(jdeplacer);
	      this.add(jPanel1, BorderLayout.NORTH);    
	      // Move mode is the default, and it stays so when no object allows either mode, in which
	      // case no buttons are shown.
	      etat=1000;
	      for (i=0;i<objets.size();i++)
	      {
	    	  // Every element must be an Objetg, since it is cast before the type test; a movable
	    	  // Pointgeo turns on the move button.
	    	  if (((Objetg) objets.elementAt(i)).getismovable() && (objets.elementAt(i) instanceof Pointgeo)) deplacable=true;
			  if (objets.elementAt(i) instanceof Controlvargraph) modifiable=true; 
			  if (objets.elementAt(i) instanceof Controlvartexte) modifiable=true;
			  if (objets.elementAt(i) instanceof Courbesuiterec) modifiable=true;
	      }
	      if (deplacable)
	      {
	    	  jPanel1.add(jdeplacer, null);
	    	  jdeplacer.setSelected(true);
	    	  setetat(1000);
	      }
	      // Checked after the move block, so when both apply, modify mode is selected and etat
	      // ends at 2000.
	      if (modifiable)
	      {
	    	  jPanel1.add(jtmodif, null);
	    	  jtmodif.setSelected(true);
	    	  setetat(2000);
	      }
	      JLabel jl=new JLabel("Elmevia");
	      jl.setFont(new Font("Dialog",Font.PLAIN,10));
	      jPanel1.add(jl, null);
	      this.add(pdessin,BorderLayout.CENTER);
	      
	 }

    /**
     * Recomputes the document scale against the drawing panel's current size and redraws; geoweb
     * calls it after adding the palette to its content pane.
     */
    protected void ajustedim()
	{
		if (pdessin!=null)
		{
			Geoservice.ajustedim(gdm,pdessin.getSize());
			pdessin.repaint();
		}
	}

	

    public void setetat(int etat)
    {
    	this.etat=etat;
    }
    
    /**
     * Switches to modify mode, the same value that jbInit sets when it selects this button.
     */
    void jtmodif_actionPerformed(ActionEvent e)
    	{
    		etat=2000;
    	}

    void jdeplacer_actionPerformed(ActionEvent e)
    	{
    		etat=1000;
    	}
}
