package elmevia;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

import org.jibble.epsgraphics.EpsGraphics2D;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** Le mod√®le d'arc par trois points.  C'est un cercle et un point ainsi
l'arc partagent leurs m√©thodes et leurs attributs.*/
public class Arc extends Cerclegeo {
  /** les  points du cercle **/
  Pointgeo p1,p2,p3;
  /**les droite m√©diatrices**/
  Droite d1, d2;
  /** angle du d√©but, du milieu et de la fin**/
  double angledeb, anglemil, anglefin;
  /**constructeur vide**/
  public Arc(){
  }
  /**constructeur avec une donn√©e de nom et un caract√®re d'aspect graphique et
 * rattaché au jeu en courant<br>
 * @param nom : le nom de l'objet qui sera affich√© ult√©rieurement pour
 * le d√©signer
 * @param parent : le document parent
 * @param gaspect l'objet graphique associ√©
 */
  public Arc(String nom,geopalette parent,Geoaspectfig gaspect){
    super(nom,parent, gaspect);
  }

  /** constructeur avec toutes les donn√©es
   * @param nom le nom
   * @param parent le document
   * @param geoaspect le paquet graphique
   * @param p1 le premier des trois points
   * @param p2 le second des trois points
   * @param p3 le dernier des trois point
   */
  public Arc(String nom, geopalette parent, Geoaspectfig geoaspect, Pointgeo p1, Pointgeo p2, Pointgeo p3){
    super(nom,parent, geoaspect);
    this.p1=p1;
    this.p2=p2;
    this.p3=p3;
    // The center is the intersection of the perpendicular bisectors of p1p2 and p1p3, so d1, d2
    // and p must exist before the dependency links below are made.
    constrcentre();
    if (parent!=null) {
	// Registering on the center and both bisectors makes any move of the three points reach
	// calcule through them.
	p.inseredependance(this);
	d1.inseredependance(this);
	d2.inseredependance(this);
    }
    calcule();
  }

  /** constructeur √† partir d'une description en xml
   * @param parent le document
   * @param elt l'√©l√©ment actuel d'extraction
   * @param objets la liste des objets existants
   */
  public Arc(geopalette parent, Element elt, GeoVector objets) {
     this.parent=parent;
     type=CERCLE;
     NodeList list = elt.getChildNodes();
     for (int i = 0; i < list.getLength(); i++) {
	 Node n = list.item(i);
	 if (n instanceof Element) {
	     if (((Element)n).getTagName().equals("GEOASPECTFIG")) {
		 gaspect = new Geoaspectfig((Element) n);
	     }
	 }
     }
     nom=elt.getAttribute("nom");
     p1= (Pointgeo)objets.getbyname(elt.getAttribute("p1"));
     p2= (Pointgeo)objets.getbyname(elt.getAttribute("p2"));
     p3= (Pointgeo)objets.getbyname(elt.getAttribute("p3"));
     // When a named point is not found, the arc keeps p, d1 and d2 null and is never computed; the
     // block below is skipped for the same reason.
     if (p1==null || p2==null || p3==null)
 	 {}
     else {
 	 // Same construction as constrcentre, repeated here because this constructor does not go
 	 // through the one taking three points.
 	 d1=new Mediatrice(nom,parent, null,p1,p2);
 	 d2=new Mediatrice(nom,parent, null,p1,p3);
 	 p=new Pointinterdroite("", parent, null,d1,d2);
	 calcule();
     }

     // Dependencies are only registered when every point was found, since d1, d2 and p are null
     // otherwise.
     if (parent!=null &&
 	p1!=null && p2!=null && p3!=null) {
 		 d1.inseredependance(this);
		 d2.inseredependance(this);
		 p.inseredependance(this);
     }
  }


  /**permet de sauvegarder xml les donn√©es de l'objet
     <br>classe h√©rit√© de la classe primaire
   * @param doc : la structure li√©e √† la lecture
 * @return l'√©l√©ment xml contenant les octets n√©cessaires √† la reconstruction
 */
    public Element sauve(Document doc) {
	Element elt = doc.createElement("ARC");
	elt.appendChild(gaspect.sauve(doc));
        // Points are stored by short name and looked up again with getbyname on reload, so names
        // must stay unique among the objects.
        elt.setAttribute("p1",p1.getshortname());
        elt.setAttribute("p2",p2.getshortname());
        elt.setAttribute("p3",p3.getshortname());
	elt.setAttribute("nom",nom);
	return elt;
    }


  /** construction du mÈdiatrice et du centre
   */
  protected void constrcentre(){
      d1=new Mediatrice(nom,parent, null,p1,p2);
      d2=new Mediatrice(nom,parent, null,p1,p3);
      p=new Pointinterdroite("", parent, null,d1,d2);
  }

