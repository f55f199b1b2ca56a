/*
 * Models a response made of a code, a message and a two-level list. The outer list holds groups,
 * each with a name, a select flag and a list of items. Each item holds name, code, pcode, pname,
 * its own selct flag and an AddShopResult. Every field is a plain value with accessors, and
 * nothing ties a group's flag to its items' flags, so a caller that wants them in step has to set
 * both.
 */
package cn.telrator.qds.host.bean.my;

import java.util.List;

public class TradeTypeBean {

    private int code;
    private String message;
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
         * A primitive boolean, so it is false until it is set.
         */
        private boolean select;
        private List<YtListBean> ytList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<YtListBean> getYtList() {
            return ytList;
        }

        public void setYtList(List<YtListBean> ytList) {
            this.ytList = ytList;
        }

        /**
         * One entry in a group's ytList. The pcode and pname strings sit beside the item's own
         * code and name, and they are stored as given.
         */
        public static class YtListBean {

            private String name;
            private String code;
            private String pcode;
            private String pname;
            /**
             * Spelled selct, and its accessors getSelct and setSelct follow that spelling. It is
             * therefore a separate bean property from the group's select.
             */
            private boolean selct;
            /**
             * Stays null until setAddShopResult is called for this item.
             */
            private AddShopResult addShopResult;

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

            public String getPcode() {
                return pcode;
            }

            public void setPcode(String pcode) {
                this.pcode = pcode;
            }

            public String getPname() {
                return pname;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public boolean getSelct() {
                return selct;
            }

            public void setSelct(boolean selct) {
                this.selct = selct;
            }

            public AddShopResult getAddShopResult() {
                return addShopResult;
            }

            public void setAddShopResult(AddShopResult addShopResult) {
                this.addShopResult = addShopResult;
            }
        }
    }
}
