/*
 * Collects search filters: a name, a time range and a price range.
 */
package cn.telrator.qds.host.bean;

public class SearchBean {

    private String searchName;
    /**
     * Times are raw Strings, and no format is checked.
     */
    private String beginTime;
    private String endTime;
    /**
     * Prices are Strings too, so the bounds are not compared here; a minimum above the maximum is
     * stored as given.
     */
    private String minPrice;
    private String maxPrice;

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }
}
