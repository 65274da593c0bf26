// Stand-in for the ixvevio charting SDK (not served): list helpers.
package com.ixvevio.core.utility;

import com.ixvevio.core.common.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListUtil {
    private ListUtil() {
    }

    public static boolean isNullOrEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** The only item that matches; throws when none or several match. */
    public static <T> T single(Iterable<T> items, Predicate<T> predicate) {
        T found = null;
        boolean any = false;
        for (T item : items) {
            if (predicate.select(item)) {
                if (any) throw new IllegalStateException("More than one item matches");
                found = item;
                any = true;
            }
        }
        if (!any) throw new IllegalStateException("No item matches");
        return found;
    }

    public static <T> Iterable<T> where(Iterable<T> items, Predicate<T> predicate) {
        List<T> result = new ArrayList<>();
        for (T item : items) if (predicate.select(item)) result.add(item);
        return result;
    }

    /** Adds the item unless this very instance is already in the list. */
    @SuppressWarnings("unchecked")
    public static boolean safeAddExact(List list, Object item) {
        for (Object o : list) if (o == item) return false;
        return list.add(item);
    }
}
