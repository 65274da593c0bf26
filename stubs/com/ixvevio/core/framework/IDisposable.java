// Stand-in for the ixvevio charting SDK (not served): something that frees what it holds.
package com.ixvevio.core.framework;

public interface IDisposable {
    void dispose();
}
