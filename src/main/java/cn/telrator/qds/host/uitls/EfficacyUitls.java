/*
 * Format checks for phone numbers, login passwords and 18-digit ID numbers, each returning false
 * for null.
 */
package cn.telrator.qds.host.uitls;

/**
 * 输入校验
 */
public class EfficacyUitls {
    private static final int[] ID_WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK = "10X98765432";

    /**
     * 大陆手机号：1 开头第二位 3-9，共 11 位
     */
    public static boolean isTelPhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 登录密码：6-16 位字母和数字组合（见 R.string.error_password）
     */
    public static boolean isRightPwd(String pwd) {
        // The lookaheads demand at least one letter and one digit: "abc123" passes, while
        // "abcdef", "123456" and anything containing a symbol fail.
        return pwd != null && pwd.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z0-9]{6,16}");
    }

    /**
     * 18 位身份证号，按 GB 11643 校验末位
     */
    public static boolean isLegalId(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHT[i];
        }
        // The weighted sum mod 11 indexes ID_CHECK; for example, remainder 2 requires a final X,
        // and a lower-case x is also accepted.
        return ID_CHECK.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
