/*
 * A three-step wizard dialog that creates or edits an animation of a geometric figure. Step 1
 * chooses between sliding a Pointsur object and changing a Variablelibre object. Step 2 sets the
 * name, the step count, the delay and looping. Step 3 picks the objects whose trace persists.
 * stepencours holds the current step: makestep shows the matching CardLayout card, and fairebas
 * sets Previous, Next and Finish from stepencours, animchoisie and whether the name is valid.
 * Finish calls ok, which stores a new Animsimple in myanim; Cancel or closing the window sets
 * myanim to null, and getanim hands back whichever result is stored.
 */
package elmevia;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;

public class Geoanimchooser extends JDialog {
    JPanel panel1 = new JPanel(); 
    JPanel panelsud = new JPanel();
    JPanel panelcentre = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JButton jbprec = new JButton();
    JButton jbsuiv = new JButton();
    JButton jbterm = new JButton();
    JButton jbannul = new JButton();
    /**
     * Layout of panelcentre, holding the cards "janim1", "janim2", "janimvar2" and "janim3" that
     * makestep switches between by name.
     */
    CardLayout cl = new CardLayout();
    JPanel janim1; JPanel janim2;JPanel janim3;JPanel janimvar2;
    /**
     * Name of the animation being edited, which isnomvalide accepts even though it already exists
     * in anims; it stays empty when a new animation is created.
     */
    String nomdep = new String("");
    
    /**
     * Result read by getanim. The editing constructor's parameter of the same name shadows this
     * field, so the field stays null until ok assigns it.
     */
    Animation myanim;
    /**
     * Every object of the figure. Its order fixes the index of each entry in the trace list, and
     * ok and the editing constructor both map list indices back through it.
     */
    GeoVector objets;
    /**
     * Existing animations, used only by isnomvalide to reject a duplicate name; when null, that
     * check is skipped.
     */
    Vector anims;
    /**
     * Current wizard step, 1 to 3. makestep and fairebas both switch on it, so any change must be
     * followed by makestep.
     */
    int stepencours = 0;
    /**
     * -1 when no usable type is chosen, otherwise Animation.ANIMPOINT or Animation.ANIMVAR.
     * getselectedbouton recomputes it from the radio buttons.
     */
    int animchoisie = -1;
    /**
     * Initial slider values, with the delay in milliseconds. The editing constructor overwrites
     * both before jbInit reads them.
     */
    int delai = 200;
    int pas = 100;
    /**
     * Kept parallel to jcpoint's items, so a combo index picks the same object here; ravariable
     * does the same for jcvariable.
     */
    Vector rapoint = new Vector();
    Vector ravariable = new Vector();
    /**
     * Set only by the palette constructor. When it is null, selecting objects in the trace list
     * highlights nothing.
     */
    geopalette parent;
    
    JRadioButton jbpoint = new JRadioButton();
    JRadioButton jbvariable = new JRadioButton();
    ButtonGroup bganim1 = new ButtonGroup();
    JComboBox jComboBox1 = new JComboBox();
    BorderLayout borderLayout2 = new BorderLayout();
    GridLayout gridLayout1 = new GridLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanelvar = new JPanel();
    JLabel jnom = new JLabel();
    JPanel jspanel2 = new JPanel();
    JPanel jspanelvar2=new JPanel();
    JPanel jspanel1 = new JPanel();
    
    JLabel jpoint = new JLabel();
    JLabel jvariable = new JLabel();
    JComboBox jcpoint = new JComboBox();
    JComboBox jcvariable = new JComboBox();
    JTextField jtnom = new JTextField();
    JPanel jspanel3 = new JPanel();
    JLabel jpas = new JLabel();
    JTextField jtpas = new JTextField();
    JPanel jspanel4 = new JPanel();
    JPanel jspanel5 = new JPanel();
    JCheckBox jcbboucle = new JCheckBox("Jouer l'animation en boucle",true);
    JLabel jvit = new JLabel();
    JTextField jtdelai = new JTextField();
    JLabel jLabel1 = new JLabel();
    JLabel jparam = new JLabel();
    JSlider jslpas = new JSlider();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    GridBagLayout gridBagLayout5 = new GridBagLayout();
    GridBagLayout gridBagLayout6 = new GridBagLayout();
    JSlider jslvit = new JSlider();
    JList jltrace = new JList();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel2000 = new JLabel();
    
