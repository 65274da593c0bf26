// Stand-in for the ixvevio charting SDK (not served): the base of annotations. An annotation is a view on one of the surface's annotation
// overlays (the plot area or an axis area). Its x1/y1/x2/y2 are data values, or fractions of the
// overlay for the relative coordinate modes; each placement turns them into pixels through the
// axes and lets the placement strategy lay the view out. Editable annotations can be selected and
// dragged.
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.strategyManager.CoordinateSystem;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.ServiceContainer;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.core.utility.ComparableUtil;

import java.util.Date;

public abstract class AnnotationBase extends FrameLayout implements IAnnotation {
    protected final ServiceContainer services = new ServiceContainer();
    private final AnnotationCoordinates coordinates = new AnnotationCoordinates();
    private final UpdateSuspender.Counter suspendCounter = new UpdateSuspender.Counter();
    private Comparable x1;
    private Comparable y1;
    private Comparable x2;
    private Comparable y2;
    private String xAxisId = "DefaultAxisId";
    private String yAxisId = "DefaultAxisId";
    private AnnotationCoordinateMode coordinateMode = AnnotationCoordinateMode.Absolute;
    private AnnotationSurfaceEnum annotationSurface = AnnotationSurfaceEnum.AboveChart;
    private HorizontalAnchorPoint horizontalAnchorPoint = HorizontalAnchorPoint.Left;
    private VerticalAnchorPoint verticalAnchorPoint = VerticalAnchorPoint.Top;
    private boolean hidden;
    private boolean selected;
    private boolean editable;
    private IResizingGrip resizingGrip = new EllipseResizingGrip(0xFFFFFFFF, 2f, 0xFF000000, 10f);
    private DefaultAnnotationSelectionDrawable annotationSelectionDrawable = new DefaultAnnotationSelectionDrawable(0xFFFFFFFF, 1f, 0f);
    private OnAnnotationSelectionChangeListener selectionChangeListener;
    private OnAnnotationDragListener dragListener;
    private IAnnotationPlacementStrategy placementStrategy;
    private boolean dragging;
    private float lastTouchX;
    private float lastTouchY;

    public AnnotationBase(Context context) {
        this(context, null);
    }

    public AnnotationBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnnotationBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        services.registerService(IAnnotation.class, this);
        setLayoutParams(new CanvasLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public AnnotationBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }

    /** The strategy that lays this annotation out; subclasses give their own. */
    protected IAnnotationPlacementStrategy initPlacementStrategy(CoordinateSystem coordinateSystem) {
        return new AnchorPointAnnotation.CartesianAnchorPointAnnotationPlacementStrategyBase<AnnotationBase>(this, true);
    }

    protected final IAnnotationPlacementStrategy getPlacementStrategy() {
        if (placementStrategy == null) placementStrategy = initPlacementStrategy(CoordinateSystem.Cartesian);
        return placementStrategy;
    }

    // ---- values

    @Override public Comparable getX1() { return x1; }
    @Override public void setX1(Comparable value) { x1 = value; invalidateElement(); }
    @Override public Comparable getY1() { return y1; }
    @Override public void setY1(Comparable value) { y1 = value; invalidateElement(); }
    @Override public Comparable getX2() { return x2; }
    @Override public void setX2(Comparable value) { x2 = value; invalidateElement(); }
    @Override public Comparable getY2() { return y2; }
    @Override public void setY2(Comparable value) { y2 = value; invalidateElement(); }
    @Override public String getXAxisId() { return xAxisId; }
    @Override public void setXAxisId(String value) { xAxisId = value; invalidateElement(); }
    @Override public String getYAxisId() { return yAxisId; }
    @Override public void setYAxisId(String value) { yAxisId = value; invalidateElement(); }
    @Override public AnnotationCoordinateMode getCoordinateMode() { return coordinateMode; }
    @Override public void setCoordinateMode(AnnotationCoordinateMode value) { coordinateMode = value; invalidateElement(); }
    @Override public AnnotationSurfaceEnum getAnnotationSurface() { return annotationSurface; }

    @Override
    public void setAnnotationSurface(AnnotationSurfaceEnum value) {
        if (annotationSurface == value) return;
        annotationSurface = value;
        if (isAttached()) {
            removeFromOverlay();
            addToOverlay();
        }
    }

