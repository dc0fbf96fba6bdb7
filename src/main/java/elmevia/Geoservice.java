package elmevia;

import java.awt.Dimension;
import java.awt.geom.Rectangle2D;

import javax.swing.JOptionPane;

/**
 * * Classe destinée à regrouper toutes les fonctions diverses n'ayant pas toujours leur place dans une classe plutôt qu'une autre.
 * Ce ne sont que des fonctions statiques, cette classe n'a donc pas besoin d'être instanciée.
 *
 */


public class Geoservice{
        
        /************************************************************/
        /***************** Initialisation du repère *****************/
        /************************************************************/
        
        /**
         * Ajuste les coordonnées du repère selon les bornes de ce dernier, ses dimensions et son options d'orthonormalité
         * @param gdm le repère à repositionner
         * @param d les dimensions de la zone d'affichage
         * @return true si le repère est bien placé, c'est toujours le cas si gdm n'est pas orthonormé
         */
        
        public static boolean ajustedim(Geodocmanager gdm, Dimension d){
	        // Only an orthonormal frame is adjusted. Otherwise the bounds are left as they are and
	        // the method still reports success.
	        double oldy,olfy,rapport;
            double oldx,olfx;
            
            if (gdm.orth){
                // A display with no width or no height gives no ratio, so the frame is left
                // untouched and false is returned.
                if (d.width==0 || d.height==0)
                    return false;
                // The y extent is first made equal to the x extent times height/width, keeping the
                // y centre. Example: x from 0 to 10 on a 200x100 display gives rapport 0.5, so y
                // gets an extent of 5.
                rapport = (double)d.height/d.width;
                
                // The old y bounds are kept because deby is overwritten before finy is computed,
                // and finy must use the original centre.
                oldy=gdm.deby;olfy=gdm.finy;
                gdm.deby= (gdm.deby+gdm.finy)/2 - (gdm.finx-gdm.debx)*rapport/2;
                gdm.finy= (oldy+olfy)/2 + (gdm.finx-gdm.debx)*rapport/2;
                
                // If the new y extent would hide part of the requested y range, y is restored and
                // x is widened instead, so the requested box always stays visible. Continuing the
                // example with y from 0 to 10: y would shrink to 5, so y stays 0..10 and x becomes
                // -5..15, an extent of 10 x 200/100 = 20.
                if (gdm.finy-gdm.deby < olfy-oldy) { /* On laisse afficher une zone plus grande que prévu */
                    gdm.deby=oldy;gdm.finy=olfy;
                    rapport =(double)d.width/d.height;
                    // debx changes before finx is computed, so the original x centre is kept here
                    // for the same reason as for y.
                    oldx=gdm.debx;olfx=gdm.finx;
                    gdm.debx= (gdm.debx+gdm.finx)/2 - (gdm.finy-gdm.deby)*rapport/2;
                    gdm.finx= (oldx+olfx)/2 + (gdm.finy-gdm.deby)*rapport/2;
                }
            }
            return true;
        }
        
        /**
         * Zoom d'une espérience autour du centre du repère, les étendues du repère sont multipliées par factor.
         * @param factor facteur appliqué aux étendues du repère
         * @param gdm gestionnaire de repère concerné
         */
        
        public static void zoom(double factor,Geodocmanager gdm){
            // Extents are scaled around the centre, so a factor above 1 shows a larger area and a
            // factor below 1 a smaller one. Example: x from 0 to 10 with factor 1.2 becomes -1 to
            // 11.
            double ecartx = gdm.finx - gdm.debx;
            double ecarty = gdm.finy - gdm.deby;
            
            double milieux = (gdm.debx + gdm.finx)/2;
            double milieuy = (gdm.deby + gdm.finy)/2;
            
            gdm.debx = (milieux - ecartx*factor/2) ;
            gdm.finx = (milieux + ecartx*factor/2) ;
            gdm.deby =(milieuy - ecarty*factor/2);
            gdm.finy = (milieuy + ecarty*factor/2);
        }
        
