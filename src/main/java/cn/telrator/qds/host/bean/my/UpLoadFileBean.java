/*
 * Models an upload answer that has a message and a data object whose only field is filepath.
 * Unlike most answers here it has no code field.
 */
package cn.telrator.qds.host.bean.my;

public class UpLoadFileBean {

    private String message;
    /**
     * Null until set, so a caller must check getData() before calling getFilepath() on it.
     */
    private DataBean data;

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

        private String filepath;

        public String getFilepath() {
            return filepath;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }
    }
}
