/*
 * Models a result as a list of entries, each holding an expiry_date and an issue_date string.
 */
package cn.telrator.qds.host.bean.ocr;

import java.util.List;

public class IdCardBack {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both dates are kept as raw strings. Nothing here parses them, checks their format or
         * compares issue against expiry.
         */
        private String expiry_date;
        private String issue_date;

        public String getExpiry_date() {
            return expiry_date;
        }

        public void setExpiry_date(String expiry_date) {
            this.expiry_date = expiry_date;
        }

        public String getIssue_date() {
            return issue_date;
        }

        public void setIssue_date(String issue_date) {
            this.issue_date = issue_date;
        }
    }
}
