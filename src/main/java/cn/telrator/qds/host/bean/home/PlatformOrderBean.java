/*
 * Reply with an int code, a message and a data object whose only member is a list of order
 * records. Each record has an id, a contract number, a split time, an item name, a region, a
 * commission and a status.
 */
package cn.telrator.qds.host.bean.home;

import java.util.List;

public class PlatformOrderBean {

    private int code;
    private String message;
    /**
     * Null until set, so check data before reading its records.
     */
    private DataBean data;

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

    public static class DataBean {

        /**
         * Null until set; the getter returns this list itself.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String id;
            /**
             * The contract number and the id are separate Strings; neither is derived from the
             * other.
             */
            private String contractNo;
            /**
             * The time is a raw String; nothing here parses it.
             */
            private String splitTime;
            private String commodityName;
            private String region;
            /**
             * A double, so amounts are binary approximations; round or format them before showing
             * them.
             */
            private double commission;
            /**
             * The status is a String here, while HomeOrderListBean keeps its status as an int, so
             * the two cannot be compared directly.
             */
            private String orderStatus;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getContractNo() {
                return contractNo;
            }

            public void setContractNo(String contractNo) {
                this.contractNo = contractNo;
            }

            public String getSplitTime() {
                return splitTime;
            }

            public void setSplitTime(String splitTime) {
                this.splitTime = splitTime;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }

            public String getRegion() {
                return region;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public double getCommission() {
                return commission;
            }

            public void setCommission(double commission) {
                this.commission = commission;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }
        }
    }
}
