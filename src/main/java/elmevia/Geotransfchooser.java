/*
 * Lets the user pick one Transformation from a given Vector: the names are shown in a
 * single-selection list, and the chosen item's description appears in a read-only text area. OK,
 * Cancel or closing the window disposes the dialog and records in isvalide whether OK was used.
 * The caller then reads isvalide() and gettransf(). The Aide button opens helpfile as a URL in a
 * modal Geohelpviewer.
 */
package elmevia;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class Geotransfchooser extends JDialog {

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jpboutons = new JPanel();
  JPanel jpcenter = new JPanel();
  JButton jbcancel = new JButton();
  JButton jbok = new JButton();
  JList jltransf = new JList();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JTextArea jtdesc = new JTextArea();
  /**
   * Holds Transformation objects; the list rows are built in the same order, so a selected row
   * index is also an index into liste.
   */
  Vector liste;
  /**
   * Names of the transformations, in liste order, used as the list model.
   */
  Vector v=new Vector();
  /**
   * True only after OK; cancel and window closing set it to false.
   */
  boolean isvalide;
  JButton jbaide = new JButton();
  String helpfile;

  /**
   * Any exception from building the components is printed, and the dialog is still created and
   * titled.
   */
  public Geotransfchooser(Vector liste,String helpfile) throws HeadlessException {
    this.liste=liste;
    this.helpfile=helpfile;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    setTitle("Transformer...");
  }
  private void jbInit() throws Exception {
    getContentPane().setLayout(borderLayout1);
    jbcancel.setText("Annuler");
    jbcancel.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        jbcancel_actionPerformed(e);
      }
    });
    jbok.setText("OK");
    // Makes Enter inside the dialog press OK.
    getRootPane().setDefaultButton(jbok);
    jbok.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jbok_actionPerformed(e);
      }
    });
    jpcenter.setLayout(gridBagLayout1);
    jtdesc.setEditable(false);
    jtdesc.setText("");
    jtdesc.setColumns(40);
    jtdesc.setRows(3);
    jbaide.setToolTipText("Afficher l'aide en ligne");
    jbaide.setText("Aide");
    jbaide.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jbaide_actionPerformed(e);
      }
    });
    getContentPane().add(jpboutons, BorderLayout.SOUTH);
    getContentPane().add(jpcenter, BorderLayout.CENTER);
    jpboutons.add(jbok, null);
    jpboutons.add(jbcancel, null);
    jpboutons.add(jbaide, null);
    int j;
    for(j=0;j<liste.size();j++) {
      v.add(((Transformation)liste.elementAt(j)).getname());
    }
    // The list is created only after v is filled, so it shows every name.
    jltransf=new JList(v);
    jltransf.setVisibleRowCount(10);
    jltransf.setFixedCellHeight(15);
    jltransf.setToolTipText("Choisissez la tranformation à appliquer");
    jltransf.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    JScrollPane jpane = new JScrollPane(jltransf);
    JLabel jldesc=new JLabel("Choisissez la transformation à appliquer :");
    jpcenter.add(jldesc, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 20, 10, 20), 0, 0));
    jpcenter.add(jpane, new GridBagConstraints(0, 1, 1, 3, 1.0, 1.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 20, 10, 20), 0, 0));
    jpcenter.add(jtdesc, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 20, 10, 20), 0, 0));
    // Each selection change shows the description of the Transformation at the selected index.
    jltransf.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent event) {
        jtdesc.setText(((Transformation)liste.elementAt(jltransf.getSelectedIndex())).getdescription());
      };
    });
    // Selecting the first row fires the listener above, so a description is shown as soon as the
    // dialog opens.
    jltransf.setSelectedIndex(0);
  }

  /**
   * Relies on a row being selected, which the initial selection of row 0 provides when liste is
   * not empty.
   */
  public Transformation gettransf()
  {
    return (Transformation)liste.elementAt(jltransf.getSelectedIndex());
  }

  public boolean isvalide()
  {
    return isvalide;
  }

  void cancel() {
    isvalide=false;
    dispose();
  }

  void ok() {
    isvalide=true;
    dispose();
  }

  /**
   * Treats closing the window as Cancel before the default window handling runs.
   */
  protected void processWindowEvent(WindowEvent e) {
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      cancel();
    }
    super.processWindowEvent(e);
  }

  void jbok_actionPerformed(ActionEvent e) {
    ok();
  }
  void jbcancel_actionPerformed(ActionEvent e) {
    cancel();
  }

  /**
   * Opens helpfile in a modal 600 by 400 viewer placed by Placement; any failure, such as an
   * invalid URL, is caught and ignored, so the button then does nothing.
   */
  void jbaide_actionPerformed(ActionEvent e) {
      try {
        URL url = new URL(helpfile) ;
        Geohelpviewer ghv=new Geohelpviewer(url) ;
        ghv.setModal(true) ;
        ghv.pack();
        ghv.setSize(600,400);
        ghv.setLocation(Placement.getoptimalposition(ghv));
        ghv.show();
      } catch (Exception ex) {
      }
  }
}