    public Geoanimchooser(Frame f ,String s,boolean b)
    {
        // Passes owner, title and modality straight to JDialog, leaving objets and anims unset.
        super(f,s,b);
        try
        {
            jbInit();
            pack();
        }
        catch(Exception ex)
		    {
		        ex.printStackTrace();
		    }
        
    }
    
    /**
     * Constructor for the Geoanimchooser object
     *
     * @param parent The parent geopalette
     */
    public Geoanimchooser(geopalette parent,GeoVector objets,Vector anims)
    {
        // Creates a non-modal dialog with no owner, so the palette stays usable while the wizard
        // is open.
        super((Frame)null,"Créer une animation",false);
        this.parent=parent;
        this.objets=objets;
        this.anims=anims;
        try
        {
            jbInit();
            pack();
        }
        catch(Exception ex)
		    {
		        ex.printStackTrace();
		    }
    }
    
    /**
     * Opens the wizard on an existing animation, preloading its name, timing, target object and
     * traced objects, and starts on step 2.
     */
    public Geoanimchooser(GeoVector objets,Vector anims,Animation myanim)
    {
        super((Frame)null,"Modifier une animation",false);
        this.objets=objets;
        this.anims=anims;
        // Only types ANIMPOINT and ANIMVAR are handled. Any other type leaves the default
        // delay, step count and name in place.
        switch (myanim.gettype())
        {
            case Animation.ANIMPOINT:
                // Read before jbInit because jbInit sets the sliders from delai and pas; loading
                // them afterwards would leave the sliders at their defaults.
                delai=((Animsimple)myanim).getdelai();
                pas=((Animsimple)myanim).getpas();
                jtnom.setText(myanim.getname());
                // Storing the original name lets the user keep it: isnomvalide does not count it
                // as a duplicate.
                nomdep=myanim.getname();
                animchoisie=Animation.ANIMPOINT;
                break;
            case Animation.ANIMVAR:
                delai=((Animsimple)myanim).getdelai();
                pas=((Animsimple)myanim).getpas();
                jtnom.setText(myanim.getname());
                nomdep=myanim.getname();
                animchoisie=Animation.ANIMVAR;
                break;
        }
        
        try
        {
            jbInit();
            pack();
        }
        catch(Exception ex)
		    {
		        ex.printStackTrace();
		    }
        // Gathers the objets indices of the traced objects. For example, if the objects at
        // positions 0 and 3 are traced, sel becomes {0, 3}. This matches the list rows because
        // jbInit builds the list from objets in the same order.
        Vector v=new Vector();
        int[] sel;
        switch (myanim.gettype())
        {
            case Animation.ANIMPOINT:
                jcpoint.setSelectedItem(((Animsimple)myanim).getp());
                for (int j=0;j<objets.size();j++)
                    if (((Animsimple)myanim).istraced((Objetg)objets.elementAt(j)))
                        v.add(new Integer(j));
                sel=new int[v.size()];
                for (int j=0;j<v.size();j++)
                    sel[j]=((Integer)v.elementAt(j)).intValue();
                // This fires jltrace_valueChanged, but parent is null in this constructor, so
                // nothing is highlighted.
                jltrace.setSelectedIndices(sel);
                break;
            case Animation.ANIMVAR:
                jcvariable.setSelectedItem(((Animsimple)myanim).getv());
                for (int j=0;j<objets.size();j++)
                    if (((Animsimple)myanim).istraced((Objetg)objets.elementAt(j)))
                        v.add(new Integer(j));
                sel=new int[v.size()];
                for (int j=0;j<v.size();j++)
                    sel[j]=((Integer)v.elementAt(j)).intValue();
                jltrace.setSelectedIndices(sel);
                break;
        }
        // jbInit left the wizard on step 1 and recomputed animchoisie from the preselected radio
        // button. Jumping to 2 builds and shows the parameter card for that type and sets the
        // buttons for a name that is already filled in.
        stepencours=2;
        makestep();
    }
    
