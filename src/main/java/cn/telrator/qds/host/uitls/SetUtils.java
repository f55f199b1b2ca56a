/*
 * Removes duplicate elements from the given list in place and returns the same list, losing its
 * original order.
 */
package cn.telrator.qds.host.uitls;

import java.util.HashSet;
import java.util.List;

public class SetUtils {

    public static List removeDuplicate(List list) {
        HashSet set = new HashSet(list);
        list.clear();
        list.addAll(set);
        return list;
    }
}
