package cn.telrator.qds.host.helper.userinfo;

/**
 * 登录用户信息，由 QdsUserHelper 以 JSON 形式保存
 */
public class UserInfo {
    public String userId;
    public String tokenId;
    public String accountStatus;
    //1 已实名认证
    public int certificationStatus;
    public String loginName;
    public String phone;
    public String registerTime;
    //MERCHANT_STORE_OWNER / MERCHANT_EMPLOYEE / MERCHANT_NORMAL_USER
    public String roles;
    public String sex;
    public String storeId;
    public String storeName;
    public String time;
    public String userName;
    public String avatarUrl;
    //-1 未入驻，0 审核中，1 已入驻，2 驳回
    public int storeStatus;
    //"我的"页切换选中的店铺
    public String currentStoreId;
}
