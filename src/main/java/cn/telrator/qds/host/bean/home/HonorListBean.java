/*
 * Reply with an int code, a message and data. Data holds one SelfBean and a list of HonorRollBean
 * entries, and both types have the same index, store name and ratio fields.
 */
package cn.telrator.qds.host.bean.home;

import java.util.List;

public class HonorListBean {

    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * SelfBean and HonorRollBean have identical fields but are distinct classes, so one cannot
         * go into the other's place without copying its values.
         */
        private SelfBean self;
        /**
         * Null until set; the getter returns this same list.
         */
        private List<HonorRollBean> honorRoll;

        public SelfBean getSelf() {
            return self;
        }

        public void setSelf(SelfBean self) {
            this.self = self;
        }

        public List<HonorRollBean> getHonorRoll() {
            return honorRoll;
        }

        public void setHonorRoll(List<HonorRollBean> honorRoll) {
            this.honorRoll = honorRoll;
        }

        public static class SelfBean {

            /**
             * An int, 0 when unset.
             */
            private int index;
            private String storeName;
            /**
             * A double whose scale, fraction or percent, is not fixed by this code.
             */
            private double ratio;

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public double getRatio() {
                return ratio;
            }

            public void setRatio(double ratio) {
                this.ratio = ratio;
            }
        }

        /**
         * Has the same three fields as SelfBean; if the two classes are to stay alike, any change
         * to one must be copied by hand to the other.
         */
        public static class HonorRollBean {

            private int index;
            private String storeName;
            private double ratio;

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public double getRatio() {
                return ratio;
            }

            public void setRatio(double ratio) {
                this.ratio = ratio;
            }
        }
    }
}
