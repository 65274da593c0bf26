// Stand-in for the ixvevio charting SDK (not served): maps a linear axis range onto its pixels: along X left to right, along Y bottom to top
// (flip reverses either).
package com.ixvevio.charting.numerics.coordinateCalculators;

public final class LinearCoordinateCalculator extends CoordinateCalculatorBase {
    private final double scale;

    public LinearCoordinateCalculator(int viewportDimension, double min, double max, boolean isHorizontal, boolean isXAxis, boolean flip) {
        super(viewportDimension, min, max, isHorizontal, isXAxis, flip, 0);
        double diff = max - min;
        scale = diff == 0 ? 0 : Math.max(viewportDimension - 1, 0) / diff;
    }

    /** Whether values grow toward lower pixel coordinates (upward on a vertical axis). */
    private boolean reversed() {
        return _horizontal == _flip;
    }

    @Override
    public float getCoordinate(double value) {
        double fromMin = (value - _min) * scale;
        double coordinate = reversed() ? (_viewportDimension - 1) - fromMin : fromMin;
        return (float) coordinate + _coordinatesOffset;
    }

    @Override
    public double getDataValue(float coordinate) {
        if (scale == 0) return _min;
        double pixels = coordinate - _coordinatesOffset;
        double fromMin = reversed() ? (_viewportDimension - 1) - pixels : pixels;
        return _min + fromMin / scale;
    }

    @Override
    public boolean isCategoryAxisCalculator() {
        return false;
    }

    @Override
    public boolean isLogarithmicAxisCalculator() {
        return false;
    }
}
