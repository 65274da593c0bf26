// Stand-in for the ixvevio charting SDK (not served): the state of one drawing pass: the viewport size and the axes whose data range changed.
package com.ixvevio.charting.visuals.rendering;

public class RenderPassState extends RenderPassStateCore {
    private final int viewportWidth;
    private final int viewportHeight;

    public RenderPassState(int viewportWidth, int viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    public int getViewportWidth() {
        return viewportWidth;
    }

    public int getViewportHeight() {
        return viewportHeight;
    }
}
