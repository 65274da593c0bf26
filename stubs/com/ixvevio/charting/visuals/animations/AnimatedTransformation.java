// Stand-in for the ixvevio charting SDK (not served): the base of the series animations. It keeps the series' coordinates as they were and draws
// them moved toward their place as the progress goes from 0 to 1: grown from a pivot value
// (scale, wave), shifted by a pixel offset (translate) or revealed left to right (sweep).
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XSeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.transformation.RenderPassDataTransformationBase;

import java.util.Arrays;

abstract class AnimatedTransformation<T extends ISeriesRenderPassData> extends RenderPassDataTransformationBase<T> implements IRenderPassDataTransformation {
    enum Kind { SCALE, TRANSLATE_X, TRANSLATE_Y, SWEEP }

    private final Kind kind;
    private final double pivot;
    private final float offset;
    private float progress;
    private float[] originalX = new float[0];
    private float[] originalY = new float[0];

    AnimatedTransformation(Class<T> renderPassDataClass, Kind kind, double pivot, float offset) {
        super(renderPassDataClass);
        this.kind = kind;
        this.pivot = pivot;
        this.offset = offset;
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    protected void saveOriginalData() {
        if (!(renderPassData instanceof XSeriesRenderPassData)) return;
        XSeriesRenderPassData d = (XSeriesRenderPassData) renderPassData;
        originalX = Arrays.copyOf(d.xCoords.getItemsArray(), d.xCoords.size());
        if (d instanceof XyRenderPassData) {
            XyRenderPassData xy = (XyRenderPassData) d;
            originalY = Arrays.copyOf(xy.yCoords.getItemsArray(), xy.yCoords.size());
        }
    }

    @Override
    protected void applyTransformation() {
        if (!(renderPassData instanceof XSeriesRenderPassData)) return;
        XSeriesRenderPassData d = (XSeriesRenderPassData) renderPassData;
        float[] x = d.xCoords.getItemsArray();
        float[] y = d instanceof XyRenderPassData ? ((XyRenderPassData) d).yCoords.getItemsArray() : null;
        int nx = Math.min(originalX.length, d.xCoords.size());
        int ny = y == null ? 0 : Math.min(originalY.length, ((XyRenderPassData) d).yCoords.size());
        switch (kind) {
            case TRANSLATE_X:
                for (int i = 0; i < nx; i++) x[i] = originalX[i] + offset * (1 - progress);
                break;
            case TRANSLATE_Y:
                for (int i = 0; i < ny; i++) y[i] = originalY[i] + offset * (1 - progress);
                break;
            case SWEEP:
                int shown = Math.max(1, Math.round(nx * progress));
                for (int i = shown; i < nx; i++) x[i] = originalX[shown - 1];
                for (int i = shown; i < ny; i++) y[i] = originalY[shown - 1];
                break;
            default:
                float pivotY = d.getYCoordinateCalculator().getCoordinate(pivot);
                for (int i = 0; i < ny; i++) y[i] = pivotY + (originalY[i] - pivotY) * progress;
        }
    }

    @Override
    protected void discardTransformation() {
        if (!(renderPassData instanceof XSeriesRenderPassData)) return;
        XSeriesRenderPassData d = (XSeriesRenderPassData) renderPassData;
        System.arraycopy(originalX, 0, d.xCoords.getItemsArray(), 0, Math.min(originalX.length, d.xCoords.size()));
        if (d instanceof XyRenderPassData) {
            XyRenderPassData xy = (XyRenderPassData) d;
            System.arraycopy(originalY, 0, xy.yCoords.getItemsArray(), 0, Math.min(originalY.length, xy.yCoords.size()));
        }
    }

    @Override
    protected void onInternalRenderPassDataChanged() {
        applyTransformation();
    }
}
