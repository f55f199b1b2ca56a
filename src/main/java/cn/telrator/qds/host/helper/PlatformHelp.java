/*
 * Stores two shared values, an int sort choice starting at 0 and a city string starting at "不限",
 * in one lazily created singleton built under double-checked locking, so a setter call is seen by
 * every later getter caller.
 */
package cn.telrator.qds.host.helper;

public class PlatformHelp {
    private PlatformHelp() {
    }

    private static PlatformHelp platformHelp;

    private int sort=0;
    private String city="不限";
    public static PlatformHelp getInstance() {
        if (platformHelp == null) {
            synchronized (PlatformHelp.class) {
                if (platformHelp == null) {
                    platformHelp = new PlatformHelp();
                }
            }
        }
        return platformHelp;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
