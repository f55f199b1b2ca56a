/*
 * Reply with an int code, a message and a list of messages. Each message has a title, content, a
 * creation timestamp, an event code, a show-time flag and a nested object of extra ids.
 */
package cn.telrator.qds.host.bean.home;

import java.util.List;

public class MessageCenterBean {

    private int code;
    private String message;
    /**
     * Null until set; the getter returns this same list.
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

        private String title;
        private String msgContent;
        /**
         * The timestamp is a String; any ordering or formatting is done by the code that reads it.
         */
        private String createTimeStamp;
        /**
         * eventCode appears both here and in ExtendParamsJsonBean. The two are separate fields,
         * and nothing here keeps them equal.
         */
        private String eventCode;
        /**
         * Starts false and has no link to the timestamp, so it must be set separately. Its getter
         * is getShowTime, not isShowTime.
         */
        private boolean showTime;
        /**
         * Null until set, so check it before reading its fields.
         */
        private ExtendParamsJsonBean extendParamsJson;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public String getCreateTimeStamp() {
            return createTimeStamp;
        }

        public void setCreateTimeStamp(String createTimeStamp) {
            this.createTimeStamp = createTimeStamp;
        }

        public String getEventCode() {
            return eventCode;
        }

        public void setEventCode(String eventCode) {
            this.eventCode = eventCode;
        }

        public boolean getShowTime() {
            return showTime;
        }

        public void setShowTime(boolean showTime) {
            this.showTime = showTime;
        }

        public ExtendParamsJsonBean getExtendParamsJson() {
            return extendParamsJson;
        }

        public void setExtendParamsJson(ExtendParamsJsonBean extendParamsJson) {
            this.extendParamsJson = extendParamsJson;
        }

        /**
         * Holds extra reference ids as Strings: an event code, a store, a related item, an order
         * and a task. None of them is parsed or checked here.
         */
        public static class ExtendParamsJsonBean {

            private String eventCode;
            private String storeId;
            private String relateId;
            private String scOrderId;
            /**
             * Like the other ids, this stays null when never set.
             */
            private String taskId;

            public String getEventCode() {
                return eventCode;
            }

            public void setEventCode(String eventCode) {
                this.eventCode = eventCode;
            }

            public String getStoreId() {
                return storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public String getRelateId() {
                return relateId;
            }

            public void setRelateId(String relateId) {
                this.relateId = relateId;
            }

            public String getScOrderId() {
                return scOrderId;
            }

            public void setScOrderId(String scOrderId) {
                this.scOrderId = scOrderId;
            }

            public String getTaskId() {
                return taskId;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }
        }
    }
}
