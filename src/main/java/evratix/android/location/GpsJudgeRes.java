/*
 * Holds the result of comparing two fixes: a success flag that defaults to true, plus a distance
 * and a seconds value.
 */
package evratix.android.location;

/**
 * 两次定位之间的判断结果
 */
public class GpsJudgeRes {
  public boolean isSuccess = true;
  private double distance;
  private long seconds;

  public void setDistance(double distance) {
    this.distance = distance;
  }

  public void setSeconds(long seconds) {
    this.seconds = seconds;
  }
}
