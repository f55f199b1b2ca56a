/*
 * Holds one city label, ciyt, with a Boolean check flag; both fields are package-private and start
 * as null.
 */
package cn.telrator.qds.host.bean;

public class CityChooseBean {

    String ciyt;
    Boolean isCheck;

    public String getCiyt() {
        return ciyt;
    }

    public void setCiyt(String ciyt) {
        this.ciyt = ciyt;
    }

    /**
     * Returns the Boolean object itself, so unboxing it into a boolean throws NullPointerException
     * until setCheck has stored a value.
     */
    public Boolean getCheck() {
        return isCheck;
    }

    public void setCheck(Boolean check) {
        isCheck = check;
    }
}
