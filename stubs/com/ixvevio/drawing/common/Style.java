// Stand-in for the ixvevio charting SDK (not served): the base of pen, brush and font styles.
package com.ixvevio.drawing.common;

public abstract class Style {
    /** Whether drawing with this style shows anything. */
    public abstract boolean isVisible();
}
