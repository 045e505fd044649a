/*
 * Formats epoch milliseconds as text and parses text back, using a date-only or date-and-minute
 * pattern chosen by a boolean and a fixed China locale.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormats {

  // 一些固定格式写死
  private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm";

  private static final String DATE_FORMAT = "yyyy-MM-dd";

  public static String formatDate(long timeMillis, boolean includeTime) {
    return formatWithPattern(timeMillis, getPattern(includeTime));
  }

  public static long parseDate(String dateString, boolean includeTime) {
    return parseWithPattern(dateString, getPattern(includeTime));
  }

  private static String formatWithPattern(long timeMillis, String pattern) {
    // A new SimpleDateFormat is built on every call, so no instance of that non-thread-safe class
    // is shared.
    return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeMillis));
  }

  private static long parseWithPattern(String dateString, String pattern) {
    try {
      return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateString).getTime();
    } catch (Throwable unused) {
      // Any failure, including a string that does not match the pattern, yields 0, which cannot be
      // told apart from the epoch itself.
      return 0L;
    }
  }

  private static String getPattern(boolean includeTime) {
    if (includeTime) {
      return "yyyy-MM-dd HH:mm";
    }
    return "yyyy-MM-dd";
  }


}
