/*
 * Models one province entry, privince, with its own selected flag and a list of nested CityBean
 * entries that each carry a city name and a selected flag. Both flags are primitive and start
 * false, and setting one flag leaves every other flag unchanged, so province and city selections
 * are not kept in step here.
 */
package cn.telrator.qds.host.bean;

import java.util.List;

public class SetBusinessCityBean {

    private String privince;
    private boolean isPrivinceSelect = false;
    /**
     * cityList is null until setCityList is called, and getCityList returns the stored list itself
     * rather than a copy.
     */
    private List<CityBean> cityList;

    public String getPrivince() {
        return privince;
    }

    public void setPrivince(String privince) {
        this.privince = privince;
    }

    public boolean isPrivinceSelect() {
        return isPrivinceSelect;
    }

    public void setPrivinceSelect(boolean privinceSelect) {
        isPrivinceSelect = privinceSelect;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    /**
     * Static nested class, so a CityBean can be created without a SetBusinessCityBean instance.
     */
    public static class CityBean{

        private String city;
        private boolean isCitySelect = false;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public boolean isCitySelect() {
            return isCitySelect;
        }

        public void setCitySelect(boolean citySelect) {
            isCitySelect = citySelect;
        }
    }
}
