package com.ixvevio.charting.visuals.renderableSeries;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.drawing.utility.ColorUtil;

/**
 * ColorMap maps normalized values to colors using a gradient defined by colors and stops.
 */
public class ColorMap {
	public final int[] colors;
	public final float[] stops;

	final int[] colorTable;


	/**
	 * Draws the gradient into a resolution×1 bitmap and reads the pixels back, so entry i is the
	 * gradient color at x = i. The bitmap is recycled even if getPixels throws.
	 */
	private static int[] renderColorTable(int[] colors, float[] stops, int resolution) {
		Bitmap bitmap = createGradientBitmap(colors, stops, resolution, 1);
		try {
			int[] colorMap = new int[resolution];
			bitmap.getPixels(colorMap, 0, resolution, 0, 0, resolution, 1);
			return colorMap;
		} finally {
			bitmap.recycle();
		}
	}

	/**
	 * Two-color map whose stops are fixed at 0 and 1.
	 */
	public ColorMap(int startColor, int endColor) {
		this(new int[]{startColor, endColor}, new float[]{0, 1});
	}

	/**
	 * Creates a new instance of {@link ColorMap}.
	 * @param colors The colors
	 * @param stops The gradient stops. Should have same length as colors.
	 */
	public ColorMap(int[] colors, float[] stops) {
		// Each color needs exactly one stop. The arrays are kept as given, not copied.
		Guard.isTrue(colors.length ==  stops.length, "Colors and Stops should have same length");

		this.colors = colors;
		this.stops = stops;

		// The 256-entry table is built once here, so later edits to colors or stops do not change
		// colorTable. They do change lerpColorForValue and createColorMapBitmap.
		this.colorTable = renderColorTable(colors, stops, 256);
	}

	private int lerpColor(int startColor, int endColor, float fraction) {
		int a1 = ColorUtil.alpha(startColor);
		int r1 = ColorUtil.red(startColor);
		int g1 = ColorUtil.green(startColor);
		int b1 = ColorUtil.blue(startColor);

		int a2 = ColorUtil.alpha(endColor);
		int r2 = ColorUtil.red(endColor);
		int g2 = ColorUtil.green(endColor);
		int b2 = ColorUtil.blue(endColor);

		// Channels are cut toward zero, not rounded. For example, r1 = 0, r2 = 255 and fraction
		// 0.5 give r = 127.
		int r = (int)(r1 + (r2 - r1)*fraction);
		int g = (int)(g1 + (g2 - g1)*fraction);
		int b = (int)(b1 + (b2 - b1)*fraction);
		int a = (int)(a1 + (a2 - a1)*fraction);
		return ColorUtil.argb(a, r, g, b);
	}

	private static Bitmap createGradientBitmap(int[] colors, float[] stops, int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		// CLAMP repeats the edge colors for pixels outside the first and last stop.
		LinearGradient shader = new LinearGradient(0, 0, width, 0, colors, stops, Shader.TileMode.CLAMP);
		paint.setShader(shader);
		canvas.drawRect(0, 0, width, height, paint);
		return bitmap;
	}

	/**
	 * @param colorMap 	The {@link ColorMap} instance
	 * @param width 	The width of the bitmap to render
	 * @param height 	The height of the bitmap to render
	 * @return A Bitmap with the correct colormap rendered to it.
	 */
	@Deprecated
	public static Bitmap createColorMapBitmap(ColorMap colorMap, int width, int height) {
		// Renders straight from colors and stops, not from the precomputed table.
		return createGradientBitmap(colorMap.colors, colorMap.stops, width, height);
	}
	
	public int lerpColorForValue(float value) {
		// Stops are expected in ascending order. Values below the first stop get the first color,
		// and values at or above the last stop fall through to the last color.
		int range = stops.length - 1;
		if(value < stops[0]) return colors[0];

		for (int cursor = 0; cursor < range; cursor++) {
			float stop0 = stops[cursor];
			float stop1 = stops[cursor + 1];
			// Two equal stops make an empty interval that never matches, so the division below
			// never sees a zero width. With stops {0, 0.5, 1} and value 0.75, the fraction is 0.5
			// between colors[1] and colors[2].
			if(value >= stop0 && value < stop1) {
				int color0 = colors[cursor];
				int color1 = colors[cursor + 1];
				float fraction = (value - stop0)/(stop1-stop0);
				return lerpColor(color0, color1, fraction);
			}
		}

		return colors[range];
	}
	
	/**
	 * Converts a list of values to a list of colors by interpolating between this {@link ColorMap}
	 * @param dstTargetColors the destination array for colors
	 * @param srcNormalizedValues the source array of normalized values
	 * @param srcMinValue the value represented by zero for the source
	 * @param srcMaxValue the value represented by one for the source
	 */
	public void lerpColorsForValues(IntegerValues dstTargetColors, DoubleValues srcNormalizedValues, double srcMinValue, double srcMaxValue) {
		// Uses the precomputed color table instead of interpolating each value
		DrawingHelper.lerpColors(dstTargetColors, srcNormalizedValues, srcMinValue, srcMaxValue, this.colorTable);
	}
}
