/*
 * Holds a user profile answer: an int code, a message and one nested data object with account,
 * store, phone and avatar fields. Each field is stored and returned unchanged by its accessor
 * pair, with no validation or conversion, so callers see whatever was set. Unset fields stay null,
 * or 0 for the two int fields.
 */
package cn.telrator.qds.host.bean.logins;

public class OherUserInfoBean {

    private int code;
    private String message;
    /**
     * Null until setData runs, so callers reading profile fields must check it first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String userId;
        private String accountStatus;
        /**
         * Kept as an int while accountStatus beside it is a String, so the two statuses compare
         * differently; values are stored as given with no range check.
         */
        private int certificationStatus;
        private String loginName;
        private String phone;
        /**
         * Both time fields are plain Strings, so no date parsing or format check happens here; any
         * conversion falls to the caller.
         */
        private String registerTime;
        private String roles;
        private String sex;
        private String storeId;
        private String time;
        private String userName;
        private String avatarUrl;
        /**
         * An int, like certificationStatus; it defaults to 0 when never set, which cannot be told
         * apart from a value of 0 that was set.
         */
        private int storeStatus;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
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
    }
}
