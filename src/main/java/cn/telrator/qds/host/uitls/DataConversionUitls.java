/*
 * Formats numeric strings for display.
 */
package cn.telrator.qds.host.uitls;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数值格式转换
 */
public class DataConversionUitls {

    /**
     * 保留两位小数（四舍五入），如 "12.5" 得 "12.50"；不是数字时原样返回
     */
    public static String m2(String number) {
        try {
            // "2.345" becomes "2.35", and toPlainString turns "1E+3" into "1000.00" instead of
            // exponent form.
            return new BigDecimal(number).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }
}