  public String getname(){
    return new String("Arc "+getshortname());
  }

  /** accËs aux trois points
   */
  public Pointgeo getp1(){
    return p1;
  }
  public Pointgeo getp2(){
    return p2;
  }
  public Pointgeo getp3(){
    return p3;
  }

  /** calcule le rayon et les angles de dÈbut, de milieu et de fin,<br>
   *  ou marque l'arc impossible si un des points l'est
   */
  public void calcule(){
      // An impossible point or center (for example aligned points giving parallel bisectors) marks
      // the whole arc impossible, and drawing and other results then keep stale values.
      if (p1.getimpossible() || p2.getimpossible() || p3.getimpossible() ||  p.getimpossible()) {
	  impossible=true;
      }
      else{
	impossible=false;
	// The radius is measured to p2; any of the three points gives the same value because the
	// center is equidistant from them.
	rayon =Math.sqrt(Math.pow(p2.getx()-p.getx(),2)+Math.pow(p2.gety()-p.gety(),2));
	angledeb=getangle(new Point2D.Double(p1.getx(),p1.gety()));
	anglemil=getangle(new Point2D.Double(p2.getx(),p2.gety()));
	anglefin=getangle(new Point2D.Double(p3.getx(),p3.gety()));
	// Angles are shifted so that angledeb <= anglefin < angledeb+2π; e.g. deb 5.0 and fin 1.0
	// gives fin 7.28.
	if (anglefin<angledeb) {
	  anglefin=anglefin+2*Math.PI;
	}
	// After the same shift, anglemil < anglefin means p2 lies on the counterclockwise sweep from
	// p1 to p3; otherwise the arc runs the other way.
	if (anglemil<angledeb) {
	  anglemil=anglemil+2*Math.PI;
	}
      }
      // Dependents are notified even when the arc turns impossible, so they can update too.
      prevenir();
  }

  /**permet de dessiner un arc de cercle<br>
     <br>mÈthode hÈritÈe
   * @param g : le paquet graphique permettant de faire varier l'Ètat du papier
   * @param debx : coordonnÈe du dÈbut
   * @param deby : coordonnÈe verticale du dÈbut
   * @param finx : la fin des abscisses
   * @param finy : la fin des ordonnÈes
   * @param largeur : la largeur en pixel du fond
   * @param hauteur : la hauteur en pixel du fond
   */

  public void dessine(Graphics g,double debx,double deby,double finx,double finy,int largeur,int hauteur){
    Graphics2D  g2d=(Graphics2D)g;
    if ((!impossible) && gaspect.getvisible()) {
      int nbpoint=500;
      double oudx,oudy;
      oudx = Placement.dxcoor2ecran(p.getx(), debx, finx, largeur);
      oudy = Placement.dycoor2ecran(p.gety(), deby, finy, hauteur);

      // Screen radii are taken separately in x and y, so a non-uniform scale draws an elliptic
      // arc; rayony may be negative if the screen y axis is flipped.
      double rayonx= Placement.xcoor2ecran(p.getx() + rayon,debx,finx,largeur)-oudx;
      double rayony= Placement.ycoor2ecran(p.gety() + rayon, deby, finy, hauteur)-oudy;
      // Skips drawing when the circle is over 10000 screen widths, which would only produce a huge
      // path.
      if (rayonx>10000*largeur)
	// cerlce trop grand dans les abcisses
	return;
      if (rayony>10000*hauteur)
	// cercle trop grand dans les ordonnÈes
	return;

          g2d.setPaint(gaspect.getpaint());
      GeneralPath gp=new GeneralPath();
      // The filled shape is a sector: center, start point, 500 steps along the arc, and back to
      // the center.
      gp.moveTo((float)oudx,(float)oudy);
      gp.lineTo((float)(oudx+rayonx*Math.cos(angledeb)),(float)(oudy+rayony*Math.sin(angledeb)));
      double increase;
      if (anglemil<anglefin) {
        increase=(anglefin-angledeb)/500;
      }
      else {
        // When p2 is not on the counterclockwise sweep, the step is negative and the arc goes
        // clockwise from p1 by 2π minus the ccw span.
        increase=(anglefin-2*Math.PI-angledeb)/500;
      }
      for (int i=0; i<nbpoint;i++){
        gp.lineTo((float)(oudx+Math.cos(angledeb+i*increase)*rayonx),(float)(oudy+Math.sin(angledeb+i*increase)*rayony));
      }
      gp.lineTo((float) oudx,(float) oudy);
      // The fill is skipped for EPS output, so only the outline is exported there.
      if (!(g2d instanceof EpsGraphics2D))
	  g2d.fill(gp);
      gp=new GeneralPath();

      // A second path without the center draws only the curved edge with the line style.
      gp.moveTo((float)(oudx+rayonx*Math.cos(angledeb)),(float)(oudy+rayony*Math.sin(angledeb)));

      if (anglemil<anglefin) {
        increase=(anglefin-angledeb)/500;
      }
      else {
        increase=(anglefin-2*Math.PI-angledeb)/500;
      }
      // With i < 500 the last step is angledeb+499*increase, so the end point is reached within
      // one step only.
      for (int i=0; i<nbpoint;i++){
        gp.lineTo((float)(oudx+Math.cos(angledeb+i*increase)*rayonx),(float)(oudy+Math.sin(angledeb+i*increase)*rayony));
      }
      g2d.setColor(gaspect.getcouleur());
      g2d.setStroke(gaspect.getStroke());
      g2d.draw(gp);
    }
  }

