/*
 * Treats null and a zero-length string alike as empty; a string of spaces counts as non-empty.
 */
package evratix.android.framework.utils;

public class TextUtils {
  /**
   * null或空串
   */
  public static boolean isEmpty(String str) {
    return str == null || str.length() == 0;
  }
}
