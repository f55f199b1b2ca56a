/*
 * Mutable holder for one int code, 0 until setCode is called.
 */
package com.dgg.library.utils;

/**
 * 服务端返回需要全局处理的错误码（5104/5223 账号在其他设备登录）时发送的粘性事件
 */
public class ErrorCodeEvent {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