        /**
         * Zoom automatique d'une espèrence, it permet d'afficher toutes les données actuellement sur l'espérience.
         * une fois le calcul des paramètres du repère réalisé, le zoom est effectué autour de la nouvelle zone délimité.
         * Le zoom avant d'augmenter de facteur 1.2 et refusé si les changements arrivent au delà d'un zoom avant de facteur 10 ou arrière de facteur 10.
         * @param objets les objets à afficher dans la nouvelle fenètre
         * @param gdm le gestionnaire de repère concerné par le zoom
         */
        
        public static void zoomauto(GeoVector objets,Geodocmanager gdm){
            Pointgeo p;
			boolean first=true;
            /*On détermine la zone de l'expérience */
            
            Geodocmanager oldgdm =new Geodocmanager(gdm);
	        // oldgdm keeps the frame as it was, so the change can be measured and undone. The
	        // first visible object sets all four bounds, and every later one can only widen them.
	        for(int i =0;i<objets.size();i++){  // On itère sur tous les objets prensents dans le geodocument
	            
                // The type tests are separate ifs, not else-ifs, so every test runs for each
                // object. Hidden objects are skipped except texts.
                if (objets.get(i) instanceof Pointgeo && ((Pointgeo)objets.get(i)).getvisible()){
	                p = (Pointgeo)objets.get(i);
	                
                    if (first){
                    	gdm.debx=p.getx();gdm.finx=p.getx();gdm.finy=p.gety();gdm.deby=p.gety();
                        first=false;
	                }
                    else{
                        if(p.getx() < gdm.debx) {gdm.debx = p.getx();}
                        if(p.getx() > gdm.finx) {gdm.finx = p.getx();}
                        if(p.gety() < gdm.deby) {gdm.deby = p.gety();}
                        if(p.gety() > gdm.finy) {gdm.finy = p.gety();}
                    }
                }
                    // A circle contributes its bounding square, centre plus and minus the radius.
                    if (objets.get(i) instanceof Cerclegeo && ((Cerclegeo)objets.get(i)).getvisible()){
	                    Cerclegeo c = (Cerclegeo)objets.get(i);
	                    
                        if (first){
                            gdm.debx=c.getp().getx() - c.getr();
                            gdm.finx=c.getp().getx() + c.getr();
                            gdm.deby=c.getp().gety() - c.getr();
                            gdm.finy=c.getp().gety() + c.getr();
                            first=false;
	                    }
                        else{
                            if (c.getp().getx() - c.getr() < gdm.debx) {gdm.debx=c.getp().getx() - c.getr();};
                            if (c.getp().gety() - c.getr() < gdm.deby) {gdm.deby=c.getp().gety()-c.getr();}
                            if (c.getp().getx() + c.getr() > gdm.finx) {gdm.finx=c.getp().getx() + c.getr();}
                            if (c.getp().gety() + c.getr() > gdm.finy) {gdm.finy=c.getp().gety()+c.getr();}
                        }
                    }
                    // Segment and vector ends are not ordered, so both ends are tested against
                    // each bound.
                    if (objets.get(i) instanceof Segment && ((Objetg)objets.get(i)).getvisible()){
	                    Segment s = (Segment)objets.get(i);
	                    
                        if (first){
                            if (s.getp1().getx() < s.getp2().getx()) {gdm.debx=s.getp1().getx();gdm.finx=s.getp2().getx();}
                            else {gdm.debx=s.getp2().getx();gdm.finx=s.getp1().getx();}
                            
                            if (s.getp1().gety() < s.getp2().gety()) {gdm.deby=s.getp1().gety();gdm.finy=s.getp2().gety();}
                            else {gdm.deby=s.getp2().gety();gdm.finy=s.getp1().gety();}
                            
                            first=false;
                            
                        }
                        else {
                            if (s.getp1().getx() < gdm.debx) {gdm.debx=s.getp1().getx();}
                            if (s.getp2().getx() < gdm.debx) {gdm.debx=s.getp2().getx();}
                            if (s.getp1().getx() > gdm.finx) {gdm.finx=s.getp1().getx();}
                            if (s.getp2().getx() > gdm.finx) {gdm.finx=s.getp2().getx();}
                            
                            if (s.getp1().gety() < gdm.deby) {gdm.deby=s.getp1().gety();}
                            if (s.getp2().gety() < gdm.deby) {gdm.deby=s.getp2().gety();}
                            if (s.getp1().gety() > gdm.finy) {gdm.finy=s.getp1().gety();}
                            if (s.getp2().gety() > gdm.finy) {gdm.finy=s.getp2().gety();}
                        }
                    }
                    if (objets.get(i) instanceof Vecteurgeo && ((Objetg)objets.get(i)).getvisible()){
	                    Vecteurgeo v = (Vecteurgeo)objets.get(i);
	                    
                        if (first){
                            if (v.getp1().getx() < v.getp2().getx()) {gdm.debx=v.getp1().getx();gdm.finx=v.getp2().getx();}
                            else {gdm.debx=v.getp2().getx();gdm.finx=v.getp1().getx();}
                            
                            if (v.getp1().gety() < v.getp2().gety()) {gdm.deby=v.getp1().gety();gdm.finy=v.getp2().gety();}
                            else {gdm.deby=v.getp2().gety();gdm.finy=v.getp1().gety();}
                            
                            first=false;
                            
                        }
                        else {
                            if (v.getp1().getx() < gdm.debx) {gdm.debx=v.getp1().getx();}
                            if (v.getp2().getx() < gdm.debx) {gdm.debx=v.getp2().getx();}
                            if (v.getp1().getx() > gdm.finx) {gdm.finx=v.getp1().getx();}
                            if (v.getp2().getx() > gdm.finx) {gdm.finx=v.getp2().getx();}
                            
                            if (v.getp1().gety() < gdm.deby) {gdm.deby=v.getp1().gety();}
                            if (v.getp2().gety() < gdm.deby) {gdm.deby=v.getp2().gety();}
                            if (v.getp1().gety() > gdm.finy) {gdm.finy=v.getp1().gety();}
                            if (v.getp2().gety() > gdm.finy) {gdm.finy=v.getp2().gety();}
                            
                        }
                    }
                    // For this curve the x range comes from getdx and getfx, and the y range from
                    // its evaluated minimum and maximum.
                    if (objets.elementAt(i) instanceof Courberep && ((Objetg)objets.elementAt(i)).getvisible()){
	                    Courberep cr = (Courberep)objets.elementAt(i);
	                    
                        if (first){
                            gdm.debx = cr.getdx();
                            gdm.finx = cr.getfx();
                            gdm.deby = cr.evaluemin();
                            gdm.finy = cr.evaluemax();
                            first=false;
                        }
                        else{
                            if (cr.getdx()<gdm.debx) {gdm.debx=cr.getdx();}
                            if (cr.getfx()>gdm.finx) {gdm.finx=cr.getfx();}
                            if (cr.evaluemax()>gdm.finy) {gdm.finy=cr.evaluemax();
                            }
                            if (cr.evaluemin()<gdm.deby) {gdm.deby=cr.evaluemin();}
                        }
                    }
                    // A parametric curve supplies its own extremes in both x and y.
                    if (objets.elementAt(i) instanceof Courbeparam && ((Objetg)objets.elementAt(i)).getvisible()){
	                    Courbeparam cp = (Courbeparam)objets.elementAt(i);
	                    
                        if (first){
                            gdm.debx = cp.evalueminx();
                            gdm.finx = cp.evaluemaxx();
                            gdm.deby = cp.evalueminy();
                            gdm.finy = cp.evaluemaxy();
                            first=false;
                        }
                        else{
                            if (cp.evalueminx()<gdm.debx) {gdm.debx=cp.evalueminx();}
                            if (cp.evaluemaxx()>gdm.finx) {gdm.finx=cp.evaluemaxx();}
                            if (cp.evaluemaxy()>gdm.finy) {gdm.finy=cp.evaluemaxy();}
                            if (cp.evalueminy()<gdm.deby) {gdm.deby=cp.evalueminy();}
                        }
                    }
                    // Lines have no bounds of their own, so only their pairwise intersections are
                    // used. Starting j at i+1 takes each pair once.
                    if (objets.get(i) instanceof Droite && ((Objetg)objets.get(i)).getvisible()){
	                    Droite d1 = (Droite)objets.get(i); // On prend en compte les intersections avec les droites suivantes
                        Droite d2;
                        
                        for(int j = i+1; j<objets.size();j++){
	                        if (objets.get(j) instanceof Droite && ((Objetg)objets.get(j)).getvisible()){
	                            d2=(Droite)objets.get(j);
	                            p=new Pointinterdroite("",null,null, d1, d2);
	                            // Pairs without an intersection point add nothing.
	                            if (!p.getimpossible()){
                                    // The bounds before this point are saved so an outlying
                                    // intersection can be rolled back.
                                    double oldx = gdm.debx;
                                    double olfx = gdm.finx;
                                    double oldy = gdm.deby;
                                    double olfy = gdm.finy;
                                    /* On teste si le point est pas trop éloigné */
                                    
	                                if (first){
	                                    gdm.debx=p.getx();gdm.finx=p.getx();gdm.finy=p.gety();gdm.deby=p.gety();
	                                    first=false;
	                                }
	                                else {
	                                    if(p.getx() < gdm.debx) {gdm.debx=p.getx();}
	                                    if(p.getx() > gdm.finx) {gdm.finx=p.getx();}
	                                    if(p.gety() < gdm.deby) {gdm.deby=p.gety();}
	                                    if(p.gety() > gdm.finy) {gdm.finy=p.gety();}
	                                }
                                    
                                    /* Si l'intersection agrandit la zone de plus d'un facteur 3, on la considère comme aberrante et on l'ignore. */
                                    
                                    if (3*(olfy-oldy)<gdm.finy-gdm.deby || 3*(olfx-oldx)<gdm.finx-gdm.debx) {
                                        // Example: with x from 0 to 4, an intersection at x = 20
                                        // widens x to an extent of 20, which is more than 3 x 4,
                                        // so all four bounds are restored.
                                        gdm.debx=oldx;
                                        gdm.deby=oldy;
                                        gdm.finx=olfx;
                                        gdm.finy=olfy;
	                                    
                                    }
                                }
                            }
                        }
                    }
                    
                    
                    // Texts are counted whatever their visibility. The rectangle from getzoomauto
                    // is read as bounds, not as position and size: x is the left edge, width the
                    // right edge, y the top and height the bottom.
                    if (objets.get(i) instanceof Texte){
                        Rectangle2D r = (((Texte)objets.get(i)).getzoomauto());
                        if (first){
                        	gdm.debx=r.getX();gdm.finx=r.getWidth();gdm.finy=r.getY();gdm.deby=r.getHeight();
                            first=false;
	                    }
                        else {
                            if(r.getX() < gdm.debx) {gdm.debx=r.getX();}
                            if(r.getWidth() > gdm.finx) {gdm.finx=r.getWidth();}
                            if(r.getY() > gdm.finy) {gdm.finy=r.getY();}
                            if(r.getHeight() < gdm.deby) {gdm.deby=r.getHeight();}
                        }
                    }
                    
	        }
            /* On prévoit tous les problèmes possibles du zoom automatique */
            
            if(gdm.debx==gdm.finx){
                // A zero extent, such as a single point, is widened to 0.2 so that neither area
                // below is zero.
                gdm.debx=gdm.debx-0.1;
                gdm.finx=gdm.finx+0.1;
	        }
            if(gdm.deby==gdm.finy){
                gdm.deby=gdm.deby-0.1;
                gdm.finy=gdm.finy+0.1;
	        }
            
            
            /* On s'assure que le zoom n'est pas trop grand en vérifiant l'aire du repère */
            
            double depart = (gdm.finx-gdm.debx)*(gdm.finy-gdm.deby);
            // depart is the new area and arrivee the previous one. Example: a previous 10 x 10
            // view against a single point's 0.2 x 0.2 gives 100 / 0.04 = 2500, so the change is
            // refused.
            double arrivee = (oldgdm.finx-oldgdm.debx)*(oldgdm.finy-oldgdm.deby);
            
            // The ratio is checked before the 1.2 margin is added. With no visible object the
            // bounds never changed, so the ratio is 1 and the view is only enlarged by 1.2, an
            // extent of 10 becoming 12.
            if ((arrivee/depart)>10 || (depart/arrivee)>10){
                JOptionPane.showMessageDialog(null, "Le zoom automatique aurait trop modifié l'affichage. Opération annulée.", "Erreur", JOptionPane.INFORMATION_MESSAGE ); /* On précise que l'opération a été annulé à l'utilisateur */
                // The old bounds are copied back field by field because gdm is the caller's
                // object; reassigning the parameter would not reach it.
                gdm.deby=oldgdm.deby;gdm.debx=oldgdm.debx;gdm.finy=oldgdm.finy;gdm.finx=oldgdm.finx;
	        }
            else
            	zoom(1.2,gdm);
	    }
        
        
        /**
         * Permet d'obtenir un nom à donner à un nouveau point. Peux soit être totalement automatique,
         * soit dicté par l'utilisateur.
         * @param nommageautopoint à préciser selon la préférence de l'utilisateur permet de choisir si le nom doit etre proposé ou non
         * @param pal la palette où le nom doit s'afficher
         * @param objets le géovecteur où va être stocké le nom
         */