  /**tests la proximitÈ dsu pointeur de la souris<br>
     mÈthode hÈritÈe
   * @param x : abscisse du point cliquÈe
   * @param y : ordonnÈe du point cliquÈe
   * @param tolx : degrÈ de proximitÈ de la souris par rapport au point x
   * @param toly : idem pour y
   * @return vrai si le point est proche de l'arc
   */

  public boolean estproche(double x,double y,double tolx,double toly){
      boolean retour=true;
      if (!gaspect.getvisible())
	  return false;
      // Coarse test on |d² − r²|, accepted below r·√(tolx²+toly²); the fine test follows with the
      // nearest point.
      retour=Math.abs(Math.pow(x-p.getx(),2)+Math.pow(y-p.gety(),2)-Math.pow(rayon,2))<Math.sqrt(rayon*rayon*(Math.pow(tolx,2)+Math.pow(toly,2)));
	if (!retour)
	    return false;
	Point2D.Double pprov=place(new Point2D.Double(x,y));
	if (Math.abs(x-pprov.getX())<tolx && Math.abs(y-pprov.getY())<toly)
	    return true;
	else
	    return false;
  }

  /**   permet de tester si un point est contenu dans la courbe
 * @param a : le point concernÈ
 * @return vrai si le point est contenu
 */

  public boolean contains(Pointgeo a){
      // Only the three defining points count; other points lying on the arc are not reported.
      if (a==p1 || a==p2 || a==p3)
	  return true;
      else
	  return false;
  }

  /** place le point librement au plus proche<br>
     <br>mÈthode hÈritÈe
   * @param p : le point ‡ placer
   * @return coordonnÈe du point le plus proche
   */

    public Point2D.Double place (Point2D.Double p){
      // le point le plus proche sur le cercle de l'arc
      Point2D.Double pb=super.place(p);
      // Once the point is on the circle, an angle outside the arc snaps to p1 or p3, whichever end
      // is angularly nearer.
      double angle=getangle(pb);
      if (angle<angledeb)
	  angle=angle+2*Math.PI;
      if (anglemil<anglefin) {
	  if (angle>anglefin) {
	      if (Math.abs(angle-anglefin)<Math.abs(angle-2*Math.PI-angledeb)) {
		  pb.setLocation(p3.getx(),p3.gety());

	      }
	      else {
		  pb.setLocation(p1.getx(),p1.gety());		  
	      }
	  }
      }
      else {
	  if (angle<anglefin) {
	      if (Math.abs(angle-anglefin)<Math.abs(angle-angledeb)) {
		  pb.setLocation(p3.getx(),p3.gety());
	      }
	      else {
		  pb.setLocation(p1.getx(),p1.gety());		  
	      }
	  }
      }
      return pb;
  }

  /** dÈplace le point sur l'arc vers la droite
 * @param p le point ‡ dÈplacer
 * @param vitesse :  le pas angulaire du dÈplacement
 * @return : le nouveau point
 */
  public Point2D.Double placeversd(Point2D.Double p,double vitesse){
    Point2D.Double pb=new Point2D.Double();
    double theta;
    theta=getangle(p);
      // Motion is clamped at 0 and 2π because getangle returns values in that range; in the upper
      // half the angle decreases, in the lower half it grows.
      if (theta<Math.PI) {
        theta=Math.max(0,theta-vitesse);// parce que l'axe des donnÈes va de zÈro ‡ 2*Math.PI
      }
      else{
        theta=Math.min(2*Math.PI,theta+vitesse);
      }
      pb=placemangle(theta);
      return pb;
  }

