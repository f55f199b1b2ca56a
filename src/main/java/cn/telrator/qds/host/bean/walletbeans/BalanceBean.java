/*
 * Wraps a response code, a message, an empty error object and a DataBean of six amount strings.
 * The nested DataBean carries the same fields as ShopMoneyBean.DataBean in a different declaration
 * order, but the types are not interchangeable.
 */
package cn.telrator.qds.host.bean.walletbeans;

public class BalanceBean {

    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int code;
    private String message;
    /**
     * Null until set; reading an amount through getData() on an unset bean throws
     * NullPointerException.
     */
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

    /**
     * Static nested class; each amount is stored and returned exactly as passed in.
     */
    public static class DataBean {

        /**
         * An amount that was never set stays null rather than "0", so new BigDecimal(getBalance())
         * throws NullPointerException in that case; callers parsing amounts must check for null
         * first.
         */
        private String balance;
        private String amountTotal;
        private String amountMonth;
        private String affiliatioApp;
        private String frozenAmount;
        private String totalBalance;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getAmountTotal() {
            return amountTotal;
        }

        public void setAmountTotal(String amountTotal) {
            this.amountTotal = amountTotal;
        }

        public String getAmountMonth() {
            return amountMonth;
        }

        public void setAmountMonth(String amountMonth) {
            this.amountMonth = amountMonth;
        }

        public String getAffiliatioApp() {
            return affiliatioApp;
        }

        public void setAffiliatioApp(String affiliatioApp) {
            this.affiliatioApp = affiliatioApp;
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
     * Declares no members, so only whether an error object was set can be recorded.
     */
    public static class ErrorDataBean {
    }
}
