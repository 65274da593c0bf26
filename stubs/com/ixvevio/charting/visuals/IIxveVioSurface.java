// Stand-in for the ixvevio charting SDK (not served): a chart surface: axes, renderable series, annotations and modifiers over one plot area.
package com.ixvevio.charting.visuals;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ixvevio.charting.model.AnnotationCollection;
import com.ixvevio.charting.model.AxisCollection;
import com.ixvevio.charting.model.ChartModifierCollection;
import com.ixvevio.charting.model.RenderableSeriesCollection;
import com.ixvevio.charting.visuals.annotations.IAnnotationSurface;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.framework.IInvalidatableElement;
import com.ixvevio.core.framework.ISuspendable;

public interface IIxveVioSurface extends IHitTestable, ISuspendable, IInvalidatableElement {
    Context getContext();

    AxisCollection getXAxes();

    AxisCollection getYAxes();

    RenderableSeriesCollection getRenderableSeries();

    AnnotationCollection getAnnotations();

    ChartModifierCollection getChartModifiers();

    IServiceContainer getServices();

    int getTheme();

    void setTheme(int theme);

    IChartModifierSurface getModifierSurface();

    IRenderableSeriesArea getRenderableSeriesArea();

    IAnnotationSurface getAdornerLayer();

    /** The overlay annotations of the given surface kind are laid out on. */
    IAnnotationSurface getAnnotationOverlay(com.ixvevio.charting.visuals.annotations.AnnotationSurfaceEnum surface);

    Drawable getBackground();

    int getWidth();

    int getHeight();

    void zoomExtents();

    void zoomExtentsX();

    void zoomExtentsY();
}
