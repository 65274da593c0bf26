// Stand-in for the ixvevio charting SDK (not served): creates an instance.
package com.ixvevio.core.common;

public interface Factory<T> {
    T create();
}
