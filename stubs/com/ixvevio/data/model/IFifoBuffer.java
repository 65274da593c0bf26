// Stand-in for the ixvevio charting SDK (not served): a list that keeps only its last
// getFifoSize() values.
package com.ixvevio.data.model;

public interface IFifoBuffer<T extends Comparable<T>> {
    int getFifoSize();
}
