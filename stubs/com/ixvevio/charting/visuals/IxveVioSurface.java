// Stand-in for the ixvevio charting SDK (not served): the chart surface. It lays its axes out along the bottom and right of a plot area that
// holds the render surface and the annotation layer, attaches what is added to its collections,
// passes touches to its modifiers, and on each change of data or ranges refits auto-ranged axes,
// places the annotations and redraws. Drawing itself is left to the render surface, which draws
// nothing without a licence.
package com.ixvevio.charting.visuals;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvevio.charting.model.AnnotationCollection;
import com.ixvevio.charting.model.AxisCollection;
import com.ixvevio.charting.model.ChartModifierCollection;
import com.ixvevio.charting.model.RenderableSeriesCollection;
import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.visuals.annotations.AnnotationSurfaceEnum;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.annotations.IAnnotationSurface;
import com.ixvevio.charting.visuals.axes.AxisCore;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.ISeriesDrawingManager;
import com.ixvevio.charting.visuals.renderableSeries.SeriesDrawingManager;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.charting.visuals.rendering.RenderedMessage;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.ServiceContainer;
import com.ixvevio.core.cpp.NativeCredentials;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.utility.ViewUtil;
import com.ixvevio.core.utility.messaging.EventAggregator;
import com.ixvevio.core.utility.messaging.IEventAggregator;
import com.ixvevio.core.utility.touch.IMotionEventDispatcher;
import com.ixvevio.core.utility.touch.IMotionEventManager;
import com.ixvevio.core.utility.touch.IPublishMotionEvents;
import com.ixvevio.core.utility.touch.MotionEventManager;
import com.ixvevio.data.model.IRange;
import com.ixvevio.drawing.canvas.RenderSurface;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.IRenderSurface;
import com.ixvevio.drawing.common.IRenderSurfaceRenderer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IxveVioSurface extends FrameLayout implements IIxveVioSurface, IPublishMotionEvents {
    private final ServiceContainer services = new ServiceContainer();
    private final AxisCollection xAxes = new AxisCollection();
    private final AxisCollection yAxes = new AxisCollection();
    private final RenderableSeriesCollection renderableSeries = new RenderableSeriesCollection();
    private final AnnotationCollection annotations = new AnnotationCollection();
    private final ChartModifierCollection chartModifiers = new ChartModifierCollection();
    private final IMotionEventManager motionEventManager = new MotionEventManager();
    private final IEventAggregator eventAggregator = new EventAggregator();
    private final List<IMotionEventDispatcher> dispatchers = new CopyOnWriteArrayList<>();
    private final UpdateSuspender.Counter suspendCounter = new UpdateSuspender.Counter();
    private final RenderSurface renderSurface;
    private final AnnotationOverlay plotOverlay;
    private final AnnotationOverlay xAxisOverlay;
    private final AnnotationOverlay yAxisOverlay;
    private int theme;
    private int minYAxisWidth;
    private boolean updatePosted;
    // Set while an update runs: the ranges and placements it sets would otherwise post the next update, endlessly.
    private boolean updating;
    private final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            updatePosted = false;
            update();
        }
    };

    public static void setRuntimeLicenseKey(String key) {
        NativeCredentials.setRuntimeLicenseKey(key);
    }

    public IxveVioSurface(Context context) {
        this(context, null);
    }

    public IxveVioSurface(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IxveVioSurface(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        services.registerService(IIxveVioSurface.class, this);
        services.registerService(IxveVioSurface.class, this);
        services.registerService(ISeriesDrawingManager.class, new SeriesDrawingManager());
        services.registerService(IEventAggregator.class, eventAggregator);
        services.registerService(IMotionEventManager.class, motionEventManager);
        renderSurface = new RenderSurface(context);
        renderSurface.setRenderer(new SurfaceRenderer());
        plotOverlay = new AnnotationOverlay(context);
        xAxisOverlay = new AnnotationOverlay(context);
        yAxisOverlay = new AnnotationOverlay(context);
        addView(renderSurface);
        addView(plotOverlay);
        addView(xAxisOverlay);
        addView(yAxisOverlay);
        xAxes.addObserver(new AxisObserver(true));
        yAxes.addObserver(new AxisObserver(false));
        renderableSeries.addObserver(new ICollectionObserver<IRenderableSeries>() {
            @Override
            public void onCollectionChanged(ObservableCollection<IRenderableSeries> collection, CollectionChangedEventArgs<IRenderableSeries> args) {
                for (IRenderableSeries series : args.getOldItems()) series.detach();
                for (IRenderableSeries series : args.getNewItems()) series.attachTo(services);
                invalidateElement();
            }
        });
        annotations.addObserver(new ICollectionObserver<IAnnotation>() {
            @Override
            public void onCollectionChanged(ObservableCollection<IAnnotation> collection, CollectionChangedEventArgs<IAnnotation> args) {
                for (IAnnotation annotation : args.getOldItems()) annotation.detach();
                for (IAnnotation annotation : args.getNewItems()) annotation.attachTo(services);
                for (IChartModifier modifier : chartModifiers) modifier.onAnnotationsCollectionChanged(args);
            }
        });
        chartModifiers.addObserver(new ICollectionObserver<IChartModifier>() {
            @Override
            public void onCollectionChanged(ObservableCollection<IChartModifier> collection, CollectionChangedEventArgs<IChartModifier> args) {
                for (IChartModifier modifier : args.getOldItems()) {
                    motionEventManager.unsubscribe(modifier);
                    modifier.detach();
                }
                for (IChartModifier modifier : args.getNewItems()) {
                    modifier.attachTo(services);
                    motionEventManager.subscribe(IxveVioSurface.this, modifier);
                }
            }
        });
    }

    private final class AxisObserver implements ICollectionObserver<IAxis> {
        private final boolean isXAxis;

        AxisObserver(boolean isXAxis) {
            this.isXAxis = isXAxis;
        }

        @Override
        public void onCollectionChanged(ObservableCollection<IAxis> collection, CollectionChangedEventArgs<IAxis> args) {
            for (IAxis axis : args.getOldItems()) {
                if (axis instanceof AxisCore) ((AxisCore<?>) axis).detach();
            }
            for (IAxis axis : args.getNewItems()) {
                if (axis instanceof AxisCore) ((AxisCore<?>) axis).attachTo(services, isXAxis);
            }
            for (IChartModifier modifier : chartModifiers) {
                if (isXAxis) modifier.onXAxesCollectionChanged(args);
                else modifier.onYAxesCollectionChanged(args);
            }
            requestLayout();
            invalidateElement();
        }
    }

    // ---- collections and services

    @Override public AxisCollection getXAxes() { return xAxes; }
    @Override public AxisCollection getYAxes() { return yAxes; }
    @Override public RenderableSeriesCollection getRenderableSeries() { return renderableSeries; }
    @Override public AnnotationCollection getAnnotations() { return annotations; }
    @Override public ChartModifierCollection getChartModifiers() { return chartModifiers; }
    @Override public IServiceContainer getServices() { return services; }
    @Override public int getTheme() { return theme; }
    @Override public void setTheme(int theme) { this.theme = theme; }
    @Override public IChartModifierSurface getModifierSurface() { return plotOverlay; }
    @Override public IRenderableSeriesArea getRenderableSeriesArea() { return plotOverlay; }
    @Override public IAnnotationSurface getAdornerLayer() { return plotOverlay; }

    public IRenderSurface getRenderSurface() {
        return renderSurface;
    }

    @Override
    public IAnnotationSurface getAnnotationOverlay(AnnotationSurfaceEnum surface) {
        if (surface == AnnotationSurfaceEnum.YAxis) return yAxisOverlay;
        if (surface == AnnotationSurfaceEnum.XAxis) return xAxisOverlay;
        return plotOverlay;
    }

    /** The least width given to the Y axis, so surfaces stacked in a group line up. */
    public void setMinYAxisWidth(int width) {
        if (minYAxisWidth != width) {
            minYAxisWidth = width;
            requestLayout();
        }
    }

    public int getDesiredYAxisWidth() {
        int width = 0;
        for (IAxis axis : yAxes) if (axis instanceof AxisCore) width = Math.max(width, ((AxisCore<?>) axis).getDesiredThickness());
        return width;
    }

    // ---- layout

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        int yAxisWidth = Math.max(getDesiredYAxisWidth(), minYAxisWidth);
        int xAxisHeight = 0;
        for (IAxis axis : xAxes) if (axis instanceof AxisCore) xAxisHeight = Math.max(xAxisHeight, ((AxisCore<?>) axis).getDesiredThickness());
        int plotRight = Math.max(width - yAxisWidth, 0);
        int plotBottom = Math.max(height - xAxisHeight, 0);
        layoutChild(renderSurface, 0, 0, plotRight, plotBottom);
        layoutChild(plotOverlay, 0, 0, plotRight, plotBottom);
        layoutChild(yAxisOverlay, plotRight, 0, width, plotBottom);
        layoutChild(xAxisOverlay, 0, plotBottom, plotRight, height);
        for (IAxis axis : xAxes) if (axis instanceof View) ((View) axis).layout(0, plotBottom, plotRight, height);
        for (IAxis axis : yAxes) if (axis instanceof View) ((View) axis).layout(plotRight, 0, width, plotBottom);
        if (changed) invalidateElement();
    }

    private static void layoutChild(View child, int left, int top, int right, int bottom) {
        child.measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
        child.layout(left, top, right, bottom);
    }

    // ---- updates

    @Override
    public void invalidateElement() {
        if (suspendCounter.isSuspended() || updatePosted || updating) return;
        updatePosted = true;
        post(updateRunnable);
    }

    /** Refits auto-ranged axes (X first, then Y over the new X range), places annotations, redraws. */
    protected void update() {
        updating = true;
        try {
            for (IAxis axis : xAxes) axis.onDataRangeChanged();
            for (IAxis axis : yAxes) axis.onDataRangeChanged();
            for (IAnnotation annotation : annotations) annotation.updateAnnotationPlacement();
        } finally {
            updating = false;
        }
        renderSurface.invalidateElement();
    }

    public void zoomExtents() {
        zoomExtentsX();
        zoomExtentsY();
    }

    public void zoomExtentsX() {
        for (IAxis axis : xAxes) zoomToData(axis);
    }

    public void zoomExtentsY() {
        for (IAxis axis : yAxes) zoomToData(axis);
    }

    private static void zoomToData(IAxis axis) {
        IRange data = axis.getMaximumRange();
        IRange<Double> grow = axis.getGrowBy();
        double min = data.getMinAsDouble();
        double max = data.getMaxAsDouble();
        if (grow != null && max > min) {
            double diff = max - min;
            min -= grow.getMin() * diff;
            max += grow.getMax() * diff;
        }
        axis.animateVisibleRangeTo(new com.ixvevio.data.model.DoubleRange(min, max), 0);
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

    // ---- touches

    @Override
    public void addMotionEventDispatcher(IMotionEventDispatcher dispatcher) {
        dispatchers.add(dispatcher);
    }

    @Override
    public void removeMotionEventDispatcher(IMotionEventDispatcher dispatcher) {
        dispatchers.remove(dispatcher);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = false;
        for (IMotionEventDispatcher dispatcher : dispatchers) handled |= dispatcher.onTouchEvent(event);
        return super.dispatchTouchEvent(event) || handled || !dispatchers.isEmpty();
    }

    // ---- hit testing

    @Override
    public boolean getBoundsRelativeTo(Rect rectangle, IHitTestable relativeTo) {
        return ViewUtil.getBoundsRelativeTo(this, relativeTo, rectangle);
    }

    @Override
    public boolean getBoundsRelativeTo(RectF rectangle, IHitTestable relativeTo) {
        return ViewUtil.getBoundsRelativeTo(this, relativeTo, rectangle);
    }

    @Override
    public boolean isPointWithinBounds(float x, float y) {
        return ViewUtil.isPointWithinBounds(this, x, y);
    }

    @Override
    public boolean isPointWithinBounds(float x, float y, IHitTestable relativeTo) {
        return ViewUtil.isPointWithinBounds(this, x, y, relativeTo);
    }

    @Override
    public boolean translatePoint(PointF point, IHitTestable relativeTo) {
        return ViewUtil.translatePoint(this, point, relativeTo);
    }

    /** Updates and draws the series on the render surface, then tells the modifiers. */
    private final class SurfaceRenderer implements IRenderSurfaceRenderer {
        @Override
        public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
            RenderPassState state = new RenderPassState(renderContext.getViewportWidth(), renderContext.getViewportHeight());
            for (IRenderableSeries series : renderableSeries) {
                series.update(assetManager, state);
                series.draw(renderContext, assetManager);
            }
            state.dispose();
            RenderedMessage message = new RenderedMessage();
            for (IChartModifier modifier : chartModifiers) modifier.onRenderSurfaceRendered(message);
        }

        @Override
        public void onSurfaceAttached(IRenderSurface surface) {
        }

        @Override
        public void onSurfaceDetached(IRenderSurface surface) {
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height, int oldWidth, int oldHeight) {
            invalidateElement();
        }
    }
}
