/*
 * Holds a message and one data object wrapping a list of stores, each with a merchant name, store
 * id and role code. Lists and nested objects are returned as the same references that were set and
 * stay null until their setters run, so callers walk data, then stores, checking each level.
 */
package cn.telrator.qds.host.bean.my;

import java.util.List;

public class MyShopDataBean {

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

        private List<StoresBean> stores;

        public List<StoresBean> getStores() {
            return stores;
        }

        public void setStores(List<StoresBean> stores) {
            this.stores = stores;
        }

        /**
         * Shares merchantName with the StoresBean in ShopDataBeanOther but is a separate type;
         * roleCode is a free String and is not checked here.
         */
        public static class StoresBean {

            private String merchantName;
            private String storeId;
            private String roleCode;

            public String getMerchantName() {
                return merchantName;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public String getStoreId() {
                return storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public String getRoleCode() {
                return roleCode;
            }

            public void setRoleCode(String roleCode) {
                this.roleCode = roleCode;
            }
        }
    }
}
