/*
 * Reply with an int code, a message and a list of Strings as data.
 */
package cn.telrator.qds.host.bean.home;

import java.util.List;

public class DataBroadcastBean {

    private int code;
    private String message;
    /**
     * Null until set; the getter returns this same list, not a copy.
     */
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
