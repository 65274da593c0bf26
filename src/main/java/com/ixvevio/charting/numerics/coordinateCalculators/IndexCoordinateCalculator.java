/*
 * Maps values to pixels linearly in index space: coordinate = index * scale + offset +
 * _coordinatesOffset. The scale and offset put min's index at pixel 0 and max's index at
 * viewportDimension - 1. Batch conversions run in two stages. For values to pixels, the index
 * calculator first fills the buffer with indices, then a native routine rescales them. For pixels
 * to values, the native routine goes first and the index calculator second. Every instance is an
 * X-axis calculator with no flip.
 */
package com.ixvevio.charting.numerics.coordinateCalculators;

import com.ixvevio.charting.numerics.indexDataProvider.IIndexCalculator;
import com.ixvevio.data.model.IRange;

/**
 * Translates between data values and pixel coordinates through the underlying {@link IIndexCalculator},
 * which maps data values to indices.
 */
final class IndexCoordinateCalculator extends CoordinateCalculatorBase {

    private final IIndexCalculator m_indexCalculator;

    // the coordinate transform is:
    //      coordinate = index * scale + offset
    // where the index of a data value comes from the index calculator
    private final float scale;

    private final float offset;

    protected IndexCoordinateCalculator(final IIndexCalculator indexCalculator,
                                        final int viewportDimension,
                                        final double min,
                                        final double max,
                                        final boolean isHorizontal,
                                        final int coordinatesOffset) {
        // xAxis is fixed to true and flip to false for every instance of this class.
        super(viewportDimension, min, max, isHorizontal, true, false, coordinatesOffset);

        m_indexCalculator = indexCalculator;

        final double minIndex = indexCalculator.getIndex(min);
        final double maxIndex = indexCalculator.getIndex(max);

        // For example, viewport 101 with min index 20 and max index 70 gives scale = 100 / 50 = 2
        // and offset = -40. Index 20 then maps to pixel 0 and index 70 to pixel 100.
        scale = (float) ((viewportDimension - 1) / (maxIndex - minIndex));
        offset = (float) (-minIndex * scale);
    }

    /**
     * Receives the same scale and offsets that getCoordinate uses. getCoordinates passes one array
     * as both input and output.
     */
    private static native void nativeGetCoordinatesFromIndices(float[] indices,
                                                               float[] pointBuffer,
                                                               int length,
                                                               float offset,
                                                               int axisOffset,
                                                               float scale);

    private static native void nativeGetIndicesFromCoordinates(float[] coordinates,
                                                               double[] pointBuffer,
                                                               int length,
                                                               float offset,
                                                               int axisOffset,
                                                               float scale);

    @Override
    public boolean isCategoryAxisCalculator() {
        return false;
    }

    @Override
    public boolean isLogarithmicAxisCalculator() {
        return false;
    }

    @Override
    public float getCoordinate(final double value) {
        final double indexValue = m_indexCalculator.getIndex(value);
        return offset + (float) (indexValue * scale) + _coordinatesOffset;
    }

    @Override
    public final void getCoordinates(final double[] values,
                                     final float[] coordinatesBuffer,
                                     final int length) {
        // convert the values to indices

        m_indexCalculator.getIndices(values, coordinatesBuffer, length);

        // After getIndices the buffer holds indices, which this call overwrites in place with
        // pixel coordinates.
        nativeGetCoordinatesFromIndices(coordinatesBuffer, coordinatesBuffer, length, offset, _coordinatesOffset, scale);
    }

    @Override
    public double getDataValue(final float coordinate) {
        // Removes both offsets and divides by scale. With the numbers above and _coordinatesOffset
        // 0, pixel 50 gives (50 + 40) / 2 = index 45.
        final double indexValue = (coordinate - _coordinatesOffset - offset) / scale;
        return m_indexCalculator.getValue(indexValue);
    }

    @Override
    public final void getDataValues(final float[] coordinates,
                                    final double[] values,
                                    final int length) {
        // values first receives indices from the native routine; the next call then converts them
        // in place to data values.
        nativeGetIndicesFromCoordinates(coordinates, values, length, offset, _coordinatesOffset, scale);

        m_indexCalculator.getValues(values, values, length);
    }

    @Override
    public void translateBy(final IRange range,
                            final float dX) {
        // Moves both ends dX pixels lower in coordinate space and maps them back. The shift is
        // therefore uniform in index space rather than in data units.
        final float startCoordinate = getCoordinate(range.getMinAsDouble()) - dX;
        final float endCoordinate = getCoordinate(range.getMaxAsDouble()) - dX;

        range.setMinMaxDouble(getDataValue(startCoordinate), getDataValue(endCoordinate));
    }
}
