/*
 * Holds an answer of an int code and a nested data object whose only field is an int certification
 * status; unlike the other answer classes in this package it has no message field.
 */
package cn.telrator.qds.host.bean.logins;

public class VerifyRealNameAuthenticationBean {

    private int code;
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

        private int certificationStatus;

        public int getCertificationStatus() {
            return certificationStatus;
        }

        public void setCertificationStatus(int certificationStatus) {
            this.certificationStatus = certificationStatus;
        }
    }
}
