// Stand-in for the ixvevio charting SDK (not served): a chart modifier: attached to a surface, it receives its touches and may change its axes
// and annotations.
package com.ixvevio.charting.modifiers;

import android.content.Context;

import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.visuals.IChartModifierSurface;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.rendering.RenderedMessage;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.utility.touch.IReceiveMotionEventGroup;

import java.util.List;

public interface IChartModifier extends IReceiveMotionEventGroup, IThemeable {
    void attachTo(IServiceContainer services);

    void detach();

    boolean isAttached();

    void setIsEnabled(boolean isEnabled);

    void setReceiveHandledEvents(boolean receiveHandledEvents);

    String getEventsGroupTag();

    void setEventsGroupTag(String tag);

    Context getContext();

    IIxveVioSurface getParentSurface();

    IChartModifierSurface getModifierSurface();

    IAxis getXAxis();

    IAxis getYAxis();

    List<IAxis> getXAxes();

    List<IAxis> getYAxes();

    List<IRenderableSeries> getRenderableSeries();

    void onAnnotationsCollectionChanged(CollectionChangedEventArgs<IAnnotation> e);

    void onAnnotationsDrasticallyChanged();

    void onParentSurfaceResized(ResizedMessage message);

    void onRenderSurfaceRendered(RenderedMessage message);

    void onXAxesCollectionChanged(CollectionChangedEventArgs<IAxis> e);

    void onXAxesDrasticallyChanged();

    void onYAxesCollectionChanged(CollectionChangedEventArgs<IAxis> e);

    void onYAxesDrasticallyChanged();
}
