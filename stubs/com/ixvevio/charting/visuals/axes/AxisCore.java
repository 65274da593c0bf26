// Stand-in for the ixvevio charting SDK (not served): the base of chart axes, a View laid out by the
// surface. It keeps the visible range and settings, converts values to pixels linearly over its
// size, and fits the range to the surface's data when auto ranging asks for it.
package com.ixvevio.charting.visuals.axes;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.numerics.coordinateCalculators.LinearCoordinateCalculator;
import com.ixvevio.charting.numerics.labelProviders.ILabelProvider;
import com.ixvevio.charting.numerics.labelProviders.NumericLabelProvider;
import com.ixvevio.charting.numerics.tickCoordinatesProviders.TickCoordinatesProvider;
import com.ixvevio.charting.numerics.tickProviders.ITickProvider;
import com.ixvevio.charting.numerics.tickProviders.NumericTickProvider;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.rangeAnimators.IVisibleRangeAnimator;
import com.ixvevio.charting.visuals.axes.rangeCalculators.NumericRangeCalculationHelper;
import com.ixvevio.charting.visuals.axes.rangeCalculators.RangeCalculationHelperBase;
import com.ixvevio.core.ServiceContainer;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.framework.IPropertyChangeListener;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.NotifiableSmartProperty;
import com.ixvevio.core.framework.NotifiableSmartPropertyInteger;
import com.ixvevio.core.framework.SmartPropertyInteger;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.ViewUtil;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;
import com.ixvevio.drawing.common.AxisBorderStyle;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.SolidPenStyle;

public abstract class AxisCore<T extends Comparable<T>> extends View implements IAxis {
    protected final IPropertyChangeListener invalidateElement = new IPropertyChangeListener() {
        @Override
        public void onPropertyChanged() {
            invalidateElement();
        }
    };
    protected final SmartProperty<String> textFormattingProperty = new NotifiableSmartProperty<String>(invalidateElement);
    protected final SmartPropertyInteger minorsPerMajorProperty = new NotifiableSmartPropertyInteger(invalidateElement, 5);
    protected final ServiceContainer services = new ServiceContainer();

    private String axisId = "DefaultAxisId";
    private IRange<Double> growBy = null;
    private AutoRange autoRange = AutoRange.Never;
    private Comparable minimalZoomConstrain = null;
    private Comparable maximumZoomConstrain = null;
    private IRange visibleRangeLimit = null;
    private String cursorTextFormatting = null;
    private String axisTitle = null;
    private boolean drawLabels = true;
    private boolean drawMajorBands = false;
    private boolean drawMajorTicks = true;
    private boolean drawMinorTicks = false;
    private boolean drawMajorGridLines = true;
    private boolean drawMinorGridLines = false;
    private boolean autoTicks = true;
    private int maxAutoTicks = 8;
    private Comparable majorDelta = null;
    private Comparable minorDelta = null;
    private boolean flipCoordinates = false;
    private BrushStyle axisBandsStyle = new SolidBrushStyle(0x11FFFFFF);
    private PenStyle majorGridLineStyle = new SolidPenStyle(0x33FFFFFF, true, 1f, null);
    private PenStyle minorGridLineStyle = new SolidPenStyle(0x1AFFFFFF, true, 1f, null);
    private PenStyle majorTickLineStyle = new SolidPenStyle(0x33FFFFFF, true, 1f, null);
    private PenStyle minorTickLineStyle = new SolidPenStyle(0x1AFFFFFF, true, 1f, null);
    private int majorTickLineLength = 6;
    private int minorTickLineLength = 3;
    private AxisBorderStyle axisBorderStyle = AxisBorderStyle.DEFAULT;
    private FontStyle tickLabelStyle = FontStyle.DEFAULT_FONT_STYLE;
    private AxisTickLabelStyle axisTickLabelStyle = null;
    private AxisAlignment axisAlignment = AxisAlignment.Auto;
    private VisibleRangeChangeListener visibleRangeChangeListener = null;
    private boolean isXAxis = false;
    private boolean isPrimaryAxis = true;
    private ILabelProvider labelProvider;
    private ITickProvider tickProvider;
    private final TickCoordinatesProvider tickCoordinatesProvider = new TickCoordinatesProvider();
    private RangeCalculationHelperBase rangeCalculationHelper = new NumericRangeCalculationHelper();
    private IVisibleRangeAnimator visibleRangeAnimator;
    private DataRangeChangeListener dataRangeChangeListener;
    private final UpdateSuspender.Counter suspendCounter = new UpdateSuspender.Counter();
    private boolean autoRangedOnce;

