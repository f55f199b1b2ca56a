/*
 * Declares no fields or methods, so an instance carries no data.
 */
package cn.telrator.qds.host.bean.my;

public class LoginOutBean {
}
