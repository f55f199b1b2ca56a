/*
 * Holds one data object with a phone, real name, certification status and employee id, all as
 * Strings.
 */
package cn.telrator.qds.host.bean.my;

public class StaffMsgBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String phone;
        private String realName;
        /**
         * A String here, while SetMyMsgBean and OherUserInfoBean keep this status as an int, so
         * code comparing them needs a conversion.
         */
        private String certificationStatus;
        /**
         * Null until setEmployeeId runs; no format check is made.
         */
        private String employeeId;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getCertificationStatus() {
            return certificationStatus;
        }

        public void setCertificationStatus(String certificationStatus) {
            this.certificationStatus = certificationStatus;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }
    }
}
