package brf.j2me.dynaworks.util;

public class Rectangle
{
  private Point ul, lr;

  /**
   * Constructs a <code>Rectangle</code> instance.
   *
   * @param x the x-coordinate of the rectangle's upper, left corner
   * @param y the y-coordinate of the rectangle's upper, left corner
   * @param width the total width of the rectangle
   * @param height the total height of the rectangle
   */
  public Rectangle(int x, int y, int width, int height)
  {
    ul = new Point(x, y);
    // lr is the inclusive corner. With x 5 and width 10, lr.x is 14, and getWidth adds the 1 back.
    lr = new Point(x + width - 1, y + height - 1);
  }

  public int getX()
  {
    return ul.getX();
  }

  public int getY()
  {
    return ul.getY();
  }

  public int getWidth()
  {
    // A zero width stores lr.x as x - 1, so this returns 0.
    return (lr.getX() - ul.getX() + 1);
  }

  public int getHeight()
  {
    return (lr.getY() - ul.getY() + 1);
  }
}
