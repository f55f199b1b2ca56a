/*
 * Models an answer of a code, a message and a data object holding two strings, bankname and key.
 */
package cn.telrator.qds.host.bean.walletbeans;

public class VerifyBankcardAndUserBean {

    private int code;
    private String message;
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

    /**
     * Null until set. It should be read only after checking it, because a failed answer may carry
     * just code and message.
     */
    public static class DataBean {

        private String bankname;
        /**
         * Stored and returned unchanged. This class neither builds it nor checks it.
         */
        private String key;

        public String getBankname() {
            return bankname;
        }

        public void setBankname(String bankname) {
            this.bankname = bankname;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