    protected AxisCore(Context context) {
        super(context);
        services.registerService(IAxis.class, this);
        services.registerService(IAxisCore.class, this);
        tickCoordinatesProvider.attachTo(this);
        setLabelProvider(new NumericLabelProvider());
        setTickProvider(new NumericTickProvider());
        rangeCalculationHelper.attachTo(this);
    }

    @Override
    public String getAxisId() {
        return axisId;
    }

    @Override
    public void setAxisId(String value) {
        axisId = value;
        invalidateElement();
    }

    @Override
    public IRange<Double> getGrowBy() {
        return growBy;
    }

    @Override
    public void setGrowBy(IRange<Double> value) {
        growBy = value;
        invalidateElement();
    }

    @Override
    public AutoRange getAutoRange() {
        return autoRange;
    }

    @Override
    public void setAutoRange(AutoRange value) {
        autoRange = value;
        invalidateElement();
    }

    @Override
    public Comparable getMinimalZoomConstrain() {
        return minimalZoomConstrain;
    }

    @Override
    public void setMinimalZoomConstrain(Comparable value) {
        minimalZoomConstrain = value;
        invalidateElement();
    }

    @Override
    public Comparable getMaximumZoomConstrain() {
        return maximumZoomConstrain;
    }

    @Override
    public void setMaximumZoomConstrain(Comparable value) {
        maximumZoomConstrain = value;
        invalidateElement();
    }

    @Override
    public IRange getVisibleRangeLimit() {
        return visibleRangeLimit;
    }

    @Override
    public void setVisibleRangeLimit(IRange value) {
        visibleRangeLimit = value;
        invalidateElement();
    }

    @Override
    public String getCursorTextFormatting() {
        return cursorTextFormatting;
    }

    @Override
    public void setCursorTextFormatting(String value) {
        cursorTextFormatting = value;
        invalidateElement();
    }

    @Override
    public String getAxisTitle() {
        return axisTitle;
    }

    @Override
    public void setAxisTitle(String value) {
        axisTitle = value;
        invalidateElement();
    }

    private final int[] axisTitleMargins = new int[4];

    /** Space kept around the axis title, in pixels: left, top, right, bottom. */
    public void setAxisTitleMargins(int left, int top, int right, int bottom) {
        axisTitleMargins[0] = left;
        axisTitleMargins[1] = top;
        axisTitleMargins[2] = right;
        axisTitleMargins[3] = bottom;
        invalidateElement();
    }

    @Override
    public boolean getDrawLabels() {
        return drawLabels;
    }

    @Override
    public void setDrawLabels(boolean value) {
        drawLabels = value;
        invalidateElement();
    }

    @Override
    public boolean getDrawMajorBands() {
        return drawMajorBands;
    }

    @Override
    public void setDrawMajorBands(boolean value) {
        drawMajorBands = value;
        invalidateElement();
    }

    @Override
    public boolean getDrawMajorTicks() {
        return drawMajorTicks;
    }

    @Override
    public void setDrawMajorTicks(boolean value) {
        drawMajorTicks = value;
        invalidateElement();
    }

    @Override
    public boolean getDrawMinorTicks() {
        return drawMinorTicks;
    }

    @Override
    public void setDrawMinorTicks(boolean value) {
        drawMinorTicks = value;
        invalidateElement();
    }

