/*
 * Models a response of code, message and a data object holding five integer counters. Four
 * counters are named after order status codes 01, 02, 03 and 07, and the fifth counts overdue
 * orders.
 */
package cn.telrator.qds.host.bean.order;

public class OrderMainOrderBeanNet {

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

    /**
     * All five counters are primitive ints, so a counter that is never set reads 0 rather than
     * null. A caller cannot tell that apart from a real zero count.
     */
    public static class DataBean {

        /**
         * The field names keep their upper-case form, and the accessors put it straight after get
         * and set. Renaming a field without renaming its accessors pair changes the bean property
         * name.
         */
        private int QDS_SC_ORDER_STATUS_CODE01;
        private int QDS_SC_ORDER_STATUS_CODE02;
        private int QDS_SC_ORDER_STATUS_CODE03;
        private int QDS_SC_ORDER_STATUS_CODE07;
        /**
         * A separate counter beside the status counts. This class neither adds it into them nor
         * takes it out of them.
         */
        private int QDS_SC_ORDER_OVERDUE;

        public int getQDS_SC_ORDER_STATUS_CODE01() {
            return QDS_SC_ORDER_STATUS_CODE01;
        }

        public void setQDS_SC_ORDER_STATUS_CODE01(int QDS_SC_ORDER_STATUS_CODE01) {
            this.QDS_SC_ORDER_STATUS_CODE01 = QDS_SC_ORDER_STATUS_CODE01;
        }

        public int getQDS_SC_ORDER_STATUS_CODE02() {
            return QDS_SC_ORDER_STATUS_CODE02;
        }

        public void setQDS_SC_ORDER_STATUS_CODE02(int QDS_SC_ORDER_STATUS_CODE02) {
            this.QDS_SC_ORDER_STATUS_CODE02 = QDS_SC_ORDER_STATUS_CODE02;
        }

        public int getQDS_SC_ORDER_STATUS_CODE03() {
            return QDS_SC_ORDER_STATUS_CODE03;
        }

        public void setQDS_SC_ORDER_STATUS_CODE03(int QDS_SC_ORDER_STATUS_CODE03) {
            this.QDS_SC_ORDER_STATUS_CODE03 = QDS_SC_ORDER_STATUS_CODE03;
        }

        public int getQDS_SC_ORDER_STATUS_CODE07() {
            return QDS_SC_ORDER_STATUS_CODE07;
        }

        public void setQDS_SC_ORDER_STATUS_CODE07(int QDS_SC_ORDER_STATUS_CODE07) {
            this.QDS_SC_ORDER_STATUS_CODE07 = QDS_SC_ORDER_STATUS_CODE07;
        }

        public int getQDS_SC_ORDER_OVERDUE() {
            return QDS_SC_ORDER_OVERDUE;
        }

        public void setQDS_SC_ORDER_OVERDUE(int QDS_SC_ORDER_OVERDUE) {
            this.QDS_SC_ORDER_OVERDUE = QDS_SC_ORDER_OVERDUE;
        }
    }
}