    /**
     * Builds every card and then shows step 1. The combos and type buttons are filled from objets
     * before anything reads them. The slider and name listeners are attached only after the first
     * fairejt and makestep.
     */
    private void jbInit() throws Exception
    {
        panelcentre.setLayout(cl);
        panel1.setLayout(borderLayout1);
        jbprec.setToolTipText("Revenir à la fenêtre précédente");
        jbprec.setText("Précédent");
        jbprec.addActionListener(new Geoanimchooser_jbprec_actionAdapter(this));
        jbsuiv.setToolTipText("Passer à la fenêtre suivante");
        jbsuiv.setText("Suivant");
        jbsuiv.addActionListener(new Geoanimchooser_jbsuiv_actionAdapter(this));
        jbterm.setToolTipText("Valider la construction de l'animation");
        jbterm.setText("Terminer");
        jbterm.addActionListener(new Geoanimchooser_jbterm_actionAdapter(this));
        jbannul.setToolTipText("Annuler la création de l'animation");
        jbannul.setText("Annuler");
        jbannul.addActionListener(new Geoanimchooser_jbannul_actionAdapter(this));
        jbpoint.setToolTipText("");
        jbpoint.setText("Déplacement de point");
        jbpoint.addItemListener(new Geoanimchooser_jbpoint_itemAdapter(this));
        jbvariable.setText("Evolution d'une variable");
        jbvariable.addItemListener(new Geoanimchooser_jbvariable_itemAdapter(this));
        // A single pass fills each combo and its parallel vector with the same objects in the same
        // order. ok relies on this so that a combo index selects the right object.
        for (int j=0;j<objets.size();j++)
        {
            Objetg prov=(Objetg)objets.elementAt(j);
            if (prov instanceof Pointsur)
            {
                jcpoint.addItem(objets.elementAt(j));
                rapoint.addElement(objets.elementAt(j));
            }
            if (prov instanceof Variablelibre)
            {
                jcvariable.addItem(objets.elementAt(j));
                ravariable.addElement(objets.elementAt(j));
            }
        }
        
        // A type with no candidate object gets a disabled button. getselectedbouton ignores
        // disabled buttons, so that type can never be chosen.
        if (rapoint.size()>0)
            jbpoint.setEnabled(true);
        else jbpoint.setEnabled(false);
        if (ravariable.size()>0)
            jbvariable.setEnabled(true);
        else jbvariable.setEnabled(false);
        getContentPane().setLayout(gridLayout1);
        jPanel1.setLayout(gridBagLayout1);
        jPanelvar.setLayout(new GridBagLayout());
        jnom.setText("Nom de l'animation :");
        jpoint.setText("Choisissez le point à faire glisser : ");
        jvariable.setText("Choisissez la variable :");
        jtnom.setMinimumSize(new Dimension(150, 21));
        jtnom.setPreferredSize(new Dimension(150, 21));
        jpas.setText("Régler le nombre de pas de l'animation :");
        jtpas.setPreferredSize(new Dimension(100, 21));
        // Read-only mirrors of the two sliders, kept current by fairejt.
        jtpas.setEditable(false);
        jtpas.setText("");
        jvit.setText("Délai entre 2 mouvements :");
        jtdelai.setPreferredSize(new Dimension(100, 21));
        jtdelai.setToolTipText("");
        jtdelai.setEditable(false);
        jtdelai.setText("");
        jcpoint.setPreferredSize(new Dimension(100, 21));
        jLabel1.setFont(new java.awt.Font("Dialog", Font.PLAIN, 14));
        jLabel1.setText("Choix de l'animation");
        jLabel1.setIcon(new ImageIcon(geopalette.class.getResource("question.png")));
        jparam.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 14));
        jparam.setIcon(new ImageIcon(geopalette.class.getResource("question.png")));
        jparam.setText("Paramètres de l'animation :");
        jslpas.setMajorTickSpacing(10);
        jslpas.setPaintTicks(true);
        jslpas.setMinimumSize(new Dimension(200, 32));
        // Step count ranges from 10 to 500, and the delay slider further down from 10 to 1000 ms.
        jslpas.setMinimum(10);
        jslpas.setMaximum(500);
        jspanel2.setLayout(gridBagLayout2);
        jspanelvar2.setLayout(new GridBagLayout());
        jspanel1.setLayout(gridBagLayout3);
        jspanel3.setLayout(gridBagLayout4);
        jspanel4.setLayout(gridBagLayout5);
        jslvit.setMajorTickSpacing(100);
        jslvit.setPaintTicks(true);
        jslvit.setMinimum(10);
        jslvit.setMaximum(1000);
        // Replaces the tick spacing of 10 set above, so the step slider finally shows a major tick
        // every 50.
        jslpas.setMajorTickSpacing(50);
        jslpas.setPaintTicks(true);
        // These are applied after the ranges are set, so a preloaded value outside a range is
        // clamped by the slider model.
        jslpas.setValue(pas);
        jslvit.setValue(delai);
        jltrace.setDebugGraphicsOptions(0);
        jltrace.setToolTipText("Cliquez sur les objets dont l'affichage dont le tracé doit rester permanent !");
        jltrace.addListSelectionListener(new Geoanimchooser_jltrace_listSelectionAdapter(this));
        jLabel2.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 14));
        jLabel2.setIcon(new ImageIcon(geopalette.class.getResource("question.png")));
        jLabel2.setText("Choisissez les objets dont le tracé est persistant");
        jLabel2000.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        jLabel2000.setText("(utiliser la touche CTRL pour sélectionner plusieurs éléments) :");
        
        JPanel jpanel2000=new JPanel();
        jpanel2000.setLayout(new BorderLayout());
        jpanel2000.add(jLabel2,BorderLayout.NORTH);
        jpanel2000.add(jLabel2000,BorderLayout.SOUTH);
        //Placement des éléments de jspanel1
        jspanel1.add(jnom,   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
        jspanel1.add(jtnom,   new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 5), 0, 0));
        //Placement des éléments de jspanel2
        jspanel2.add(jcpoint,      new GridBagConstraints(1, 0, 1, 2, 1.0, 0.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(7, 0, 7, 0), 0, 0));
        jspanel2.add(jpoint,     new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(7, 5, 7, 0), 0, 0));
        //Placement des éléments de jspanel1
        jspanel1.add(jnom,    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
        jspanel1.add(jtnom,     new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 5), 0, 0));
        //Placement des éléments de jspanelvar2
        jspanelvar2.add(jcvariable,      new GridBagConstraints(1, 0, 1, 2, 1.0, 0.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(7, 0, 7, 0), 0, 0));
        jspanelvar2.add(jvariable,     new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(7, 5, 7, 0), 0, 0));
        
        
        // The content pane's GridLayout has this single child, so panel1 fills the dialog, with
        // the buttons in the south and the cards in the centre.
        getContentPane().add(panel1, null);
        panelsud=new JPanel();
        panel1.add(panelsud, BorderLayout.SOUTH);
        panelsud.add(jbprec, null);
        panelsud.add(jbsuiv, null);
        panelsud.add(jbterm, null);
        panelsud.add(jbannul, null);
        janim1=new JPanel();
        janim2=new JPanel();
        janim3=new JPanel();
        janimvar2=new JPanel();
        JPanel jpanim1=new JPanel();
        jpanim1.setLayout(new GridBagLayout());
        jpanim1.add(jbpoint,   new GridBagConstraints(1, 1, 3, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jpanim1.add(jbvariable,   new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        panelcentre.add(janim2,"janim2");
        panelcentre.add(janimvar2,"janimvar2");
        janim2.add(jPanel1,BorderLayout.CENTER);
        janimvar2.add(jPanelvar,BorderLayout.CENTER);
        janim1.setLayout(new BorderLayout());
        JLabel jlchoix=new JLabel("Paramétrage de l'animation");
        jlchoix.setIcon(new ImageIcon(geopalette.class.getResource("question.png")));
        janim1.add(jlchoix,BorderLayout.NORTH);
        janim1.add(jpanim1,BorderLayout.CENTER);
        // Preselects point animation when a point exists, otherwise variable; a variable animation
        // being edited keeps variable. If the variable button is disabled too, getselectedbouton
        // yields -1 and Next stays disabled.
        if (rapoint.size()>0 && animchoisie!=Animation.ANIMVAR)
            jbpoint.setSelected(true);
        else jbvariable.setSelected(true);
        janim2.setLayout(borderLayout2);
        janimvar2.setLayout(new BorderLayout());
        panelcentre.add(janim1, "janim1");
        panelcentre.setPreferredSize(new Dimension(300, 300));
        panelcentre.setMinimumSize(new Dimension(300, 300));
        // The ButtonGroup makes the two type buttons exclusive. Selecting one deselects the other,
        // and both item listeners refresh animchoisie.
        bganim1.add(jbpoint);
        bganim1.add(jbvariable);
        panel1.add(panelcentre, BorderLayout.CENTER);
        // Placement des éléments de la clé jspanel3
        jspanel3.add(jpas,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 5, 0, 0), 0, 0));
        jspanel3.add(jslpas, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jspanel3.add(jtpas,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(9, 0, 0, 0), 0, 0));
        // Placement des éléments de la clé jspanel4
        jspanel4.add(jvit,   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(9, 5, 0, 0), 0, 0));
        jspanel4.add(jtdelai,    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(9, 0, 0, 0), 0, 0));
        jspanel4.add(jslvit, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jspanel5.add(jcbboucle, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        janim1.add(jLabel1,BorderLayout.NORTH);
        janim2.add(jparam,BorderLayout.NORTH);
        janim2.add(jPanel1,BorderLayout.CENTER);
        janimvar2.add(jparam,BorderLayout.NORTH);
        janimvar2.add(jPanelvar,BorderLayout.CENTER);
        //Choix des objets dont le tracé est persistant
        janim3.setLayout(new BorderLayout());
        janim3.add(jpanel2000,BorderLayout.NORTH);
        
        panelcentre.add(janim3,"janim3");
        // Row j holds the name of objets element j. That correspondence is what lets selected
        // indices be turned back into objects.
        Vector vl=new Vector(objets.size());for(int j=0;j<objets.size();j++)vl.add(((Objetg)(objets.elementAt(j))).getname());
        // This new list replaces the field and is the one placed in the scroll pane, so its
        // selection listener has to be attached here.
        jltrace=new JList(vl);
        jltrace.addListSelectionListener(new Geoanimchooser_jltrace_listSelectionAdapter(this));
        jltrace.setVisibleRowCount(10);
        jltrace.setFixedCellHeight(15);
        // Several objects may be traced at once, selected with CTRL.
        jltrace.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        JScrollPane jpane=new JScrollPane(jltrace);
        jpane.setToolTipText("Pour sélectionner plusieurs objets, utilisez la touche CTRL");
        janim3.add(jpane,BorderLayout.CENTER);
        // Fills both text fields once from the initial slider values. After this, moving either
        // slider refreshes both fields.
        fairejt();
        jslpas.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
                fairejt();
            }
        }
        );
        jslvit.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
                fairejt();
            }
        }
        );
        // Starts on the type-choice card. makestep reads the preselected radio button into
        // animchoisie and enables Next only if a type is usable.
        stepencours=1;
        makestep();
        // Each edit of the name re-runs fairebas, so on step 2 Next is enabled only while the name
        // is non-empty and valid.
        jtnom.getDocument().addDocumentListener(new DocumentListener()
        {
            public void changedUpdate(DocumentEvent e)
            {
                fairebas();
            }
            public void insertUpdate(DocumentEvent e)
            {
                fairebas();
            }
            public void removeUpdate(DocumentEvent e)
            {
                fairebas();
            }
        }
        );
        
    }
    
    /**
     * For example, a step slider at 100 and a delay slider at 200 give "100" and "200 ms".
     */
    private void fairejt()
    {
        Integer i=new Integer(jslpas.getValue());
        jtpas.setText(i.toString());
        i=new Integer(jslvit.getValue());
        jtdelai.setText(i.toString()+" ms");
    }
    
    // Affiche la carte correspondant à l'étape courante de l'assistant
    private void makestep()
    {
        // Each case shows a card, then calls fairebas so the buttons match the new step.
        switch (stepencours)
        {
            case 1:
                cl.show(panelcentre, "janim1");
                getselectedbouton();
                fairebas();
                break;
            case 2:
                switch (animchoisie)
                {
                    case Animation.ANIMPOINT:
                        // Done here rather than in jbInit because a Swing component has one
                        // parent: adding the shared name, step, delay and loop panels moves them
                        // into the card for the chosen type. Going back and switching type moves
                        // them again.
                        jspanel2.add(jspanel1,   new GridBagConstraints(0, 0, 2, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
                        jPanel1.add(jspanel2, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 135, 20));
                        jPanel1.add(jspanel3, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), -110, -1));
                        jPanel1.add(jspanel4, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 155, 10));
                        jPanel1.add(jspanel5, new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
                        cl.show(panelcentre, "janim2");
                        break;
                    case Animation.ANIMVAR:
                        jspanelvar2.add(jspanel1,   new GridBagConstraints(0, 0, 2, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
                        jPanelvar.add(jspanelvar2,new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 135, 20));
                        jPanelvar.add(jspanel3, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), -110, -1));
                        jPanelvar.add(jspanel4, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 155, 10));
                        jPanelvar.add(jspanel5, new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
                        cl.show(panelcentre, "janimvar2");
                        break;
                }
                fairebas();
                break;
            // Only a recognised type reaches the trace-list card. With animchoisie at -1 the card
            // is left unchanged.
            case 3:
                switch (animchoisie)
                {
                    case Animation.ANIMPOINT:
                    case Animation.ANIMVAR:
                        cl.show(panelcentre, "janim3");
                        break;
                }
                fairebas();
                break;
        }
        
    }
    
    /**
     * For example, with existing names "a1" and "a2" while editing "a1", typing "a1" is valid and
     * "a2" is not. When creating, nomdep is empty, so every existing name is refused.
     */
    private boolean isnomvalide()
    {
        boolean valid=true;
        String c2=jtnom.getText();
        // The scan is skipped when there is no list of animations or the name is unchanged from
        // the edited one.
        if ((anims!=null)&&(!c2.equals(nomdep)))
        {
            int l=anims.size();
            for (int j=0;j<l;j++)
            {
                String c=((Animation)anims.elementAt(j)).getname();
                if (c.equals(c2))
                    valid=false;
            }
        }
	    // A double quote makes the name invalid regardless of uniqueness.
	    valid&=(c2.indexOf('"')==-1);
        return valid;
    }
    
    void cancel()
    {
        // Clearing the result lets the caller tell a cancelled dialog from one finished with ok.
        myanim=null;
        this.dispose();
    }
    
    /**
     * Builds the animation from the current widgets. Traced objects are stored by short name, not
     * as object references. With animchoisie outside ANIMPOINT and ANIMVAR, myanim keeps its
     * previous value.
     */
    void ok()
    {
        Vector v;
        int[] o;
        switch(animchoisie)
        {
            case Animation.ANIMPOINT:
                // Each selected row index goes back through objets to its object, and the object's
                // short name is what gets stored.
                o=jltrace.getSelectedIndices();
                v=new Vector(o.length);
                for (int j=0;j<o.length;j++)
                    v.addElement(((Objetg)objets.elementAt(o[j])).getshortname());
                // The combo's selected index is looked up in the parallel vector, which gives the
                // same object the combo shows.
                myanim=new Animsimple(jtnom.getText(),jslvit.getValue(),jslpas.getValue(),animchoisie,(Objetg)rapoint.elementAt(jcpoint.getSelectedIndex()),v,jcbboucle.isSelected());
                break;
            case Animation.ANIMVAR:
                o=jltrace.getSelectedIndices();
                v=new Vector(o.length);
                for (int j=0;j<o.length;j++)
                    v.addElement(((Objetg)objets.elementAt(o[j])).getshortname());
                myanim=new Animsimple(jtnom.getText(),jslvit.getValue(),jslpas.getValue(),animchoisie,(Objetg)ravariable.elementAt(jcvariable.getSelectedIndex()),v,jcbboucle.isSelected());
                break;
        }
        this.dispose();
        
    }
    
    /**
     * Gets the anim attribute of the Geoanimchooser object
     *
     * @return The anim value
     */
    public Animation getanim()
    {
        return myanim;
    }
    
    void jbprec_actionPerformed(ActionEvent e)
    {
        // Step 1 is the lowest step, so Previous does nothing there.
        if (stepencours>1)
        {
            stepencours--;
            makestep();
        }
    }
    
    void jbsuiv_actionPerformed(ActionEvent e)
    {
        // No upper bound is checked here. fairebas disables Next on step 3, so the step cannot
        // pass 3 through the button.
        stepencours++;
        makestep();
    }
    
    void jbpoint_itemStateChanged(ItemEvent e)
    {
        getselectedbouton();
         fairebas();
    }
    
    /**
     * Gives -1 when no enabled button is selected, ANIMPOINT for point and ANIMVAR for variable. A
     * selected but disabled button does not count.
     */
    private void getselectedbouton()
    {
        // Reset first, so that having no enabled, selected button gives -1.
        animchoisie=-1;
        if (jbpoint.isSelected()&&(jbpoint.isEnabled()))
            animchoisie=Animation.ANIMPOINT;
        if (jbvariable.isSelected()&&(jbvariable.isEnabled()))
            animchoisie=Animation.ANIMVAR;
    }
    void jbvariable_itemStateChanged(ItemEvent e)
    {
        getselectedbouton();
        fairebas();
    }
    /**
     * Sets the buttons for the current step. On step 1, Next is enabled only when a type is
     * chosen. On step 2, Previous is enabled, Next only while the name is valid, and Finish is
     * disabled. On step 3, Previous and Finish are enabled and Next is disabled. On steps 2 and 3,
     * an animchoisie of -1 leaves all buttons as they were.
     */
    private void fairebas()
    {
        switch (stepencours)
        {
            case 1:
                if (animchoisie==-1)
                    jbsuiv.setEnabled(false);
                else jbsuiv.setEnabled(true);
                jbprec.setEnabled(false);
                jbterm.setEnabled(false);
                break;
            case 2:

                switch (animchoisie)
                {
                    case Animation.ANIMPOINT:
                    case Animation.ANIMVAR:
                        jbprec.setEnabled(true);
    					String s=new String(jtnom.getText());
                        // An empty name is refused here, separately from isnomvalide, which does
                        // not check for an empty name.
                        if ((s.length()>0)&&isnomvalide())
                            jbsuiv.setEnabled(true);
                        else jbsuiv.setEnabled(false);
                        jbterm.setEnabled(false);
                        break;
                }
                break;
            case 3:
                switch (animchoisie)
                {
                    case Animation.ANIMPOINT:
                    case Animation.ANIMVAR:
                        jbprec.setEnabled(true);
                        jbsuiv.setEnabled(false);
                        jbterm.setEnabled(true);
                    break;
                }
                break;
        }
    }
    
    /**
     * Applies the same refresh as the two type-button handlers.
     */
    void jbconstr_itemStateChanged(ItemEvent e)
    {
        getselectedbouton();
        fairebas();
    }
    void jbannul_actionPerformed(ActionEvent e) 
    {
        cancel();
    }
    /**
     * Closing the window goes through cancel, so myanim is null afterwards. super still runs so
     * the dialog's normal closing behaviour follows.
     */
    protected void processWindowEvent(WindowEvent e) {
        if (e.getID()==WindowEvent.WINDOW_CLOSING) 
            cancel();
        super.processWindowEvent(e);
    }
    void jbterm_actionPerformed(ActionEvent e)
    {
        ok();
    }
    void jltrace_valueChanged(ListSelectionEvent e) 
    {
        // Highlighting needs the palette's drawing panel, which only the palette constructor
        // provides.
        if (parent!=null)
        {
            int[] o=jltrace.getSelectedIndices();
            for (int j=0;j<o.length;j++)
                parent.pdessin.surligne((Objetg)objets.elementAt(o[j]));
            parent.pdessin.repaint();
        }
    }
}
