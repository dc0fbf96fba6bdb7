package elmevia;

public class Variablegeo extends Variable {

static final int DISTANCEPOINT = 0;

/**
 * This field hides the inherited type, so calcule switches on it, not on the VARIABLE set by Variable.
 */
int type=DISTANCEPOINT;

Pointgeo p1,p2;
	
public Variablegeo(String nom, geopalette parent, Pointgeo p1, Pointgeo p2) {
	super(nom,parent,0);
	this.p1=p1;
	this.p2=p2;
	if (parent!=null) {
		p1.inseredependance(this);
		p2.inseredependance(this);
		}
	calcule();
	}

public void calcule() {
	switch (type) {
		case DISTANCEPOINT:
			value=Calculgeo.dist(p1,p2);
			break;
		default:
			break;
		}
	prevenir();
	}
}
