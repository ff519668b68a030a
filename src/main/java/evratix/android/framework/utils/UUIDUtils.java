/*
 * Hands out one cached UUID built from two zero halves, returning the same instance on each call.
 */
package evratix.android.framework.utils;

import java.util.UUID;

public class UUIDUtils {
  private static final UUID EMPTY = new UUID(0L, 0L);

  /**
   * 空UUID（全零），始终返回同一个实例
   */
  public static UUID getUUIDEmpty() {
    return EMPTY;
  }
}
