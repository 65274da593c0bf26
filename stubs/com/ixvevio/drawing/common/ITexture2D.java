// Stand-in for the ixvevio charting SDK (not served): a bitmap the render context can draw.
package com.ixvevio.drawing.common;

import com.ixvevio.core.framework.IDisposable;

public interface ITexture2D extends IDisposable {
    int getWidth();

    int getHeight();

    TextureFiltering getTextureFiltering();
}
