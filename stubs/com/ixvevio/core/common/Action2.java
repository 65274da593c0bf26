// Stand-in for the ixvevio charting SDK (not served): a callback taking two arguments.
package com.ixvevio.core.common;

public interface Action2<T1, T2> {
    void execute(T1 arg1, T2 arg2);
}