    @Override
    public boolean getDrawMajorGridLines() {
        return drawMajorGridLines;
    }

    @Override
    public void setDrawMajorGridLines(boolean value) {
        drawMajorGridLines = value;
        invalidateElement();
    }

    @Override
    public boolean getDrawMinorGridLines() {
        return drawMinorGridLines;
    }

    @Override
    public void setDrawMinorGridLines(boolean value) {
        drawMinorGridLines = value;
        invalidateElement();
    }

    @Override
    public boolean getAutoTicks() {
        return autoTicks;
    }

    @Override
    public void setAutoTicks(boolean value) {
        autoTicks = value;
        invalidateElement();
    }

    @Override
    public int getMaxAutoTicks() {
        return maxAutoTicks;
    }

    @Override
    public void setMaxAutoTicks(int value) {
        maxAutoTicks = value;
        invalidateElement();
    }

    @Override
    public Comparable getMajorDelta() {
        return majorDelta;
    }

    @Override
    public void setMajorDelta(Comparable value) {
        majorDelta = value;
        invalidateElement();
    }

    @Override
    public Comparable getMinorDelta() {
        return minorDelta;
    }

    @Override
    public void setMinorDelta(Comparable value) {
        minorDelta = value;
        invalidateElement();
    }

    @Override
    public boolean getFlipCoordinates() {
        return flipCoordinates;
    }

    @Override
    public void setFlipCoordinates(boolean value) {
        flipCoordinates = value;
        invalidateElement();
    }

    @Override
    public BrushStyle getAxisBandsStyle() {
        return axisBandsStyle;
    }

    @Override
    public void setAxisBandsStyle(BrushStyle value) {
        axisBandsStyle = value;
        invalidateElement();
    }

    @Override
    public PenStyle getMajorGridLineStyle() {
        return majorGridLineStyle;
    }

    @Override
    public void setMajorGridLineStyle(PenStyle value) {
        majorGridLineStyle = value;
        invalidateElement();
    }

    @Override
    public PenStyle getMinorGridLineStyle() {
        return minorGridLineStyle;
    }

    @Override
    public void setMinorGridLineStyle(PenStyle value) {
        minorGridLineStyle = value;
        invalidateElement();
    }

    @Override
    public PenStyle getMajorTickLineStyle() {
        return majorTickLineStyle;
    }

    @Override
    public void setMajorTickLineStyle(PenStyle value) {
        majorTickLineStyle = value;
        invalidateElement();
    }

    @Override
    public PenStyle getMinorTickLineStyle() {
        return minorTickLineStyle;
    }

    @Override
    public void setMinorTickLineStyle(PenStyle value) {
        minorTickLineStyle = value;
        invalidateElement();
    }

    @Override
    public int getMajorTickLineLength() {
        return majorTickLineLength;
    }

    @Override
    public void setMajorTickLineLength(int value) {
        majorTickLineLength = value;
        invalidateElement();
    }

    @Override
    public int getMinorTickLineLength() {
        return minorTickLineLength;
    }

    @Override
    public void setMinorTickLineLength(int value) {
        minorTickLineLength = value;
        invalidateElement();
    }

    @Override
    public AxisBorderStyle getAxisBorderStyle() {
        return axisBorderStyle;
    }

    @Override
    public void setAxisBorderStyle(AxisBorderStyle value) {
        axisBorderStyle = value;
        invalidateElement();
    }

    @Override
    public FontStyle getTickLabelStyle() {
        return tickLabelStyle;
    }

    @Override
    public void setTickLabelStyle(FontStyle value) {
        tickLabelStyle = value;
        invalidateElement();
    }

    @Override
    public AxisTickLabelStyle getAxisTickLabelStyle() {
        return axisTickLabelStyle;
    }

    @Override
    public void setAxisTickLabelStyle(AxisTickLabelStyle value) {
        axisTickLabelStyle = value;
        invalidateElement();
    }

    @Override
    public AxisAlignment getAxisAlignment() {
        return axisAlignment;
    }

