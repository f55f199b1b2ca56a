/*
 * Pairs a String code and a message with a UserInfo payload. The code is a String here, so it is
 * compared as text, unlike the int code in PostResultBean.
 */
package cn.telrator.qds.host.bean;

import cn.telrator.qds.host.helper.userinfo.UserInfo;

public class JsResultBean {

    private String code;
    private UserInfo data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
