/*
 * Reads map tile settings for one screen size from a fixed folder tree under the start-up path
 * given to any constructor, which stores its arguments and then calls read(). read() fills two
 * parallel candidate lists and takes the first config file whose matching image folder also
 * exists. It then splits that folder's name into pixel sizes, collects the numbered level folders
 * into zoomItems, and reads mapScale and the full extent from the XML config. If no pair exists,
 * every public field keeps its initial value.
 */
package evratix.android.framework.map;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

import evratix.android.framework.utils.TextUtils;

public class MapConfigInfo {
  /**
   * These defaults match the first candidate, 176_120, and stay in place when no config pair is
   * found.
   */
  public int width = 176;
  public int height = 120;
  public int tileWidth = 176;
  public int tileHeight = 120;
  public int fullWidth = 176;
  public int fullHeight = 120;
  public double xMin;
  public double yMin;
  public double xMax;
  public double yMax;
  public double mapScale;
  /**
   * Filled by initZoomItems with distinct levels in ascending order; stays empty when no config
   * file is found.
   */
  public ArrayList<Integer> zoomItems = new ArrayList<Integer>();// 缩放级别对应值
  public int minZoom = 2;

  /**
   * cfgList and nodeList are parallel: entry i of one pairs with entry i of the other, so
   * initialization must add to both in the same order.
   */
  private ArrayList<String> cfgList = new ArrayList<String>();
  private ArrayList<String> nodeList = new ArrayList<String>();
  private String node = "";
  private String startUp = "";

  /**
   * Used only in the zoom level folder path; the config lookup in getConfigPath always uses the
   * fixed "sz" folder.
   */
  private String szMark = "sz";

  private boolean isSZRaster = false;

  public MapConfigInfo(final Activity context, final String pathStartUp) {
    this.startUp = pathStartUp;
    read();
  }

  /**
   * 传递szMark信息
   * 
   * @param context
   *          activity
   * @param pathStartUp
   *          打开图片目录
   * @param szMark
   */
  public MapConfigInfo(final Activity context, final String pathStartUp, final String szMark) {
    this.startUp = pathStartUp;
    this.szMark = szMark;
    read();
  }

  /**
   * 指定是否使用栅格图目录
   * @param context
   * @param startUp
   * @param isSZRaster
   */
  public MapConfigInfo(final Activity context, final String startUp, final boolean isSZRaster) {
    this.isSZRaster = isSZRaster;
    this.startUp = startUp;
    read();
  }

  // 查找到当前的配置文件路径
  private File getConfigPath() {
    // node is set before the existence check, so after a failed search it holds the last entry;
    // read returns before that value is used.
    for (int i = 0; i < cfgList.size(); i++) {
      String name = cfgList.get(i);
      node = nodeList.get(i);
      final File cfgFile = new File(startUp + "/Map/Infomations/dgumV2Pda/sz/" + name);
      final File imgFile = new File(startUp + "/Map/Images/dgumV2Pda/sz/" + node);
      if (!cfgFile.exists() || !imgFile.exists()) {
        continue;
      }
      // 能够找到多个匹配的配置文件时，只使用第一个找到的配置文件
      parse();
      return cfgFile;
    }
    return null;
  }

  void parse() {
    if (TextUtils.isEmpty(node)) {
      return;
    }
    // Example: "480_800/240_400" becomes "480_800_240_400" and then [480, 800, 240, 400], giving
    // 480x800 full size and 240x400 tiles. Any other part count leaves the sizes unchanged. Every
    // part must be an integer or parseInt throws.
    final String[] files = node.replace("/", "_").split("_");
    if (files == null || files.length != 4) {
      return;
    }
    width = Integer.parseInt(files[0]);
    height = Integer.parseInt(files[1]);
    fullWidth = Integer.parseInt(files[0]);
    fullHeight = Integer.parseInt(files[1]);
    tileWidth = Integer.parseInt(files[2]);
    tileHeight = Integer.parseInt(files[3]);
  }

  // 初始化地图路径加载项
  private void initialization() {
    cfgList.clear();
    nodeList.clear();
    cfgList.add("FL0T0W176H120.cfg");
    cfgList.add("FL0T0W352H240.cfg");
    cfgList.add("FL0T0W528H360.cfg");
    // Repeated file names are paired with different image folders, so the second pair is reached
    // only when the first folder is missing.
    cfgList.add("FL0T0W480H800.cfg");
    cfgList.add("FL0T0W480H800.cfg");
    cfgList.add("FL0T0W540H960.cfg");
    cfgList.add("FL0T0W512H512.cfg");
    cfgList.add("FL0T0W320H240.cfg");
    cfgList.add("FL0T0W540H960.cfg");
    nodeList.add("176_120/176_120");
    nodeList.add("352_240/352_240");
    nodeList.add("528_360/528_360");
    nodeList.add("480_800/240_400");
    nodeList.add("480_800/480_800");
    nodeList.add("540_960/270_480");
    nodeList.add("512_512/256_256");
    nodeList.add("320_240/320_240");
    nodeList.add("540_960/270_480");
  }

  private void read() {
    // 加载配置文件
    initialization();
    // getConfigPath also sets node and the sizes, so it must run before initZoomItems, which
    // builds its folder path from node.
    final File file = getConfigPath();
    if (file == null || !file.exists()) {
      return;
    }
    initZoomItems();
    try {
      final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      final DocumentBuilder builder = factory.newDocumentBuilder();
      final org.w3c.dom.Document doc = builder.parse(file);
      final Element docEle = doc.getDocumentElement();
      // A missing attribute yields an empty string, so parseDouble throws and is caught. Fields
      // after that point keep their values.
      mapScale = Double.parseDouble(docEle.getAttribute("mapScale"));
      final Element fullExtent = (Element) docEle.getElementsByTagName("fullExtent").item(0);
      xMin = Double.parseDouble(fullExtent.getAttribute("xMin"));
      yMin = Double.parseDouble(fullExtent.getAttribute("yMin"));
      xMax = Double.parseDouble(fullExtent.getAttribute("xMax"));
      yMax = Double.parseDouble(fullExtent.getAttribute("yMax"));
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 初始化缩放级别对应值
   */
  private void initZoomItems() {
    File dir;
    if (isSZRaster) {
      dir = new File(this.startUp + "/Map/Images/dgumV2Pda/szRaster/" + node);
    } else {
      // Example: startUp "/sdcard", szMark "sz" and node "176_120/176_120" give
      // "/sdcard/Map/Images/dgumV2Pda/sz/176_120/176_120".
      final String path = String.format("%s%s%s/%s", this.startUp, "/Map/Images/dgumV2Pda/", this.szMark, node);
      dir = new File(path);
    }
    if (!dir.exists()) {
      return;
    }
    final File[] dirs = dir.listFiles();
    if (dirs == null || dirs.length <= 0) {
      return;
    }
    for (int i = 0; i < dirs.length; i++) {
      try {
        final File levelFile = dirs[i];
        if (!levelFile.isDirectory()) {
          continue;
        }
        final String name = levelFile.getName();
        // A folder with a non-numeric name throws here and is skipped by the catch; repeated
        // levels are added only once.
        final int level = Integer.parseInt(name);
        if (!this.zoomItems.contains(level)) {
          this.zoomItems.add(level);
        }
      } catch (final Exception e) {
        e.printStackTrace();
      }
    }
    Collections.sort(this.zoomItems);
  }
}
