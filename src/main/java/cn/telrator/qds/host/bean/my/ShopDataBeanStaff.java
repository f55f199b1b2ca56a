/*
 * Holds a message and a list of entries, each with an order count and a task count as ints.
 */
package cn.telrator.qds.host.bean.my;

import java.util.List;

public class ShopDataBeanStaff {

    private String message;
    /**
     * Null until setData runs; for callers, an empty list and a null list are distinct cases.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Both counts default to 0, and neither setter rejects negative values.
     */
    public static class DataBean {

        private int orderNum;
        private int taskNum;

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public int getTaskNum() {
            return taskNum;
        }

        public void setTaskNum(int taskNum) {
            this.taskNum = taskNum;
        }
    }
}
