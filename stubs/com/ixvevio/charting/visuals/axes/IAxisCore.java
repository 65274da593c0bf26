// Stand-in for the ixvevio charting SDK (not served): the common members of chart axes: the visible range and how it is
// fitted and zoomed, tick and label settings, styles, and the conversion between data values and
// pixels.
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.numerics.labelProviders.ILabelProvider;
import com.ixvevio.charting.numerics.tickCoordinatesProviders.TickCoordinatesProvider;
import com.ixvevio.charting.numerics.tickProviders.ITickProvider;
import com.ixvevio.charting.visuals.axes.rangeAnimators.IVisibleRangeAnimator;
import com.ixvevio.core.framework.IInvalidatableElement;
import com.ixvevio.core.framework.ISuspendable;
import com.ixvevio.data.model.IRange;
import com.ixvevio.drawing.common.AxisBorderStyle;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.PenStyle;

public interface IAxisCore extends ISuspendable, IInvalidatableElement {
    String getAxisId();

    void setAxisId(String value);

    IRange getVisibleRange();

    void setVisibleRange(IRange value);

    IRange<Double> getGrowBy();

    void setGrowBy(IRange<Double> value);

    AutoRange getAutoRange();

    void setAutoRange(AutoRange value);

    Comparable getMinimalZoomConstrain();

    void setMinimalZoomConstrain(Comparable value);

    Comparable getMaximumZoomConstrain();

    void setMaximumZoomConstrain(Comparable value);

    IRange getVisibleRangeLimit();

    void setVisibleRangeLimit(IRange value);

    ILabelProvider getLabelProvider();

    void setLabelProvider(ILabelProvider value);

    ITickProvider getTickProvider();

    void setTickProvider(ITickProvider value);

    String getTextFormatting();

    void setTextFormatting(String value);

    String getCursorTextFormatting();

    void setCursorTextFormatting(String value);

    String getAxisTitle();

    void setAxisTitle(String value);

    boolean getDrawLabels();

    void setDrawLabels(boolean value);

    boolean getDrawMajorBands();

    void setDrawMajorBands(boolean value);

    boolean getDrawMajorTicks();

    void setDrawMajorTicks(boolean value);

    boolean getDrawMinorTicks();

    void setDrawMinorTicks(boolean value);

    boolean getDrawMajorGridLines();

    void setDrawMajorGridLines(boolean value);

    boolean getDrawMinorGridLines();

    void setDrawMinorGridLines(boolean value);

    boolean getAutoTicks();

    void setAutoTicks(boolean value);

    int getMaxAutoTicks();

    void setMaxAutoTicks(int value);

    int getMinorsPerMajor();

    void setMinorsPerMajor(int value);

    Comparable getMajorDelta();

    void setMajorDelta(Comparable value);

    Comparable getMinorDelta();

    void setMinorDelta(Comparable value);

    boolean getFlipCoordinates();

    void setFlipCoordinates(boolean value);

    BrushStyle getAxisBandsStyle();

    void setAxisBandsStyle(BrushStyle value);

    PenStyle getMajorGridLineStyle();

    void setMajorGridLineStyle(PenStyle value);

    PenStyle getMinorGridLineStyle();

    void setMinorGridLineStyle(PenStyle value);

    PenStyle getMajorTickLineStyle();

    void setMajorTickLineStyle(PenStyle value);

    PenStyle getMinorTickLineStyle();

    void setMinorTickLineStyle(PenStyle value);

    int getMajorTickLineLength();

    void setMajorTickLineLength(int value);

    int getMinorTickLineLength();

    void setMinorTickLineLength(int value);

    AxisBorderStyle getAxisBorderStyle();

    void setAxisBorderStyle(AxisBorderStyle value);

    FontStyle getTickLabelStyle();

    void setTickLabelStyle(FontStyle value);

    AxisTickLabelStyle getAxisTickLabelStyle();

    void setAxisTickLabelStyle(AxisTickLabelStyle value);

    AxisAlignment getAxisAlignment();

    void setAxisAlignment(AxisAlignment value);

    VisibleRangeChangeListener getVisibleRangeChangeListener();

    void setVisibleRangeChangeListener(VisibleRangeChangeListener value);

    boolean getIsXAxis();

    void setIsXAxis(boolean value);

    boolean getIsPrimaryAxis();

    void setIsPrimaryAxis(boolean value);

    IRange getMaximumRange();

    boolean isHorizontalAxis();

    boolean getIsAxisFlipped();

    int getLayoutWidth();

    int getLayoutHeight();

    float getAxisOffset();

    int getVisibility();

    void setVisibility(int visibility);

    ICoordinateCalculator getCurrentCoordinateCalculator();

    TickCoordinatesProvider getTickCoordinatesProvider();

    /** The data value at a pixel coordinate. */
    Comparable getDataValue(float coordinate);

    /** The pixel coordinate of a data value. */
    float getCoordinate(double value);

    /** The value formatted by the label provider. */
    String formatText(Comparable value);

    AxisInfo hitTest(Comparable value);

    void setVisibleRangeAnimator(IVisibleRangeAnimator animator);

    boolean isAnimating();

    /** Moves the visible range to the target, animated over the duration (ms), or at once for 0. */
    void animateVisibleRangeTo(IRange newRange, long duration);

    void setDataRangeChangeListener(DataRangeChangeListener listener);

    /** Refits the visible range to the data when auto ranging asks for it. */
    void onDataRangeChanged();
}
