/*
 * Lays out and draws the grid lines and alternating bands that an axis projects across the chart.
 * onLayout clears three buffers and picks a strategy from the axis orientation. It fills band
 * rectangles from the major tick coordinates and line segments from the major and minor tick
 * coordinates. onDraw only queues the matching draw actions onto render layers 0, 1 and 2. Those
 * actions read the styles from the axis when they run.
 */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.numerics.tickCoordinatesProviders.TickCoordinates;
import com.ixvevio.charting.numerics.tickProviders.AxisTicks;
import com.ixvevio.charting.visuals.rendering.RenderOperationLayers;
import com.ixvevio.core.common.Action2;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.Style;

final class DefaultAxisGridLinesRenderer extends AxisRendererBase implements IAxisGridLinesRenderer {
    /**
     * updateLines writes four floats per tick; updateBands appends rectangles as four floats each
     * (x1, y1, x2, y2) and uses the flag to alternate filled and empty gaps.
     */
    private interface IGridLinesRendererStrategy {
        void updateLines(
                final FloatValues values,
                final FloatValues tickValues,
                final int width);

        void updateBands(
                final FloatValues values,
                final FloatValues tickValues,
                final int width,
                final boolean startWithBand,
                IAxis axis);
    }

    /**
     * Used for axes that are not horizontal: each tick y gives a line across the full width.
     */
    private static final IGridLinesRendererStrategy horizontalLinesStrategy = new IGridLinesRendererStrategy() {
        @Override
        public void updateLines(final FloatValues values, final FloatValues tickValues, int width) {
            final int size = tickValues.size();

            values.setSize(size << 2);

            final float[] a = tickValues.getItemsArray();
            final float[] v = values.getItemsArray();

            for (int i = 0, k = 0; i < size; i++) {
                final float y = a[i];
                v[k++] = 0;
                v[k++] = y;
                v[k++] = width;
                v[k++] = y;
            }
        }

        @Override
        public void updateBands(final FloatValues values, final FloatValues tickValues, int width, boolean startWithBand, IAxis axis) {
            final float layoutHeight = axis.getLayoutHeight();
            final boolean flipCoordinates = axis.getFlipCoordinates();

            float bottom;
            float top;

            // When exactly one of the axis-flipped flag and flipCoordinates is set, the bottom and
            // top edges swap.
            if (axis.getIsAxisFlipped() ^ flipCoordinates) {
                bottom = 0;
                top = layoutHeight;
            } else {
                bottom = layoutHeight;
                top = 0;
            }

            float[] rectangle = new float[4];

            rectangle[0] = 0;
            rectangle[2] = width;

            for (int i = 0, size = tickValues.size(); i < size; i++) {
                if (startWithBand) {
                    rectangle[1] = (i == 0 ? bottom : tickValues.get(i - 1));
                    rectangle[3] = tickValues.get(i);
                    values.add(rectangle);
                }

                startWithBand = !startWithBand;
            }

            if (startWithBand) {
                // onLayout calls this only when there is at least one major coordinate, so the
                // last index exists.
                rectangle[1] = tickValues.get(tickValues.size() - 1);
                rectangle[3] = top;
                values.add(rectangle);
            }
        }
    };

    /**
     * Used for horizontal axes: each tick x gives a line over the full height, so the size
     * argument is the height here.
     */
    private static final IGridLinesRendererStrategy verticalLinesStrategy = new IGridLinesRendererStrategy() {
        @Override
        public void updateLines(final FloatValues values, final FloatValues tickValues, int height) {
            final int size = tickValues.size();

            values.setSize(size << 2);

            final float[] a = tickValues.getItemsArray();
            final float[] v = values.getItemsArray();

            for (int i = 0, k = 0; i < size; i++) {
                final float x = a[i];
                v[k++] = x;
                v[k++] = 0;
                v[k++] = x;
                v[k++] = height;
            }
        }

        @Override
        public void updateBands(final FloatValues values, final FloatValues tickValues, int height, boolean startWithBand, IAxis axis) {
            final float layoutWidth = axis.getLayoutWidth();
            final boolean flipCoordinates = axis.getFlipCoordinates();

            float left;
            float right;

            // The same XOR rule swaps the left and right edges.
            if (axis.getIsAxisFlipped() ^ flipCoordinates) {
                left = layoutWidth;
                right = 0;
            } else {
                left = 0;
                right = layoutWidth;
            }

            float[] rectangle = new float[4];

            rectangle[1] = 0;
            rectangle[3] = height;

            for (int i = 0, size = tickValues.size(); i < size; i++) {
                if (startWithBand) {
                    rectangle[0] = (i == 0 ? left : tickValues.get(i - 1));
                    rectangle[2] = tickValues.get(i);
                    values.add(rectangle);
                }

                startWithBand = !startWithBand;
            }

            if (startWithBand) {
                rectangle[0] = tickValues.get(tickValues.size() - 1);
                rectangle[2] = right;
                values.add(rectangle);
            }
        }
    };

