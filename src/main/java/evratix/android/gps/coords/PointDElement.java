/*
 * Mutable pair of doubles, used both for longitude/latitude input and for plane x/y output.
 */
package evratix.android.gps.coords;

public class PointDElement {
  public double x;
  public double y;

  public PointDElement(double x, double y) {
    this.x = x;
    this.y = y;
  }
}
