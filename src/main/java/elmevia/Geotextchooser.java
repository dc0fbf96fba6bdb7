/*
 * Dialog for choosing the font family, size and style of a text aspect, with a live preview. The
 * constructor keeps a copy of the given aspect and builds the controls through jbInit. evenement
 * reads the three controls, writes a new font into the edited aspect and repaints the preview
 * panel. OK applies the controls once more before closing. Annuler, or closing the window, points
 * the held aspect back to the copy, so getaspecttexte returns the aspect that matches how the
 * dialog was left.
 */
package elmevia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class Geotextchooser extends JDialog{
    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    Geoaspecttexte gaspect;
    Geoaspecttexte gaspectold;
    String helpfile;

    /**
     * The copy is taken before jbInit, which reads the aspect's font to preset the controls. Any
     * exception thrown while building is printed, and pack is then skipped.
     */
    public Geotextchooser(Frame frame, String title, boolean modal, Geoaspecttexte gaspect,String helpfile) {
        super(frame, title, modal);
        this.helpfile=helpfile;
        gaspectold=new Geoaspecttexte(gaspect);
        this.gaspect=gaspect;
        try {
            jbInit();
            pack();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public Geotextchooser() {
        this(null, "", false, null,"");
    }
    /**
     * The component fields declared further down already hold their objects here, because field
     * initializers run before the constructor body that calls this method; only jpaffiche is
     * created here.
     */
    private void jbInit() throws Exception {
        panel1.setLayout(borderLayout1);
        jpcontrol.setLayout(gridBagLayout1);
        jLabel1.setText("Fonte :");
        jLabel2.setText("Taille :");
        jLabel3.setText("Aspect :");
        jttaille.setMinimumSize(new Dimension(57, 21));
        jttaille.setPreferredSize(new Dimension(120, 21));
        jttaille.setText("");
        jcfont.setMinimumSize(new Dimension(120, 21));
        jcfont.setPreferredSize(new Dimension(120, 21));
        jcaspect.setMinimumSize(new Dimension(120, 21));
        jcaspect.setPreferredSize(new Dimension(120, 21));
        
        String fontList[] = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
        
        // Every font family installed in the local graphics environment becomes a choice.
        for (int i=0 ;i<fontList.length;i++){
            jcfont.addItem(fontList[i]);
        }
        
        jcfont.setSelectedItem(gaspect.getfont().getFamily());
        jcfont.addActionListener(new Geotextchooser_jcfont_actionAdapter(this));
        jcfont.addItemListener(new Geotextchooser_jcfont_itemAdapter(this));
        jcaspect.addItem("Normal");
        jcaspect.addItem("Gras");
        jcaspect.addItem("Italique");
        jcaspect.addItem("Gras et italique");
        // The four entries are ordered so that their index equals the Font style value: 0 plain, 1
        // bold, 2 italic, 3 bold plus italic. evenement relies on the same mapping when it reads
        // getSelectedIndex.
        jcaspect.setSelectedIndex(gaspect.getfont().getStyle());
        jcaspect.addItemListener(new Geotextchooser_jcaspect_itemAdapter(this));
        jttaille.setText(""+gaspect.getfont().getSize());
        jttaille.addActionListener(new Geotextchooser_jttaille_actionAdapter(this));
        jpaffiche=new StringPanel(this,gaspect.getfont(),gaspect.getcouleur());
        jpaffiche.setPreferredSize(new Dimension(400, 200));
        jbok.setText("OK");
        jbok.addActionListener(new Geotextchooser_jbok_actionAdapter(this));
        jbcancel.setText("Annuler");
        jbcancel.addActionListener(new Geotextchooser_jbcancel_actionAdapter(this));
        jbaide.setToolTipText("Afficher l'aide en ligne");
        jbaide.setText("Aide");
        jbaide.addActionListener(new Geotextchooser_jbaide_actionAdapter(this));
        getContentPane().add(panel1);
        panel1.add(jpcontrol, BorderLayout.NORTH);
        panel1.add(jpaffiche, BorderLayout.CENTER);
        jpcontrol.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 10, 10));
        jpcontrol.add(jcfont, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
        jpcontrol.add(jttaille, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
        jpcontrol.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 10, 10));
        jpcontrol.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 10, 10));
        jpcontrol.add(jcaspect, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
        panel1.add(jpsud, BorderLayout.SOUTH);
        this.getRootPane().setDefaultButton(jbok);
        jpsud.add(jbok, null);
        jpsud.add(jbcancel, null);
        jpsud.add(jbaide, null);
    }
    
    private static final class StringPanel extends JPanel{
    	private final Geotextchooser owner;
        Font f;
        Color c;
        
        public StringPanel(Geotextchooser owner, Font f, Color c){
            this.owner=owner;
            this.f=f;
            this.c=c;
        }
        
        public void setfont(Font f){
            this.f=f;
        }
        
        public void setcouleur(Color c){
            this.c=c;
        }

        /**
         * Paints the panel white, then draws "Elmevia" in the chosen font and colour. The metrics
         * are fetched again after setFont so that the baseline sits at the height of the string's
         * bounds in that font, which keeps the top of the text inside the panel.
         */
        public void paint(Graphics g){
            FontMetrics fm =((Graphics2D)g).getFontMetrics();
            g.setColor(Color.white);
            g.fillRect(0,0,getSize().width,getSize().height);
            g.setFont(f);
            fm =((Graphics2D)g).getFontMetrics();
            g.setColor(c);
            g.drawString("Elmevia", 10, (int)Math.round(fm.getStringBounds("Elmevia", g).getHeight()));
        }
    }

    JPanel jpcontrol = new JPanel();
    StringPanel jpaffiche;
    JLabel jLabel1 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JComboBox jcfont = new JComboBox();
    JTextField jttaille = new JTextField();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JComboBox jcaspect = new JComboBox();
    JPanel jpsud = new JPanel();
    JButton jbok = new JButton();
    JButton jbcancel = new JButton();
    JButton jbaide = new JButton();


    /**
     * The size defaults to 12: a number outside 1 to 120, or text that is not an integer, resets
     * both sz and the field to 12, so "200" and "abc" both become 12 before the font is built.
     */
    public void evenement(){
        int sz=12;
        try{
            sz=(Integer.parseInt(jttaille.getText()));
            if (sz<1||sz>120)  {sz=12;jttaille.setText("12");}
        }
        catch(Exception se) {jttaille.setText("12");}

        // The size is parsed again from the field rather than taken from sz. After the checks
        // above, the field always holds a parsable integer.
        gaspect.setfont(new Font((String)jcfont.getSelectedItem(),jcaspect.getSelectedIndex(),
        Integer.parseInt(jttaille.getText())));
        jpaffiche.setfont(gaspect.getfont());
        jpaffiche.repaint();
    }

    /**
     * Points the reference returned by getaspecttexte back to the copy taken at construction, then
     * closes the dialog.
     */
    void cancel(){
        gaspect=gaspectold;
        dispose();
    }

    /**
     * Applies the controls once more, so a size typed without pressing Enter is taken into account
     * before closing.
     */
    void ok(){
        evenement();
        dispose();
    }


    void jbok_actionPerformed(ActionEvent e) {
        ok();
    }

    void jbcancel_actionPerformed(ActionEvent e) {
        cancel();
    }


    /**
     * Closing through the window frame counts as a cancel; the event is still passed on to JDialog
     * afterwards.
     */
    protected void processWindowEvent(WindowEvent e) {
        if (e.getID() ==   WindowEvent.WINDOW_CLOSING) cancel();
        super.processWindowEvent(e);
    }

    public Geoaspecttexte getaspecttexte(){
        return gaspect;
    }

    /**
     * The help path is turned into a URL and shown in a modal 600 by 400 viewer placed by
     * Placement. A malformed URL, or any failure while opening it, leaves the dialog unchanged.
     */
    void jbaide_actionPerformed(ActionEvent e) {
        try{
            URL url =new URL(helpfile);
            Geohelpviewer ghv=new Geohelpviewer(url);
            ghv.setModal(true);
            ghv.pack();
            ghv.setSize(600,400);
            ghv.setLocation(Placement.getoptimalposition(ghv));
            ghv.show();
        }
        catch(Exception ex){/* Aide indisponible : l'erreur est ignorée. */}
    }
}
