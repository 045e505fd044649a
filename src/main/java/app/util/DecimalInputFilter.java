package app.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description: 数字输入过滤器，可用于EditText以限制目标范围内的数字输入。
 */
public class DecimalInputFilter implements InputFilter {

    private final String decimalPoint;   //小数点
    public static final int MAX_VALUE = Integer.MAX_VALUE;  //最大值
    public static final int MAX_DECIMAL_DIGITS= 2;  //小数位数
    /**
     * Matches digits with at most one dot, including an empty string.
     */
    Pattern numberPattern;  //正则表达式

    public DecimalInputFilter() {
        decimalPoint = ".";
        numberPattern = Pattern.compile("[0-9]*\\.?[0-9]*");
    }

    /**
     * @param source 新输入的字符串
     * @param start 新输入的字符串起始下标
     * @param end 新输入的字符串终点下标
     * @param dest 输入之前文本框内容
     * @param dstart 原内容起始坐标
     * @param dend 原内容终点坐标
     * @return CharSequence
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString(); //新输入的内容
        String destText = dest.toString();  //输入之前EditText中的内容
        // 验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // Deleting the first character of text such as "5.2" would leave ".2", so "0" is
            // inserted in its place.
            if(dstart == 0 && destText.indexOf(".") == 1){
                return "0";
            }
            return "";
        }
        Matcher matcher = numberPattern.matcher(source);
        //已经输入小数点的情况下，只能输入数字
        if (destText.contains(decimalPoint)) {
            if (!matcher.matches()) return "";
            if (sourceText.contains(decimalPoint)) return ""; //只能输入一个小数点
            //验证小数位精度，确保小数点后只能输入两位小数
            int index = destText.indexOf(decimalPoint);
            // Counts the dot plus the digits after it: "12.34" gives 5 - 2 = 3. Input is then
            // blocked only after the dot, so digits can still go in before it.
            int length = destText.trim().length() - index;  //有效长度-小数点前的内容
            if (length > MAX_DECIMAL_DIGITS && dstart > index) return "";
        } else {
            //没有输入小数点的情况下，只能输入小数点和数字，首位输入小数点时补0
            if (!matcher.matches()) return "";
            // A dot typed at position 0 becomes "0.".
            if ((decimalPoint.equals(sourceText) && dstart == 0)) return "0.";
        }
        // The check places the new text after all old text, whatever the cursor position.
        double sumText = Double.parseDouble(destText + sourceText);  //最终结果
        // Over Integer.MAX_VALUE the replaced range is kept, so the new input is dropped.
        if (sumText > MAX_VALUE) return dest.subSequence(dstart, dend);
        //其余情况最终结果为，原内容 + 新输入的内容
        return (dest.subSequence(dstart, dend) + sourceText);
    }
}
