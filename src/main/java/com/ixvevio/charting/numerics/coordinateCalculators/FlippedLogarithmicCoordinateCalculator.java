/*
 * Converts between data values and pixels on a logarithmic axis where the minimum sits at pixel 0
 * and coordinates grow with the exponent. The constructor precomputes the exponents of min and
 * max, the pixels per exponent unit and its reciprocal. Each conversion, and panning, works
 * linearly in exponent space and then converts back with fromExponent.
 */
package com.ixvevio.charting.numerics.coordinateCalculators;

import com.ixvevio.data.model.IRange;

class FlippedLogarithmicCoordinateCalculator extends LogarithmicCalculatorBase
        implements ILogarithmicCoordinateCalculator {

    private final double _minLog;

    private final double _maxLog;

    private final double _stepFromCoordinateToValue;

    private final float _p;

    private final int _viewportDimensionMinusOne;

    FlippedLogarithmicCoordinateCalculator(final int viewportDimension,
                                           final double min,
                                           final double max,
                                           final double logBase,
                                           final boolean xAxis,
                                           final boolean horizontal,
                                           final boolean flipCoordinates,
                                           final int coordinatesOffset) {
        super(viewportDimension, min, max, horizontal, xAxis, flipCoordinates, coordinatesOffset, logBase);

        _minLog = toExponent(min);
        _maxLog = toExponent(max);
        final double delta = _maxLog - _minLog;
        _viewportDimensionMinusOne = viewportDimension - 1;
        // _p is pixels per exponent unit and _stepFromCoordinateToValue is exponent units per
        // pixel. For example, base 10, min 1, max 1000 and viewport 301 give delta 3, _p 100 and a
        // step of 0.01.
        _p = _viewportDimensionMinusOne / (float) delta;
        _stepFromCoordinateToValue = delta / _viewportDimensionMinusOne;
    }

    @Override
    public final float getCoordinate(final double value) {
        // Get power of value
        final double valueAsPower = toExponent(value);
        // Get position from the left hand because of orientation
        final float xLeftPosition = (float) (_maxLog - valueAsPower);

        // Measures back from the top pixel, so max lands on _viewportDimensionMinusOne and min on
        // 0, both plus _coordinatesOffset. With the numbers above, value 10 gives 300 - 2 * 100 =
        // 100.
        return _viewportDimensionMinusOne - xLeftPosition * _p + _coordinatesOffset;
    }

    @Override
    public final double getDataValue(final float coordinate) {
        final float axisCoordinate = coordinate - _coordinatesOffset;
        // Inverse of getCoordinate: pixel 100 gives power 100 * 0.01 + 0 = 1, which converts back
        // to 10.
        final double power = axisCoordinate * _stepFromCoordinateToValue + _minLog;

        return fromExponent(power);
    }

    @Override
    public final void translateBy(final IRange range,
                                  final float coordinateTranslation) {
        // Pans in exponent space, so both ends are multiplied by the same factor. For example, 10
        // pixels at a step of 0.01 scales min and max by 10^0.1; X axes use the negated step.
        final double minLs = toExponent(range.getMinAsDouble());
        final double maxLs = toExponent(range.getMaxAsDouble());
        final double translationOffset = coordinateTranslation
                * (_xAxis ? -_stepFromCoordinateToValue : _stepFromCoordinateToValue);

        range.setMinMaxDouble(fromExponent(minLs + translationOffset),
                fromExponent(maxLs + translationOffset));
    }

}
