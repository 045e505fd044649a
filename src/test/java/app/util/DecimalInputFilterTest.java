/*
 * Tests DecimalInputFilter by calling filter directly, as an editor would, with the text being
 * inserted and the current content. An empty result means the input was refused, and the source
 * itself means it was kept.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The money fields of the transfer and withdraw screens take input through this filter. */
@RunWith(RobolectricTestRunner.class)
public class DecimalInputFilterTest {

    private final DecimalInputFilter filter = new DecimalInputFilter();

    /**
     * Inserts at cursor position at, with no selection.
     */
    private String type(String text, String dest, int at) {
        return String.valueOf(filter.filter(text, 0, text.length(), new SpannedString(dest), at, at));
    }

    @Test
    public void acceptsDigitsAndOneDot() {
        assertEquals("5", type("5", "12", 2));
        assertEquals(".", type(".", "12", 2));
        assertEquals("", type("a", "12", 2));
        assertEquals("", type(".", "1.2", 3));
        // A dot typed into an empty field comes back as 0., which gives a leading zero.
        assertEquals("0.", type(".", "", 0));
    }

    /** An editor may hand the typed text over as a spannable; pasted text may hold dots too. */
    @Test
    public void dropsASecondDotHoweverItComes() {
        assertEquals("", filter.filter(new SpannableStringBuilder("."), 0, 1, new SpannedString("1.2"), 3, 3).toString());
        assertEquals("0.", filter.filter(new SpannableStringBuilder("."), 0, 1, new SpannedString(""), 0, 0).toString());
        assertEquals("", type("1.5", "2.3", 3));
        assertEquals("", type("1..2", "", 0));
    }

    @Test
    public void keepsTwoDecimalsAfterTheDot() {
        assertEquals("5", type("5", "1.2", 3));
        assertEquals("", type("5", "1.25", 4));
        // The limit counts only digits after the dot, so the same content still takes a digit
        // typed at its start.
        assertEquals("3", type("3", "1.25", 0));
    }

    @Test
    public void deletingTheFirstDigitBeforeTheDotLeavesZero() {
        // Replacing the 5 of 5.2 with nothing yields 0, leaving 0.2 instead of .2; deleting after
        // the dot is left alone.
        assertEquals("0", filter.filter("", 0, 0, new SpannedString("5.2"), 0, 1).toString());
        assertEquals("", filter.filter("", 0, 0, new SpannedString("5.2"), 2, 3).toString());
    }

    @Test
    public void dropsInputAboveTheMaximum() {
        assertEquals("", type("1", "2147483647", 10));
        // Typing 7 after 214748364 reaches exactly Integer.MAX_VALUE and is kept; any digit after
        // 2147483647 is refused.
        assertEquals("7", type("7", "214748364", 9));
    }
}
