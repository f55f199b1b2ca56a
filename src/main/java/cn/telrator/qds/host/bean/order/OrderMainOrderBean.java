/*
 * Holds one tile's data: an int icon, a name, an int count num and a route string, all plain
 * fields with accessors.
 */
package cn.telrator.qds.host.bean.order;

public class OrderMainOrderBean {

    /**
     * An int like num, so both read 0 until they are set. The class itself never resolves the icon
     * or checks it.
     */
    private int icon;
    private String name;
    private int num;
    private String route;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }
}
