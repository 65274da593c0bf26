/*
 * Builds and draws the short tick marks of one axis edge from the axis's major and minor tick
 * pixel coordinates. measure reads the tick lists and draw flags to set the two tick lengths, then
 * passes the longer one to the subclass so it can size the component. arrange must run after
 * measure, because it uses those lengths while the subclass's updateTicks fills one segment buffer
 * for major ticks and one for minor ticks. onDraw then draws both buffers. The four nested classes
 * choose which edge the ticks start from and which way they point.
 */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.numerics.tickCoordinatesProviders.TickCoordinates;
import com.ixvevio.charting.numerics.tickProviders.AxisTicks;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.Style;

abstract class AxisTicksRendererComponent extends AxisRendererComponent {
    /**
     * Set only by measure; a length stays 0 when that tick list is empty or its drawing flag is
     * off, which yields zero-length segments.
     */
    private float minorTickLength, majorTickLength;
    private PenStyle majorTickStyle, minorTickStyle;

    /**
     * Each buffer holds four floats per tick (x1, y1, x2, y2) for drawLines and is refilled in
     * place on every arrange.
     */
    private final FloatValues majorTickValues = new FloatValues();
    private final FloatValues minorTickValues = new FloatValues();

    /**
     * Returns without creating a pen when the buffer is empty or the pen style is hidden.
     */
    private static void drawTicks(final IRenderContext2D renderContext, final IAssetManager2D assetManager, final FloatValues values, final PenStyle style) {
        if (!hasVisibleTicks(values, style)) return;

        renderContext.drawLines(values.getItemsArray(), 0, values.size(), assetManager.createPen(style));
    }

    private static boolean hasVisibleTicks(final FloatValues values, final Style style) {
        return values.size() > 0 && style.isVisible();
    }

    /**
     * Each tick coordinate becomes a segment at a fixed x running from y1 to y2, shifted left by
     * axisOffset; for example tick 100, offset 20, y1 0 and y2 5 give (80, 0, 80, 5).
     */
    protected static void updateHorizontalTicks(
            final FloatValues values,
            final FloatValues tickValues,
            final float y1,
            final float y2,
            final float axisOffset) {
        final int size = tickValues.size();

        // The size is set to four floats per tick before the array is read, so the loop writes
        // into storage of that size; an empty tick list gives size 0 and no writes.
        values.setSize(size << 2);

        final float[] a = tickValues.getItemsArray();
        final float[] v = values.getItemsArray();

        for (int i = 0, k = 0; i < size; i++) {
            final float x = a[i] - axisOffset;
            v[k++] = x;
            v[k++] = y1;
            v[k++] = x;
            v[k++] = y2;
        }
    }

    /**
     * Mirror of updateHorizontalTicks: each tick gives a segment at the fixed y = coordinate -
     * axisOffset, running from x1 to x2.
     */
    protected static void updateVerticalTicks(
            final FloatValues values,
            final FloatValues tickValues,
            final float x1,
            final float x2,
            final float axisOffset) {
        final int size = tickValues.size();

        values.setSize(size << 2);

        final float[] a = tickValues.getItemsArray();
        final float[] v = values.getItemsArray();

        for (int i = 0, k = 0; i < size; i++) {
            final float y = a[i] - axisOffset;
            v[k++] = x1;
            v[k++] = y;
            v[k++] = x2;
            v[k++] = y;
        }
    }

    /**
     * Reads the pen styles and pixel coordinates fresh from the axis and rebuilds both buffers,
     * using the lengths stored by the last measure call.
     */
    public void arrange(
            final int width,
            final int height,
            final IAxis axis) {
        majorTickStyle = axis.getMajorTickLineStyle();
        minorTickStyle = axis.getMinorTickLineStyle();
        final TickCoordinates tickCoordinates = axis.getTickCoordinatesProvider().getTickCoordinates();
        final FloatValues majorTickCoordinates = tickCoordinates.getMajorTickCoordinates();
        final FloatValues minorTickCoordinates = tickCoordinates.getMinorTickCoordinates();

        final float axisOffset = axis.getAxisOffset();

        majorTickValues.clear();
        minorTickValues.clear();

        updateTicks(majorTickValues, majorTickCoordinates, majorTickLength, width, height, axisOffset);
        updateTicks(minorTickValues, minorTickCoordinates, minorTickLength, width, height, axisOffset);
    }

