/*
 * Reply nested four levels deep. The top holds code and msg, then data holds a server time string
 * and page info, then page info holds a list of order records. Each level is a separate object, so
 * code must check data, pageInfo and records for null in turn before reaching a record.
 */
package cn.telrator.qds.host.bean.home;

import java.util.List;

public class HomeOrderListBean {

    private int code;
    /**
     * Named msg here, where the sibling reply types use message.
     */
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as a String; nothing here parses it.
         */
        private String systemNow;
        private PageInfoBean pageInfo;

        public String getSystemNow() {
            return systemNow;
        }

        public void setSystemNow(String systemNow) {
            this.systemNow = systemNow;
        }

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfoBean pageInfo) {
            this.pageInfo = pageInfo;
        }

        public static class PageInfoBean {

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

                /**
                 * id and scOrderId are two separate String ids; nothing here ties them together.
                 */
                private String id;
                private String scOrderId;
                private String productNames;
                /**
                 * The area is a free-form String.
                 */
                private String area;
                /**
                 * A double, so a value like 0.1 is only a binary approximation; format it before
                 * display rather than printing the raw value.
                 */
                private double commission;
                private String contractNo;
                /**
                 * An int status, 0 when unset; its values are not mapped to meanings here.
                 */
                private int status;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getScOrderId() {
                    return scOrderId;
                }

                public void setScOrderId(String scOrderId) {
                    this.scOrderId = scOrderId;
                }

                public String getProductNames() {
                    return productNames;
                }

                public void setProductNames(String productNames) {
                    this.productNames = productNames;
                }

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public double getCommission() {
                    return commission;
                }

                public void setCommission(double commission) {
                    this.commission = commission;
                }

                public String getContractNo() {
                    return contractNo;
                }

                public void setContractNo(String contractNo) {
                    this.contractNo = contractNo;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }
            }
        }
    }
}
