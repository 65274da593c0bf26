// Stand-in for the ixvevio charting SDK (not served): the services (surface, axis, managers ...) a chart element finds by type.
package com.ixvevio.core;

public interface IServiceContainer {
    <T> T getService(Class<T> type);

    <T> void registerService(Class<T> type, T service);

    boolean isAttached();
}
