// Stand-in for the ixvevio charting SDK (not served): the fill and outline of a point marker as one path colour.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IPathColor;
import com.ixvevio.drawing.common.PenStyle;

final class PointMarkerPathColor implements IPathColor {
    final BrushStyle brushStyle;
    final PenStyle penStyle;

    PointMarkerPathColor(BrushStyle brushStyle, PenStyle penStyle) {
        this.brushStyle = brushStyle;
        this.penStyle = penStyle;
    }

    @Override
    public int getColorCode() {
        return brushStyle.getColor();
    }
}
