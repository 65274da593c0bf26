// Stand-in for the ixvevio charting SDK (not served): makes and caches a path colour per ARGB colour, with a default one.
package com.ixvevio.charting.visuals.renderableSeries;

import android.util.SparseArray;

import com.ixvevio.core.framework.IDisposable;
import com.ixvevio.drawing.common.IPathColor;

abstract class PathColorProviderBase<T extends IPathColor> implements IDynamicPathColorProvider {
    private final T defaultPathColor;
    private final SparseArray<T> cache = new SparseArray<>();

    protected PathColorProviderBase(T defaultPathColor) {
        this.defaultPathColor = defaultPathColor;
    }

    protected abstract T createPathColor(int argbColor);

    @Override
    public T getDefaultPathColor() {
        return defaultPathColor;
    }

    @Override
    public T getPathColor(int argbColor) {
        T color = cache.get(argbColor);
        if (color == null) {
            color = createPathColor(argbColor);
            cache.put(argbColor, color);
        }
        return color;
    }

    @Override
    public void dispose() {
        for (int i = 0; i < cache.size(); i++) {
            T color = cache.valueAt(i);
            if (color instanceof IDisposable) ((IDisposable) color).dispose();
        }
        cache.clear();
    }
}
