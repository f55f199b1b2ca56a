/*
 * Wraps a response code, a message, an empty error object and a DataBean that mixes two margin
 * amounts kept as Strings, two int fields and a merchant name. All fields pass through getters and
 * setters unchanged.
 */
package cn.telrator.qds.host.bean.walletbeans;

public class CashDepositBean {

    /**
     * Primitive int, so an unset code reads 0.
     */
    private int code;
    private String message;
    private DataBean data;
    private ErrorDataBean errorData;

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

    public ErrorDataBean getErrorData() {
        return errorData;
    }

    public void setErrorData(ErrorDataBean errorData) {
        this.errorData = errorData;
    }

    public static class DataBean {

        /**
         * The margins are Strings, so "100".compareTo("20") is negative because characters are
         * compared one by one; a numeric comparison needs both parsed first.
         */
        private String payMargin;
        private String requireMargin;
        /**
         * havePwd is an int, not a boolean, so any value is accepted and it reads 0 when unset; no
         * code here maps it to true or false.
         */
        private int havePwd;
        /**
         * bankNum also defaults to 0, which cannot be told apart from an explicit zero.
         */
        private int bankNum;
        private String merchantName;

        public int getHavePwd() {
            return havePwd;
        }

        public void setHavePwd(int havePwd) {
            this.havePwd = havePwd;
        }

        public int getBankNum() {
            return bankNum;
        }

        public void setBankNum(int bankNum) {
            this.bankNum = bankNum;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getPayMargin() {
            return payMargin;
        }

        public void setPayMargin(String payMargin) {
            this.payMargin = payMargin;
        }

        public String getRequireMargin() {
            return requireMargin;
        }

        public void setRequireMargin(String requireMargin) {
            this.requireMargin = requireMargin;
        }


    }

    /**
     * Has no members, so it keeps no error details.
     */
    public static class ErrorDataBean {
    }
}
