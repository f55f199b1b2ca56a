/*
 * Names two numeric server error codes as integer constants.
 */
package cn.telrator.qds.host.net;

public class ErrorCode {
    public static final int ERROR_5223 = 5223;
    public static final int ERROR_5104 = 5104;

}
