/*
 * Holds one data object with an app type, a version string, a force-update flag and a download
 * URL; there are no code or message fields.
 */
package cn.telrator.qds.host.bean.my;

public class CheckoutVersionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String appType;
        /**
         * The version is a String, so any comparison between versions happens outside this class
         * and is not numeric here.
         */
        private String versionSn;
        /**
         * An int rather than a boolean; it defaults to 0 when never set, and stored values get no
         * range check.
         */
        private int isForceUpdate;
        private String downloadUrl;

        public String getAppType() {
            return appType;
        }

        public void setAppType(String appType) {
            this.appType = appType;
        }

        public String getVersionSn() {
            return versionSn;
        }

        public void setVersionSn(String versionSn) {
            this.versionSn = versionSn;
        }

        public int getIsForceUpdate() {
            return isForceUpdate;
        }

        public void setIsForceUpdate(int isForceUpdate) {
            this.isForceUpdate = isForceUpdate;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }
    }
}