    @Override
    public void dispose() {
        majorTickValues.disposeItems();
        minorTickValues.disposeItems();
        majorTickStyle = null;
        minorTickStyle = null;
    }

    protected abstract void internalMeasure(final float maxTickLength);

    /**
     * The lengths chosen here decide the measured size; with minor length 3 and major length 8
     * both shown, 8 is passed on, and with major ticks hidden, 3 is passed on.
     */
    public void measure(final IAxis axis) {
        final AxisTicks ticks = axis.getTickProvider().getTicks();
        final boolean hasMajorTicks = ticks.getMajorTicks().size() > 0 && axis.getDrawMajorTicks();
        final boolean hasMinorTicks = ticks.getMinorTicks().size() > 0 && axis.getDrawMinorTicks();
        minorTickLength = (hasMinorTicks ? axis.getMinorTickLineLength() : 0);
        majorTickLength = (hasMajorTicks ? axis.getMajorTickLineLength() : 0);
        internalMeasure(Math.max(minorTickLength, majorTickLength));
    }

    @Override
    public void onDraw(final IRenderContext2D renderContext, final IAssetManager2D assetManager) {
        // Minor ticks are drawn first so the major ticks are painted over them wherever they
        // overlap.
        drawTicks(renderContext, assetManager, minorTickValues, minorTickStyle);
        drawTicks(renderContext, assetManager, majorTickValues, majorTickStyle);
    }

    protected abstract void updateTicks(
            final FloatValues values,
            final FloatValues tickValues,
            final float tickLength,
            final int width,
            final int height,
            final float axisOffset);

    /**
     * Ticks run inward from the right edge, from x = width to width - tickLength; width 10 and
     * length 4 give x from 10 to 6. The measured width is the tick length cut to an int.
     */
    public static class RightAlignedAxisTicksRendererComponent extends AxisTicksRendererComponent {
        @Override
        protected void internalMeasure(float maxTickLength) {
            setMeasuredDimensions((int) maxTickLength, 0);
        }

        @Override
        protected void updateTicks(
                final FloatValues values,
                final FloatValues tickValues,
                final float tickLength,
                final int width,
                final int height,
                final float axisOffset) {
            updateVerticalTicks(values, tickValues, width, width - tickLength, axisOffset);
        }
    }

    /**
     * Ticks run from the left edge at x = 0 to x = tickLength.
     */
    public static class LeftAlignedAxisTicksRendererComponent extends AxisTicksRendererComponent {
        @Override
        protected void internalMeasure(float maxTickLength) {
            setMeasuredDimensions((int) maxTickLength, 0);
        }

        @Override
        protected void updateTicks(
                final FloatValues values,
                final FloatValues tickValues,
                final float tickLength,
                final int width,
                final int height,
                final float axisOffset) {
            updateVerticalTicks(values, tickValues, 0, tickLength, axisOffset);
        }
    }

    /**
     * Ticks run down from the top edge, from y = 0 to y = tickLength, and set the measured height
     * instead of the width.
     */
    public static class TopAlignedAxisTicksRendererComponent extends AxisTicksRendererComponent {
        @Override
        protected void internalMeasure(float maxTickLength) {
            setMeasuredDimensions(0, (int) maxTickLength);
        }

        @Override
        protected void updateTicks(
                final FloatValues values,
                final FloatValues tickValues,
                final float tickLength,
                final int width,
                final int height,
                final float axisOffset) {
            updateHorizontalTicks(values, tickValues, 0, tickLength, axisOffset);
        }
    }

    /**
     * Ticks run up from the bottom edge, from y = height to height - tickLength.
     */
    public static class BottomAlignedAxisTicksRendererComponent extends AxisTicksRendererComponent {
        @Override
        protected void internalMeasure(float maxTickLength) {
            setMeasuredDimensions(0, (int) maxTickLength);
        }

        @Override
        protected void updateTicks(
                final FloatValues values,
                final FloatValues tickValues,
                final float tickLength,
                final int width,
                final int height,
                final float axisOffset) {
            updateHorizontalTicks(values, tickValues, height, height - tickLength, axisOffset);
        }
    }
}
