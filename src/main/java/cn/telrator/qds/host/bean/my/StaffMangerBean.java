/*
 * Holds one data object wrapping a list of staff entries, each with a photo URL, name, phone,
 * current status, finish rate and two ids. The data object, the list and its entries are returned
 * as the same references that were set, so edits made through a getter change this object.
 */
package cn.telrator.qds.host.bean.my;

import java.util.List;

public class StaffMangerBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String photoUrl;
            private String userName;
            private String phone;
            /**
             * Kept as a String, so callers compare status values as text.
             */
            private String currentStatus;
            /**
             * A double, not a percentage string; any rounding or scaling for display happens
             * outside this class, and no range check is made.
             */
            private double finishRate;
            /**
             * userId and relateId are separate Strings; nothing here links them or requires either
             * to be set.
             */
            private String userId;
            private String relateId;

            public String getPhotoUrl() {
                return photoUrl;
            }

            public void setPhotoUrl(String photoUrl) {
                this.photoUrl = photoUrl;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getCurrentStatus() {
                return currentStatus;
            }

            public void setCurrentStatus(String currentStatus) {
                this.currentStatus = currentStatus;
            }

            public double getFinishRate() {
                return finishRate;
            }

            public void setFinishRate(double finishRate) {
                this.finishRate = finishRate;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getRelateId() {
                return relateId;
            }

            public void setRelateId(String relateId) {
                this.relateId = relateId;
            }
        }
    }
}