        public static String nompoint(boolean nommageautopoint, geopalette pal, GeoVector objets){
        	String nomobj;
        	
            // Automatic naming takes the suggestion directly. Otherwise the dialog repeats,
            // offering a fresh suggestion each time, until validname accepts the name or the user
            // cancels. A cancel returns null, which callers must handle.
            if (nommageautopoint) {
                nomobj= objets.proposepoint('A');
            }
            else {
            	for(nomobj=JOptionPane.showInputDialog(pal, "Nom du point :", objets.proposepoint('A'));nomobj!= null && (!objets.validname(nomobj));
                nomobj=JOptionPane.showInputDialog(pal, "Ce nom existe déjà ou est réservé. Proposez un autre nom.", objets.proposepoint('A')));
            }
            return nomobj;
	    }
        
        
        
        /**
         * Permet d'obtenir un nom à donner à un nouveau cercle. Peux soit être totalement automatique,
         * soit dicté par l'utilisateur.
         * @param nommageautomatique à préciser selon la préférence de l'utilisateur permet de choisir si le nom doit etre proposé ou non
         * @param pal la palette où le nom doit s'afficher
         * @param objets le géovecteur où va être stocké le nom
         */
        
        public static String nomcercle(boolean nommageautomatique, geopalette pal, GeoVector objets){
        	String nomobj;
            // Same scheme as nompoint: null on cancel, otherwise a name accepted by validname.
            if (nommageautomatique){
                nomobj=objets.proposecercle();
            }
            else {
            	for(nomobj=JOptionPane.showInputDialog(pal, "Nom du cercle :", objets.proposecercle());nomobj!= null && (!objets.validname(nomobj));
                nomobj=JOptionPane.showInputDialog(pal, "Ce nom existe déjà, ou est réservé. Proposez un autre nom.", objets.proposecercle()));
            }
            return nomobj;
	    }
        
        
        /**
         * Permet d'obtenir un nom à donner à un nouvelle courbe. Peux soit être totalement automatique,
         * soit dicté par l'utilisateur.
         * @param nommageautomatique à préciser selon la préférence de l'utilisateur permet de choisir si le nom doit etre proposé ou non
         * @param pal la palette où le nom doit s'afficher
         * @param objets le géovecteur où va être stocké le nom
         */
        
