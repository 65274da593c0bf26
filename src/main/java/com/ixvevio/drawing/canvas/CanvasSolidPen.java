/*
 * Solid pen: stroking comes wholly from the base pen class, as applyStyle adds nothing before a
 * draw.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;

import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.SolidPenStyle;

class CanvasSolidPen extends CanvasPenBase<SolidPenStyle> implements IPen2D {
	CanvasSolidPen(SolidPenStyle style, float thickness) {
		super(style, thickness);
	}

	@Override
	protected void applyStyle(Canvas canvas) {
	}
}