    public HorizontalAnchorPoint getHorizontalAnchorPoint() { return horizontalAnchorPoint; }
    public void setHorizontalAnchorPoint(HorizontalAnchorPoint value) { horizontalAnchorPoint = value; invalidateElement(); }
    public VerticalAnchorPoint getVerticalAnchorPoint() { return verticalAnchorPoint; }
    public void setVerticalAnchorPoint(VerticalAnchorPoint value) { verticalAnchorPoint = value; invalidateElement(); }
    public boolean getIsEditable() { return editable; }
    public void setIsEditable(boolean value) { editable = value; }
    public IResizingGrip getResizingGrip() { return resizingGrip; }
    public void setResizingGrip(IResizingGrip value) { resizingGrip = value; invalidate(); }
    public DefaultAnnotationSelectionDrawable getAnnotationSelectionDrawable() { return annotationSelectionDrawable; }
    public void setAnnotationSelectionDrawable(DefaultAnnotationSelectionDrawable value) { annotationSelectionDrawable = value; invalidate(); }
    @Override public OnAnnotationSelectionChangeListener getOnAnnotationSelectionChangeListener() { return selectionChangeListener; }
    @Override public void setOnAnnotationSelectionChangeListener(OnAnnotationSelectionChangeListener listener) { selectionChangeListener = listener; }
    @Override public OnAnnotationDragListener getOnAnnotationDragListener() { return dragListener; }
    @Override public void setOnAnnotationDragListener(OnAnnotationDragListener listener) { dragListener = listener; }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    @Override
    public void setIsHidden(boolean hidden) {
        this.hidden = hidden;
        invalidateElement();
    }

    public void hide() {
        setIsHidden(true);
    }

    public void show() {
        setIsHidden(false);
    }

    public void makeVisible() {
        setVisibility(VISIBLE);
    }

    public void makeInvisible() {
        setVisibility(INVISIBLE);
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        if (this.selected == selected) return;
        this.selected = selected;
        if (selectionChangeListener != null) {
            if (selected) selectionChangeListener.onSelected(this);
            else selectionChangeListener.onUnselected(this);
        }
        invalidate();
    }

    // ---- surface

    protected IIxveVioSurface getParentSurface() {
        return services.getService(IIxveVioSurface.class);
    }

    @Override
    public boolean isAttached() {
        return services.isAttached();
    }

    @Override
    public void attachTo(IServiceContainer surfaceServices) {
        services.attachTo(surfaceServices);
        addToOverlay();
        invalidateElement();
    }

    @Override
    public void detach() {
        removeFromOverlay();
        setSelected(false);
        services.detach();
    }

    private void addToOverlay() {
        IIxveVioSurface surface = getParentSurface();
        if (surface == null) return;
        View overlay = surface.getAnnotationOverlay(annotationSurface).getView();
        if (getParent() == null && overlay instanceof ViewGroup) ((ViewGroup) overlay).addView(this);
    }

    private void removeFromOverlay() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(this);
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

    // ---- placement

    private boolean isRelativeX() {
        return coordinateMode == AnnotationCoordinateMode.Relative || coordinateMode == AnnotationCoordinateMode.RelativeX;
    }

    private boolean isRelativeY() {
        return coordinateMode == AnnotationCoordinateMode.Relative || coordinateMode == AnnotationCoordinateMode.RelativeY;
    }

    private static float toPixel(Comparable value, boolean relative, int size, ICoordinateCalculator calculator) {
        if (value == null) return Float.NaN;
        double v = ComparableUtil.toDouble(value);
        if (relative) return (float) (v * size);
        return calculator != null ? calculator.getCoordinate(v) : Float.NaN;
    }

    /** Fills the coordinates with the pixel positions of the two points on the overlay. */
    protected void updateAnnotationCoordinates(AnnotationCoordinates coordinates, IAnnotationSurface surface,
                                               ICoordinateCalculator xCoordinateCalculator, ICoordinateCalculator yCoordinateCalculator) {
        int width = surface.getLayoutWidth();
        int height = surface.getLayoutHeight();
        coordinates.pt1.set(toPixel(x1, isRelativeX(), width, xCoordinateCalculator), toPixel(y1, isRelativeY(), height, yCoordinateCalculator));
        coordinates.pt2.set(toPixel(x2, isRelativeX(), width, xCoordinateCalculator), toPixel(y2, isRelativeY(), height, yCoordinateCalculator));
        coordinates.annotationsSurfaceBounds.set(0, 0, width, height);
    }

    protected AnnotationCoordinates getCoordinates() {
        return coordinates;
    }

    @Override
    public void updateAnnotationPlacement() {
        IIxveVioSurface surface = getParentSurface();
        if (surface == null) return;
        if (hidden) {
            setVisibility(GONE);
            return;
        }
        IAxis xAxis = getXAxis();
        IAxis yAxis = getYAxis();
        tryUpdate(xAxis != null ? xAxis.getCurrentCoordinateCalculator() : null,
                yAxis != null ? yAxis.getCurrentCoordinateCalculator() : null);
    }

