/*
 * Wraps a list of editable entries. Each entry names a product and a type, and holds a status, an
 * ids string, a nested list of company name and code pairs, and a selection flag.
 */
package cn.telrator.qds.host.bean;

import java.util.List;

public class MyBusinessMangerEditBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String businessProductName;
        private String businessTypeName;
        /**
         * The status is a String, so it is matched as text.
         */
        private String productStatus;
        /**
         * A single String field, even if it carries several ids; nothing here splits it.
         */
        private String ids;
        /**
         * Null until set; the setter keeps the caller's list by reference.
         */
        private List<AreasArrBean> areasArr;
        /**
         * Starts false and changes only through setSelect. As a plain field it lives in this
         * object, so the selection is lost if the entry is rebuilt from fresh data.
         */
        private boolean select;

        public String getBusinessProductName() {
            return businessProductName;
        }

        public void setBusinessProductName(String businessProductName) {
            this.businessProductName = businessProductName;
        }

        public String getBusinessTypeName() {
            return businessTypeName;
        }

        public void setBusinessTypeName(String businessTypeName) {
            this.businessTypeName = businessTypeName;
        }

        public String getProductStatus() {
            return productStatus;
        }

        public void setProductStatus(String productStatus) {
            this.productStatus = productStatus;
        }

        public String getIds() {
            return ids;
        }

        public void setIds(String ids) {
            this.ids = ids;
        }

        public List<AreasArrBean> getAreasArr() {
            return areasArr;
        }

        public void setAreasArr(List<AreasArrBean> areasArr) {
            this.areasArr = areasArr;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * Nested in each entry; each company is just a name and code pair.
         */
        public static class AreasArrBean {

            private String companyName;
            private String companyCode;

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getCompanyCode() {
                return companyCode;
            }

            public void setCompanyCode(String companyCode) {
                this.companyCode = companyCode;
            }
        }
    }
}
