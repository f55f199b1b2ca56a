/*
 * Holds a message and a single data string, both null until set; it has the same shape as
 * BusinessLicensePathBean.
 */
package cn.telrator.qds.host.bean.my;

public class HeadPhonePathBean {

    private String message;
    private String data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