    @Override
    public void setAxisAlignment(AxisAlignment value) {
        axisAlignment = value;
        invalidateElement();
    }

    @Override
    public VisibleRangeChangeListener getVisibleRangeChangeListener() {
        return visibleRangeChangeListener;
    }

    @Override
    public void setVisibleRangeChangeListener(VisibleRangeChangeListener value) {
        visibleRangeChangeListener = value;
        invalidateElement();
    }

    @Override
    public boolean getIsXAxis() {
        return isXAxis;
    }

    @Override
    public void setIsXAxis(boolean value) {
        isXAxis = value;
        invalidateElement();
    }

    @Override
    public boolean getIsPrimaryAxis() {
        return isPrimaryAxis;
    }

    @Override
    public void setIsPrimaryAxis(boolean value) {
        isPrimaryAxis = value;
        invalidateElement();
    }

    @Override
    public String getTextFormatting() {
        return textFormattingProperty.getValue();
    }

    @Override
    public void setTextFormatting(String value) {
        textFormattingProperty.setStrongValue(value);
    }

    @Override
    public int getMinorsPerMajor() {
        return minorsPerMajorProperty.getValue();
    }

    @Override
    public void setMinorsPerMajor(int value) {
        minorsPerMajorProperty.setStrongValue(value);
    }

    @Override
    public ILabelProvider getLabelProvider() {
        return labelProvider;
    }

    @Override
    public void setLabelProvider(ILabelProvider value) {
        labelProvider = value;
        if (value != null) value.attachTo(this);
        invalidateElement();
    }

    @Override
    public ITickProvider getTickProvider() {
        return tickProvider;
    }

    @Override
    public void setTickProvider(ITickProvider value) {
        tickProvider = value;
        if (value != null) value.attachTo(this);
        invalidateElement();
    }

    public RangeCalculationHelperBase getRangeCalculationHelper() {
        return rangeCalculationHelper;
    }

    public void setRangeCalculationHelper(RangeCalculationHelperBase value) {
        rangeCalculationHelper = value;
        value.attachTo(this);
    }

    @Override
    public TickCoordinatesProvider getTickCoordinatesProvider() {
        return tickCoordinatesProvider;
    }

    /** The surface the axis belongs to, once added to it. */
    protected IIxveVioSurface getParentSurface() {
        return services.getService(IIxveVioSurface.class);
    }

    /** Called by the surface when the axis is added to or removed from it. */
    public void attachTo(com.ixvevio.core.IServiceContainer surfaceServices, boolean isXAxis) {
        services.attachTo(surfaceServices);
        setIsXAxis(isXAxis);
        autoRangedOnce = false;
    }

    public void detach() {
        services.detach();
    }

    @Override
    public boolean isHorizontalAxis() {
        AxisAlignment alignment = getAxisAlignment();
        if (alignment == AxisAlignment.Left || alignment == AxisAlignment.Right) return false;
        if (alignment == AxisAlignment.Top || alignment == AxisAlignment.Bottom) return true;
        return getIsXAxis();
    }

    @Override
    public boolean getIsAxisFlipped() {
        return getIsXAxis() != isHorizontalAxis();
    }

    @Override
    public int getLayoutWidth() {
        return getWidth();
    }

    @Override
    public int getLayoutHeight() {
        return getHeight();
    }

    @Override
    public float getAxisOffset() {
        return 0f;
    }

    /** The thickness the surface gives the axis: room for one line of tick labels. */
    public int getDesiredThickness() {
        if (getVisibility() == GONE || !getDrawLabels()) return 0;
        FontStyle style = getTickLabelStyle();
        float textSize = style != null ? style.textSize : 0f;
        return (int) Math.ceil(isHorizontalAxis() ? textSize * 1.6f : textSize * 5f);
    }

    @Override
    public ICoordinateCalculator getCurrentCoordinateCalculator() {
        IRange range = getVisibleRange();
        boolean horizontal = isHorizontalAxis();
        return new LinearCoordinateCalculator(horizontal ? getLayoutWidth() : getLayoutHeight(),
                range.getMinAsDouble(), range.getMaxAsDouble(), horizontal, getIsXAxis(), getFlipCoordinates());
    }

