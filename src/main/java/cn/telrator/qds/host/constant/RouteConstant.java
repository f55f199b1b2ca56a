/*
 * Holds path strings for app screens, each of the form /ui/<group>/<ActivityName> under the guide,
 * home or my group. Every value is distinct, and each path ends in the simple name of one activity
 * class. A new entry should follow the same form and must not reuse an existing path.
 */
package cn.telrator.qds.host.constant;

public class RouteConstant {

    public static final String ACTIVITY_GUIDE = "/ui/guide/GuideActivity";
    public static final String ACTIVITY_HOME = "/ui/home/HomeActivity";

    /**
     * Login, registration and the password and bank card screens below all sit under the home
     * group, not in a group of their own.
     */
    public static final String ACTIVITY_LOGIN = "/ui/home/LogInActivity";

    public static final String ACTIVITY_REGISTER = "/ui/home/RegisterActivity";

    public static final String ACTIVITY_REGISTER_SUCCESSFUL = "/ui/home/RegisterSuccessfulActivity";

    public static final String ACTIVITY_MESSAGE_CENTER = "/ui/home/MessageCenterActivity";
    public static final String ACTIVITY_BALANCE = "/ui/home/BalanceActivity";
    /**
     * The path ends in WalletActivity, even though the constant name differs from it.
     */
    public static final String ACTIVITY_WALLETA = "/ui/home/WalletActivity";

    public static final String ACTIVITY_FORGET_PASS_WORD = "/ui/home/ForgetPassWordActivity";

    public static final String ACTIVITY_INPUT_OLD_PASSWORD = "/ui/home/InputOldPasswordActivity";

    public static final String ACTIVITY_VERIFY_MY_IDENTITY = "/ui/home/VerifyMyIdentityActivity";

    public static final String ACTIVITY_INPUT_PAY_PASSWORD_AGAIN = "/ui/home/InputPayPasswordAgainActivity";

    public static final String ACTIVITY_PAY_MANGER = "/ui/home/PayMangerActivity";

    public static final String ACTIVITY_BANK_CARD = "/ui/home/BankCardActivity";

    public static final String ACTIVITY_ADD_BANK_CARD = "/ui/home/AddBankCardActivity";

    public static final String ACTIVITY_SET_PAY_PASSWORD = "/ui/home/SetPayPasswordActivity";

    public static final String ACTIVITY_BANK_CARD_SMS_VERIFICATION = "/ui/home/BankCardSMSVerificationActivity";

    public static final String ACTIVITY_UNBIND_BANK_CARD_SMS_VERIFICATION = "/ui/home/UnBindBankCardSMSVerificationActivity";

    /**
     * From here on the paths use the my group.
     */
    public static final String ACTIVITY_PLATFORM_ORDERS = "/ui/my/PlatformOrdersActivity";

    public static final String ACTIVITY_HONOR_LIST = "/ui/my/HonorListActivity";

    public static final String ACTIVITY_DOWN_LOAD = "/ui/my/DownLoadActivity";

    public static final String ACTIVITY_JOIN_THE_INVITATION = "/ui/my/JoinTheInvitationActivity";
}
