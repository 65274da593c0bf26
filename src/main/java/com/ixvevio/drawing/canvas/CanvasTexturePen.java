/*
 * Texture pen: before stroking, applyStyle loads the style's texture brush into the paint and
 * switches it to stroke mode.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.ixvevio.drawing.common.TexturePenStyle;

final class CanvasTexturePen extends CanvasPenBase<TexturePenStyle> {
	CanvasTexturePen(TexturePenStyle style, float thickness) {
		super(style, thickness);
	}

	@Override
	protected void applyStyle(Canvas canvas) {
		CanvasPenBase.applyTextureBrush(paint, canvas, style.textureBrushStyle);

		// Stroke mode makes shapes drawn with this paint outlined rather than filled.
		paint.setStyle(Paint.Style.STROKE);
	}
}
