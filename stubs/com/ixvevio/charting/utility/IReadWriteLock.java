// Stand-in for the ixvevio charting SDK (not served): guards render data shared by the drawing and updating threads.
package com.ixvevio.charting.utility;

public interface IReadWriteLock {
    void readLock();

    void readUnlock();

    void writeLock();

    void writeUnlock();
}