    protected abstract Comparable fromDouble(double value);

    protected abstract double toDouble(Comparable value);

    @Override
    public Comparable getDataValue(float coordinate) {
        return fromDouble(getCurrentCoordinateCalculator().getDataValue(coordinate));
    }

    @Override
    public float getCoordinate(double value) {
        return getCurrentCoordinateCalculator().getCoordinate(value);
    }

    @Override
    public String formatText(Comparable value) {
        // a label value the app has already formatted (a time or price text) is shown as it is
        if (value instanceof CharSequence) return value.toString();
        return labelProvider.formatLabel(ComparableUtil.toDouble(value)).toString();
    }

    @Override
    public AxisInfo hitTest(Comparable value) {
        AxisInfo info = new AxisInfo(this);
        info.update(value);
        return info;
    }

    @Override
    public void setVisibleRangeAnimator(IVisibleRangeAnimator animator) {
        if (visibleRangeAnimator != null) visibleRangeAnimator.detach();
        visibleRangeAnimator = animator;
        if (animator != null) animator.attachTo(services);
    }

    @Override
    public boolean isAnimating() {
        return visibleRangeAnimator != null && visibleRangeAnimator.isAnimating();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void animateVisibleRangeTo(IRange newRange, long duration) {
        if (duration > 0 && visibleRangeAnimator != null) {
            visibleRangeAnimator.animate(newRange, duration);
        } else {
            getVisibleRange().setMinMaxDouble(newRange.getMinAsDouble(), newRange.getMaxAsDouble());
        }
    }

    @Override
    public void setDataRangeChangeListener(DataRangeChangeListener listener) {
        dataRangeChangeListener = listener;
    }

    /** The extent of the surface's data along this axis (y over the x visible range). */
    protected DoubleRange getDataRangeAsDouble(IRange xRange) {
        IIxveVioSurface surface = getParentSurface();
        if (surface == null) return null;
        if (getIsXAxis()) return rangeCalculationHelper.getXDataRange(surface.getRenderableSeries());
        IRange x = xRange;
        if (x == null && !surface.getXAxes().isEmpty()) x = surface.getXAxes().get(0).getVisibleRange();
        if (x == null) return null;
        return rangeCalculationHelper.getYDataRange(surface.getRenderableSeries(), x.getMinAsDouble(), x.getMaxAsDouble());
    }

    @Override
    @SuppressWarnings("unchecked")
    public IRange getMaximumRange() {
        IRange result;
        try {
            result = getVisibleRange().clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        DoubleRange data = getDataRangeAsDouble(null);
        if (data != null) result.setMinMaxDouble(data.getMinAsDouble(), data.getMaxAsDouble());
        return result;
    }

    /** The data range widened by growBy, or null without data. */
    protected DoubleRange getGrownDataRange(IRange xRange) {
        DoubleRange data = getDataRangeAsDouble(xRange);
        if (data == null) return null;
        IRange<Double> grow = getGrowBy();
        if (grow != null) data.growBy(grow.getMin(), grow.getMax());
        return data;
    }

    @Override
    public void onDataRangeChanged() {
        AutoRange autoRange = getAutoRange();
        if (autoRange == AutoRange.Always || (autoRange == AutoRange.Once && !autoRangedOnce)) {
            DoubleRange data = getGrownDataRange(null);
            if (data != null) {
                autoRangedOnce = true;
                getVisibleRange().setMinMaxDouble(data.getMinAsDouble(), data.getMaxAsDouble());
            }
        }
        if (dataRangeChangeListener != null) dataRangeChangeListener.onDataRangeChanged(this);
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
        if (getIsSuspended()) return;
        IIxveVioSurface surface = getParentSurface();
        if (surface != null) surface.invalidateElement();
        else postInvalidate();
    }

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
}
