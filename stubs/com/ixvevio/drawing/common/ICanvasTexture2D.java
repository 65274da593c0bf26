// Stand-in for the ixvevio charting SDK (not served): a texture drawn into through a Canvas.
package com.ixvevio.drawing.common;

public interface ICanvasTexture2D extends ITexture2D {
}
