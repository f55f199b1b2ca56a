/*
 * Holds a message and one data object with two strings, left and right, each stored and returned
 * as set and null until its setter runs.
 */
package cn.telrator.qds.host.bean.my;

public class GetIdCardPathBean {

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

    /**
     * The two sides are independent; setting one leaves the other unchanged.
     */
    public static class DataBean {

        private String left;
        private String right;

        public String getLeft() {
            return left;
        }

        public void setLeft(String left) {
            this.left = left;
        }

        public String getRight() {
            return right;
        }

        public void setRight(String right) {
            this.right = right;
        }
    }
}
