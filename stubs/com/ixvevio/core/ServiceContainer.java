// Stand-in for the ixvevio charting SDK (not served): services registered by type; when attached to a parent container, a type not found here is
// looked up in the parent.
package com.ixvevio.core;

import java.util.HashMap;
import java.util.Map;

public class ServiceContainer implements IServiceContainer {
    private final Map<Class<?>, Object> services = new HashMap<>();
    private IServiceContainer parent;
    private boolean attached;

    public void attachTo(IServiceContainer parent) {
        this.parent = parent;
        this.attached = true;
    }

    public void detach() {
        this.parent = null;
        this.attached = false;
    }

    @Override
    public boolean isAttached() {
        return attached;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null && parent != null) return parent.getService(type);
        return (T) service;
    }

    @Override
    public <T> void registerService(Class<T> type, T service) {
        services.put(type, service);
    }
}
