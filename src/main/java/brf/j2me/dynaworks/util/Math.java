/*
 * Integer min, max and abs helpers; abs(Integer.MIN_VALUE) overflows and returns that same
 * negative value.
 */
package brf.j2me.dynaworks.util;

public class Math
{
  public static int min(int a, int b)
  {
    return (a < b ? a : b);
  }

  public static int max(int a, int b)
  {
    return (a > b ? a : b);
  }

  public static int abs(int a)
  {
    return (a > 0 ? a : -a);
  }
}
