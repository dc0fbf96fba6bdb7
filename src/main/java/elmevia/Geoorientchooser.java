/*
 * Asks which way to turn to go from point a to point b: the trigonometric (counterclockwise) sense
 * or clockwise, offered as two radio buttons under a question label. OK sets valid and closes the
 * dialog; Annuler or the close box clear it. Afterwards getorientation returns 1 for
 * trigonometric, 0 for clockwise, or -1 if the choice was not confirmed.
 */
package elmevia;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class Geoorientchooser extends JDialog
{
    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JRadioButton[] jr;
    JLabel jLabel1 = new JLabel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    JButton jbok = new JButton();
    JButton jbcancel = new JButton();
    String message;
    boolean valid;
    ButtonGroup buttonGroup1 = new ButtonGroup();

 public Geoorientchooser(Frame frame, String title, boolean modal, Pointgeo a, Pointgeo b)
 {
    super(frame, title, modal);
    // message must be built before jbInit runs, because jbInit copies it into the label; a and b
    // must not be null.
    message="Pour aller du "+a.getname()+" au "+b.getname()+", il faut suivre";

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

 private void jbInit() throws Exception
 {
     panel1.setLayout(borderLayout2);
     getContentPane().setLayout(borderLayout1);
     jPanel1.setLayout(gridBagLayout1);
     jr=new JRadioButton[2];
     jr[0]=new JRadioButton();
     jr[1]=new JRadioButton();
     jr[0].setText("le sens trigonométrique");
     jr[1].setText("Le sens des aiguilles d'une montre");
     // The first button is preselected, so confirming without touching the buttons yields
     // orientation 1.
     jr[0].setSelected(true);
     jLabel1.setText(message);
     jLabel1.setIcon(new ImageIcon(geopalette.class.getResource("question.png")));
     jbok.setText("OK");
     jbok.addActionListener(new Geoorientchooser_jbok_actionAdapter(this));
     getRootPane().setDefaultButton(jbok);
     jbcancel.setText("Annuler");
     jbcancel.addActionListener(new Geoorientchooser_jbcancel_actionAdapter(this));
     this.getContentPane().add(panel1, BorderLayout.CENTER);
     panel1.add(jPanel1, BorderLayout.CENTER);
     for(int i=0;i<2;i++)
     {
         // The radios sit at grid rows 1 and 2, indented 30 pixels under the question in row 0;
         // the button group keeps only one of them selected.
         jPanel1.add(jr[i], new GridBagConstraints(0, i+1, 1, 1, 0.0, 0.0,
                                                   GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE,
                                                   new Insets(0, 30, 5, 0), 0, 0));
         buttonGroup1.add(jr[i]);
     }
     jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 0, 10, 0), 0, 0));
     panel1.add(jPanel2, BorderLayout.SOUTH);
     jPanel2.add(jbok, null);
     jPanel2.add(jbcancel, null);
 }

 public void ok()
 {
     valid=true;
     this.dispose();
 }

 public void cancel()
 {
     valid=false;
     this.dispose();
 }

 /**
  * Reads the radio state after the dialog closes; while valid is false it returns -1 whatever is
  * selected.
  */
 public int getorientation()
 {
     if (!valid) return -1;
     if(jr[0].isSelected()) return(1);
     else return(0);
 }

 void jbok_actionPerformed(ActionEvent e)
 {
     ok();
 }

 void jbcancel_actionPerformed(ActionEvent e)
 {
     cancel();
 }

 /**
  * Closing the window counts as cancel before the default handling runs.
  */
 protected void processWindowEvent(WindowEvent e)
 {
    if (e.getID() == WindowEvent.WINDOW_CLOSING)
    {
       cancel();
    }
    super.processWindowEvent(e);
 }
}
