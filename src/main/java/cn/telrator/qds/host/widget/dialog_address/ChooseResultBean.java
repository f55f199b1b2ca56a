/*
 * Plain holder for a chosen province, city and district. Each is kept as a display name plus a
 * separate code, with no validation, so any field is null until it is set.
 */
package cn.telrator.qds.host.widget.dialog_address;

/**
 * 地址选择结果：省、市、区的名称和编码
 */
public class ChooseResultBean {
    /**
     * Each level is a name and code pair, but the setters are independent, so keeping a name and
     * its code consistent is up to the caller.
     */
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    private String area;
    private String areaCode;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
