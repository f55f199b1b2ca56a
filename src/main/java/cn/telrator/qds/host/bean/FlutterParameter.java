/*
 * Groups nine string values that travel together as the parameter of FlutterResultBean. Every
 * field is private, starts as null and passes through its getter and setter unchanged, with no
 * validation, trimming or parsing. No setter checks one field against another, so any mix of set
 * and null fields is accepted.
 */
package cn.telrator.qds.host.bean;

public class FlutterParameter {

    private String taskId;
    private String storeId;
    private String userType;

    private String fromPage;
    private String orderId;
    private String otherId;
    /**
     * statusCode is text, not a number, so "200" and "0200" are different values and comparisons
     * must use equals rather than ==.
     */
    private String statusCode;
    private String other;

    /**
     * orderStatus is also a String, kept apart from statusCode; setting one never changes the
     * other.
     */
    private String orderStatus;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getFromPage() {
        return fromPage;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOtherId() {
        return otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
