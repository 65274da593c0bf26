// Stand-in for the ixvevio charting SDK (not served): the marker drawn at each point of a series.
package com.ixvevio.charting.visuals.pointmarkers;

import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.PenStyle;

public interface IPointMarker {
    int getWidth();

    void setWidth(int width);

    int getHeight();

    void setHeight(int height);

    PenStyle getStrokeStyle();

    void setStrokeStyle(PenStyle style);

    BrushStyle getFillStyle();

    void setFillStyle(BrushStyle style);

    void setSize(int width, int height);
}
