// Stand-in for the ixvevio charting SDK (not served): the base of disposables, with helpers that dispose whole collections.
package com.ixvevio.core.framework;

import android.util.SparseArray;

import java.util.Map;

public abstract class DisposableBase implements IDisposable {
    protected static void tryDispose(Object item) {
        if (item instanceof IDisposable) ((IDisposable) item).dispose();
    }

    protected static void tryDispose(SparseArray<?> items) {
        for (int i = 0; i < items.size(); i++) tryDispose(items.valueAt(i));
        items.clear();
    }

    protected static void tryDispose(Map<?, ?> items) {
        for (Object item : items.values()) tryDispose(item);
        items.clear();
    }
}
