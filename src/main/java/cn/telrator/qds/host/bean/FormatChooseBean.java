/*
 * Pairs a format name with a Boolean check flag in the same shape as CityChooseBean; getCheck
 * returns null, not false, until setCheck runs.
 */
package cn.telrator.qds.host.bean;

public class FormatChooseBean {

    String formatName;
    Boolean  isCheck;

    public String getFormatName() {
        return formatName;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
    }

    public Boolean getCheck() {
        return isCheck;
    }

    public void setCheck(Boolean check) {
        isCheck = check;
    }
}
