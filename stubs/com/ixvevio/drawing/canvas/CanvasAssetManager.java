// Stand-in for the ixvevio charting SDK (not served): makes the Canvas pens, brushes, fonts and textures.
package com.ixvevio.drawing.canvas;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.ixvevio.drawing.common.AssetManagerBase;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.ICanvasTexture2D;
import com.ixvevio.drawing.common.IFont;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IPixelTexture2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.SolidPenStyle;
import com.ixvevio.drawing.common.TextureBrushStyle;
import com.ixvevio.drawing.common.TextureMappingMode;
import com.ixvevio.drawing.common.TexturePenStyle;

final class CanvasAssetManager extends AssetManagerBase {
    @Override
    protected IBrush2D createNewBrushFrom(BrushStyle brushStyle, TextureMappingMode textureMappingMode, float opacity) {
        if (brushStyle instanceof TextureBrushStyle) {
            return new CanvasTextureBrush((TextureBrushStyle) brushStyle, opacity, textureMappingMode);
        }
        return new CanvasSolidBrush(new SolidBrushStyle(brushStyle.getColor()), opacity, textureMappingMode);
    }

    @Override
    protected IFont createNewFontFrom(FontStyle fontStyle) {
        return new CanvasFont(fontStyle);
    }

    @Override
    protected IPen2D createNewPenFrom(PenStyle penStyle, float opacity) {
        if (penStyle instanceof TexturePenStyle) {
            return new CanvasTexturePen((TexturePenStyle) penStyle, penStyle.thickness);
        }
        return new CanvasSolidPen(new SolidPenStyle(penStyle.getColor(), penStyle.antiAliasing, penStyle.thickness, penStyle.strokeDashArray), penStyle.thickness);
    }

    @Override
    public IPixelTexture2D createTexture(Bitmap bitmap, RectF viewportRect) {
        return new CanvasTexture(bitmap, viewportRect);
    }

    @Override
    public ICanvasTexture2D createCanvasTexture(int width, int height) {
        return new CanvasTexture(width, height);
    }
}
