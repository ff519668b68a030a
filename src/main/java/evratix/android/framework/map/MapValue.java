/*
 * Serializable carrier for one picked map position, holding its coordinates in several systems,
 * part and grid identity, and an optional image reference. MapActivity receives it as an intent
 * extra and returns a new one. The constructors set the relative coordinates and optionally the
 * image coordinates, while copyFrom and copyTo move only a fixed subset of five fields between
 * instances.
 */
package evratix.android.framework.map;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

import evratix.android.framework.utils.UUIDUtils;

public class MapValue implements Serializable {

  /**
   * 地图操作类型
   */
  public MapHandleType mapHandleType = MapHandleType.none;

  /**
   * 业务类型对应的Id
   */
  public UUID evtTypeId = UUIDUtils.getUUIDEmpty();

  /**
   * 部件Id
   */
  public java.util.UUID partId = UUIDUtils.getUUIDEmpty();

  /**
   * 部件名称
   */
  public String partName;

  /**
   * 部件代码
   */
  public String partCode = "";

  /**
   * 网格Id
   */
  public java.util.UUID gridId = UUIDUtils.getUUIDEmpty();

  /**
   * 网格代码
   */
  public String gridCode = "";

  /**
   * 经度
   */
  public double longitude;

  /**
   * 纬度
   */
  public double latitude;

  /**
   * 腾讯经度
   */
  public double longitude_qq;

  /**
   * 腾讯纬度
   */
  public double latitude_qq;

  /**
   * 百度经度
   */
  public double longitude_bd;

  /**
   * 百度纬度
   */
  public double latitude_bd;

  /**
   * X轴坐标
   */
  public double geoX;

  /**
   * Y轴坐标
   */
  public double geoY;

  /**
   * 位置描述
   */
  public String posDesc;

  /**
   * 地理坐标信息
   */
  public Object geometry;

  /**
   * 地理坐标信息
   */
  public Object geoEnvelope;

  /**
   * 相对X轴坐标
   */
  public double absX;

  /**
   * 相对Y轴坐标
   */
  public double absY;

  /**
   * 用于传递地图标识用
   */
  public Object tag;

  /**
   * 对应影像主键Id
   */
  public String yxImgId;

  /**
   * 对应影像X轴坐标
   */
  public double yxX;

  /**
   * 对应影像Y轴坐标
   */
  public double yxY;

  /**
   * 对应影像Z轴坐标
   */
  public double yxZ;

  /**
   * 标志物编码
   */
  public String markerId = "";

  /**
   * 标志物标识唯一标识
   */
  public String symbolGuid = "";

  /**
   * 部件代码（市局）
   */
  public String partCodeSJ = "";

  /**
   * Starts empty; nothing here adds to it.
   */
  public ArrayList<GridValue> gridList = new ArrayList<GridValue>();

  public MapValue() {
  }

  /**
   * Only the relative coordinates are set; every other field keeps its initial value.
   */
  public MapValue(double x, double y) {
    this.absX = x;
    this.absY = y;
  }

  public MapValue(double x, double y, String imgId, double imgx, double imgy, double imgz) {
    this.absX = x;
    this.absY = y;
    this.yxImgId = imgId;
    this.yxX = imgx;
    this.yxY = imgy;
    this.yxZ = imgz;
  }

  /**
   * Copies only absX, absY, partCode, partId and posDesc; latitude, longitude and the other fields
   * stay as they were. A null source leaves this object unchanged.
   */
  public void copyFrom(MapValue src) {
    if (src != null) {
      this.absX = src.absX;
      this.absY = src.absY;
      this.partCode = src.partCode;
      this.partId = src.partId;
      this.posDesc = src.posDesc;
    }
  }

  /**
   * Mirror of copyFrom for the same five fields; a null target is ignored.
   */
  public void copyTo(MapValue dest) {
    if (dest != null) {
      dest.absX = this.absX;
      dest.absY = this.absY;
      dest.partCode = this.partCode;
      dest.partId = this.partId;
      dest.posDesc = this.posDesc;
    }
  }
}
