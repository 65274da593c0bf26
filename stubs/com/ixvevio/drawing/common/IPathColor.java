// Stand-in for the ixvevio charting SDK (not served): a pen or brush that a path is drawn with.
package com.ixvevio.drawing.common;

public interface IPathColor {
    int getColorCode();
}
