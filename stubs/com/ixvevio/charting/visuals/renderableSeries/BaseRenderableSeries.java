// Stand-in for the ixvevio charting SDK (not served): the base of renderable series: its data series (whose changes redraw and refit the
// surface), styles, palette provider, axes and render data. Drawing a pass updates the render data
// and calls internalUpdate and internalDraw.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.model.dataSeries.IDataSeriesObserver;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.pointmarkers.IPointMarker;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.ISeriesInfoProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IPaletteProvider;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.ServiceContainer;
import com.ixvevio.core.framework.IPropertyChangeListener;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.IPointResamplerFactory;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidPenStyle;

public abstract class BaseRenderableSeries implements IRenderableSeries {
    protected final IPropertyChangeListener invalidateElementCallback = new IPropertyChangeListener() {
        @Override
        public void onPropertyChanged() {
            invalidateElement();
        }
    };
    protected final IPropertyChangeListener invalidateRenderPassDataCallback = invalidateElementCallback;
    private final ServiceContainer services = new ServiceContainer();
    private final UpdateSuspender.Counter suspendCounter = new UpdateSuspender.Counter();
    private final ISeriesRenderPassData currentRenderPassData;
    private final IHitProvider hitProvider;
    private final INearestPointProvider nearestPointProvider;
    private final IDataSeriesObserver dataSeriesObserver = new IDataSeriesObserver() {
        @Override
        public void onDataSeriesChanged(IDataSeries<?, ?> dataSeries) {
            invalidateElement();
        }
    };
    private ISeriesInfoProvider seriesInfoProvider;
    private IDataSeries dataSeries;
    private boolean isVisible = true;
    private PenStyle strokeStyle = new SolidPenStyle(0xFFFFFFFF, true, 1f, null);
    private IPointMarker pointMarker;
    private IPaletteProvider paletteProvider;
    private float opacity = 1f;
    private String xAxisId = "DefaultAxisId";
    private String yAxisId = "DefaultAxisId";
    private LineDrawMode drawNaNAs = LineDrawMode.Gaps;
    private ResamplingMode resamplingMode = ResamplingMode.Auto;

    protected BaseRenderableSeries(ISeriesRenderPassData currentRenderPassData, IHitProvider hitProvider, INearestPointProvider nearestPointProvider) {
        this.currentRenderPassData = currentRenderPassData;
        this.hitProvider = hitProvider;
        this.nearestPointProvider = nearestPointProvider;
        services.registerService(IRenderableSeries.class, this);
    }

    @Override public IDataSeries getDataSeries() { return dataSeries; }

    @Override
    public void setDataSeries(IDataSeries dataSeries) {
        if (this.dataSeries == dataSeries) return;
        if (this.dataSeries != null) this.dataSeries.removeObserver(dataSeriesObserver);
        this.dataSeries = dataSeries;
        if (dataSeries != null) dataSeries.addObserver(dataSeriesObserver);
        invalidateElement();
    }

    @Override public boolean getIsVisible() { return isVisible; }
    @Override public void setIsVisible(boolean isVisible) { this.isVisible = isVisible; invalidateElement(); }
    @Override public PenStyle getStrokeStyle() { return strokeStyle; }
    @Override public void setStrokeStyle(PenStyle strokeStyle) { this.strokeStyle = strokeStyle; invalidateElement(); }
    @Override public IPointMarker getPointMarker() { return pointMarker; }
    @Override public void setPointMarker(IPointMarker pointMarker) { this.pointMarker = pointMarker; invalidateElement(); }
    @Override public IPaletteProvider getPaletteProvider() { return paletteProvider; }

    @Override
    public void setPaletteProvider(IPaletteProvider paletteProvider) {
        if (this.paletteProvider != null) this.paletteProvider.onDetached();
        this.paletteProvider = paletteProvider;
        if (paletteProvider != null) paletteProvider.onAttached(this);
        invalidateElement();
    }

    @Override public float getOpacity() { return opacity; }
    @Override public void setOpacity(float opacity) { this.opacity = opacity; invalidateElement(); }
    @Override public String getXAxisId() { return xAxisId; }
    @Override public void setXAxisId(String axisId) { xAxisId = axisId; invalidateElement(); }
    @Override public String getYAxisId() { return yAxisId; }
    @Override public void setYAxisId(String axisId) { yAxisId = axisId; invalidateElement(); }
    public LineDrawMode getDrawNaNAs() { return drawNaNAs; }
    public void setDrawNaNAs(LineDrawMode drawNaNAs) { this.drawNaNAs = drawNaNAs; invalidateElement(); }
    public ResamplingMode getResamplingMode() { return resamplingMode; }
    public void setResamplingMode(ResamplingMode resamplingMode) { this.resamplingMode = resamplingMode; }
    public ISeriesInfoProvider getSeriesInfoProvider() { return seriesInfoProvider; }
    public void setSeriesInfoProvider(ISeriesInfoProvider provider) { seriesInfoProvider = provider; }
    public IHitProvider getHitProvider() { return hitProvider; }
    public INearestPointProvider getNearestPointProvider() { return nearestPointProvider; }

