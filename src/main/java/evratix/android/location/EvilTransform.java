package evratix.android.location;

/**
 * SKELETON: to be filled under issue 8.
 */
public class EvilTransform {
  public static boolean isTrans = true;

  public static class EvilValue {
    public double mgLat;
    public double mgLon;
  }

  public static EvilValue transform(double wgLat, double wgLon) {
    EvilValue value = new EvilValue();
    value.mgLat = wgLat;
    value.mgLon = wgLon;
    return value;
  }
}
