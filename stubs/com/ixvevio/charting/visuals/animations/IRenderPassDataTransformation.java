// Stand-in for the ixvevio charting SDK (not served): a render-data transformation driven by an animation's progress.
package com.ixvevio.charting.visuals.animations;

public interface IRenderPassDataTransformation extends com.ixvevio.charting.visuals.renderableSeries.transformation.IRenderPassDataTransformation {
    /** The animation's current value, usually 0 at the start and 1 at the end. */
    void setProgress(float progress);
}