    /** Places the annotation with the axes' current calculators; a subclass may skip an update that lacks one. */
    protected void tryUpdate(ICoordinateCalculator xCoordinateCalculator, ICoordinateCalculator yCoordinateCalculator) {
        update(xCoordinateCalculator, yCoordinateCalculator);
    }

    /** Whether a pixel coordinate lies on a layout of the given size. */
    protected boolean isCoordinateValid(float coordinate, int layoutDimension) {
        return coordinate >= 0 && coordinate < layoutDimension;
    }

    protected void update(ICoordinateCalculator xCoordinateCalculator, ICoordinateCalculator yCoordinateCalculator) {
        IIxveVioSurface surface = getParentSurface();
        if (surface == null) return;
        IAnnotationSurface overlay = surface.getAnnotationOverlay(annotationSurface);
        updateAnnotationCoordinates(coordinates, overlay, xCoordinateCalculator, yCoordinateCalculator);
        ViewGroup.LayoutParams current = getLayoutParams();
        CanvasLayout.LayoutParams layoutParams = current instanceof CanvasLayout.LayoutParams
                ? (CanvasLayout.LayoutParams) current
                : new CanvasLayout.LayoutParams(current != null ? current : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        IAnnotationPlacementStrategy strategy = getPlacementStrategy();
        strategy.placeAnnotation(coordinates, layoutParams);
        setLayoutParams(layoutParams);
        setVisibility(strategy.isInBounds(coordinates, overlay) ? VISIBLE : INVISIBLE);
        invalidate();
    }

    public void refresh() {
        requestLayout();
        invalidate();
    }

    /** The data value of a pixel coordinate on the axis. */
    public Comparable fromCoordinate(float coordinate, IAxis axis) {
        return axis.getDataValue(coordinate);
    }

    /** Moves the annotation by a pixel delta. */
    public void moveAnnotation(float deltaX, float deltaY) {
        moveBy(coordinates, deltaX, deltaY);
    }

    void moveBy(AnnotationCoordinates coordinates, float deltaX, float deltaY) {
        IIxveVioSurface surface = getParentSurface();
        if (surface == null) return;
        IAnnotationSurface overlay = surface.getAnnotationOverlay(annotationSurface);
        IUpdateSuspender suspender = suspendUpdates();
        try {
            x1 = moved(x1, deltaX, isRelativeX(), overlay.getLayoutWidth(), getXAxis());
            x2 = moved(x2, deltaX, isRelativeX(), overlay.getLayoutWidth(), getXAxis());
            y1 = moved(y1, deltaY, isRelativeY(), overlay.getLayoutHeight(), getYAxis());
            y2 = moved(y2, deltaY, isRelativeY(), overlay.getLayoutHeight(), getYAxis());
        } finally {
            suspender.dispose();
        }
    }

    private static Comparable moved(Comparable value, float delta, boolean relative, int size, IAxis axis) {
        if (value == null || delta == 0f) return value;
        if (relative) return size == 0 ? value : (Comparable) (ComparableUtil.toDouble(value) + delta / size);
        if (axis == null) return value;
        float pixel = axis.getCurrentCoordinateCalculator().getCoordinate(ComparableUtil.toDouble(value));
        Comparable moved = axis.getDataValue(pixel + delta);
        return value instanceof Date && !(moved instanceof Date) ? new Date((long) ComparableUtil.toDouble(moved)) : moved;
    }

    // ---- editing

    /** Whether a touch at (x, y) on this view hits the annotation. */
    protected boolean isHit(float x, float y) {
        return x >= 0 && y >= 0 && x <= getWidth() && y <= getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editable) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!isHit(event.getX(), event.getY())) return false;
                setSelected(true);
                dragging = false;
                lastTouchX = event.getRawX();
                lastTouchY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastTouchX;
                float dy = event.getRawY() - lastTouchY;
                if (!dragging) {
                    dragging = true;
                    if (dragListener != null) dragListener.onDragStarted(this);
                }
                lastTouchX = event.getRawX();
                lastTouchY = event.getRawY();
                getPlacementStrategy().moveAnnotationTo(coordinates, dx, dy, getParentSurface().getAnnotationOverlay(annotationSurface));
                if (dragListener != null) dragListener.onDragDelta(this, dx, dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && dragListener != null) dragListener.onDragEnded(this);
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    // ---- updates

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
        if (!suspendCounter.isSuspended()) updateAnnotationPlacement();
    }
}
