/*
 * Base aspect holding the colour, visibility and trace flag that the other aspect classes share,
 * with plain getters and setters. A new instance is black, visible and not traced.
 */
package elmevia;

import java.awt.Color;

public class Geoaspectobjetg{

  Color c;
  boolean visible=true;
  boolean istrace=false;
  public Geoaspectobjetg() {
    c = Color.BLACK;
    visible = true;
  }

  public void setcouleur(Color c)
  {
    this.c = c ;
  }

  public void setvisible(boolean b)
  {
    visible = b;
  }

  public void settrace(boolean b)
  {
    istrace = b;
  }

  public boolean getvisible()
  {
    return(visible);
  }

  public boolean gettrace()
  {
    return(istrace);
  }

  public Color getcouleur()
  {
    return(c);
  }

}
