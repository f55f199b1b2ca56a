/*
 * Keeps one shared city string, starting as "不限", in a lazily created singleton; any caller may
 * read or overwrite it.
 */
package cn.telrator.qds.host.helper;

public class HomeCityHelp {
    private HomeCityHelp() {
    }

    private static HomeCityHelp homeCityHelp;

    private String city="不限";
    public static HomeCityHelp getInstance() {
        // The outer check skips the lock once the instance exists; the inner one, under the class
        // lock, stops two threads that both saw null from building two instances.
        if (homeCityHelp == null) {
            synchronized (HomeCityHelp.class) {
                if (homeCityHelp == null) {
                    homeCityHelp = new HomeCityHelp();
                }
            }
        }
        return homeCityHelp;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