        public static String nomcourbe(boolean nommageautomatique, geopalette pal, GeoVector objets){
            String nomobj;
	        // Same scheme as nompoint: null on cancel, otherwise a name accepted by validname.
	        if (nommageautomatique){
                nomobj=objets.proposecercle();
            }
            else {
            	for(nomobj=JOptionPane.showInputDialog(pal, "Nom de la courbe :", objets.proposecercle());nomobj!= null && (!objets.validname(nomobj));
                nomobj=JOptionPane.showInputDialog(pal, "Ce nom existe déjà, ou est réservé. Proposez un autre nom.", objets.proposecercle()));
		    }
            return nomobj;
	    }
        
        
        /**
         * Permet d'obtenir un nom à donner à un nouvelle droite. Peux soit être totalement automatique,
         * soit dicté par l'utilisateur.
         * @param nommageautomatique à préciser selon la préférence de l'utilisateur permet de choisir si le nom doit etre proposé ou non
         * @param pal la palette où le nom doit s'afficher
         * @param objets le géovecteur où va être stocké le nom
         */
        
        public static String nomdroite(boolean nommageautomatique, geopalette pal, GeoVector objets){
            String nomobj;
	        // Same scheme as nompoint: null on cancel, otherwise a name accepted by validname.
	        if (nommageautomatique){
                nomobj=objets.proposedroite();
            }
            else {
            	for(nomobj=JOptionPane.showInputDialog(pal, "Nom de la droite :", objets.proposedroite());nomobj!= null && (!objets.validname(nomobj));
                nomobj=JOptionPane.showInputDialog(pal, "Ce nom existe déjà, ou est réservé. Proposez un autre nom.", objets.proposedroite()));
            }
            return nomobj;
	    }
        
        
        /**
         * Permet d'obtenir un nom à donner à une nouvelle observation. Peux soit être totalement automatique,
         * soit dicté par l'utilisateur.
         * @param nommageautomatique à préciser selon la préférence de l'utilisateur permet de choisir si le nom doit etre proposé ou non
         * @param pal la palette où le nom doit s'afficher
         * @param objets le géovecteur où va être stocké le nom
         */
        