    @Override
    public int getSeriesColor() {
        return strokeStyle != null ? strokeStyle.getColor() : 0xFFFFFFFF;
    }

    @Override
    public ISeriesRenderPassData getCurrentRenderPassData() {
        return currentRenderPassData;
    }

    @Override
    public IServiceContainer getServices() {
        return services;
    }

    public IIxveVioSurface getParentSurface() {
        return services.getService(IIxveVioSurface.class);
    }

    @Override
    public IAxis getXAxis() {
        IIxveVioSurface surface = getParentSurface();
        if (surface == null || surface.getXAxes().isEmpty()) return null;
        IAxis axis = surface.getXAxes().getAxisById(xAxisId);
        return axis != null ? axis : surface.getXAxes().get(0);
    }

    @Override
    public IAxis getYAxis() {
        IIxveVioSurface surface = getParentSurface();
        if (surface == null || surface.getYAxes().isEmpty()) return null;
        IAxis axis = surface.getYAxes().getAxisById(yAxisId);
        return axis != null ? axis : surface.getYAxes().get(0);
    }

    @Override
    public void attachTo(IServiceContainer surfaceServices) {
        services.attachTo(surfaceServices);
        invalidateElement();
    }

    @Override
    public void detach() {
        services.detach();
    }

    @Override
    public boolean isAttached() {
        return services.isAttached();
    }

    @Override
    public void update(IAssetManager2D assetManager, RenderPassState renderPassState) {
        IAxis xAxis = getXAxis();
        IAxis yAxis = getYAxis();
        if (xAxis == null || yAxis == null || dataSeries == null) return;
        currentRenderPassData.getLock().writeLock();
        try {
            currentRenderPassData.setCoordinateCalculators(xAxis.getCurrentCoordinateCalculator(), yAxis.getCurrentCoordinateCalculator());
            internalUpdateRenderPassData(currentRenderPassData, dataSeries, resamplingMode, null);
        } catch (Exception e) {
            renderPassState.addError(e.toString());
        } finally {
            currentRenderPassData.getLock().writeUnlock();
        }
        internalUpdate(assetManager, renderPassState);
    }

    @Override
    public void draw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
        if (!isVisible || !currentRenderPassData.isValid()) return;
        currentRenderPassData.getLock().readLock();
        try {
            internalDraw(renderContext, assetManager, currentRenderPassData);
        } finally {
            currentRenderPassData.getLock().readUnlock();
        }
    }

    /** Fills the render data from the data series; the subclass adds its own values. */
    protected void internalUpdateRenderPassData(ISeriesRenderPassData renderPassData, IDataSeries<?, ?> dataSeries,
                                                ResamplingMode pointResamplingMode, IPointResamplerFactory pointResamplerFactory) throws Exception {
        renderPassData.clear();
    }

    /** Runs after the render data is updated: lets the palette provider colour the points. */
    protected void internalUpdate(IAssetManager2D assetManager, RenderPassState renderPassState) {
        if (paletteProvider != null) paletteProvider.update();
    }

    protected abstract void internalDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, ISeriesRenderPassData renderPassData);

    /** Draws the point marker at each point. */
    protected void drawPointMarkers(IRenderContext2D renderContext, IAssetManager2D assetManager, FloatValues xCoords, FloatValues yCoords) {
        if (pointMarker == null) return;
        int n = Math.min(xCoords.size(), yCoords.size());
        float[] points = new float[n * 2];
        for (int i = 0; i < n; i++) {
            points[2 * i] = xCoords.get(i);
            points[2 * i + 1] = yCoords.get(i);
        }
        DrawingContextFactory.createPointMarkerContext(assetManager, pointMarker, opacity).draw(renderContext, null, points, 0, points.length);
    }

    @Override
    public IUpdateSuspender suspendUpdates() {
        return suspendCounter.suspend(this);
    }

    @Override
    public void resumeUpdates(IUpdateSuspender suspender) {
        if (suspendCounter.resume()) invalidateElement();
    }

    @Override
    public void decrementSuspend() {
        suspendCounter.resume();
    }

    @Override
    public boolean getIsSuspended() {
        return suspendCounter.isSuspended();
    }

    @Override
    public void invalidateElement() {
        if (suspendCounter.isSuspended()) return;
        IIxveVioSurface surface = getParentSurface();
        if (surface != null) surface.invalidateElement();
    }
}
