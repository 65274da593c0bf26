/*
 * Adds a logarithm base to the shared calculator state and converts between values and their
 * exponents in that base. The logarithmic calculators use this conversion to do their arithmetic
 * in exponent space. It also marks the calculator as logarithmic and not a category axis.
 */
package com.ixvevio.charting.numerics.coordinateCalculators;

import com.ixvevio.core.utility.DoubleUtil;

abstract class LogarithmicCalculatorBase extends CoordinateCalculatorBase implements ILogarithmicCoordinateCalculator {
    private final double logBase;

    LogarithmicCalculatorBase(final int viewportDimension, final double min, final double max, final boolean horizontal,
                              final boolean xAxis, final boolean flipCoordinates, final int coordinatesOffset,
                              final double logBase) {
        super(viewportDimension, min, max, horizontal, xAxis, flipCoordinates, coordinatesOffset);
        this.logBase = logBase;
    }

    @Override
    public final double fromExponent(final double power) {
        // Inverse of toExponent: base 10 with power 2 gives 100.
        return Math.pow(logBase, power);
    }

    @Override
    public final double getLogarithmicBase() {
        return logBase;
    }

    @Override
    public final boolean isCategoryAxisCalculator() {
        return false;
    }

    @Override
    public final boolean isLogarithmicAxisCalculator() {
        return true;
    }

    @Override
    public final double toExponent(final double value) {
        // The base is read on every call; toExponent is used by the subclass constructors and by
        // every conversion.
        return DoubleUtil.log(value, this.logBase);
    }
}
