/*
 * Holds one user's account, store and role fields as a plain mutable object, with a getter and
 * setter per field and no logic or validation.
 */
package cn.telrator.qds.host.bean;

public class FlutterUesrInfoBean {

    private String accountStatus;
    /**
     * This is an int, so it reads 0 when never set. accountStatus is a String and reads null
     * instead.
     */
    private int certificationStatus;
    private String loginName;
    private String phone;
    /**
     * Times are kept as raw Strings; nothing here parses or compares them.
     */
    private String registerTime;
    /**
     * Role values are stored as single Strings; any splitting into parts is left to the code that
     * reads them.
     */
    private String roles;
    private String sex;
    /**
     * storeId and currentStoreId are separate fields, and setting one never changes the other.
     */
    private String storeId;
    private String storeName;
    private String time;
    private String userId;
    private String userName;
    /**
     * Stored as given. Every setter here overwrites without checks, so null or empty values pass
     * straight through.
     */
    private String tokenId;
    private String avatarUrl;
    /**
     * Defaults to 0 when unset, so a 0 cannot be told apart from a missing value.
     */
    private int storeStatus;
    private String currentStoreId;
    /**
     * mainRoles and subRoles are independent of roles; no code here keeps the three consistent.
     */
    private String mainRoles;
    private String subRoles;

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public int getCertificationStatus() {
        return certificationStatus;
    }

    public void setCertificationStatus(int certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getRoles() {
        return roles;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(int storeStatus) {
        this.storeStatus = storeStatus;
    }

    public String getCurrentStoreId() {
        return currentStoreId;
    }

    public void setCurrentStoreId(String currentStoreId) {
        this.currentStoreId = currentStoreId;
    }

    public String getMainRoles() {
        return mainRoles;
    }

    public void setMainRoles(String mainRoles) {
        this.mainRoles = mainRoles;
    }

    public String getSubRoles() {
        return subRoles;
    }

    public void setSubRoles(String subRoles) {
        this.subRoles = subRoles;
    }
}
