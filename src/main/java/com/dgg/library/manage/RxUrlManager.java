/*
 * Eagerly created singleton that keeps named base addresses in one map.
 */
package com.dgg.library.manage;

import java.util.HashMap;
import java.util.Map;

/**
 * 多个 BaseUrl 的管理：key -> 地址
 */
public class RxUrlManager {

    private static final RxUrlManager instance = new RxUrlManager();

    private final Map<String, String> urlMap = new HashMap<>();

    public static RxUrlManager getInstance() {
        return instance;
    }

    public synchronized void setMultipleUrl(Map<String, String> urls) {
        // Merges into the existing map; a key already present takes the new address.
        urlMap.putAll(urls);
    }
}
