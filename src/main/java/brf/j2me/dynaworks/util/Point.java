package brf.j2me.dynaworks.util;

/**
 * The class <code>Point</code> represents a location on the screen.
 */
public class Point
{
  private int x, y;

  /**
   * Constructs a <code>Point</code> instance.
   *
   * @param x the x-coordinate
   * @param y the y-coordinate
   */
  public Point(int x, int y)
  {
    this.x = x;
    this.y = y;
  }

  public int getX()
  {
    return x;
  }

  public int getY()
  {
    return y;
  }
}
