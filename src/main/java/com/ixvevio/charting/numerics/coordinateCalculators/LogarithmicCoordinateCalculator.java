/*
 * Converts between data values and pixels on a logarithmic axis where pixel 0 holds the maximum
 * and pixel viewportDimension - 1 holds the minimum. It uses exponents of min and max precomputed
 * in the constructor.
 */
package com.ixvevio.charting.numerics.coordinateCalculators;

import com.ixvevio.data.model.IRange;

final class LogarithmicCoordinateCalculator extends LogarithmicCalculatorBase
        implements ILogarithmicCoordinateCalculator {

    private final double _minLog;

    private final double _maxLog;

    private final float _p;

    private final double _epsilon;

    LogarithmicCoordinateCalculator(final int viewportDimension,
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

        // _p is pixels per exponent unit and _epsilon is its reciprocal. For example, base 10, min
        // 1, max 100 and viewport 201 give delta 2, _p 100 and _epsilon 0.01.
        _p = (viewportDimension - 1) / (float) delta;
        _epsilon = delta / (viewportDimension - 1);
    }

    @Override
    public float getCoordinate(final double value) {
        final double valueAsPower = toExponent(value);
        final double xLeftPosition = _maxLog - valueAsPower;
        // Distance below the maximum's exponent: with the numbers above, value 10 gives (2 - 1) *
        // 100 = pixel 100.
        return (float) (xLeftPosition * _p + _coordinatesOffset);
    }

    @Override
    public double getDataValue(final float coordinate) {
        // Counts pixels up from the last pixel, so pixel 0 returns max and pixel viewportDimension
        // - 1 returns min.
        return fromExponent(_minLog + (_viewportDimension - (coordinate - _coordinatesOffset) - 1) * _epsilon);
    }

    @Override
    public final void translateBy(final IRange range,
                                  final float coordinateTranslation) {
        final double minLs = toExponent(range.getMinAsDouble());
        final double maxLs = toExponent(range.getMaxAsDouble());
        // The signs are the reverse of FlippedLogarithmicCoordinateCalculator's, to match this
        // class's reversed pixel direction.
        final double translationOffset = coordinateTranslation * (_xAxis ? _epsilon : -_epsilon);

        range.setMinMaxDouble(fromExponent(minLs + translationOffset), fromExponent(maxLs + translationOffset));
    }

}
