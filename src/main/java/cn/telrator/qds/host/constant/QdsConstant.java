/*
 * Holds general constants shared across the app, including a default page size of 20 items.
 */
package cn.telrator.qds.host.constant;

/**
 * 通用常量
 */
public class QdsConstant {
    public static final String FUNCTION_NOT_OPENED = "该功能暂未开通";

    /**
     * code
     */
    public static final String CODE = "code";
    public static final String IS_FIST_ENTER = "is_fist_enter";
    /**
     * 默认每页数量
     */
    public static final int PAGE_SIZE = 20;
}