        public static String nomobserv(boolean nommageautomatique, geopalette pal, GeoVector objets){
            String nomobj;
	        // Same scheme as nompoint: null on cancel, otherwise a name accepted by validname.
	        if (nommageautomatique){
                nomobj=objets.proposetexte();
            }
            else {
            	for(nomobj=JOptionPane.showInputDialog(pal, "Nom de l'observation :", objets.proposetexte());nomobj!= null && (!objets.validname(nomobj));
                nomobj=JOptionPane.showInputDialog(pal, "Ce nom existe déjà, ou est réservé. Proposez un autre nom.", objets.proposetexte()));
            }
            return nomobj;
	    }
        
        
        /**
         * Permet d'obtenir un nom à donner à un nouveau vecteur. Peux soit être totalement automatique,
         * soit dicté par l'utilisateur.
         * @param nommageautomatique à préciser selon la préférence de l'utilisateur permet de choisir si le nom doit etre proposé ou non
         * @param pal la palette où le nom doit s'afficher
         * @param objets le géovecteur où va être stocké le nom
         */
        
        public static String nomvecteur(boolean nommageautomatique, geopalette pal, GeoVector objets){
            String nomobj;
            // Same scheme as nompoint: null on cancel, otherwise a name accepted by validname.
            if (nommageautomatique){
                nomobj=objets.proposevecteur();
            }
            else{
            	for(nomobj=JOptionPane.showInputDialog(pal, "Nom du vecteur :", objets.proposevecteur());nomobj!= null && (!objets.validname(nomobj));
                nomobj=JOptionPane.showInputDialog(pal, "Ce nom existe déjà, ou est réservé. Proposez un autre nom.", objets.proposevecteur()));
            }
            return nomobj;
	    }
}
