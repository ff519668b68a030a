package evratix.android.location;

import evratix.android.gps.RegionEnum;
import evratix.android.gps.coords.ICoordTrans;

/**
 * SKELETON: to be filled under issue 8.
 */
public abstract class GpsBase implements IGpsDefine {

  public ICoordTrans getCoordTrans(RegionEnum regionEnum) {
    return null;
  }

  public void lonLanToXY(GpsValue value, RegionEnum regionEnum) {
  }
}