  /** dÈplace le point sur l'arc vers la gauche
   * @param p le point ‡ dÈplacer
   * @param vitesse le pas angulaire du dÈplacement
   * @return le nouveau point
 */
  public Point2D.Double placeversg(Point2D.Double p,double vitesse){
    Point2D.Double pb=new Point2D.Double();
    double theta;
    theta=getangle(p);
      // Left is toward π from either half, with π as the clamp.
      if (theta<Math.PI) {
        theta=Math.min(Math.PI,theta+vitesse);// parce que l'axe des donnÈes va de zÈro ‡ 2*Math.PI
      }
      else{
        theta=Math.max(Math.PI,theta-vitesse);
      }
      pb=placemangle(theta);
      return pb;

  }

  /** dÈplace le point sur l'arc vers le haut
 * @param p le point ‡ dÈplacer
 * @param vitesse le pas angulaire du dÈplacement
 * @return  le nouveau point
 */
  public Point2D.Double placeversh(Point2D.Double p,double vitesse){
      Point2D.Double pb=new Point2D.Double();
      double theta;
      theta=getangle(p);
      // Upward moves toward π/2 in the top half; in the bottom half the angle is moved away from
      // 3π/2 without a clamp.
      if (theta<Math.PI/2 && theta>=0) {
        theta=Math.min(Math.PI/2,theta+vitesse);//dans le quart nord-est
      }
      if (theta>=Math.PI/2 && theta<Math.PI) {
        theta=Math.max(Math.PI/2,theta-vitesse);//dans le quart nord-ouest
      }
      if (theta>=Math.PI && theta<3/2.*Math.PI)
          theta-=vitesse;
      if (theta>=3/2.*Math.PI)
          theta+=vitesse;
      pb=placemangle(theta);
      return pb;
  }

  /**
   * dÈplace le point sur l'arc vers le bas
 * @param p le point ‡ dÈplacer
 * @param vitesse le pas angulaire du dÈplacement
 * @return  le nouveau point
 */
  public Point2D.Double placeversb(Point2D.Double p,double vitesse){
      Point2D.Double pb=new Point2D.Double();
      double theta;
      theta=getangle(p);
      if (theta<Math.PI/2 && theta>=0) {
        theta=theta-vitesse;//dans le quart nord-est
      }
      if (theta>=Math.PI/2 && theta<Math.PI) {
        theta=theta+vitesse;//dans le quart nord-ouest
      }
      else if (theta>=Math.PI && theta<3/2.*Math.PI)
          theta=Math.min(3/2.*Math.PI,theta+vitesse);//dans le quart sud-ouest
      if (theta>=3/2.*Math.PI) {
          theta=Math.max(theta-vitesse,3/2.*Math.PI);//dans le quart sud-est
      }
      pb=placemangle(theta);
      return pb;
  }

  /**  initialise le parcours physique de l'objet en se plaÁant au dÈbut
   *  de l'objet
 * @return le point du dÈbut
 */
  public Point2D.Double debparcours(){
    // The walk starts at angle 0 of the circle, not at angledeb; placemangle snaps angles outside
    // the arc onto an end point.
    angcour=0;
    finparcours=false;
    return placemangle(angcour);
  }

  /**position le curseur vers la suite du parcours sur l'arc.
 * @param vitesse le pas angulaire
 * @return le position le point concernÈ
 */
  public Point2D.Double nextpoint(double vitesse){
    angcour+=vitesse;
    // The walk ends after a full turn in either direction, so several steps can repeat the same
    // end point.
    if (Math.abs(angcour)>=2*Math.PI)
      finparcours=true;
    return placemangle(angcour);
  }

  /** renvoie la fin du parcours du curseur.
 * @return true si le parcours est acomplie
 */
  public boolean isfinparcours(){
    return finparcours;
  }

  /** redonne la position actuelle du curseur qui parcour l'arc en paramËtre.
 * @param theta le comptage radial...
 * @return le pointeur des coordonnÈes rÈelles sur l'arc
 */
  private Point2D.Double placemangle(double theta){
    Point2D.Double pb=new Point2D.Double();
    return place(new Point2D.Double(p.getx()+rayon*Math.cos(theta),p.gety()+rayon*Math.sin(theta)));
  }

  /** donne la vitesse qu'il faut appliquer au curseur qui parcours l'arc pour allez
   *  du dÈbut jusqu'a la fin en un certaine tranche
 * @param pas diviseur donnant le nombre de tranche
 * @return la vitesse associÈe √† un intervalle
 */
  public double getvitesse(double pas){
      // Same signed span as in dessine: positive for a counterclockwise arc, negative otherwise,
      // divided into pas steps.
      if (anglemil<anglefin) {
	  return (anglefin-angledeb)/pas;
      }
      else {
	  return (anglefin-2*Math.PI-angledeb)/pas;
      }
  }

}
