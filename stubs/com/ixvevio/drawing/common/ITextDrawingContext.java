// Stand-in for the ixvevio charting SDK (not served): draws runs of text in one font and colour.
package com.ixvevio.drawing.common;

public interface ITextDrawingContext {
    ITextDrawingContext begin(IFont font, int color);

    ITextDrawingContext drawText(float x, float y, String text);

    void end();
}
