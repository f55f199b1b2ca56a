/*
 * Holds one data object wrapping a list of stores, each with a merchant name and three int
 * counters; there is no message field.
 */
package cn.telrator.qds.host.bean.my;

import java.util.List;

public class ShopDataBeanOther {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<StoresBean> stores;

        public List<StoresBean> getStores() {
            return stores;
        }

        public void setStores(List<StoresBean> stores) {
            this.stores = stores;
        }

        /**
         * A separate type from the StoresBean in MyShopDataBean, despite the same name; the int
         * counters default to 0 when never set, so a zero can mean unset.
         */
        public static class StoresBean {

            private String merchantName;
            private int orderNum;
            private int taskNum;
            /**
             * Stored as given and not checked against orderNum or taskNum, so it may exceed them.
             */
            private int finishOrder;

            public String getMerchantName() {
                return merchantName;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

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

            public int getFinishOrder() {
                return finishOrder;
            }

            public void setFinishOrder(int finishOrder) {
                this.finishOrder = finishOrder;
            }
        }
    }
}
