/*
 * Window for viewing and editing the comments held by a Geodocmanager: it loads gdm.commentaires
 * into an editor pane and shows a checkbox bound to gdm.comauto. Checkbox clicks are written
 * straight back to gdm, while edited text only leaves the window when a caller asks for it through
 * getcommentaires.
 */
package elmevia;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;

public class Geocommentaires extends JFrame{
    Geodocmanager gdm;
    BorderLayout borderLayout1 = new BorderLayout();
    JCheckBox jcbauto = new JCheckBox();
    JEditorPane jedit = new JEditorPane();

    public Geocommentaires(Geodocmanager gdm) {
        try {
            this.gdm=gdm;
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public Geocommentaires() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        jcbauto.setText("Ouvrir automatiquement cette fen\u00EAtre au chargement de la figure");
        // The checkbox starts from the manager's current flag; later clicks are copied back by
        // jcbauto_actionPerformed.
        jcbauto.setSelected(gdm.comauto);
        jcbauto.addActionListener(new Geocommentaires_jcbauto_actionAdapter(this));
        getContentPane().setLayout(borderLayout1);
        jedit.setPreferredSize(new Dimension(400, 400));
        jedit.setText(gdm.commentaires);
        getContentPane().add(jcbauto,  BorderLayout.NORTH);
        getContentPane().add(jedit, BorderLayout.CENTER);

    }

    void jcbauto_actionPerformed(ActionEvent e) {
        gdm.comauto=jcbauto.isSelected();
    }

    public void setText(String s)
    {
        jedit.setText(s);
    }

    /**
     * Returns the editor's text as currently edited; nothing in this window writes it back to gdm.
     */
    public String getcommentaires(){return jedit.getText();}
}
