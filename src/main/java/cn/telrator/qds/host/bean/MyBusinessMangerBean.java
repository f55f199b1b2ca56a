/*
 * Wraps a list of entries, each holding a name, a code and an int count.
 */
package cn.telrator.qds.host.bean;

import java.util.List;

public class MyBusinessMangerBean {

    /**
     * Null until set. The getter returns this same list, so edits made through it change the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * Reads 0 when unset.
         */
        private int num;
        private String code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
