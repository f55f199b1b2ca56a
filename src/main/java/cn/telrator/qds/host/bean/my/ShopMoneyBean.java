/*
 * Wraps a response code, a message, an empty error object and a DataBean of six amount values.
 * Every amount is a String, so no arithmetic or formatting happens here. Its DataBean has the same
 * fields as BalanceBean.DataBean and WalletBean.DataBean, but the classes are distinct, so one
 * cannot be passed where another is expected.
 */
package cn.telrator.qds.host.bean.my;

public class ShopMoneyBean {

    /**
     * Primitive int, so an unset code reads 0.
     */
    private int code;
    private DataBean data;
    private ErrorDataBean errorData;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested class holding the amounts; each field is stored and returned exactly as given.
     */
    public static class DataBean {

        /**
         * Because every amount here is a String, adding two of them needs parsing first: new
         * BigDecimal("10.50").add(new BigDecimal("2.25")) gives 12.75, while "10.50" + "2.25"
         * joins to "10.502.25".
         */
        private String affiliatioApp;
        private String amountMonth;
        private String amountTotal;
        private String balance;
        private String frozenAmount;
        private String totalBalance;

        public String getAffiliatioApp() {
            return affiliatioApp;
        }

        public void setAffiliatioApp(String affiliatioApp) {
            this.affiliatioApp = affiliatioApp;
        }

        public String getAmountMonth() {
            return amountMonth;
        }

        public void setAmountMonth(String amountMonth) {
            this.amountMonth = amountMonth;
        }

        public String getAmountTotal() {
            return amountTotal;
        }

        public void setAmountTotal(String amountTotal) {
            this.amountTotal = amountTotal;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getFrozenAmount() {
            return frozenAmount;
        }

        public void setFrozenAmount(String frozenAmount) {
            this.frozenAmount = frozenAmount;
        }

        public String getTotalBalance() {
            return totalBalance;
        }

        public void setTotalBalance(String totalBalance) {
            this.totalBalance = totalBalance;
        }
    }

    /**
     * Has no members, so only the presence of an error object can be recorded.
     */
    public static class ErrorDataBean {
    }
}
