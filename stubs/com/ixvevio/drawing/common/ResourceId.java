// Stand-in for the ixvevio charting SDK (not served): the key of a resource stored in an asset manager.
package com.ixvevio.drawing.common;

public final class ResourceId {
    private final String name;

    public ResourceId() {
        this("resource");
    }

    public ResourceId(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
