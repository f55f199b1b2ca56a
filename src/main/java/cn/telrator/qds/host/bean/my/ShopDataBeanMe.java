/*
 * Wraps a response made of an integer code, a message, an error object and a DataBean of order
 * counts plus a commission amount. All outer and nested fields are plain getter and setter pairs
 * with no logic between them.
 */
package cn.telrator.qds.host.bean.my;

public class ShopDataBeanMe {

    /**
     * code is a primitive int, so it reads 0 when never set rather than null.
     */
    private int code;
    /**
     * data is null until set, so calling getData().getOrderNum() on an unset bean throws
     * NullPointerException.
     */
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

    public static class DataBean {

        /**
         * The four counts are ints that default to 0, so a count that was never set and a real
         * zero look the same.
         */
        private int backOrderNum;
        /**
         * commission is a double, so sums such as 0.1 + 0.2 give 0.30000000000000004; rounding for
         * display is left to the caller.
         */
        private double commission;
        private int finishOrder;
        private int orderNum;
        private int orderOverdueNum;

        public int getBackOrderNum() {
            return backOrderNum;
        }

        public void setBackOrderNum(int backOrderNum) {
            this.backOrderNum = backOrderNum;
        }

        public double getCommission() {
            return commission;
        }

        public void setCommission(double commission) {
            this.commission = commission;
        }

        public int getFinishOrder() {
            return finishOrder;
        }

        public void setFinishOrder(int finishOrder) {
            this.finishOrder = finishOrder;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public int getOrderOverdueNum() {
            return orderOverdueNum;
        }

        public void setOrderOverdueNum(int orderOverdueNum) {
            this.orderOverdueNum = orderOverdueNum;
        }
    }

    /**
     * Declares no members, so it records only whether an error object was set, not any details in
     * it.
     */
    public static class ErrorDataBean {
    }
}
