// Stand-in for the ixvevio charting SDK (not served): the base of point markers: size, stroke and fill.
package com.ixvevio.charting.visuals.pointmarkers;

import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.SolidPenStyle;

public abstract class PointMarkerBase implements IPointMarker {
    private int width = 10;
    private int height = 10;
    private PenStyle strokeStyle = new SolidPenStyle(0xFFFFFFFF, true, 1f, null);
    private BrushStyle fillStyle = new SolidBrushStyle(0xFFFFFFFF);

    @Override public int getWidth() { return width; }
    @Override public void setWidth(int width) { this.width = width; }
    @Override public int getHeight() { return height; }
    @Override public void setHeight(int height) { this.height = height; }
    @Override public PenStyle getStrokeStyle() { return strokeStyle; }
    @Override public void setStrokeStyle(PenStyle style) { strokeStyle = style; }
    @Override public BrushStyle getFillStyle() { return fillStyle; }
    @Override public void setFillStyle(BrushStyle style) { fillStyle = style; }

    @Override
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
