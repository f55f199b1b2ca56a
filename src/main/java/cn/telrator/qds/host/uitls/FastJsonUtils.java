package cn.telrator.qds.host.uitls;

import com.alibaba.fastjson.JSON;

public class FastJsonUtils {

  /**
   * 解析json
   *
   * @param json
   * @param clazz
   * @param <T>
   * @return
   */
  public static <T> T parseObject(String json, Class<T> clazz) {
    try {
      // Returns null on any parse failure instead of throwing, so callers must check for null.
      return JSON.parseObject(json, clazz);
    } catch (Exception e) {
      LogUitls.logE("FastJsonUtils", "数据解析异常");
      return null;
    }
  }
}
