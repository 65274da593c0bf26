/*
 * Turns an ARGB color into a texture holding a filled ellipse of that color. For each requested
 * color it creates a square texture of textureSize pixels and sets the shared paint's color. It
 * then hands itself to the render context as the drawing command, and its execute callback clears
 * the canvas and fills an oval that spans the whole canvas.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;

import com.ixvevio.core.common.Action1;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.ICanvasTexture2D;
import com.ixvevio.drawing.common.IRenderContext2D;

final class DefaultTexturePathColorProvider extends PathColorProviderBase<TexturePathColor> implements Action1<Canvas> {
    private final IRenderContext2D renderContext;
    private final IAssetManager2D assetManager;
    private final int textureSize;

    private final RectF bounds = new RectF();
    private final Paint paint = new Paint();

    @Override
    public void execute(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        final int width = canvas.getWidth();
        final int height = canvas.getHeight();

        bounds.set(0, 0, width, height);
        canvas.drawOval(bounds, paint);
    }

    public DefaultTexturePathColorProvider(TexturePathColor color, IRenderContext2D renderContext, IAssetManager2D assetManager, int textureSize) {
        super(color);
        this.renderContext = renderContext;
        this.assetManager = assetManager;
        this.textureSize = textureSize;
    }

    @Override
    protected TexturePathColor createPathColor(int argbColor) {
        final ICanvasTexture2D canvasTexture = assetManager.createCanvasTexture(textureSize, textureSize);
        // The shared paint carries the color into execute, so it has to be set before the texture
        // is drawn. The paint and bounds fields are reused for every color rather than allocated
        // per call.
        paint.setColor(argbColor);
        renderContext.drawCanvasTexture(canvasTexture, this);
        return new TexturePathColor(canvasTexture);
    }
}
