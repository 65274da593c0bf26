// Stand-in for the ixvevio charting SDK (not served): the view the chart is drawn on.
package com.ixvevio.drawing.common;

import android.graphics.Bitmap;
import android.view.View;

import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.framework.IInvalidatableElement;

public interface IRenderSurface extends IHitTestable, IInvalidatableElement {
    View getView();

    void setRenderer(IRenderSurfaceRenderer renderer);

    boolean supportsTransparency();

    void exportToBitmap(Bitmap bitmap);
}
