/*
 * Reply with an int code and a list of city entries, each a name and a selected flag.
 */
package cn.telrator.qds.host.bean.home;

import java.util.List;

public class HomeCityBean {

    private int code;
    /**
     * Null until set; the getter returns this list itself.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * Starts false. Its getter is named getCitySelect rather than isCitySelect.
         */
        private boolean citySelect;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean getCitySelect() {
            return citySelect;
        }

        public void setCitySelect(boolean citySelect) {
            this.citySelect = citySelect;
        }
    }
}
