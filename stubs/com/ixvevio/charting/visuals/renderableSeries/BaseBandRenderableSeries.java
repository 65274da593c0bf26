// Stand-in for the ixvevio charting SDK (not served): the base of band series: two lines (y and y1) and the fills between them.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.renderableSeries.data.XyyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.SolidPenStyle;

public abstract class BaseBandRenderableSeries extends XyyRenderableSeriesBase {
    private PenStyle strokeY1Style = new SolidPenStyle(0xFFFFFFFF, true, 1f, null);
    private BrushStyle fillBrushStyle = new SolidBrushStyle(0x44FFFFFF);
    private BrushStyle fillY1BrushStyle = new SolidBrushStyle(0x44FFFFFF);

    protected BaseBandRenderableSeries(XyyRenderPassData renderPassData, IHitProvider hitProvider, INearestPointProvider nearestPointProvider) {
        super(renderPassData, hitProvider, nearestPointProvider);
    }

    public PenStyle getStrokeY1Style() {
        return strokeY1Style;
    }

    public void setStrokeY1Style(PenStyle style) {
        strokeY1Style = style;
        invalidateElement();
    }

    public BrushStyle getFillBrushStyle() {
        return fillBrushStyle;
    }

    public void setFillBrushStyle(BrushStyle style) {
        fillBrushStyle = style;
        invalidateElement();
    }

    public BrushStyle getFillY1BrushStyle() {
        return fillY1BrushStyle;
    }

    public void setFillY1BrushStyle(BrushStyle style) {
        fillY1BrushStyle = style;
        invalidateElement();
    }
}
