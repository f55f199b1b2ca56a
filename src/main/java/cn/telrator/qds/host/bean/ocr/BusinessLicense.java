/*
 * Models a result as a list of entries, each carrying a single org_name string.
 */
package cn.telrator.qds.host.bean.ocr;

import java.util.List;

public class BusinessLicense {

    /**
     * Null until set, so reading the first org_name needs a null check and an empty check before
     * get(0).
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String org_name;

        public String getOrg_name() {
            return org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }
    }
}
