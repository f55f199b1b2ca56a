/*
 * Models an answer of a code and a list of cards, each carrying blankId, blankName and
 * blankAccount strings. There is no message field.
 */
package cn.telrator.qds.host.bean.walletbeans;

import java.util.List;

public class BankCardListBean {

    private int code;
    /**
     * Null until set, so an answer with no cards may arrive as either null or an empty list. A
     * caller should treat both the same way.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The field names are used as they stand, so their accessors are getBlankId, getBlankName
         * and getBlankAccount.
         */
        private String blankId;
        private String blankName;
        private String blankAccount;

        public String getBlankId() {
            return blankId;
        }

        public void setBlankId(String blankId) {
            this.blankId = blankId;
        }

        public String getBlankName() {
            return blankName;
        }

        public void setBlankName(String blankName) {
            this.blankName = blankName;
        }

        public String getBlankAccount() {
            return blankAccount;
        }

        public void setBlankAccount(String blankAccount) {
            this.blankAccount = blankAccount;
        }
    }
}
