/*
 * Keeps editable text as two groups of lines, before and after the string given by
 * observ.getobserv(), and draws them as one block with the cursor mapped into it.
 */
package elmevia;

import java.awt.Graphics2D;
import java.util.Vector;

public class Geoobserventer extends Geotextenter
{
    Observation observ;

    /** creates a Geoobserventer */
    public Geoobserventer(Geoaspecttexte gaspect, Observation myobserv, double posx, double posy)
    {
        // Each group needs at least one line. The cursor starts at the end of group 1's last line,
        // since ou is 1 and mylignes holds group 1 after the loop.
        String[] mylignes=null;
        this.gaspect=gaspect;
        observ=myobserv;
        String c="";
        observ=myobserv;
        this.posx=posx;
        this.posy=posy;

        lignes=new Vector[2]; //les lignes du texte à dessiner
        maxou=1;
        ou=1;
        for (int i=0;i<2;i++)
        {
            lignes[i]=new Vector<String>();
            mylignes=observ.gettexte(i);
            for (int j=0;j<mylignes.length;j++) lignes[i].add(mylignes[j]);
        }
        curligne=mylignes.length-1;
        curcolonne=mylignes[mylignes.length-1].length();
    }

    public String[] gettexte(int choix)
    {
        String[] s=new String[lignes[choix].size()];
        lignes[choix].copyInto(s);
        return(s);
    }

    /**
     * Joins group 0's last line, the observation and group 1's first line into one line. Example:
     * groups {"a","bc"} and {"d","ef"} with observation "X" give {"a","bcXd","ef"}; with ou=1,
     * curligne=0 and curcolonne=1 the cursor lands at row 1, column 4. Empty lines are added so
     * the cursor row exists.
     */
    public void dessine(Graphics2D g, double debx, double deby, double finx, double finy, int largeur, int hauteur)
    {
        int curseurx,curseury;
        Vector util=new Vector<String>(lignes[0]);
        String s=((String)util.lastElement()).concat(observ.getobserv());
        String s1=s+(String)lignes[1].firstElement();

        util.removeElementAt(util.size()-1);
        util.add(s1);
        for (int i=1;i<lignes[1].size();i++) util.add(lignes[1].elementAt(i));

        if (ou==0)
        {
            curseurx=curcolonne;
            curseury=curligne;
        }
        else
        {
            curseury=curligne+lignes[0].size()-1;
            if (curligne==0) curseurx=s.length()+curcolonne;
            else curseurx=curcolonne;
        }

        while (curseury>=util.size()) util.add("");

        mydessin(g,debx, deby, finx, finy, largeur, hauteur,
                 util, curseurx, curseury);
    }
}
