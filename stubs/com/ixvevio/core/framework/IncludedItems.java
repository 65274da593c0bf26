// Stand-in for the ixvevio charting SDK (not served): which axes a modifier works on: all by default, or those included minus those excluded (by
// axis id).
package com.ixvevio.core.framework;

import com.ixvevio.charting.visuals.axes.IAxisCore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class IncludedItems {
    private final Set<String> included = new HashSet<>();
    private final Set<String> excluded = new HashSet<>();

    public void includeAll() {
        included.clear();
        excluded.clear();
    }

    public void include(String id) {
        excluded.remove(id);
        included.add(id);
    }

    public void exclude(String id) {
        included.remove(id);
        excluded.add(id);
    }

    public <T extends IAxisCore> List<T> getIncludedItems(List<T> items) {
        List<T> result = new ArrayList<>();
        for (T item : items) {
            String id = item.getAxisId();
            if (excluded.contains(id)) continue;
            if (included.isEmpty() || included.contains(id)) result.add(item);
        }
        return result;
    }
}
