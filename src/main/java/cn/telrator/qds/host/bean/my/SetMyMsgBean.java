/*
 * Holds a message and one data object with a phone, wechatOpenSign and aliPayOpenSign strings, and
 * an int certification status.
 */
package cn.telrator.qds.host.bean.my;

public class SetMyMsgBean {

    private String message;
    private DataBean data;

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

        private String phone;
        /**
         * The two sign fields are independent Strings; setting one leaves the other null if it was
         * never set.
         */
        private String wechatOpenSign;
        private String aliPayOpenSign;
        /**
         * An int here, as in OherUserInfoBean and VerifyRealNameAuthenticationBean, but a String
         * in StaffMsgBean, so values cannot be compared across them without conversion.
         */
        private int certificationStatus;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getWechatOpenSign() {
            return wechatOpenSign;
        }

        public void setWechatOpenSign(String wechatOpenSign) {
            this.wechatOpenSign = wechatOpenSign;
        }

        public String getAliPayOpenSign() {
            return aliPayOpenSign;
        }

        public void setAliPayOpenSign(String aliPayOpenSign) {
            this.aliPayOpenSign = aliPayOpenSign;
        }

        public int getCertificationStatus() {
            return certificationStatus;
        }

        public void setCertificationStatus(int certificationStatus) {
            this.certificationStatus = certificationStatus;
        }
    }
}
