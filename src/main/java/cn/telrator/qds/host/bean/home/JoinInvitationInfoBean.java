/*
 * Reply with an int code and one data object holding an owner name, a photo URL and a store name.
 * It has no message field.
 */
package cn.telrator.qds.host.bean.home;

public class JoinInvitationInfoBean {

    private int code;
    /**
     * Null until set, so check it before reading its fields.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String ownerName;
        /**
         * The URL is kept as a String; nothing here checks it.
         */
        private String photoUrl;
        private String storeName;

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
