/*
 * Groups one shop's details with a list of products so the pair can be passed around as a single
 * object. The outer class and both nested classes implement Serializable, and each product's area
 * list holds CompanyCityBean.DataBean items, which are Serializable too, so the whole graph can be
 * serialized when the list implementations allow it. Getters hand back the same references that
 * were set, so changes made through them show up in this object.
 */
package cn.telrator.qds.host.bean.my;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
 * removing or retyping fields changes it and stops data serialized with the earlier shape from
 * being read back.
 */
public class AddShopResult implements Serializable {

    private ShopMsgBean shopMsgBean;
    /**
     * Null until setProductList runs; the getter returns this exact list, so edits by a caller
     * change this object's contents.
     */
    private List<ProductBean> productList;

    public ShopMsgBean getShopMsgBean() {
        return shopMsgBean;
    }

    public void setShopMsgBean(ShopMsgBean shopMsgBean) {
        this.shopMsgBean = shopMsgBean;
    }

    public List<ProductBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductBean> productList) {
        this.productList = productList;
    }

    /**
     * Holds shop contact and address fields; the province, city and county levels each come as a
     * name and a code string, and the two are not checked against each other.
     */
    public static class ShopMsgBean implements Serializable {

        private String phone;
        private String shopName;
        private String address;
        private String provinceName;
        private String provinceCode;
        private String cityName;
        private String cityCode;
        private String countyName;
        private String countyCode;
        /**
         * Stored as a name and code pair like the place levels above, with no link between the two
         * enforced here.
         */
        private String ytName;
        private String ytCode;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCountyName() {
            return countyName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public void setCountyCode(String countyCode) {
            this.countyCode = countyCode;
        }

        public String getYtName() {
            return ytName;
        }

        public void setYtName(String ytName) {
            this.ytName = ytName;
        }

        public String getYtCode() {
            return ytCode;
        }

        public void setYtCode(String ytCode) {
            this.ytCode = ytCode;
        }
    }

    /**
     * Describes one product entry; besides its codes and names it carries a select flag and an
     * area list, both changeable through setters.
     */
    public static class ProductBean implements Serializable {

        /**
         * The element type implements Serializable, which keeps this field serializable along with
         * ProductBean.
         */
        private List<CompanyCityBean.DataBean> listArea;
        /**
         * Both area strings are independent of listArea; setting one does not update the others.
         */
        private String areas;
        private String areasName;
        private String businessTypeCode;
        private String businessTypeName;
        private String businessProductCode;
        private String businessProductName;
        private String productId;
        private String productName;
        /**
         * Defaults to false, so a newly built product counts as unselected until setSelect(true)
         * is called.
         */
        private boolean select;

        public List<CompanyCityBean.DataBean> getListArea() {
            return listArea;
        }

        public void setListArea(List<CompanyCityBean.DataBean> listArea) {
            this.listArea = listArea;
        }

        public String getAreas() {
            return areas;
        }

        public void setAreas(String areas) {
            this.areas = areas;
        }

        public String getAreasName() {
            return areasName;
        }

        public void setAreasName(String areasName) {
            this.areasName = areasName;
        }

        public String getBusinessTypeCode() {
            return businessTypeCode;
        }

        public void setBusinessTypeCode(String businessTypeCode) {
            this.businessTypeCode = businessTypeCode;
        }

        public String getBusinessTypeName() {
            return businessTypeName;
        }

        public void setBusinessTypeName(String businessTypeName) {
            this.businessTypeName = businessTypeName;
        }

        public String getBusinessProductCode() {
            return businessProductCode;
        }

        public void setBusinessProductCode(String businessProductCode) {
            this.businessProductCode = businessProductCode;
        }

        public String getBusinessProductName() {
            return businessProductName;
        }

        public void setBusinessProductName(String businessProductName) {
            this.businessProductName = businessProductName;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
