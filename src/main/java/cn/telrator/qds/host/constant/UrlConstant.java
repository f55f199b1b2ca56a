/*
 * Declares a class with no members, so it holds no values.
 */
package cn.telrator.qds.host.constant;

public class UrlConstant {
}
