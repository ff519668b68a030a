/*
 * Checks that MapConfigInfo reads its settings from a folder tree under a given root. One test
 * writes a config file and tile folders into a temporary folder; the other passes an empty folder.
 */
package evratix.android.framework.map;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MapConfigInfoTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void readsConfigAndZoomLevels() throws Exception {
    String root = tmp.getRoot().getAbsolutePath();
    File cfgDir = new File(root, "Map/Infomations/dgumV2Pda/sz");
    cfgDir.mkdirs();
    FileWriter w = new FileWriter(new File(cfgDir, "FL0T0W480H800.cfg"));
    w.write("<map mapScale=\"2000.5\"><fullExtent xMin=\"1\" yMin=\"2\" xMax=\"3\" yMax=\"4\"/></map>");
    w.close();
    // The non-numeric folder x must be skipped and the rest sorted, so folders 3, 1, x, 2 should
    // yield 1, 2, 3.
    for (String level : new String[] { "3", "1", "x", "2" }) {
      new File(root, "Map/Images/dgumV2Pda/sz/480_800/240_400/" + level).mkdirs();
    }

    MapConfigInfo info = new MapConfigInfo(null, root);
    assertEquals(480, info.width);
    assertEquals(800, info.fullHeight);
    assertEquals(240, info.tileWidth);
    assertEquals(400, info.tileHeight);
    assertEquals(2000.5, info.mapScale, 0);
    assertEquals(4, info.yMax, 0);
    assertEquals(Arrays.asList(1, 2, 3), info.zoomItems);
  }

  /**
   * With no files present, the defaults width 176, tileHeight 120 and an empty zoom list must
   * remain.
   */
  @Test
  public void folderWithoutConfigKeepsDefaults() {
    MapConfigInfo info = new MapConfigInfo(null, tmp.getRoot().getAbsolutePath());
    assertEquals(176, info.width);
    assertEquals(120, info.tileHeight);
    assertTrue(info.zoomItems.isEmpty());
  }
}
