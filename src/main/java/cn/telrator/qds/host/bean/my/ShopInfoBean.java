/*
 * Holds a message and one data object whose only field is an int receive-order flag.
 */
package cn.telrator.qds.host.bean.my;

public class ShopInfoBean {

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

        /**
         * An int, not a boolean; it reads 0 until set and accepts any int value.
         */
        private int isReceiveOrder;

        public int getIsReceiveOrder() {
            return isReceiveOrder;
        }

        public void setIsReceiveOrder(int isReceiveOrder) {
            this.isReceiveOrder = isReceiveOrder;
        }
    }
}
