/*
 * Reply carrying an int code, a message and an int count in data.
 */
package cn.telrator.qds.host.bean.home;

public class GrabSingleMessageCountBean {

    private int code;
    private String message;
    /**
     * Reads 0 when unset, the same as a real count of zero.
     */
    private int data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
