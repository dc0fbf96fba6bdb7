/*
 * Dialog that asks the user to pick one object from a list. One constructor phrases the question
 * around a point lying on several objects, the other around passing from one point to another.
 * Each constructor sets the message and the list, then jbInit builds one radio button per object
 * in a single ButtonGroup, with the first button preselected. OK stores the selected object;
 * Cancel or closing the window stores null; both dispose the dialog. The caller reads the choice
 * with getobjet once the dialog has closed.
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

public class Geoaccueilchooser extends JDialog {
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
  Objetg[] myobj;
  Objetg returnobj;
  ButtonGroup  buttonGroup1 = new ButtonGroup();
  /**
   * Exceptions from jbInit are printed and not rethrown, so the caller still receives a dialog
   * even if building it failed.
   */
  public Geoaccueilchooser(Frame frame, String title, boolean modal, Pointgeo p, Objetg[] liste) {
    super(frame, title, modal);
        message="Le point "+p.getshortname()+" est sur plusieurs objets : quelle tangente tracer?";
        myobj = liste;
    try  {
      jbInit();
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
    public Geoaccueilchooser(Frame frame, String title, boolean modal, Pointgeo a, Pointgeo b, Objetg[] liste) {
    super(frame, title, modal);
    message="Pour aller du "+a.getname()+" au "+b.getname()+", il faut passer par";
        myobj = liste;
    try  {
      jbInit();
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  public Geoaccueilchooser()  {
    this(null, "", false,null,null);
  }
  private void jbInit() throws Exception  {
    panel1.setLayout(borderLayout2);
    getContentPane().setLayout(borderLayout1);
    jPanel1.setLayout(gridBagLayout1);
    // liste must hold at least one object, since jr[0] is selected unconditionally; an empty list
    // makes jr[0] throw, and the constructor's catch prints it.
    jr = new JRadioButton[myobj.length];
    for (int i=0;i<myobj.length;i++) {
       jr[i] = new JRadioButton();
       jr[i].setText(myobj[i].getname());
    }
    jr[0].setSelected(true);
    jLabel1.setText(message);
    // The icon is loaded as a resource relative to the geopalette class.
    jLabel1.setIcon(new ImageIcon(geopalette.class.getResource("question.png")));
    jbok.setText("OK");
    jbok.addActionListener(new Geoaccueilchooser_jbok_actionAdapter(this));
    getRootPane().setDefaultButton(jbok);
    jbcancel.setText("Annuler");
    jbcancel.addActionListener(new Geoaccueilchooser_jbcancel_actionAdapter(this));
    getContentPane().add(panel1, BorderLayout.CENTER);
    panel1.add(jPanel1, BorderLayout.CENTER);
    for(int i=0;i<myobj.length;i++) {
    // Buttons take grid rows 1 to n, and the label added after the loop takes row 0, so the
    // message sits above every choice.
    jPanel1.add(jr[i], new GridBagConstraints(0, i+1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 30, 5, 0), 0, 0));
       buttonGroup1.add(jr[i]);
    }
    jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 10, 0), 0, 0));
    panel1.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(jbok, null);
    jPanel2.add(jbcancel, null);
  }

  public void ok() {
     /* Que l'utilisateur soit d'accord ou qu'il n'y ait qu'une seule possibilité */
     for (int i=0;i<myobj.length;i++) if (jr[i].isSelected()) returnobj=myobj[i];
     dispose();
  }

  public void cancel() {
    returnobj = null;
    dispose();
  }

  public Objetg getobjet() {
    return returnobj;
  }

  void jbok_actionPerformed(ActionEvent e) {
    ok();
  }

  void jbcancel_actionPerformed(ActionEvent e) {
    cancel();
  }

  protected void processWindowEvent(WindowEvent e) {
    // Closing the window counts as a cancel, so getobjet returns null before the default close
    // handling runs.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {cancel();}
    super.processWindowEvent(e);
  }
}
