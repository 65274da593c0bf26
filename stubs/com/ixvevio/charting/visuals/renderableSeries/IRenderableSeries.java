// Stand-in for the ixvevio charting SDK (not served): a series drawn on a chart surface from a data series.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.pointmarkers.IPointMarker;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IPaletteProvider;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IInvalidatableElement;
import com.ixvevio.core.framework.ISuspendable;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;

public interface IRenderableSeries extends IInvalidatableElement, ISuspendable {
    IDataSeries getDataSeries();

    void setDataSeries(IDataSeries dataSeries);

    boolean getIsVisible();

    void setIsVisible(boolean isVisible);

    PenStyle getStrokeStyle();

    void setStrokeStyle(PenStyle strokeStyle);

    IPointMarker getPointMarker();

    void setPointMarker(IPointMarker pointMarker);

    IPaletteProvider getPaletteProvider();

    void setPaletteProvider(IPaletteProvider paletteProvider);

    float getOpacity();

    void setOpacity(float opacity);

    String getXAxisId();

    void setXAxisId(String axisId);

    String getYAxisId();

    void setYAxisId(String axisId);

    IAxis getXAxis();

    IAxis getYAxis();

    int getSeriesColor();

    ISeriesRenderPassData getCurrentRenderPassData();

    IServiceContainer getServices();

    void attachTo(IServiceContainer services);

    void detach();

    boolean isAttached();

    /** Prepares the render data of one drawing pass. */
    void update(IAssetManager2D assetManager, RenderPassState renderPassState);

    /** Draws the render data of the pass. */
    void draw(IRenderContext2D renderContext, IAssetManager2D assetManager);
}
