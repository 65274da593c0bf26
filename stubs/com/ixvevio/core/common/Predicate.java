// Stand-in for the ixvevio charting SDK (not served): a test on one value.
package com.ixvevio.core.common;

public interface Predicate<T> {
    boolean select(T item);
}