    /**
     * Rebuilt on every onLayout; an action finds its buffer empty when its drawing flag was off at
     * layout time.
     */
    private final FloatValues bandValues = new FloatValues();
    private final FloatValues minorGridValues = new FloatValues();
    private final FloatValues majorGridValues = new FloatValues();

    @Override
    protected void onAttached(final IAxis axis) {
    }

    private static boolean hasVisibleValues(final FloatValues values, final Style style) {
        return values.size() > 0 && style.isVisible();
    }

    /**
     * The style is read at the moment the action runs, and the fill is skipped when there are no
     * bands or the brush is hidden.
     */
    private final Action2<IRenderContext2D, IAssetManager2D> drawBands = new Action2<IRenderContext2D, IAssetManager2D>() {
        @Override
        public void execute(final IRenderContext2D renderContext, final IAssetManager2D assetManager) {
            final BrushStyle brushStyle = axis.getAxisBandsStyle();
            if (hasVisibleValues(bandValues, brushStyle))
                renderContext.fillRects(bandValues.getItemsArray(), 0, bandValues.size(), assetManager.createBrush(brushStyle));
        }
    };

    private final Action2<IRenderContext2D, IAssetManager2D> drawMinorGridLines = new Action2<IRenderContext2D, IAssetManager2D>() {
        @Override
        public void execute(final IRenderContext2D renderContext, final IAssetManager2D assetManager) {
            final PenStyle penStyle = axis.getMinorGridLineStyle();
            if (hasVisibleValues(minorGridValues, penStyle))
                renderContext.drawLines(minorGridValues.getItemsArray(), 0, minorGridValues.size(), assetManager.createPen(penStyle));
        }
    };

    private final Action2<IRenderContext2D, IAssetManager2D> drawMajorGridLines = new Action2<IRenderContext2D, IAssetManager2D>() {
        @Override
        public void execute(final IRenderContext2D renderContext, final IAssetManager2D assetManager) {
            final PenStyle penStyle = axis.getMajorGridLineStyle();
            if (hasVisibleValues(majorGridValues, penStyle))
                renderContext.drawLines(majorGridValues.getItemsArray(), 0, majorGridValues.size(), assetManager.createPen(penStyle));
        }
    };

    @Override
    protected void onDispose() {
        bandValues.disposeItems();
        minorGridValues.disposeItems();
        majorGridValues.disposeItems();
    }

    @Override
    public void onDraw(
            final IRenderContext2D renderContext,
            final IAssetManager2D assetManager,
            final RenderOperationLayers roq) {
        // The layer indices separate bands, minor lines and major lines; the drawing itself
        // happens when each layer runs its queue.
        if (axis.getDrawMajorBands()) roq.get(0).enqueue(drawBands);
        if (axis.getDrawMinorGridLines()) roq.get(1).enqueue(drawMinorGridLines);
        if (axis.getDrawMajorGridLines()) roq.get(2).enqueue(drawMajorGridLines);
    }

    @Override
    public void onLayout(
            final IAssetManager2D assetManager,
            final int width,
            final int height) {

        // Clearing matters most for bandValues, which updateBands grows with add; without it,
        // bands from earlier layouts would pile up.
        bandValues.clear();
        minorGridValues.clear();
        majorGridValues.clear();

        final AxisTicks ticks = axis.getTickProvider().getTicks();
        final TickCoordinates tickCoordinates = axis.getTickCoordinatesProvider().getTickCoordinates();


        final boolean hasMajorTicks = tickCoordinates.getMajorTickCoordinates().size() > 0;
        final boolean hasMinorTicks = tickCoordinates.getMinorTickCoordinates().size() > 0;

        final IGridLinesRendererStrategy strategy;
        final int size;
        // A horizontal axis gets vertical grid lines spanning the height, and any other axis gets
        // horizontal lines spanning the width.
        if (axis.isHorizontalAxis()) {
            strategy = verticalLinesStrategy;
            size = height;
        } else {
            strategy = horizontalLinesStrategy;
            size = width;
        }

        // The tick parity decides whether the region before the first major tick is filled.
        if (axis.getDrawMajorBands() && hasMajorTicks)
            strategy.updateBands(
                    bandValues,
                    tickCoordinates.getMajorTickCoordinates(),
                    size,
                    ticks.isFirstMajorTickEven(),
                    axis);

        if (axis.getDrawMinorGridLines() && hasMinorTicks)
            strategy.updateLines(
                    minorGridValues,
                    tickCoordinates.getMinorTickCoordinates(),
                    size);

        if (axis.getDrawMajorGridLines() && hasMajorTicks)
            strategy.updateLines(
                    majorGridValues,
                    tickCoordinates.getMajorTickCoordinates(),
                    size);
    }

    @Override
    public void onRenderSurfaceChanged() {
    }
}
