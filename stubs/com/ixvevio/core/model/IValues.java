// Stand-in for the ixvevio charting SDK (not served): a growable run of primitive values.
package com.ixvevio.core.model;

public interface IValues<T> {
    int size();

    void setSize(int size);

    void clear();

    Class<T> getValuesType();
}
