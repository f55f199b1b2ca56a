package cn.telrator.qds.host.widget.banner;

import android.support.annotation.Nullable;

import java.util.List;

public final class ListUtil {

    private ListUtil() {
        // 工具类不允许实例化
    }

    /**
     * 判空添加
     *
     * @param list 添加的集合
     * @param item 添加的元素
     * @param <T>  元素类别
     * @return 添加结果
     */
    public static <T> boolean addUniquely(final List<T> list, final T item) {
        // Returns false for a null list, a null item or an item already present by equals(). The
        // contains check scans the whole list.
        if (list != null && item != null) {
            if (!list.contains(item)) {
                return list.add(item);
            }
        }
        return false;
    }

    /**
     * 按索引获取
     *
     * @param list  待查找集合
     * @param index 查找索引
     * @param <T>   元素类型
     * @return 查找结果
     */
    @Nullable
    public static <T> T getSafely(List<T> list, int index) {
        // Any exception, including a null list or an out-of-range index, yields null. A stored
        // null element gives the same result.
        T t = null;
        try {
            t = list.get(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 按索引删除
     *
     * @param index 删除索引
     * @param list  删除集合
     * @param <T>   元素类型
     * @return 删除结果
     */
    public static <T> T removeSafely(List<T> list, int index) {
        T t = null;
        try {
            t = list.remove(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 删除元素
     *
     * @param list    待删除集合
     * @param element 待删除元素
     * @param <T>     元素类型
     * @return 删除结果
     */
    public static <T> boolean removeSafely(List<T> list, T element) {
        boolean isSuccess = false;
        try {
            isSuccess = list.remove(element);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * 判空
     *
     * @param list 待判断集合
     * @return 判断结果
     */
    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }

}
