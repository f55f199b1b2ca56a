/*
 * Holds a list of product type entries and has no code or message field. Each entry has an id and
 * name, a check flag, and code and name pairs for its product type and parent type, all set and
 * read without validation.
 */
package cn.telrator.qds.host.bean.my;

import java.util.List;

public class ProductTypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * id and productType are both Strings kept side by side; the class does not require them
         * to match.
         */
        private String id;
        private String name;
        /**
         * Defaults to false and changes only through setCheck, so a fresh entry starts unchecked.
         */
        private boolean check;
        private String productType;
        private String productTypeName;
        /**
         * The parent code and name are separate Strings; nothing here uses them to tie an entry to
         * another entry in the list.
         */
        private String productTypeParent;
        private String productTypeParentName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getProductTypeName() {
            return productTypeName;
        }

        public void setProductTypeName(String productTypeName) {
            this.productTypeName = productTypeName;
        }

        public String getProductTypeParent() {
            return productTypeParent;
        }

        public void setProductTypeParent(String productTypeParent) {
            this.productTypeParent = productTypeParent;
        }

        public String getProductTypeParentName() {
            return productTypeParentName;
        }

        public void setProductTypeParentName(String productTypeParentName) {
            this.productTypeParentName = productTypeParentName;
        }
    }
}
