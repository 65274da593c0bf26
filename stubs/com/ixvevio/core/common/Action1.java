// Stand-in for the ixvevio charting SDK (not served): a callback taking one argument.
package com.ixvevio.core.common;

public interface Action1<T> {
    void execute(T arg);
}
