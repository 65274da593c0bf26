// Stand-in for the ixvevio charting SDK (not served): a texture whose pixels can be set.
package com.ixvevio.drawing.common;

public interface IPixelTexture2D extends ITexture2D {
}
