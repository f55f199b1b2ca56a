/*
 * Builds a map from the four business-line keys to their NetConstant base URLs.
 */
package cn.telrator.qds.host.net;

import java.util.HashMap;
import java.util.Map;

/**
 * 多 BaseUrl 配置：key 对应 ApiHelper 里按业务线取的域名
 */
public class AppUrlConfig {
    public static final String OCR_KEY = "ocr";
    public static final String ORDER_KEY = "order";
    public static final String SHOP_KEY = "shop";
    public static final String MY_KEY = "my";

    public static Map<String, String> getAllUrl() {
        // A new map is built on every call, so a caller can change its copy without affecting
        // other callers. Keys are unique, so it always holds exactly four entries.
        Map<String, String> map = new HashMap<>();
        map.put(OCR_KEY, NetConstant.URL_OCR);
        map.put(ORDER_KEY, NetConstant.URL_ORDER);
        map.put(SHOP_KEY, NetConstant.URL_SHOP);
        map.put(MY_KEY, NetConstant.URL_MY);
        return map;
    }
}
