/*
 * A mutable message of an int type and an untyped payload.
 */
package cn.telrator.qds.host.event;

/**
 * EventBus 消息：type 见 EventType，obj 为携带的数据
 */
public class Event {
    private int type;
    /**
     * A receiver has to cast it according to type. A cast that does not match fails with
     * ClassCastException in the receiver.
     */
    private Object obj;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
