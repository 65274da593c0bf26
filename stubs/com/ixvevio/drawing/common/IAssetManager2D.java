// Stand-in for the ixvevio charting SDK (not served): makes and caches the pens, brushes, fonts and textures a render context draws with.
package com.ixvevio.drawing.common;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.ixvevio.core.framework.IDisposable;

public interface IAssetManager2D extends IDisposable {
    IPen2D createPen(PenStyle penStyle);

    IPen2D createPen(PenStyle penStyle, float opacity);

    IBrush2D createBrush(BrushStyle brushStyle);

    IBrush2D createBrush(BrushStyle brushStyle, TextureMappingMode textureMappingMode);

    IBrush2D createBrush(BrushStyle brushStyle, TextureMappingMode textureMappingMode, float opacity);

    IFont createFont(FontStyle fontStyle);

    IPixelTexture2D createTexture(Bitmap bitmap);

    /** A texture of the part of the bitmap given by the rect, in fractions of its size. */
    IPixelTexture2D createTexture(Bitmap bitmap, RectF viewportRect);

    ICanvasTexture2D createCanvasTexture(int width, int height);

    void storeResource(ResourceId resourceId, IDisposable resource);

    IDisposable getResource(ResourceId resourceId);

    boolean hasResource(ResourceId resourceId);

    void disposeResource(ResourceId resourceId);
}
