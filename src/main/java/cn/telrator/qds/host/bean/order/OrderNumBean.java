/*
 * Holds nine independent int counters, each private, starting at 0 and exposed through its own
 * getter and setter. Nothing here sums them, relates one to another or rejects negative values.
 */
package cn.telrator.qds.host.bean.order;

public class OrderNumBean {

    /**
     * Because these counters are primitive ints, an unset counter and a count of zero both read 0.
     */
    private int dqd;
    private int djs;
    private int qdz;
    private int blz;
    private int ycq;
    private int ywj;
    private int ytd;
    private int tdshz;
    private int wjdsh;

    public int getDqd() {
        return dqd;
    }

    public void setDqd(int dqd) {
        this.dqd = dqd;
    }

    public int getDjs() {
        return djs;
    }

    public void setDjs(int djs) {
        this.djs = djs;
    }

    public int getQdz() {
        return qdz;
    }

    public void setQdz(int qdz) {
        this.qdz = qdz;
    }

    public int getBlz() {
        return blz;
    }

    public void setBlz(int blz) {
        this.blz = blz;
    }

    public int getYcq() {
        return ycq;
    }

    public void setYcq(int ycq) {
        this.ycq = ycq;
    }

    public int getYwj() {
        return ywj;
    }

    public void setYwj(int ywj) {
        this.ywj = ywj;
    }

    public int getYtd() {
        return ytd;
    }

    public void setYtd(int ytd) {
        this.ytd = ytd;
    }

    public int getTdshz() {
        return tdshz;
    }

    public void setTdshz(int tdshz) {
        this.tdshz = tdshz;
    }

    public int getWjdsh() {
        return wjdsh;
    }

    public void setWjdsh(int wjdsh) {
        this.wjdsh = wjdsh;
    }
}
