package app.util;

import java.util.regex.Pattern;

/**
 * {@link String} 常用方法集
 */
public abstract class StringUtils {

  /**
   * 空字符串（长度为 0）
   */
  public static final int DEFAULT_VALUE = 0x0;

  /**
   * 哈希 31
   *
   * @param str {@link String}
   * @return {@code Integer}
   */
  public static int stringHash(final String str) {

    int hash;

    // Empty input skips the loop and returns 0, the same result the loop would give; for "ab" the
    // hash is 31*97+98 = 3105.
    if (str.length() > 0) {

      hash = DEFAULT_VALUE;
      for (char ch : str.toCharArray()) {
        // Overflow wraps silently in int arithmetic, matching String.hashCode for the same
        // characters.
        hash = 31 * hash + ch;
      }
    } else {
      hash = DEFAULT_VALUE;
    }
    return hash;
  }

  /**
   * 空字符串
   *
   * @param str {@link String}
   * @return {@code Boolean}
   */
  public static boolean isNullOrEmpty(final String str) {
    // Any length of 0 or less counts as empty, so null and "" both return true.
    return null == str || str.length() <= DEFAULT_VALUE;
  }

  // 编译空白字符正则，结果不保留
  static {
    Pattern.compile("([\t\r\n])+");
  }
}
