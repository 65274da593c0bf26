/*
 * Fills shapes with one colour: the constructor folds the style colour and the opacity into the
 * inherited paint, and each draw method passes that paint to the matching Canvas call.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.TextureMappingMode;
import com.ixvevio.drawing.utility.ColorUtil;

class CanvasSolidBrush extends CanvasBrushBase<SolidBrushStyle> {
	@Override
	public void drawEllipse(Canvas canvas, RectF rect) {
		canvas.drawOval(rect, paint);
	}

	@Override
	public void drawPath(Canvas canvas, Path path) {
		canvas.drawPath(path, paint);
	}

	protected CanvasSolidBrush(SolidBrushStyle style, float opacity, TextureMappingMode textureMappingMode) {
		super(style, opacity, textureMappingMode);

		// Opacity is merged into the colour once, so later draws need no per-call alpha.
		paint.setColor(ColorUtil.argb(style.color, opacity));
	}

	@Override
	public void drawRect(Canvas canvas, RectF rect) {
		canvas.drawRect(rect, paint);
	}

	@Override
	public final int getColorCode() {
		return style.color;
	}
}
