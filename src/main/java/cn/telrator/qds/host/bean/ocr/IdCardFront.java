/*
 * Models a result as a list of entries, each holding a name and an id_card string.
 */
package cn.telrator.qds.host.bean.ocr;

import java.util.List;

public class IdCardFront {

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
         * Held as a String, so leading zeros and any trailing letter are kept exactly as received.
         */
        private String id_card;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }
    }
}
