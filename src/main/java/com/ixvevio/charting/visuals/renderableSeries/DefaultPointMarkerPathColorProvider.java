/*
 * Builds point marker colors from a single ARGB value. Each result pairs a solid brush and a solid
 * pen of that same color, and the pen takes antialiasing and thickness from the pen style of the
 * marker color given to the constructor. No asset manager is used: plain style objects are
 * returned.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.SolidPenStyle;

final class DefaultPointMarkerPathColorProvider extends PathColorProviderBase<PointMarkerPathColor>
{
    private final boolean antialiased;
    private final float thickness;

    public DefaultPointMarkerPathColorProvider(PointMarkerPathColor color)
    {
        super(color);

        PenStyle penStyle = color.penStyle;
        this.antialiased = penStyle.antiAliasing;
        this.thickness = penStyle.thickness;
    }

    @Override
    protected PointMarkerPathColor createPathColor(int argbColor)
    {
        SolidPenStyle penStyle = new SolidPenStyle(argbColor, antialiased, thickness, null);
        SolidBrushStyle brushStyle = new SolidBrushStyle(argbColor);
        return new PointMarkerPathColor(brushStyle, penStyle);
    }
}
