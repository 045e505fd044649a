/*
 * Each formatter keeps a fixed number of leading and trailing characters and replaces the rest
 * with stars.
 */
package app.util;

/** Masks the middle of ids and numbers shown on screen. */
public class TextUtil {
    private static String mask(String s, int head, int tail) {
        // Null, and strings too short to hide anything, come back unchanged.
        if (s == null || s.length() <= head + tail) return s;
        StringBuilder sb = new StringBuilder(s.substring(0, head));
        // For an 11-character phone number, 3 + 4 characters are kept and this loop appends 11 − 7
        // = 4 stars.
        for (int i = head + tail; i < s.length(); i++) sb.append('*');
        return sb.append(s.substring(s.length() - tail)).toString();
    }

    public static String formatId(String id) {
        return mask(id, 2, 2);
    }

    public static String formatPhone(String phone) {
        return mask(phone, 3, 4);
    }

    public static String formatIdCard(String idCard) {
        return mask(idCard, 4, 4);
    }
}
