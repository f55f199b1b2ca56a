/*
 * Holds a single name String, null until set.
 */
package cn.telrator.qds.host.bean;

public class SelectDateBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
