/*
 * Reply with an int code, a message and a list of name and code pairs.
 */
package cn.telrator.qds.host.bean.home;

import java.util.List;

public class HomeTheSecondaryFormatsBean {

    private int code;
    private String message;
    /**
     * Null until set; the getter returns this same list object.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * The code is a String, so compare it with equals, not ==.
         */
        private String code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
