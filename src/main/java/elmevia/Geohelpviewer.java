/*
 * Shows HTML help pages in a read-only JEditorPane with browser-style Précédent, Suivant and
 * Sommaire buttons. History lives on two stacks. Following a link or going home pushes the current
 * page onto urlPrec and empties urlSuiv. Back and forward move the current page onto the opposite
 * stack before popping. A page that fails to load is replaced by an error text in the pane rather
 * than raising an error.
 */
package elmevia;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.net.URL;
import java.util.Stack;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class Geohelpviewer extends JDialog {
    final JEditorPane editorpane=new JEditorPane();

    JPanel jPanel1 = new JPanel();
    JButton jbprec = new JButton();
    JButton jbsuiv = new JButton();
    JButton jbaccueil = new JButton();
    /**
     * Untyped stacks of URLs; each entry is cast back to URL when popped.
     */
    Stack urlPrec=new Stack(),
    		urlSuiv=new Stack();

	/**
	 * setPage runs before the button bar is built. The link listener reacts only to ACTIVATED
	 * events, so hovering over a link changes nothing.
	 */
	public Geohelpviewer(URL url)
        throws HeadlessException {
        editorpane.setEditable(false);
        setTitle("Aide en ligne");
        Container contentPane = getContentPane();
        setPage(url);
        contentPane.add(new JScrollPane(editorpane), BorderLayout.CENTER);

        jbInit();
        editorpane.addHyperlinkListener(new HyperlinkListener() {
            public void hyperlinkUpdate(HyperlinkEvent event) {
                if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                    try {
						        	urlPrec.add(editorpane.getPage());
						        	urlSuiv.removeAllElements();
						        	editorpane.setPage(event.getURL());
                    }
                    catch (Exception e) {editorpane.setText("Fichier d'aide introuvable!"+e);}
                }
            }
        });
    }

    public void setPage(URL url) {
        try {
            editorpane.setPage(url);
        }
        catch (Exception e) {editorpane.setText("Fichier d'aide introuvable!\n"+e);}
    }

    /**
     * Builds only the button bar, with no scroll pane, no page and no link listener.
     */
    public Geohelpviewer() {
        try {
          jbInit();
        }
        catch(Exception e) {
          e.printStackTrace();
        }
      }

    private void jbInit()
    {
        jbprec.setToolTipText("Revenir à la page précédente de l'aide");
        jbprec.setText("Précédent");
        jbprec.addActionListener(new Geohelpviewer_jbprec_actionAdapter(this));
        jbsuiv.setText("Suivant");
        jbsuiv.addActionListener(new Geohelpviewer_jbsuiv_actionAdapter(this));
        jbaccueil.setToolTipText("Affiche la page d'accueil de l\'aide");
        jbaccueil.setText("Sommaire");
        jbaccueil.addActionListener(new Geohelpviewer_jbaccueil_actionAdapter(this));
        this.getContentPane().add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jbprec, null);
        jPanel1.add(jbsuiv, null);
        jPanel1.add(jbaccueil, null);
    }

	void jbaccueil_actionPerformed(ActionEvent e) {
			try {
				// The help index lives in the same archive as this bundled resource
				java.net.URL url = geopalette.class.getResource("help.png");
				String s = url.toString();
				String baseaide;
				// Cuts at the last '!', the jar separator. For example,
				// jar:file:/x/app.jar!/p/help.png gives jar:file:/x/app.jar, so home becomes
				// jar:file:/x/app.jar!/aide/index.html. Without a '!' the address has no protocol,
				// so new URL throws and the catch ignores it.
				int i = s.lastIndexOf("!");
				if (i >= 0)
					baseaide = s.substring(0,i);
				else
					baseaide = "";
	        	urlPrec.add(editorpane.getPage());
	        	urlSuiv.removeAllElements();
				setPage(new URL(baseaide+"!/aide/index.html"));
			}
			catch (Exception ex) {
				}
	}

	void jbprec_actionPerformed(ActionEvent e) {
			// Does nothing when there is no earlier page; otherwise the current page goes onto the
			// forward stack before the previous page is loaded.
			if (urlPrec.size()<=0) return;
			urlSuiv.push(editorpane.getPage());
			try {
				setPage((URL)urlPrec.pop());
			}
			catch (Exception ex) {
			}
	}

	void jbsuiv_actionPerformed(ActionEvent e) {
		// Mirror of jbprec_actionPerformed with the two stacks swapped.
		if (urlSuiv.size()<=0) return;
		urlPrec.push(editorpane.getPage());
		try {
			setPage((URL)urlSuiv.pop());
		}
		catch (Exception ex) {
			}
	}

}
