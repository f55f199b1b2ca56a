/*
 * Holds a message and one data object with a real name, an ID card number, contractPhone and
 * contractAddress, all as Strings.
 */
package cn.telrator.qds.host.bean.my;

public class MyRealMsgBean {

    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns null until setData runs, so reading any field through it needs a null check first.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is a plain String with no format or length check, so the ID card number and
     * phone keep leading zeros and any non-digit characters exactly as set.
     */
    public static class DataBean {

        private String realName;
        private String idCardNo;
        private String contractPhone;
        private String contractAddress;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getContractPhone() {
            return contractPhone;
        }

        public void setContractPhone(String contractPhone) {
            this.contractPhone = contractPhone;
        }

        public String getContractAddress() {
            return contractAddress;
        }

        public void setContractAddress(String contractAddress) {
            this.contractAddress = contractAddress;
        }
    }
}
