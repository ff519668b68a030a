package evratix.android.framework.map;

import java.io.Serializable;
import java.util.UUID;

import evratix.android.framework.utils.UUIDUtils;

/**
 * 网格信息
 */
public class GridValue implements Serializable {
  /**
   * 网格Id
   */
  public UUID gridId = UUIDUtils.getUUIDEmpty();

  /**
   * 网格代码
   */
  public String gridCode = "";
}
