/*
 * Callback whose single method supplies header names mapped to values.
 */
package com.dgg.library.interfaces;

import java.util.Map;

/**
 * 每次请求时构建公共请求头
 */
public interface BuildHeadersListener {
    Map<String, String> buildHeaders();
}
