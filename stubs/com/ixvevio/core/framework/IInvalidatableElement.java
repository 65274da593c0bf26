// Stand-in for the ixvevio charting SDK (not served): an element that can be asked to redraw.
package com.ixvevio.core.framework;

public interface IInvalidatableElement {
    void invalidateElement();
}
