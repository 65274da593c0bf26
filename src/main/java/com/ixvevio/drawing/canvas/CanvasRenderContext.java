/*
 * Implements the 2D render context on an Android Canvas: each drawing call casts its pen, brush,
 * font or texture to the canvas-backed type and forwards to it or to the Canvas. The Canvas is not
 * owned: attachCanvas must supply it before any drawing call, and detachCanvas drops it
 * afterwards. One RectF and one Paint are reused by every call, so drawing allocates nothing but
 * the object is single-threaded. Multi-shape methods walk packed coordinate arrays and repeat the
 * single-shape call. Two reused path contexts collect line segments or strip triangles until end()
 * draws them in one call.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;

import com.ixvevio.core.common.Action1;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.ICanvasTexture2D;
import com.ixvevio.drawing.common.IFont;
import com.ixvevio.drawing.common.IPathColor;
import com.ixvevio.drawing.common.IPathDrawingContext;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IPixelTexture2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.ITextDrawingContext;
import com.ixvevio.drawing.common.ITexture2D;
import com.ixvevio.drawing.common.RenderContextBase;
import com.ixvevio.drawing.utility.ColorUtil;

final class CanvasRenderContext extends RenderContextBase implements IRenderContext2D {
	/**
	 * Set only between attachCanvas and detachCanvas; every drawing method uses it without a null
	 * check, so calls outside that window fail.
	 */
	private Canvas canvas;
	/**
	 * Comes from attachCanvas and is zero after detachCanvas; drawRect compares against it to skip
	 * rectangles lying wholly outside the view.
	 */
	private int viewportWidth;
	private int viewportHeight;
	/**
	 * Scratch rectangle overwritten by each ellipse, rect, texture and sprite call; its contents
	 * hold only until the next such call.
	 */
	private final RectF tempRect = new RectF();
	/**
	 * Bitmap paint whose alpha is reset from the opacity argument before each texture or sprite
	 * draw.
	 */
	private final Paint paint = new Paint();
	
	/**
	 * Shared context returned by beginLine: each moveTo appends one segment from the previous
	 * point, and end() draws all collected segments at once with the pen from begin, so only one
	 * line can be built at a time.
	 */
	private IPathDrawingContext linePathContext = new IPathDrawingContext() {
		private CanvasPenBase pen;
		private float lastX;
		private float lastY;
		// Flat list of segment endpoints, four floats per segment, handed to the pen as a lines
		// array.
		private final FloatValues points = new FloatValues();
		private final float[] buffer = new float[4];

		@Override
		public IPathDrawingContext begin(IPathColor color, float x, float y) {
			// Kept for end(); it must be a canvas pen or the cast throws.
			pen = (CanvasPenBase) color;
			lastX = x;
			lastY = y;
			return this;
		}

		@Override
		public void end() {
			// Draws the collected segments, then clears the list so the shared context starts
			// empty for the next beginLine.
			pen.drawLines(canvas, points.getItemsArray(), 0, points.size());
			points.clear();
		}
		
		@Override
		public IPathDrawingContext moveTo(float x, float y) {
			float[] b = buffer;

			// Example: begin at (0,0), then moveTo(5,0) and moveTo(5,5) store 0,0,5,0 and 5,0,5,5,
			// so end() draws two connected segments.
			b[0] = lastX;
			b[1] = lastY;
			b[2] = x;
			b[3] = y;

			points.add(b);

			// The new end point becomes the start of the next segment.
			lastX = x;
			lastY = y;

			return this;
		}

		@Override
		public IPathDrawingContext moveToPoints(float[] coordinates, int offset, int length) {
			// Coordinates are x,y pairs; an odd trailing value is dropped by the integer division.
			int pointsCount = length / 2;
			for (int i = 0; i < pointsCount; i++) {
				int index = i * 2 + offset;
				moveTo(coordinates[index], coordinates[index + 1]);
			}
			return this;
		}
	};
	
	/**
	 * Shared context for beginTrianglesStrip: each moveTo adds one closed triangle made of the two
	 * previous points and the new point, and end() fills the whole path with the brush.
	 */
	private final IPathDrawingContext triangleStripContext = new IPathDrawingContext() {
		private CanvasBrushBase brush;
		private float prevX;
		private float curX;
		private float prevY;
		private float curY;
		private Path path = new Path();
		
		@Override
		public IPathDrawingContext begin(IPathColor color, float x, float y) {
			brush = (CanvasBrushBase) color;
			// Previous and current both start at the begin point, so the first moveTo yields a
			// triangle with no area and visible triangles start with the second moveTo.
			curX = x;
			prevX = x;
			curY = y;
			prevY = y;
			
			return this;
		}

		@Override
		public void end() {
			// Fills the collected path, then resets it so the shared context is empty for the next
			// strip.
			brush.drawPath(canvas, path);
			path.reset();
		}
		
		@Override
		public IPathDrawingContext moveTo(float x, float y) {
			// Example: begin (0,0), then moveTo(4,0) adds a flat triangle, and moveTo(0,4) adds
			// the triangle (0,0), (4,0), (0,4).
			path.moveTo(prevX, prevY);
			path.lineTo(curX, curY);
			path.lineTo(x, y);
			path.lineTo(prevX, prevY);

			// Slide the window forward so the next point forms a triangle with the last two.
			prevX = curX;
			prevY = curY;
			curX = x;
			curY = y;
			return this;
		}

		@Override
		public IPathDrawingContext moveToPoints(float[] coordinates, int offset, int length) {
			int pointsCount = length / 2;
			for (int i = 0; i < pointsCount; i++) {
				int index = i * 2 + offset;
				moveTo(coordinates[index], coordinates[index + 1]);
			}
			return this;
		}
	};

	@Override
	public void drawEllipse(float centerX, float centerY, float width, float height, IPen2D pen, IBrush2D brush) {
		RectF oval = tempRect;
		float halfWidth = width / 2.0F;
		float halfHeight = height / 2.0F;

		// The oval is the box centred on the point; center (10,20), width 6 and height 4 give 7,18
		// to 13,22. The fill is drawn before the outline, so the pen stroke stays on top.
		oval.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
		((CanvasBrushBase) brush).drawEllipse(canvas, tempRect);
		((CanvasPenBase) pen).drawEllipse(canvas, tempRect);
	}

	@Override
	public void drawEllipses(float[] coordinates, int offset, int length, float width, float height, IPen2D pen, IBrush2D brush) {
		// Each x,y pair is the centre of one ellipse, all of the same size and style.
		int pointsCount = length / 2;
		for (int i = 0; i < pointsCount; i++) {
			int index = i * 2 + offset;
			drawEllipse(coordinates[index], coordinates[index + 1], width, height, pen, brush);
		}
	}

	@Override
	public void drawTexture(ITexture2D texture, float x1, float y1, float x2, float y2, float opacity) {
		CanvasTexture canvasTexture = (CanvasTexture) texture;

		// Reversed corners ask for a mirrored image: x1 > x2 flips horizontally and y1 > y2 flips
		// vertically.
		boolean flipHorizontally = x1 > x2;
		boolean flipVertically = y1 > y2;

		// The alpha stays on the shared paint until the next texture or sprite call sets it again.
		paint.setAlpha(ColorUtil.getAlphaFromOpacity(opacity));

		// With no flip the corners map straight onto the destination rectangle.
		if (!flipHorizontally && !flipVertically) {
			tempRect.set(x1, y1, x2, y2);

			canvas.drawBitmap(canvasTexture.bitmap, canvasTexture.bounds, tempRect, paint);
			return;
		}

		// The mirror transforms sit between save and restore so they do not affect later drawing.
		canvas.save();

		// Mirrors about the vertical line through the rectangle's centre, then swaps the corners
		// so the rect is ordered; x1 = 100 and x2 = 20 mirror about x = 60 and draw into 20..100,
		// which the mirror maps back onto the same span.
		if (flipHorizontally) {
			//noinspection SuspiciousNameCombination
			canvas.scale(-1.0F, 1.0F, (x1 + x2) / 2.0F, 0.0F);
			
			float braces = x2;
			x2 = x1;
			x1 = braces;
		}

		// Same mirroring about the horizontal centre line for a reversed y range.
		if (flipVertically) {
			//noinspection SuspiciousNameCombination
			canvas.scale(1.0F, -1.0F, 0.0F, (y2 + y1) / 2.0F);
			
			float braces = y2;
			y2 = y1;
			y1 = braces;
		}
		
		tempRect.set(x1, y1, x2, y2);

		canvas.drawBitmap(canvasTexture.bitmap, canvasTexture.bounds, tempRect, paint);

		canvas.restore();
	}

	@Override
	public void setTexturePixels(IPixelTexture2D texture, int[] pixels, int offset) {
		// Writes the whole bitmap from pixels starting at offset, with the bitmap width as row
		// stride, so the array needs at least offset + width * height values.
		Bitmap bitmap = ((CanvasTexture) texture).bitmap;
		int width = bitmap.getWidth();
		bitmap.setPixels(pixels, offset, width, 0, 0, width, bitmap.getHeight());
	}

	/**
	 * Must precede any drawing call; RenderSurface calls it at the start of each onDraw.
	 */
	public void attachCanvas(Canvas canvas, int viewportWidth, int viewportHeight) {
		this.canvas = canvas;
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
	}

	@Override
	public void drawEllipses(float[] coordinates, int offset, int length, float width, float height, IPen2D pen) {
		int pointsCount = length / 2;
		for (int i = 0; i < pointsCount; i++) {
			int index = i * 2 + offset;
			drawEllipse(coordinates[index], coordinates[index + 1], width, height, pen);
		}
	}

	@Override
	public void drawEllipse(float centerX, float centerY, float width, float height, IPen2D pen) {
		RectF oval = tempRect;
		float halfWidth = width / 2.0F;
		float halfHeight = height / 2.0F;

		oval.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
		((CanvasPenBase) pen).drawEllipse(canvas, tempRect);
	}

	/**
	 * Drops the canvas after a frame so no canvas is held between draws; drawing calls made after
	 * this fail on the null canvas.
	 */
	public void detachCanvas() {
		this.canvas = null;
		this.viewportWidth = 0;
		this.viewportHeight = 0;
	}

	@Override
	public void drawEllipses(float[] coordinates, int offset, int length, float width, float height, IBrush2D brush) {
		int pointsCount = length / 2;
		for (int i = 0; i < pointsCount; i++) {
			int index = i * 2 + offset;
			drawEllipse(coordinates[index], coordinates[index + 1], width, height, brush);
		}
	}

	@Override
	public void drawEllipse(float centerX, float centerY, float width, float height, IBrush2D brush) {
		RectF oval = tempRect;
		float halfWidth = width / 2.0F;
		float halfHeight = height / 2.0F;

		oval.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
		((CanvasBrushBase) brush).drawEllipse(canvas, tempRect);
	}

	@Override
	public void setTexturePixels(IPixelTexture2D texture, int x, int y, int width, int height, int[] pixels, int offset) {
		Bitmap bitmap = ((CanvasTexture) texture).bitmap;
		// Writes a width by height block at (x, y), but the stride is the full bitmap width, so
		// the pixels array is read as rows of the whole bitmap rather than of the block.
		bitmap.setPixels(pixels, offset, bitmap.getWidth(), x, y, width, height);
	}

	@Override
	public void drawTexture(ITexture2D texture, float[] coordinates, int offset, int length, float opacity) {
		// Each destination takes four floats x1,y1,x2,y2; the single-rect call handles flips for
		// reversed corners.
		int pointsCount = length / 4;
		for (int i = 0; i < pointsCount; i++) {
			int index = i * 4 + offset;
			drawTexture(texture, coordinates[index], coordinates[index + 1], coordinates[index + 2], coordinates[index + 3], opacity);
		}
	}

	@Override
	public IPathDrawingContext beginLine(IPen2D pen, float x, float y) {
		// Returns the shared line context, so one line must be ended before another is begun.
		return linePathContext.begin(pen, x, y);
	}

	@Override
	public ITextDrawingContext beginTextDrawing(IFont font, int color) {
		// A new text context is created on each call, unlike the shared path contexts.
		return new TextDrawingContext().begin(font, color);
	}

	@Override
	public IPathDrawingContext beginTrianglesStrip(IBrush2D brush, float x, float y) {
		return triangleStripContext.begin(brush, x, y);
	}

	@Override
	public void clear() {
		// CLEAR mode erases the canvas to fully transparent pixels instead of blending transparent
		// over them.
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
	}

	@Override
	public void dispose() {
	}

	@Override
	public void drawCanvasTexture(ICanvasTexture2D texture, Action1 externalContextAction) {
		CanvasTexture canvasTexture = (CanvasTexture) texture;
		// The new Canvas targets the texture's own bitmap, so the action draws into the texture
		// and not onto the attached canvas.
		Canvas temporaryCanvas = new Canvas(canvasTexture.bitmap);
		
		// Earlier texture contents are wiped before the action draws.
		temporaryCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		
		// The action receives the raw Canvas as its argument.
		externalContextAction.execute(temporaryCanvas);
	}

	@Override
	public void drawLine(float x1, float y1, float x2, float y2, IPen2D pen) {
		((CanvasPenBase)pen).drawLine(canvas, x1, y1, x2, y2);
	}

	@Override
	public void drawLines(float[] coordinates, int offset, int length, IPen2D pen) {
		((CanvasPenBase)pen).drawLines(canvas, coordinates, offset, length);
	}

	@Override
	public void drawLinesStrip(float[] coordinates, int offset, int length, IPen2D pen) {
		((CanvasPenBase)pen).drawLinesStrip(canvas, coordinates, offset, length);
	}

	@Override
	public void drawRect(float x1, float y1, float x2, float y2, IPen2D pen) {
		// A rect is dropped only when both x values or both y values lie past the same edge; x1 =
		// -10 and x2 = -2 are skipped, while x1 = -10 and x2 = 5 are drawn.
		if ((x1 < 0 && x2 < 0) || (y1 < 0 && y2 < 0)) return; // rect out of view bounds
		if ((y1 > viewportHeight && y2 > viewportHeight) 
				|| (x1 > viewportWidth && x2 > viewportWidth)) return; // rect out of view bounds
		
		float left, top, right, bottom;
		
		// Corners are ordered so the pen receives left <= right and top <= bottom.
		if (x1 > x2) {
			left = x2;
			right = x1;
		} else {
			left = x1;
			right = x2;
		}

		if (y1 > y2) {
			top = y2;
			bottom = y1;
		} else {
			top = y1;
			bottom = y2;
		}

		((CanvasPenBase)pen).drawRect(canvas, left, top, right, bottom);
	}

	@Override
	public void drawRects(float[] coordinates, int offset, int length, IPen2D pen) {
		// Each rect takes four floats; culling and ordering run for each rect.
		for (int i = 0; i < length / 4; i++) {
			int index = i * 4 + offset;
			drawRect(coordinates[index], coordinates[index + 1], coordinates[index + 2], coordinates[index + 3], pen);
		}
	}

	@Override
	public void drawSprite(ITexture2D texture, float x, float y, float opacity) {
		CanvasTexture canvasTexture = (CanvasTexture) texture;
		Bitmap bitmap = canvasTexture.bitmap;
		Rect bounds = canvasTexture.bounds;

		paint.setAlpha(ColorUtil.getAlphaFromOpacity(opacity));

		// The destination is the texture's own width and height with its top-left at (x, y), so
		// the sprite is drawn unscaled.
		tempRect.set(x, y, texture.getWidth() + x, texture.getHeight() + y);

		canvas.drawBitmap(bitmap, bounds, tempRect, paint);
	}

	@Override
	public void drawSprites(ITexture2D texture, float[] coordinates, int offset, int length, float opacity) {
		// Each x,y pair is the top-left corner of one sprite.
		int pointsCount = length / 2;
		for (int i = 0; i < pointsCount; i++) {
			int index = i * 2 + offset;
			drawSprite(texture, coordinates[index], coordinates[index + 1], opacity);
		}
	}

	@Override
	public void drawText(IFont font, float x, float y, int color, String text) {
		// The font's own Paint is recoloured here, so that font keeps the colour until it is set
		// again.
		Paint paint = ((CanvasFont) font).paint;

		float textSize = paint.getTextSize();

		paint.setColor(color);

		// y is the top of the text, so it is shifted down by the text size
		canvas.drawText(text, x, y + textSize, paint);
	}

	@Override
	public void drawTrianglesStrip(float[] coordinates, int offset, int length, IBrush2D brush) {
		// The first pair seeds the strip and the loop starts at the second, so six floats give two
		// moveTo calls and, as the first is flat, one visible triangle.
		IPathDrawingContext context = beginTrianglesStrip(brush, coordinates[offset], coordinates[offset + 1]);
		
		int pointsCount = length / 2;
		
		for (int i = 1; i < pointsCount; i++) {
			int index = i * 2 + offset;
			
			context.moveTo(coordinates[index], coordinates[index + 1]);
		}
		
		context.end();
	}

	@Override
	public void fillRect(float x1, float y1, float x2, float y2, IBrush2D brush) {
		// sort() orders reversed corners, so fills accept corners in any order; unlike drawRect,
		// no viewport test is made.
		tempRect.set(x1, y1, x2, y2);
		tempRect.sort();

		((CanvasBrushBase)brush).drawRect(canvas, tempRect);
	}

	@Override
	public void fillRects(float[] coordinates, int offset, int length, IBrush2D brush) {
		int pointsCount = length / 4;
		for (int i = 0; i < pointsCount; i++) {
			int index = i * 4 + offset;
			fillRect(coordinates[index], coordinates[index + 1], coordinates[index + 2], coordinates[index + 3], brush);
		}
	}

	@Override
	public int getViewportHeight() {
		return viewportHeight;
	}

	@Override
	public int getViewportWidth() {
		return viewportWidth;
	}

	/**
	 * Save and restore pass straight to the canvas and must be paired as the Canvas requires.
	 */
	@Override
	public void restore() {
		canvas.restore();
	}

	@Override
	public void rotate(float degrees) {
		canvas.rotate(degrees);
	}

	@Override
	public void save() {
		canvas.save();
	}

	@Override
	public void scale(float sx, float sy) {
		canvas.scale(sx, sy);
	}

	@Override
	public void setClipRect(float x1, float y1, float x2, float y2) {
		// The clip narrows the current clip and is undone only by restore.
		canvas.clipRect(x1, y1, x2, y2);
	}

	@Override
	public void translate(float dx, float dy) {
		canvas.translate(dx, dy);
	}

	/**
	 * Borrows the font's Paint and colours it once in begin, so all text drawn through one context
	 * shares that colour.
	 */
	private class TextDrawingContext implements ITextDrawingContext {
		private Paint paint;
		private float textSize;

		@Override
		public ITextDrawingContext begin(IFont font, int color) {
			paint = ((CanvasFont) font).paint;
			paint.setColor(color);
			textSize = paint.getTextSize();
			return this;
		}

		@Override
		public ITextDrawingContext drawText(float x, float y, String text) {
			// y is the top of the text, so it is shifted down by the text size
			canvas.drawText(text, x, y + textSize, paint);
			
			return this;
		}

		/**
		 * Nothing to flush, since each drawText draws at once.
		 */
		@Override
		public void end() {}
	}
}
