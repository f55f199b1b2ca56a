/*
 * Models a response whose data wraps a list of task records. Each record carries an id, text
 * fields for commodity, receive time, status, region, customer, store and contract number, and two
 * int counters, finishTask and allTask. The nesting is data, then records, then each record, and
 * data and records are each null until set. A caller therefore has to check both before iterating.
 */
package cn.telrator.qds.host.bean.order;

import java.util.List;

public class OrderMainTaskBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The list of records as set. An empty list and a null list both mean there is nothing to
         * show, but only the null case fails on iteration.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One task record. All text, the time included, is stored as String and is neither parsed
         * nor validated here.
         */
        public static class RecordsBean {

            private String id;
            private String commodityName;
            private String receiveTime;
            /**
             * orderStatusName and orderStatus are independent strings. Nothing here derives one
             * from the other or keeps them consistent.
             */
            private String orderStatusName;
            private String orderStatus;
            private String region;
            private String customerName;
            private String storeName;
            private String contractNo;
            /**
             * finishTask and allTask are raw counts. A caller turning them into progress must
             * guard against allTask being 0, and must avoid int division. For example, 3 and 5
             * give 3 / 5 == 0 in Java, while 3 * 100 / 5 gives 60.
             */
            private int finishTask;
            private int allTask;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }

            public String getReceiveTime() {
                return receiveTime;
            }

            public void setReceiveTime(String receiveTime) {
                this.receiveTime = receiveTime;
            }

            public String getOrderStatusName() {
                return orderStatusName;
            }

            public void setOrderStatusName(String orderStatusName) {
                this.orderStatusName = orderStatusName;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getRegion() {
                return region;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getContractNo() {
                return contractNo;
            }

            public void setContractNo(String contractNo) {
                this.contractNo = contractNo;
            }

            public int getFinishTask() {
                return finishTask;
            }

            public void setFinishTask(int finishTask) {
                this.finishTask = finishTask;
            }

            public int getAllTask() {
                return allTask;
            }

            public void setAllTask(int allTask) {
                this.allTask = allTask;
            }
        }
    }
}
