/*
 * Holds the axis geometry that every coordinate calculator shares: viewport size, visible min and
 * max, orientation and flip flags, and a pixel offset. Subclasses supply the per-value
 * getCoordinate and getDataValue. This base builds the batch conversions and a default pan on top
 * of those two methods. The static initializer tries once to load the native charting library.
 */
package com.ixvevio.charting.numerics.coordinateCalculators;

import com.ixvevio.core.utility.NativeLibraryHelper;
import com.ixvevio.core.utility.IxveVioDebugLogger;
import com.ixvevio.data.model.IRange;

abstract class CoordinateCalculatorBase implements ICoordinateCalculator {

    protected final boolean _horizontal;

    protected final boolean _xAxis;

    protected final boolean _flip;

    protected final int _coordinatesOffset;

    protected final int _viewportDimension;

    protected final double _min;

    protected final double _max;

    // statics
    static {
        // UnsatisfiedLinkError is caught, so the class still initializes when the native library
        // cannot be loaded; the failure is only written to the debug log.
        try {
            NativeLibraryHelper.tryLoadChartingLibrary();
        } catch (final UnsatisfiedLinkError e) {
            IxveVioDebugLogger.instance().writeLine("CoordinateCalculator",
                    "Native library failed to load");
        }
    }

    protected CoordinateCalculatorBase(final int viewportDimension,
                                       final double min,
                                       final double max,
                                       final boolean isHorizontal,
                                       final boolean isXAxis,
                                       final boolean flip,
                                       final int coordinatesOffset) {
        _horizontal = isHorizontal;
        _xAxis = isXAxis;
        _flip = flip;
        _coordinatesOffset = coordinatesOffset;
        _viewportDimension = viewportDimension;
        _min = min;
        _max = max;
    }

    @Override
    public void getCoordinates(final double[] values,
                               final float[] coordinatesBuffer,
                               final int length) {
        final int numberOfPoints = length;

        // Each element goes through the subclass's getCoordinate. The loop is bounded by length
        // rather than the array sizes, so both arrays must hold at least length elements.
        for (int i = 0; i < numberOfPoints; ++i) {
            coordinatesBuffer[i] = this.getCoordinate(values[i]);
        }
    }

    @Override
    public final int getCoordinatesOffset() {
        return _coordinatesOffset;
    }

    @Override
    public void getDataValues(final float[] coordinates,
                              final double[] values,
                              final int length) {
        final int numberOfCoordinates = length;

        for (int i = 0; i < numberOfCoordinates; ++i) {
            values[i] = this.getDataValue(coordinates[i]);
        }
    }

    @Override
    public final double getMaxAsDouble() {
        return _max;
    }

    @Override
    public final double getMinAsDouble() {
        return _min;
    }

    @Override
    public final int getViewportDimension() {
        return _viewportDimension;
    }

    @Override
    public final boolean hasFlippedCoordinates() {
        return _flip;
    }

    @Override
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public final boolean isHorizontalAxisCalculator() {
        return _horizontal;
    }

    @Override
    public final boolean isXAxisCalculator() {
        return _xAxis;
    }

    @Override
    public void translateBy(final IRange range,
                            final float coordinateTranslation) {
        // Turns a pixel shift into a data shift by comparing the data values at coordinate 0 and
        // at coordinateTranslation. For example, if 0 maps to 10 and 5 maps to 20, then delta is
        // 10.
        final double startValue = getDataValue(0f);
        final double translatedValue = getDataValue(coordinateTranslation);

        final double delta = translatedValue - startValue;
        // For X-axis calculators the offset is negated before it is added, so the range moves
        // opposite to the sign of the translation.
        final double offset = _xAxis ? -delta : delta;

        range.setMinMaxDouble(range.getMinAsDouble() + offset, range.getMaxAsDouble() + offset);
    }

}
