/*
 * Models an answer with a message and a data object holding two int counts, grabCount and
 * waitCount. There is no code field.
 */
package cn.telrator.qds.host.bean.order;

public class OrderMainOrderBeanNetSc {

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
         * Both counts are independent primitive ints that default to 0. The class neither sums
         * them nor checks them against each other.
         */
        private int grabCount;
        private int waitCount;

        public int getGrabCount() {
            return grabCount;
        }

        public void setGrabCount(int grabCount) {
            this.grabCount = grabCount;
        }

        public int getWaitCount() {
            return waitCount;
        }

        public void setWaitCount(int waitCount) {
            this.waitCount = waitCount;
        }
    }
}
