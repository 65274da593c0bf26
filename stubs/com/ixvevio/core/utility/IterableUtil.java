// Stand-in for the ixvevio charting SDK (not served): copies an Iterable into a typed array.
package com.ixvevio.core.utility;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class IterableUtil {
    private IterableUtil() {
    }

    /** An array of itemsClass (e.g. Double[]) holding the items in order. */
    @SuppressWarnings("unchecked")
    public static Object[] toArray(Iterable iterable, Class itemsClass) {
        Collection list;
        if (iterable instanceof Collection) {
            list = (Collection) iterable;
        } else {
            List copy = new ArrayList();
            for (Object o : iterable) copy.add(o);
            list = copy;
        }
        return list.toArray((Object[]) Array.newInstance(itemsClass, list.size()));
    }
}
