/*
 * Wraps an ARGB_8888 bitmap as a texture that can be drawn, written pixel by pixel or drawn into;
 * bounds spans the whole bitmap and is the source rectangle for bitmap draws.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import com.ixvevio.core.framework.DisposableBase;
import com.ixvevio.drawing.common.ICanvasTexture2D;
import com.ixvevio.drawing.common.IPixelTexture2D;
import com.ixvevio.drawing.common.TextureFiltering;

final class CanvasTexture extends DisposableBase implements ICanvasTexture2D, IPixelTexture2D {
	final Bitmap bitmap;
	final Rect bounds;
	
	public CanvasTexture(int width, int height) {
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

		bounds = new Rect(0, 0, width, height);
	}

	public CanvasTexture(Bitmap sourceBitmap, RectF viewportRect2D) {
		int sourceWidth = sourceBitmap.getWidth();
		int sourceHeight = sourceBitmap.getHeight();
		// The viewport rect is in fractions of the source size; a 200x100 source with left 0.25,
		// top 0, width 0.5 and height 1 copies the 100x100 block at (50,0).
		int x = (int) (sourceWidth * viewportRect2D.left);
		int y = (int) (sourceHeight * viewportRect2D.top);
		int width = (int) (sourceWidth * viewportRect2D.width());
		int height = (int) (sourceHeight * viewportRect2D.height());

		bitmap = Bitmap.createBitmap(sourceBitmap, x, y, width, height);
		bounds = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
	}

	@Override
	public void dispose() {
		// Recycling frees the pixels, so the texture must not be drawn after dispose.
		bitmap.recycle();
	}

	@Override
	public int getHeight() {
		return bitmap.getHeight();
	}

	@Override
	public TextureFiltering getTextureFiltering() {
		return TextureFiltering.Point;
	}

	@Override
	public int getWidth() {
		return bitmap.getWidth();
	}
}
