/*
 * Fills shapes with a texture: before each Canvas draw it calls a base helper to fit the texture
 * to the rect or path being filled.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.ixvevio.drawing.common.TextureBrushStyle;
import com.ixvevio.drawing.common.TextureMappingMode;

class CanvasTextureBrush extends CanvasBrushBase<TextureBrushStyle> {
	@Override
	public void drawEllipse(Canvas canvas, RectF rect) {
		prepareTextureForRect(canvas, rect);

		canvas.drawOval(rect, paint);
	}

	@Override
	public void drawPath(Canvas canvas, Path path) {
		prepareTextureForPath(canvas, path);

		canvas.drawPath(path, paint);
	}

	protected CanvasTextureBrush(TextureBrushStyle style, float opacity, TextureMappingMode textureMappingMode) {
		super(style, opacity, textureMappingMode);
	}

	@Override
	public void drawRect(Canvas canvas, RectF rect) {
		prepareTextureForRect(canvas, rect);

		canvas.drawRect(rect, paint);
	}

	@Override
	public final int getColorCode() {
		// A texture fill has no single colour, so any request for one throws.
		throw new UnsupportedOperationException("TextureBrush doesn't have color code");
	}
}
