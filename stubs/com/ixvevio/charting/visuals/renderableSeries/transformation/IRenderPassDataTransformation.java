// Stand-in for the ixvevio charting SDK (not served): changes a series' render data while attached (used by series animations).
package com.ixvevio.charting.visuals.renderableSeries.transformation;

import com.ixvevio.core.IServiceContainer;

public interface IRenderPassDataTransformation {
    void attachTo(IServiceContainer services);

    void detach();

    boolean isAttached();

    void onRenderPassDataChanged();

    void transform();
}
