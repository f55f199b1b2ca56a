/*
 * Reply with an int code and a list of download entries. Each entry gives a file URL and name, a
 * business number and a timestamp.
 */
package cn.telrator.qds.host.bean.home;

import java.util.List;

public class DownLoadBean {

    private int code;
    /**
     * Null until set; the getter hands back this list itself.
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

        /**
         * The URL and the name are separate fields; this class does not derive one from the other.
         */
        private String fileUrl;
        private String fileName;
        private String businessNo;
        /**
         * The timestamp is a String; nothing here converts it to a number or a date.
         */
        private String downloadTimeStamp;

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getBusinessNo() {
            return businessNo;
        }

        public void setBusinessNo(String businessNo) {
            this.businessNo = businessNo;
        }

        public String getDownloadTimeStamp() {
            return downloadTimeStamp;
        }

        public void setDownloadTimeStamp(String downloadTimeStamp) {
            this.downloadTimeStamp = downloadTimeStamp;
        }
    }
}
