/*
 * Models the line through point p with direction v, recomputed when either moves. calcule divides
 * by the larger component of v, so the chosen coefficient stays within -1..1.
 */
package elmevia;

/***************************************************
la classe Droiteptvecteur
envoi un objetg AccueilObjetg prévenu à chaque fois que p ou v ont été déplacés.
***************************************************/

public class Droiteptvecteur
	extends Droite
{
Pointgeo p;
Vecteurgeo v;

public Droiteptvecteur(String nom,geopalette parent,Geoaspectligne gaspectligne,Pointgeo p,Vecteurgeo v)
	{
	super("",parent,gaspectligne);
	this.v=v;this.p=p;
	if (parent!=null) {p.inseredependance(this);v.inseredependance(this);}
	if (p!=null && v!=null) calcule();
	}

public void calcule()
	{
	// A zero vector gives no direction. For v=(1,3), |1| <= |3| selects x = y/3 + b, with b = p.x
	// - p.y/3; equal components also select this vertical form.
	if (p.getimpossible() || v.getimpossible() || Math.abs(v.getx())+Math.abs(v.gety())==0)
		impossible=true;
	else
		{
		impossible=false;
		if (Math.abs(v.getx())<=Math.abs(v.gety())) {a=v.getx()/v.gety();b=p.getx()-a*p.gety();vertical=true;}
					else {vertical=false;a=v.gety()/v.getx();b=p.gety()-a*p.getx();}
		}
	prevenir();
	}

public Pointgeo getpointdebase()
	{
	return p;
	}

public Vecteurgeo getvecteurdirecteur()
	{
	return v;
	}
}
